/*
 * Gathers the static helpers the salon screens share: two alert dialogs, a debug log tagged by the
 * caller's class, string storage in one private preference file, and form-encoded HTTP POSTs.
 * makeServiceCall runs post on a new thread and hands the reply back to the main thread through a
 * Handler, so listeners can update views. post builds and sends the body and leaves reading to
 * read, which also disconnects.
 */
package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Alerts, one preference store and form posts shared by the salon apps.
 */
public class Utils {

    /**
     * Every preference helper here goes through this one file name, so a value saved by one screen
     * can be read by any other screen of the same app.
     */
    private static final String PREFS = "utils_prefs";

    public static void showIosAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    /**
     * OK also finishes the activity.
     */
    public static void showIosAlertAndGoBack(final Activity activity, String title, String message) {
        // The dialog cannot be cancelled, so back or an outside touch cannot close it without OK,
        // and OK finishes the activity.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    public static void log(Object from, String message) {
        Log.d(from.getClass().getSimpleName(), message);
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void savePreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that was never saved.
     */
    public static String loadPreferences(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /**
     * POSTs params as a form off the main thread and hands the reply (null when the call failed) to
     * the listener on the main thread.
     */
    public static void makeServiceCall(Context context, final String url, final HashMap<String, String> params,
                                       final ServiceResponseListener listener) {
        // The Handler is built on the calling thread but bound to the main looper, so the reply
        // runs on the UI thread whichever thread called.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = post(url, params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onServiceResponse(response);
                    }
                });
            }
        }).start();
    }

    /**
     * Blocking form POST; returns the body as text, or "" when the call failed.
     */
    public static String post(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // The '&' goes only between pairs, in the order the map iterates. For example, a=1
                // and b="x y" become a=1&b=x+y.
                if (form.length() > 0) form.append('&');
                // A null value is sent as an empty value (key=) instead of failing the encode.
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any exception from encoding, connecting, writing or reading lands in the catch. The
            // catch logs it with the URL and returns an empty string.
            return read(connection);
        } catch (Exception e) {
            Log.e("Utils", "post " + url, e);
            return "";
        }
    }

    public static String read(HttpURLConnection connection) throws java.io.IOException {
        // For status codes of 400 and above, the error stream is read instead, so the server's
        // error body comes back as text. A null stream makes the loop stop at once, giving an
        // empty body.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        connection.disconnect();
        return body.toString("UTF-8");
    }
}
