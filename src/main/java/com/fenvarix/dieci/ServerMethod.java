/*
 * Blocking HTTP helpers for the salon server. getSourceCode opens a connection to the URL and
 * returns what Utils.read gives, turning any exception into a log entry and an empty string. The
 * two post methods put their form fields into an insertion-ordered map and pass it with the URL to
 * Utils.post, returning its reply unchanged.
 */
package com.fenvarix.dieci;

import android.content.Context;
import android.util.Log;

import com.fenvarix.utilslib.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

/**
 * Blocking calls to the salon server. Each returns the reply body as text, or "" when the call
 * failed. Run them off the main thread.
 */
public class ServerMethod {

    public static String getSourceCode(String url) {
        try {
            // The cast needs an http or https URL; any other scheme gives a ClassCastException,
            // which the catch below turns into "" like a network failure.
            return Utils.read((HttpURLConnection) new URL(url).openConnection());
        } catch (Exception e) {
            Log.e("ServerMethod", "GET " + url, e);
            return "";
        }
    }

    /**
     * Sends a single field, "email", to the given URL.
     */
    public static String postNewsLetter(Context context, String url, String email) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("email", email);
        return Utils.post(url, params);
    }

    public static String doMillRegister(String url, String fname, String lname, String gender, String mobile,
                                        String home, String email, String birthday, String password,
                                        String confirmEmail, String confirmText, String confirmSpecial,
                                        String confirmCall) {
        // LinkedHashMap keeps the twelve fields in the order they are put, first_name first and
        // call_me last.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("first_name", fname);
        params.put("last_name", lname);
        params.put("gender", gender);
        params.put("mobile", mobile);
        params.put("home", home);
        params.put("email", email);
        params.put("birthday", birthday);
        params.put("password", password);
        params.put("email_me", confirmEmail);
        params.put("text_msg", confirmText);
        params.put("special", confirmSpecial);
        params.put("call_me", confirmCall);
        return Utils.post(url, params);
    }
}
