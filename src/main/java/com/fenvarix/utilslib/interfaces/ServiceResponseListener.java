/*
 * Callback that receives the reply text of one makeServiceCall request, on the main thread.
 */
package com.fenvarix.utilslib.interfaces;

public interface ServiceResponseListener {
    void onServiceResponse(String response);
}
