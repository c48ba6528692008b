/*
 * Shows the salon's hours from Globals, lets the user sign up for the newsletter through an email
 * dialog and a background post, and opens a policies web page. The static helpers dyService,
 * gallery and staff route a list of modules to the matching screen, offering a chooser dialog when
 * there is more than one. dyService depends on the static ctx, which onCreate sets, so it acts on
 * whichever Hours screen was created most recently. The static dyn lists persist between calls.
 */
package com.fenvarix.dieci;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.ModuleModel;
import com.fenvarix.dieci.customviews.CustomDialog;
import com.fenvarix.dieci.customviews.CustomProgressDialog;
import com.fenvarix.dieci.events.EventsList;
import com.fenvarix.dieci.footer.Footer;
import com.fenvarix.dieci.gallery.Gallery;
import com.fenvarix.dieci.header.Header;
import com.fenvarix.dieci.modules.Menu;
import com.fenvarix.dieci.modules.Specials;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class used to display salon hours, subscribe for newsletter and open the salon policies.
 *
 */
public class Hours extends Activity implements View.OnClickListener {

    /**
     * Receives the salon hours text once, in onCreate.
     */
    TextView tvcontent;

    /**
     * Despite its name, the ourteam button opens the policies web page in onClick.
     */
    Button ourteam,newsletter;

    /**
     * Set in onCreate to the latest Hours instance; the dialog, the newsletter task and dyService
     * use it, and it is cast to Activity for alerts.
     */
    static Context ctx;
    /**
     * Array copy of dynListItems handed to the chooser dialog, or null when dyService found no
     * modules.
     */
    static CharSequence[] dynCharSequenceItems;
    /**
     * Picks the target screen in dyService: Service, Gallery, Events, Staff or Specials; any other
     * value matches no branch and opens nothing.
     */
    static String dynType ="";
    /**
     * Module names, kept index-aligned with the ids in dynListvalues so a row position selects
     * both.
     */
    static List<String> dynListItems = new ArrayList<String>();

    static List<Integer> dynListvalues = new ArrayList<Integer>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        // Assigned before any listener is attached, so every click path already sees this
        // instance.
        ctx = this;
        Header header = findViewById(R.id.header);
        header.setActivityAndTitle(this, "HOURS");
        Footer footer = findViewById(R.id.footer);
        footer.setActivity(this);
        ourteam = findViewById(R.id.ourteam);
        newsletter = findViewById(R.id.newsletter);
        newsletter.setVisibility(View.VISIBLE);
        tvcontent = findViewById(R.id.content);
        tvcontent.setText(Globals.getSalonHours(this));
        ourteam.setOnClickListener(this);
        newsletter.setOnClickListener(this);
    }

    /**
     * Builds an input dialog whose OK trims the text and starts a NewsLetter post only if the text
     * is non-empty and passes Globals.emailValidate; otherwise a toast asks again and nothing is
     * sent. Cancel runs no code of its own.
     */
    private void newsLetterDialog() {
        CustomDialog customDialog = new CustomDialog(ctx);
        customDialog.title("Email Address")
                .message("Please enter your email address\n*By entering your email address, your email address is secure with us, and will not be shared to any third party")
                .input("Please enter email address")
                .positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
                    @Override
                    public void positiveButtonClick(CustomDialog customDialog) {
                        String email = customDialog.getInputFieldText().trim();
                        // The length check comes first, so an empty entry never reaches the
                        // validator; for example "  " trims to "" and shows the toast.
                        if (email.length() > 0 && Globals.emailValidate(email)) {
                            NewsLetter mTask = new NewsLetter(email);
                            mTask.execute();
                        } else {
                            Toast.makeText(ctx, "Please enter valid email address.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .negativeButton("Cancel", new CustomDialog.OnNegativeButtonClick() {
                    @Override
                    public void negativeButtonClick(CustomDialog customDialog) {

                    }
                }).show();
    }


    /**
     * Opens Gallery with the name, the id as module_id and fromgal true, but only when Globals
     * reports a connection; otherwise it shows an alert, which needs contex to be an Activity.
     */
    static void gallery(String galName, Context contex,
                        int galId) {

        if (Globals.haveInternet(contex)) {

            Intent is = new Intent(contex, Gallery.class);
            is.putExtra("galName", galName);
            is.putExtra("fromgal", true);
            is.putExtra("module_id", galId);
            contex.startActivity(is);

        } else {
            Utils.showIosAlert((Activity) contex, "",
                    "Please check your internet connection.");
        }
    }

    /**
     * Opens Staff2List titled Staff with module_id and fromTeamMenu true when online, and
     * otherwise shows the connection alert on ctx as an Activity.
     */
    static void staff(Context ctx, int module_id, int slc_id) {
        if (Globals.haveInternet(ctx)) {
            Intent staffi = new Intent(ctx, Staff2List.class);
            staffi.putExtra("title", "Staff");
            staffi.putExtra("slc_id", "");
            staffi.putExtra("module_id", module_id);
            staffi.putExtra("fromTeamMenu", true);
            ctx.startActivity(staffi);
        } else {
            Utils.showIosAlert((Activity) ctx, "",
                    "Please check your internet connection.");
        }
    }

    /**
     * Rebuilds the parallel lists from modules in order and flags Globals.fromApptorMenu, then
     * branches on the count: zero shows a Not found alert titled with the type, one opens its
     * screen directly, and more shows a chooser. Example: type Service with modules Hair (12) and
     * Nails (15) shows two rows, and tapping the second opens Menu titled Nails with module_id 15.
     */
    public static void dyService(String eventtype, final List<ModuleModel> modules) {

        dynType = eventtype;

        Globals.fromApptorMenu = true;

        // The lists are static, so without clearing, names from an earlier call would stay and
        // shift every index.
        dynListItems.clear();
        dynListvalues.clear();
        dynCharSequenceItems = null;

        for (int i = 0; i < modules.size(); i++) {

            String name = modules.get(i).getModule_name();

            int id = modules.get(i).getModule_id();
            dynListItems.add(name);
            dynListvalues.add(id);

        }

        if(dynListItems.size()>0) {

            dynCharSequenceItems = dynListItems.toArray(new CharSequence[dynListItems.size()]);

            Log.d("size", dynCharSequenceItems.length + "");

            // With exactly one module there is nothing to choose, so the chooser is skipped.
            if(dynCharSequenceItems.length>1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle("Choose an option to continue");
                builder.setItems(dynCharSequenceItems, new DialogInterface.OnClickListener() {
                    // item is the tapped row index into both lists; like dynType, the lists are
                    // read at tap time, so a later dyService call before the tap changes what
                    // opens.
                    public void onClick(DialogInterface dialog, int item) {

                        // dynType is read when the row is clicked, not when the dialog was built.
                        if (dynType.equals("Service")) {
                            ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title", dynListItems.get(item)).putExtra("module_id", dynListvalues.get(item)));
                        } else if (dynType.equals("Gallery")) {
                            gallery(dynListItems.get(item), ctx, dynListvalues.get(item));
                        } else if (dynType.equals("Events")) {
                            ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title", dynListItems.get(item)).putExtra("module_id", dynListvalues.get(item)));
                        } else if (dynType.equals("Staff")) {
                            Log.d("size", dynListvalues.get(item)+"");
                            staff(ctx, dynListvalues.get(item), 0);
                        }else if(dynType.equals("Specials")){
                            ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title", dynListItems.get(item)).putExtra("module_id", dynListvalues.get(item)));
                        }

                    }
                });

                builder.create().show();

            } else {

                // Same dispatch as the chooser, fixed at index 0.
                if (dynType.equals("Service")) {

                    ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title", dynListItems.get(0)).putExtra("module_id", dynListvalues.get(0)));
                } else if (dynType.equals("Gallery")) {
                    gallery(dynListItems.get(0), ctx, dynListvalues.get(0));
                } else if (dynType.equals("Events")) {
                    ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title", dynListItems.get(0)).putExtra("module_id", dynListvalues.get(0)));
                } else if(dynType.equals("Staff")) {
                    Log.d("size", dynListvalues.get(0)+"");
                    staff(ctx, dynListvalues.get(0), 0);
                }else if(dynType.equals("Specials")){
                    ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title", dynListItems.get(0)).putExtra("module_id", dynListvalues.get(0)));
                }
            }
        } else {
            Utils.showIosAlert((Activity) ctx, dynType, "Not found");
        }



    }


    /**
     * Handles both buttons by view id, and other views fall to default and do nothing.
     */
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.newsletter:
                newsLetterDialog();
                break;
            case R.id.ourteam:
                Log.d("Staff list " + Globals.staff2.size(), "");
                // SALON_ID 416 selects the first policies address, and every other id selects the
                // second.
                if(Globals.SALON_ID == 416) {
                    Globals.loadUrlInWebView(ctx, "Our Policies", "https://www.location-a.example/policies");
                } else {
                    Globals.loadUrlInWebView(ctx, "Our Policies", "https://www.location-b.example/policies");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the email to the newsletter endpoint: a progress dialog opens on the UI thread, the
     * request runs in the background, and the reply is parsed back on the UI thread.
     */
    class NewsLetter extends AsyncTask<Void, Integer, String> {
        String mEmail;
        ProgressDialog pd;

        public NewsLetter(String email) {
            mEmail = email;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            pd = new CustomProgressDialog(Hours.this);
            pd.setMessage("Loading..");
            pd.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Returns the raw server reply, which onPostExecute parses as JSON.
            return ServerMethod.postNewsLetter(ctx, Globals.SALON_NEWSLETTER, mEmail);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed before parsing so the dialog closes on success and on every error path.
            pd.dismiss();
            try {
                JSONObject mJsonObject = new JSONObject(s);
                int msg = mJsonObject.getInt("msg");

                // Only msg 1 counts as success, and any other integer shows the error alert.
                if (msg == 1) {
                    Utils.showIosAlert((Activity) ctx, "Success", "Your email address successfully added for Newsletter");
                } else {
                    Utils.showIosAlert((Activity) ctx, "Error", "Error occured. Please try again later");
                }

            } catch (JSONException e) {
                // No reply, or one that is not valid JSON or has no integer "msg", shows the error.
                e.printStackTrace();
                Utils.showIosAlert((Activity) ctx, "Error", "Error occured. Please try again later");
            }
        }
    }
}
