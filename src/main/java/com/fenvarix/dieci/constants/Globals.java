/*
 * Holds the app's shared mutable state as static fields: the current salon id and name, the server
 * URLs built from BASE_URL and SALON_ID, login and appointment flags, and lists of modules, social
 * links and hours. The static block builds the URLs once when the class loads; after SALON_ID or
 * BASE_URL changes, refreshStaticVariables must run again or requests keep going to the old salon.
 * Preference helpers read either the common Utils store or a per-salon store named by
 * SalonLocations. GetAvailableAppts fetches on a background thread and shows its alert on the main
 * thread.
 */
package com.fenvarix.dieci.constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;

import com.fenvarix.dieci.ServerMethod;
import com.fenvarix.dieci.SpaHomeNav;
import com.fenvarix.dieci.geofence.GeofenceReceiver;
import com.fenvarix.dieci.pojos.SalonHours;
import com.fenvarix.dieci.webview.WebviewLoad;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state of the current salon, its server addresses and shared helpers.
 */
public class Globals {

    /**
     * The salon server; the URLs below are built from it by refreshStaticVariables.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Starts at the first salon. Static initialisers run in text order, so BASE_URL and SALON_ID
     * are set before the static block below reads them.
     */
    public static int SALON_ID = SalonLocations.DieciLifestyleSpa.getSalonId();
    public static String SALON_NAME = SalonLocations.DieciLifestyleSpa.getSalonName();
    public static int IS_INTEGRATION_ENABLED = 1;
    public static int LOGIN_TYPE;
    public static int LOGIN_SCREEN_TYPE;
    public static int isAccorReferorCheckin;
    public static int LASTMIN_APPT_ID;
    public static int APPT_ID;
    public static boolean fromApptorMenu;
    public static String RegistrationId = "";

    public static final String PLAY_STORE_SHARE = "https://play.google.com/store/apps/details?id=";
    public static final String AMAZON_SHARE = "https://www.amazon.com/gp/mas/dl/android?p=";

    /**
     * Null until the static block runs, then rebuilt together by each refreshStaticVariables call.
     */
    public static String ALL_SALON_DATA, SALON_NEWSLETTER, USER_REGISTER, PUSH_TOKEN,
            INTEGRATION_CLIENT_PRESCRIPTIONS, LAST_MIN_APPOINTMENTS;

    public static List<ModuleModel> menu = new ArrayList<ModuleModel>();
    public static List<ModuleModel> gallery = new ArrayList<ModuleModel>();
    public static List<ModuleModel> events = new ArrayList<ModuleModel>();
    public static List<ModuleModel> staff2 = new ArrayList<ModuleModel>();
    public static List<ModuleModel> specials = new ArrayList<ModuleModel>();
    public static List<ModuleModel> last_min_appointment = new ArrayList<ModuleModel>();
    public static List<SocialModel> socialmodels = new ArrayList<SocialModel>();
    public static List<SocialModel> reviewsmodels = new ArrayList<SocialModel>();
    public static List<SalonHours> salonHours = new ArrayList<SalonHours>();
    public static List<Activity> savedActivities = new ArrayList<Activity>();

    private static final float GEOFENCE_RADIUS_METERS = 200;

    static {
        refreshStaticVariables();
    }

    /**
     * Rebuilds the server URLs for the current SALON_ID.
     */
    public static void refreshStaticVariables() {
        // With SALON_ID 416 this gives BASE_URL + "salon/416". PUSH_TOKEN ends in a slash, and the
        // last two URLs carry no salon id; GetAvailableAppts appends LASTMIN_APPT_ID, so 7 gives
        // BASE_URL + "appointments/7".
        ALL_SALON_DATA = BASE_URL + "salon/" + SALON_ID;
        SALON_NEWSLETTER = BASE_URL + "newsletter/" + SALON_ID;
        USER_REGISTER = BASE_URL + "register/" + SALON_ID;
        PUSH_TOKEN = BASE_URL + "push/" + SALON_ID + "/";
        INTEGRATION_CLIENT_PRESCRIPTIONS = BASE_URL + "prescriptions/";
        LAST_MIN_APPOINTMENTS = BASE_URL + "appointments/";
    }

    public static void log(Object from, String message) {
        Utils.log(from, message);
    }

    public static void log(String message) {
        Log.d("Globals", message);
    }

    public static boolean haveInternet(Context context) {
        // getActiveNetworkInfo is null when there is no network, which counts as offline, as does
        // a network that is still connecting.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean emailValidate(String email) {
        // The whole string must match, and a null email throws, since the matcher needs a string.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return Patterns.PHONE.matcher(mobile).matches();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * False when the system reports no running task.
     */
    public static boolean isTopActivity(Context context, Class<?> activity) {
        // Since Android 5 the system lists only this app's own tasks here, so the check covers
        // only this app's top screen.
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return !tasks.isEmpty() && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.getClassName().equals(activity.getName());
    }

    public static void loadUrlInWebView(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebviewLoad.class).putExtra("title", title).putExtra("url", url));
    }

    /**
     * The same store as Utils', so a value saved through one is read through the other.
     */
    public static void savePreferences(Context context, String key, String value) {
        Utils.savePreferences(context, key, value);
    }

    public static String loadPreferences(Context context, String key) {
        return Utils.loadPreferences(context, key);
    }

    public static void savePreferencesByLocation(Context context, String key, String value, String spName) {
        // apply() returns before the write reaches disk. To be read back by loadPrefBySalonLoc,
        // spName must be a salon's getSpName value.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String loadPrefBySalonLoc(Context context, String key) {
        // findBySalonId returns null for an id outside the enum, so SALON_ID must be one of the
        // group's salons or this throws; a missing key reads as "".
        String spName = SalonLocations.findBySalonId(SALON_ID).getSpName();
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * These four read fixed keys from the current salon's store, so after a salon switch they
     * return that salon's login.
     */
    public static String loadSlcIdPrefBySalonLoc(Context context) {
        return loadPrefBySalonLoc(context, "slc_id");
    }

    public static String loadNamePrefBySalonLoc(Context context) {
        return loadPrefBySalonLoc(context, "loginName");
    }

    public static String loadEmailPrefBySalonLoc(Context context) {
        return loadPrefBySalonLoc(context, "loginEmail");
    }

    public static String loadPhonePrefBySalonLoc(Context context) {
        return loadPrefBySalonLoc(context, "loginPhone");
    }

    /**
     * The hours text saved from the last salon-data load.
     */
    public static String getSalonHours(Context context) {
        return loadPreferences(context, "hours");
    }

    /**
     * Opens the salon's online booking page, saved as "appt_url" by the salon-data load.
     */
    public static void appts(Context context, Activity activity, Context caller, boolean fromHome,
                             String staffId, String serviceId, String date) {
        loadUrlInWebView(context, "Book Now", loadPreferences(context, "appt_url"));
    }

    /**
     * Registers a proximity alert around the salon; entering or leaving reaches GeofenceReceiver.
     */
    public static void setGeofenceSettings(Context context) {
        // Mutable: the platform refuses an immutable one, as it fills in the entering flag.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, GeofenceReceiver.class),
                PendingIntent.FLAG_MUTABLE);
        // SpaHomeNav.lat and lon must hold numeric text before this runs. An expiration of -1
        // keeps the alert with no time limit.
        try {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).addProximityAlert(
                    Double.parseDouble(SpaHomeNav.lat), Double.parseDouble(SpaHomeNav.lon), GEOFENCE_RADIUS_METERS, -1, intent);
        } catch (SecurityException e) {
            // Without location permission the platform throws SecurityException, which is only
            // logged, so no alert is set.
            log("setGeofenceSettings : " + e);
        }
    }

    /**
     * Shows the open appointments of the last-minute module LASTMIN_APPT_ID in an alert.
     */
    public static class GetAvailableAppts extends AsyncTask<Void, Void, String> {
        private final Context context;

        public GetAvailableAppts(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs on the background thread. An empty reply from a failed call makes the JSON
            // parse below throw, which ends in the fallback text.
            return ServerMethod.getSourceCode(LAST_MIN_APPOINTMENTS + LASTMIN_APPT_ID);
        }

        @Override
        protected void onPostExecute(String response) {
            StringBuilder text = new StringBuilder();
            try {
                // Expects an object with an "appointments" array. A parse error partway keeps the
                // lines added before it.
                JSONArray appointments = new JSONObject(response).getJSONArray("appointments");
                for (int i = 0; i < appointments.length(); i++) {
                    JSONObject a = appointments.getJSONObject(i);
                    // Each entry becomes one line such as "Mon 10:00 - Facial with Staff1";
                    // optString turns a missing key into an empty string.
                    text.append(a.optString("date")).append(' ').append(a.optString("time")).append(" - ")
                            .append(a.optString("service")).append(" with ").append(a.optString("staff")).append('\n');
                }
            } catch (Exception e) {
                log("GetAvailableAppts : " + e);
            }
            // The context must be an Activity, as it is cast for the alert. An empty result or any
            // failure shows the fallback message.
            Utils.showIosAlert((Activity) context, "Last Minute Appointments",
                    text.length() > 0 ? text.toString().trim() : "No appointments available right now.");
        }
    }
}
