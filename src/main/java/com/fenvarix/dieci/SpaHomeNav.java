/*
 * Home screen for the salon app: it binds the layout, builds a left navigation drawer, registers
 * the device's Firebase token with a server, and then runs DownloadPhoneNumber to fetch the
 * salon's data. DownloadPhoneNumber parses the response in the background into Globals lists,
 * preferences and this class's public static fields, then on the UI thread starts the hours
 * download, beacon tracking and a location permission request. Last, it replays the current intent
 * through onNewIntent and alertDialog so a push notification type is acted on. Drawer, toolbar and
 * grid taps go to small helpers that mostly check for internet and start an activity. dyService
 * offers a chooser over the module lists that modulesmethod fills, so those lists are empty until
 * the download has run.
 */
package com.fenvarix.dieci;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.estimote.coresdk.scanning.scheduling.SystemAlarmManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mindorks.placeholderview.PlaceHolderView;
import com.fenvarix.beaconlib.BeaconTracker;
import com.fenvarix.dieci.appointments.AppointmentList;
import com.fenvarix.dieci.async.GetSalonHours;
import com.fenvarix.dieci.bookonline.BookOnline;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.ModuleModel;
import com.fenvarix.dieci.constants.SalonLocations;
import com.fenvarix.dieci.constants.SocialModel;
import com.fenvarix.dieci.customviews.CustomDialog;
import com.fenvarix.dieci.customviews.CustomProgressDialog;
import com.fenvarix.dieci.databinding.SpahomeNavBinding;
import com.fenvarix.dieci.events.EventsList;
import com.fenvarix.dieci.gallery.Gallery;
import com.fenvarix.dieci.geofence.GeofenceReceiver;
import com.fenvarix.dieci.giftcards.GiftcardMain;
import com.fenvarix.dieci.helpers.LocationActivity;
import com.fenvarix.dieci.home.MultiSalonHome;
import com.fenvarix.dieci.imagegallery.ImageAlbum;
import com.fenvarix.dieci.integration.BookLogin;
import com.fenvarix.dieci.integration.ConfirmAppts;
import com.fenvarix.dieci.integration.CustomLogin;
import com.fenvarix.dieci.integration.MillList;
import com.fenvarix.dieci.lottery.ScratchOff;
import com.fenvarix.dieci.loyalty.LoyaltyMain;
import com.fenvarix.dieci.loyalty.LoyaltyRegister;
import com.fenvarix.dieci.modules.Menu;
import com.fenvarix.dieci.modules.Specials;
import com.fenvarix.dieci.newbookonline.ScrollService;
import com.fenvarix.dieci.pojos.SalonHours;
import com.fenvarix.dieci.refer.ReferMain;
import com.fenvarix.dieci.refer.ReferMain2;
import com.fenvarix.dieci.reviews.ReviewDetail;
import com.fenvarix.dieci.reviews.ReviewsList;
import com.fenvarix.dieci.webview.WebviewLoad;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpaHomeNav extends LocationActivity implements DrawerMenuItem.DrawerCallBack
{
	/**
	 * Drawer views come from the bound layout. The setupDrawer methods fill mDrawerView, and
	 * onMenuClick opens and closes mDrawer.
	 */
	private PlaceHolderView mDrawerView;
	private DrawerLayout mDrawer;
	private Toolbar mToolbar;

	/**
	 * Set by dyService and read again inside its dialog's click listener, which decides what a
	 * tapped row opens.
	 */
	static String dynType = "";
	/**
	 * Cached per-location slc id. Several methods reload it before branching. A value that is
	 * blank after trim is treated as not logged in: the login screens are shown and the drawer
	 * shows no "Logout" subtitle.
	 */
	String slcidStr = "";

	private static final int NO_FLAGS = 0;
	private static final int MULTI_ALARM_RC = 1;
	public static boolean is_spa_home_visible;



	//Dynamic List
	static CharSequence[] dynCharSequenceItems;
	/**
	 * Parallel lists filled by dyService: index i of dynListItems is a module name and index i of
	 * dynListvalues is that module's id. A dialog row index reads both.
	 */
	static List<String> dynListItems = new ArrayList<String>();
	static List<Integer> dynListvalues = new ArrayList<Integer>();

	LinearLayout homebg;

	VideoView vv;

	private LinearLayout home_layout;
	private ImageView backarrow;

	/**
	 * Parallel lists rebuilt by multiSocial from Globals.socialmodels: a title at index i and its
	 * URL at the same index.
	 */
	List<String> listItems = new ArrayList<String>();
	List<String> listvalues=new ArrayList<String>();
    List<String> list;
    List<Integer> listImg;

    /**
     * Default coordinate strings. DownloadPhoneNumber replaces them with salon_latitude and
     * salon_longitude when the response has those keys.
     */
    public static String lat = "40.862001";
    public static String lon = "-74.065461";
    public static String amexcode = "";

    public static String emailString = "";

    /**
     * Parsed with Integer.parseInt from show_cancel_appt (and show_reschedule_appt for show_appt).
     * A non-numeric value stops the whole parse in doInBackground.
     */
    public static int show_cancel = 0;
    public static int show_appt = 0;

    AsyncTask<Void, Void, Void> mRegisterTask;

    CharSequence[] charSequenceItems;

    public static int datePicker = 0;

    /**
     * Set from config_phone in onPostExecute. It stays null if the parse failed before that key
     * was read.
     */
    public static String phonenumber;

    GeofenceReceiver geoReceiver;
    ImageView dots;
    private static final int PERMISSION_REQUEST_CODE = 1;

	ImageButton share, imgButton, shar, instagram, fbLink, twitter;


	ViewSwitcher switcher;

	/**
	 * Integer form of online_booking_design. The same raw string is also saved as the "ui_type"
	 * preference that bookOnline compares with "0".
	 */
	public static int onlineBookingDesignType;

	ImageButton giftcards;


	Handler handler;

	/**
	 * Set from loyalty_type during the download. loyalty() reads the saved "loyalty_login_type"
	 * preference into a local variable instead of this field.
	 */
	private String loyaltyLoginType = "";

	LinearLayout topbg;

	private static final int MY_PERMISSIONS_REQUEST_LOCATION_ACCESS = 99;

	CustomProgressDialog pd;

	SpahomeNavBinding spahomenavbinding;
	private PlaceHolderView mGalleryView;

    ImageView ic1, ic2, ic3, ic4, ic5, ic6, ic7, ic8, ic9, ic10, ic11, ic12;

	/**
	 * Starts this activity with the extras "TYPE" and "FROM_BOTSPOPUP". onNewIntent reads the
	 * lower-case "type" and "message" extras, not these keys.
	 */
	public static void navigate(Context context, String TYPE, boolean fromBotsPopup)
	{
		context.startActivity(new Intent(context, SpaHomeNav.class).putExtra("TYPE", TYPE).putExtra("FROM_BOTSPOPUP", fromBotsPopup));
	}
	/**
	 * Order matters here: the binding must exist before drawermethod and init use its views, and
	 * init starts the download that fills the data the drawer items later open.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		spahomenavbinding = DataBindingUtil.setContentView(this, R.layout.spahome_nav);

		mDrawer = findViewById(R.id.drawerLayout);
		mDrawerView = findViewById(R.id.drawerView);
		mToolbar = findViewById(R.id.toolbar);
		spahomenavbinding.toolbar.setSpaHomeNav(this);
		spahomenavbinding.setSpaHomeNav(this);
        mGalleryView = findViewById(R.id.galleryView);
		// Installs a VM policy built with no detections, replacing whatever VM policy was in force
		// for the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		drawermethod();
		init();

        // Turns off the beacon SDK's alarm receiver component through PackageManager before any
        // beacon tracking is started in onPostExecute.
        disableEstimoteBroadCastReceiver();

		// The listener is registered with this activity as its scope, so the Tasks API drops it
		// when the activity stops and it never runs after that.
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SpaHomeNav.this, new OnSuccessListener<InstanceIdResult>() {
			@Override
			public void onSuccess(InstanceIdResult instanceIdResult) {
				String newToken = instanceIdResult.getToken();
				Utils.log(this, "newToken : " + newToken);
				Globals.RegistrationId = newToken;

				// Without a connection the token is still stored in Globals.RegistrationId but is
				// not sent. There is no later retry in this class.
				if (Globals.haveInternet(SpaHomeNav.this))
				{
					HashMap<String, String> param = new HashMap<String, String>();
					param.put("uniqueAddress", Globals.getDeviceId(SpaHomeNav.this));
					// The token is built into the path. For example, token "abc" gives
					// Globals.PUSH_TOKEN + "abc/2/", and the device id is sent as the
					// "uniqueAddress" parameter.
					String serviceUrl = Globals.PUSH_TOKEN + newToken + "/2/";

					// The server's reply is only logged, so a failed registration has no visible
					// effect.
					Utils.makeServiceCall(SpaHomeNav.this, serviceUrl, param, new ServiceResponseListener() {
						@Override
						public void onServiceResponse(String response) {
							Utils.log(this, "onSuccess() :: response : " + response);
						}
					});
				}
			}
		});
	}

	/**
	 * Chooses one of four drawer builders from Globals.SALON_ID and whether a non-blank slc id is
	 * stored. For a salon id other than the two checked, no drawer items are added at all.
	 */
	private void drawermethod()
	{
		slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
		Log.d("pagee", slcidStr+"_Test");

		if (Globals.SALON_ID == 416)
		{
			if (slcidStr.trim().length() > 0) {


				setupDrawer();

			}
			else
			{

				setupDrawer2();
			}
		}
		else if (Globals.SALON_ID == 417)
		{
			if (slcidStr.trim().length() > 0) {
				setupDrawer1();
			}
			else
			{
				setupDrawer3();
			}

		}

	}

	/**
	 * The disabled state set through PackageManager persists for the component, and DONT_KILL_APP
	 * keeps the running process alive while the setting changes.
	 */
	private void disableEstimoteBroadCastReceiver() {
		PackageManager pm = getPackageManager();
		ComponentName componentName = new ComponentName(this, SystemAlarmManager.AlarmBroadcastReceiver.class);
		pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		Utils.log(this, "Cancelled SystemAlarmManager.AlarmBroadcastReceiver");
	}


	/**
	 * Reads the push "message" and "type" extras and hands them to DownloadPhoneNumber. For one
	 * salon id it also swaps the home, toolbar and divider images for an alternate set.
	 */
	void init()
	{
		final String stringMessage = getIntent().getStringExtra("message");
		final String type = getIntent().getStringExtra("type");
		if (Globals.SALON_ID == 417)
		{
			spahomenavbinding.home.setImageResource(R.drawable.home);
			spahomenavbinding.tvHours.setImageResource(R.drawable.hours1);
			spahomenavbinding.directions.setImageResource(R.drawable.directions1);
			spahomenavbinding.tvBook.setImageResource(R.drawable.giftcard1);
			spahomenavbinding.tvCall.setImageResource(R.drawable.services1);
			spahomenavbinding.bline1.setImageResource(R.drawable.border_line1);
			spahomenavbinding.bline2.setImageResource(R.drawable.border_line1);
			spahomenavbinding.bline3.setImageResource(R.drawable.border_line1);

			spahomenavbinding.toolbar.tvMyaccount.setImageResource(R.drawable.booknow1);
			spahomenavbinding.toolbar.tvMessages.setImageResource(R.drawable.call1);
			spahomenavbinding.toolbar.tvMenu.setImageResource(R.drawable.menu_icon1);
			spahomenavbinding.toolbar.menulogo.setImageResource(R.drawable.menu_logo2);
			spahomenavbinding.toolbar.tvfinish.setImageResource(R.drawable.homearrow);
		}
		else
		{
			spahomenavbinding.home.setImageResource(R.drawable.home1);
		}
		// When offline, an alert is shown and the screen goes back, so DownloadPhoneNumber never
		// runs: the shared lists stay as they were, and the push replay in pushmethod is skipped.
		if (!Globals.haveInternet(this))
		{
			Utils.showIosAlertAndGoBack(this, getString(R.string.app_name), "Please Check Your Internet Connection.");
		}
		else
		{

			new DownloadPhoneNumber(type, stringMessage).execute();
		}

		spahomenavbinding.toolbar.tvfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forCheckingLoginStatus();
            }
        });

	}

	/**
	 * Decides where "back" leads. Only the exact string "True" in the "myaccountaccess" extra
	 * counts. That case clears the task and opens MultiSalonHome with "isFresh"; any other value
	 * just finishes this screen.
	 */
	private void forCheckingLoginStatus() {
		String isComingFromMyaccount = getIntent().getExtras().getString("myaccountaccess");
		if (isComingFromMyaccount != null && isComingFromMyaccount.equals("True")) {

			Intent i = new Intent(getApplicationContext(), MultiSalonHome.class);
			// Closing the task of MyaccountActivity
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// Starting the multisalon activity
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Passing a flag to the landed activity, to handle otherwise based on this value
			i.putExtra("isFresh", "True");
			startActivity(i);
		} else {
			finish();
		}
	}

	/**
	 * Builds the drawer with the slide_menu_logo2 header and thirteen items numbered 0 to 12. The
	 * last item's subtitle comes from checkLoginOrNot. onDrawerItemClick's cases are drawable ids,
	 * so an icon here must match a case there. For example, "Memberships" carries ic_8, and ic_8
	 * for this salon opens the Memberships module, while "Photo Gallery" carries ic_6, which opens
	 * the gallery chooser.
	 */
	private void setupDrawer1()
	{
		String menu_item = checkLoginOrNot();
		mDrawerView.addView(new DrawerHeader(R.drawable.slide_menu_logo2, R.drawable.homearrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawer.closeDrawer(Gravity.LEFT);
			}
		}))
				.addView(new DrawerMenuItem(getApplicationContext(), 0, R.drawable.ic_12, "My Notifications", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 1, R.drawable.ic_1, "Salon Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 2, R.drawable.ic_2, "Spa Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 3, R.drawable.ic_3, "Gents Studio Staff", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 4, R.drawable.ic_4, "Groom & Groomesmen", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 5, R.drawable.ic_5, "Spa Packages", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 6, R.drawable.ic_8, "Memberships", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 7, R.drawable.ic_6, "Photo Gallery", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 8, R.drawable.ic_7, "Reviews", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 9, R.drawable.ic_9, "Specials", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 10, R.drawable.ic_10, "About Us", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 11, R.drawable.ic_13, "Social Media", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 12, R.drawable.ic_11, "My Account", menu_item, this))
		;


		// The toggle only syncs drawer state and logs open and close events. Its overrides keep
		// the parent behaviour by calling super first.
		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(SpaHomeNav.this, mDrawer, mToolbar, R.string.opendrawer, R.string.closedrawer) {
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				Log.d("onDrawer", "onDrawerOpened");
			}


			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				Log.d("onDrawer", "onDrawerClosed");

			}
		};
		// Hides the toolbar's drawer indicator. The drawer is opened from onMenuClick instead.
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		mDrawer.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

	}

	/**
	 * Builds the same header and items as setupDrawer1. drawermethod picks it when no slc id is
	 * stored, so the last item's subtitle is empty.
	 */
	private void setupDrawer3()
	{
		String menu_item = checkLoginOrNot();
		mDrawerView.addView(new DrawerHeader(R.drawable.slide_menu_logo2, R.drawable.homearrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawer.closeDrawer(Gravity.LEFT);
			}
		}))
				.addView(new DrawerMenuItem(getApplicationContext(), 0, R.drawable.ic_12, "My Notifications", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 1, R.drawable.ic_1, "Salon Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 2, R.drawable.ic_2, "Spa Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 3, R.drawable.ic_3, "Gents Studio Staff", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 4, R.drawable.ic_4, "Groom & Groomesmen", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 5, R.drawable.ic_5, "Spa Packages", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 6, R.drawable.ic_8, "Memberships", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 7, R.drawable.ic_6, "Photo Gallery", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 8, R.drawable.ic_7, "Reviews", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 9, R.drawable.ic_9, "Specials", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 10, R.drawable.ic_10, "About Us", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 11, R.drawable.ic_13, "Social Media", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 12, R.drawable.ic_11, "My Account", menu_item, this))
		;


		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(SpaHomeNav.this, mDrawer, mToolbar, R.string.opendrawer, R.string.closedrawer) {
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}


			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				Log.d("onDrawer", "onDrawerClosed");

			}
		};
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		mDrawer.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

	}

	/**
	 * Builds the drawer with the slide_menu_logo header for the other salon id. Here ic_6 is
	 * "Photo Gallery", ic_8 is "Rewards Program", and the labels for items 3 and 4 differ from
	 * setupDrawer1.
	 */
	private void setupDrawer2()
	{
		String menu_item = checkLoginOrNot();
		mDrawerView.addView(new DrawerHeader(R.drawable.slide_menu_logo, R.drawable.homearrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawer.closeDrawer(Gravity.LEFT);
			}
		}))
				.addView(new DrawerMenuItem(getApplicationContext(), 0, R.drawable.ic_12, "My Notifications", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 1, R.drawable.ic_1, "Salon Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 2, R.drawable.ic_2, "Spa Services", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 3, R.drawable.ic_3, "Studio Staff", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 4, R.drawable.ic_4, "Bridal", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 5, R.drawable.ic_5, "Spa Packages", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 6, R.drawable.ic_6, "Photo Gallery", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 7, R.drawable.ic_7, "Reviews", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 8, R.drawable.ic_8, "Rewards Program", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 9, R.drawable.ic_9, "Specials", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 10, R.drawable.ic_10, "About Us", "", this))
				.addView(new DrawerMenuItem(getApplicationContext(), 11, R.drawable.ic_13, "Social Media", "", this))
		 		.addView(new DrawerMenuItem(getApplicationContext(), 12, R.drawable.ic_11, "My Account", menu_item, this))
		   ;


		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(SpaHomeNav.this, mDrawer, mToolbar, R.string.opendrawer, R.string.closedrawer) {
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				Log.d("onDrawer", "onDrawerOpened");
			}


			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				Log.d("onDrawer", "onDrawerClosed");

			}
		};
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		mDrawer.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

	}

	/**
	 * Builds the same header and items as setupDrawer2. drawermethod picks it when an slc id is
	 * stored, so the last item can read "Logout".
	 */
	private void setupDrawer()
	{
        String menu_item = checkLoginOrNot();
        mDrawerView.addView(new DrawerHeader(R.drawable.slide_menu_logo, R.drawable.homearrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawer(Gravity.LEFT);
            }
        }))
                .addView(new DrawerMenuItem(getApplicationContext(), 0, R.drawable.ic_12, "My Notifications", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 1, R.drawable.ic_1, "Salon Services", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 2, R.drawable.ic_2, "Spa Services", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 3, R.drawable.ic_3, "Studio Staff", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 4, R.drawable.ic_4, "Bridal", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 5, R.drawable.ic_5, "Spa Packages", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 6, R.drawable.ic_6, "Photo Gallery", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 7, R.drawable.ic_7, "Reviews", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 8, R.drawable.ic_8, "Rewards Program", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 9, R.drawable.ic_9, "Specials", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 10, R.drawable.ic_10, "About Us", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 11, R.drawable.ic_13, "Social Media", "", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 12, R.drawable.ic_11, "My Account", menu_item, this))
                ;


        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(SpaHomeNav.this, mDrawer, mToolbar, R.string.opendrawer, R.string.closedrawer) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }


            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

	/**
	 * Sets AppointmentList.shouldShowAlert to 1 before the internet check. The flag stays set even
	 * when the offline alert is shown instead.
	 */
	void checkAppt()
	{
		AppointmentList.shouldShowAlert = 1;
		startActivity(AppointmentList.class);
	}

	public void onMessageClick()
	{
		messages(SpaHomeNav.this);
	}

	public void onServicesClick()
	{
		dyService(this, "Service", Globals.menu);
	}
	public void onShopClick()
	{
		multishop();
	}

	public void onHoursClick()
	{
		hours();
	}

	/**
	 * Globals.appts receives this activity in three roles, with the true flag and three empty
	 * strings. Without a connection only an alert is shown.
	 */
	public void onBookClick()
	{
		if (Globals.haveInternet(SpaHomeNav.this))
		{
			Globals.appts(SpaHomeNav.this, this, this, true, "", "", "");
		}
		else
		{
			Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
		}
	}

	public void onServices()
	{
		dyService(this, "Service", Globals.menu);
	}
	public void onCallClick()
	{
		callUs();
	}

	/**
	 * Two-row chooser: row 0 opens the hair-care shop page and row 1 the skin-care page in
	 * WebviewLoad, each with its row label as the title.
	 */
	public void multishop()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(SpaHomeNav.this);
		builder.setTitle("Choose to continue");
		builder.setItems(new CharSequence[]
				{"Hair", "Skin"}, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case 0:
						loadUrlInWebView(SpaHomeNav.this, "Hair","https://salon-shop.example/product-category/hair-care/");
						break;
					case 1:
						loadUrlInWebView(SpaHomeNav.this, "Skin","https://salon-shop.example/product-category/skin-care/");
						break;
				}
			}
		});

		builder.create().show();
	}

	/**
	 * With integration enabled, account() goes through the login check. Otherwise checkAppt opens
	 * the appointment list directly.
	 */
	public void onAccountClick()
	{
		if (Globals.IS_INTEGRATION_ENABLED == 1)
		{
			account();
		}
		else
		{
			checkAppt();
		}
	}


	public void callUs()
	{
		new Call().call(SpaHomeNav.this);
	}

	/**
	 * The share text ends with a store link prefix followed by this app's package name, for
	 * example Globals.PLAY_STORE_SHARE + "com.fenvarix.dieci". When SpaHome.isKindleFire() is
	 * true, Globals.AMAZON_SHARE is used as the prefix instead.
	 */
	public static void share(Context mContext)
	{
		String quote = "Hi,\n\nCheck out the "+Globals.SALON_NAME+" mobile app!\n\n You can download it from\n\n"+Globals.PLAY_STORE_SHARE+mContext.getPackageName();
		if(SpaHome.isKindleFire())
		{
			quote = "Hi,\n\nCheck out the "+Globals.SALON_NAME+" mobile app!\n\n You can download it from\n\n"+Globals.AMAZON_SHARE+mContext.getPackageName();
		}
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, Globals.SALON_NAME);
		sendIntent.putExtra(Intent.EXTRA_TEXT, quote);
		mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
	}


	public void directions()
	{
		startActivity(DirectionsHome.class);
	}
	public void hours()
	{
		startActivity(Hours.class);
	}

	/**
	 * Rebuilds the social title and URL lists from Globals.socialmodels on every call. Before
	 * DownloadPhoneNumber has filled that list, or when the response had no usable social_media,
	 * the "Not found" alert is shown. A tapped row index reads the same index in both lists.
	 */
	void multiSocial()
	{
		listItems.clear();
		listvalues.clear();
		charSequenceItems = null;
		for (int x = 0; x<Globals.socialmodels.size(); x++)
		{
			String title=Globals.socialmodels.get(x).getTitle();
			String url=Globals.socialmodels.get(x).getUrl();

			listItems.add(title);
			listvalues.add(url);

		}
		charSequenceItems=listItems.toArray(new CharSequence[listItems.size()]);
		Log.d("size", charSequenceItems.length+"");
		if(charSequenceItems.length>0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(SpaHomeNav.this);
			builder.setTitle("Choose an option to continue");
			builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					loadUrlInWebView(SpaHomeNav.this, listItems.get(which),listvalues.get(which));

				}
			});

			builder.create().show();
		}
		else
		{
			Utils.showIosAlert(SpaHomeNav.this,"Social","Not found");
		}
	}


	/**
	 * Toggles the left drawer. This is the only opener, because setupDrawer* hide the toolbar's
	 * indicator.
	 */
	public void onMenuClick()
	{
		if(mDrawer.isDrawerOpen(Gravity.LEFT))
		{
			mDrawer.closeDrawer(Gravity.LEFT);
		}

        else
		{
			mDrawer.openDrawer(Gravity.LEFT);
		}
		Globals.log(this, " OnMenu Clicked :: ");
	}

    void confirmAppts()
	{
		startActivity(ConfirmAppts.class);
	}

	/**
	 * Reads the per-location slc id.
	 */
	void account()
	{
		// Sets both login globals before branching, even when the user is already logged in. A
		// non-blank slc id leads to ConfirmAppts; a blank one leads to the login screen chosen by
		// Appts.
		Globals.LOGIN_TYPE = 1;
		Globals.isAccorReferorCheckin = 1;
		slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
		Globals.log("slcidStr : " + slcidStr);


		if (slcidStr.trim().length() > 0) {
			confirmAppts();
		} else {
			Appts();
		}
	}

    /**
     * Returns "Logout" when a non-blank slc id is stored and "" otherwise. It also refreshes
     * slcidStr, which the logout case in onDrawerItemClick reads later.
     */
    String checkLoginOrNot()
    {
		String login_title  = "";
		slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
		Globals.log("slcidStr : " + slcidStr);
		if (slcidStr.trim().length() > 0)
		{
			login_title   = "Logout";
		}
		return login_title ;
	}
	/**
	 * Globals.LOGIN_SCREEN_TYPE 1 picks BookLogin; any other value picks CustomLogin. Both go
	 * through the internet-checked startActivity overload.
	 */
	void Appts()
	{
		if(Globals.LOGIN_SCREEN_TYPE == 1)
			startActivity(BookLogin.class);
		else
			startActivity(CustomLogin.class);
	}
	/**
	 * The context argument is not used; the Messages screen is started from this activity.
	 */
	void messages(Context mContext)
	{
		startActivity(Messages.class);
	}

	/**
	 * The overload most helpers here use. It starts the target only when Globals.haveInternet is
	 * true and otherwise shows an alert. Calls that pass an Intent, as in bookOnline and loyalty,
	 * go to the platform method and skip this check.
	 */
	void startActivity(Class targetActivity)
	{
		if (Globals.haveInternet(SpaHomeNav.this))
		{
			startActivity(new Intent(SpaHomeNav.this, targetActivity));
		}
		else
		{
			Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
		}
	}

	/**
	 * Click handler for the grid and toolbar views. The finish view goes through onBackPressed, so
	 * it follows forCheckingLoginStatus like the system back key.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.beforeafter:
				beforeNAfter();
				break;
			case R.id.finish:
				this.onBackPressed();
				break;
			case R.id.messages:
				messages(SpaHomeNav.this);
				break;
			case R.id.myaccount:
				if (Globals.IS_INTEGRATION_ENABLED == 1) {
					account();
				} else {
					checkAppt();
				}
				break;
			case R.id.ic1:
				if (Globals.haveInternet(SpaHomeNav.this))
				{
					Globals.appts(SpaHomeNav.this, this, this, true, "", "", "");
				}
				else
				{
					Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
				}
				break;
			case R.id.ic2:
				dyService(this,"Service", Globals.menu);
				break;
			case R.id.ic3:
				dyService(this,"Staff",Globals.staff2);
				break;
			case R.id.ic4:
				reviews();
				break;
			case R.id.ic5:
				aboutUs();
				break;
			case R.id.ic6:
				dyService(this,"Events",Globals.events);
				break;
			case R.id.ic7:
				dynamicreferrals();
				break;
			case R.id.ic8:
				dyService(this,"Gallery",Globals.gallery);
				break;
			case R.id.ic9:
				giftCards();
				break;
			case R.id.ic10:
				dyService(this,"Specials",Globals.specials);
				break;
			case R.id.ic11:
				loyalty();
				break;
			case R.id.ic12:
				lottery();
				break;
		}
	}
	/**
	 * Back is routed to forCheckingLoginStatus, which either restarts MultiSalonHome in a fresh
	 * task or finishes.
	 */
	@Override
	public void onBackPressed()
	{
		forCheckingLoginStatus();
	}
	/**
	 * Receives the tapped item's value and matches it against drawable resource ids. The service,
	 * package, bridal and membership items pick a different module id per Globals.SALON_ID. Any
	 * value, matched or not, still closes the drawer at the end.
	 */
	@Override
	public void onDrawerItemClick(int title)
	{
		switch(title)
		{
			case R.drawable.ic_10:
				aboutUs();
				break;

			case R.drawable.ic_11:
				if(Globals.IS_INTEGRATION_ENABLED==1 )
				{
					account();
				}
				else {
					checkAppt();
				}
				break;
			case R.drawable.ic_12:
				messages(SpaHomeNav.this);
				break;
			// The module id passed to Menu depends on the salon. For example, ic_1 gives 4448 for
			// one salon id and 4443 for any other.
			case R.drawable.ic_1:
				if (Globals.SALON_ID == 416)
				{
					services("Salon Services", this, 4448, "Salon Services");
				}
				else
				{
					services("Salon Services", this, 4443, "Salon Services");
				}
				break;
			case R.drawable.ic_2:
				if (Globals.SALON_ID == 416)
				{
					services("Spa Services", this, 4447, "Spa Services");
				}
				else
				{
					services("Spa Services", this, 4618, "Spa Services");
				}
				break;
			case R.drawable.ic_3:
				dyService(this,"Staff",Globals.staff2);
				break;
			case R.drawable.ic_4:
				if (Globals.SALON_ID == 416)
				{
					services("Bridal", this, 4449, "Bridal");
				}
				else
				{
					services("Groom & Groomsmen", this, 4619, "Groom & Groomsmen");
				}
				break;
			case R.drawable.ic_5:
				if (Globals.SALON_ID == 416)
				{
					services("Spa Packages", this, 4450, "Spa Packages");
				}
				else
				{
					services("Spa Packages", this, 4621, "Spa Packages");
				}
				break;
			case R.drawable.ic_6:
				dyService(this,"Gallery",Globals.gallery);
				break;
			case R.drawable.ic_7:
				reviews();
				break;
			// For one salon id this opens a fixed rewards page in a web view; for any other it
			// opens the Memberships module 4620.
			case R.drawable.ic_8:
				if (Globals.SALON_ID == 416)
				{
					Globals.loadUrlInWebView(this, "Rewards Program","https://spa-site.example/rewards-points");
				}
				else
				{
					services("Memberships", this, 4620, "Memberships");
				}
				break;
			case R.drawable.ic_9:
				dyService(this,"Specials",Globals.specials);
				break;
			case R.drawable.ic_13:
				multiSocial();
				break;
			// Logs out only when slcidStr, as last loaded by one of this class's methods, is
			// non-blank. Otherwise the tap just closes the drawer.
			case 83:
				if (slcidStr.trim().length() > 0)
				{
					logout();
				}
				break;
		}
		mDrawer.closeDrawer(Gravity.LEFT);

	}

	/**
	 * Looks up the current salon's integration type and then, for every SalonLocations entry with
	 * the same type, empties the five login preferences stored under that entry's name. recreate()
	 * then rebuilds the activity, so drawermethod and checkLoginOrNot run again and the drawer
	 * shows the logged-out state.
	 */
	private void logout() {
		String integrationType = SalonLocations.findBySalonId(Globals.SALON_ID).getIntegrationType();
		for (SalonLocations salonLocations : EnumSet.allOf(SalonLocations.class)) {
			Globals.log("salonLocations.toString() : " + salonLocations.toString());
			if (integrationType.equals(salonLocations.getIntegrationType())) {
				Globals.savePreferencesByLocation(this, "loginEmail", "", salonLocations.getSpName());
				Globals.savePreferencesByLocation(this, "loginPhone", "", salonLocations.getSpName());
				Globals.savePreferencesByLocation(this, "loginName", "", salonLocations.getSpName());
				Globals.savePreferencesByLocation(this, "slc_id", "", salonLocations.getSpName());
				Globals.savePreferencesByLocation(this, "client_id", "", salonLocations.getSpName());
			}
		}
		recreate();

	}

	/**
	 * Copies module names and ids from the given list into the static dyn lists. With no modules
	 * it shows a "Not found" alert titled with the type. With exactly one module it opens that
	 * module directly, and with more it shows a chooser. Example: Globals.menu with three entries
	 * and a tap on row 1 opens Menu with the second module's name and id. Unrecognised types do
	 * nothing. ctx must be an Activity for the alert cast.
	 */
	static void dyService(final Context ctx, final String type,List<ModuleModel> list)
	{
		// dynType and the two dyn lists are static and shared. The dialog reads them when an item
		// is tapped, so a later dyService call before the tap would change what the tap opens.
		dynType=type;
		// Set on every call, including the "Not found" path, before any check of the list.
		Globals.fromApptorMenu = true;
		dynListItems.clear();
		dynListvalues.clear();
		dynCharSequenceItems = null;
		for (int x =0;x<list.size();x++)
		{
			String title=list.get(x).getModule_name();
			int id=list.get(x).getModule_id();
			dynListItems.add(title);
			dynListvalues.add(id);
		}
		if(dynListItems.size()>0)
		{
			dynCharSequenceItems=dynListItems.toArray(new CharSequence[dynListItems.size()]);
			Log.d("size", dynCharSequenceItems.length+"");
			// A single module skips the dialog: the same type dispatch below runs with index 0.
			if(dynCharSequenceItems.length>1)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Choose an option to continue");
				builder.setItems(dynCharSequenceItems, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which)
					{

						// Type strings are compared exactly, so "service" would fall through every
						// branch and the tap would do nothing.
						if(dynType.equals("Service"))
						{
							Log.d("callingNo",String.valueOf(dynListvalues.get(which))+"_ss");
							ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title",dynListItems.get(which)).putExtra("module_id",dynListvalues.get(which)));
						}
						else if(dynType.equals("Gallery"))
						{
							gallery(dynListItems.get(which),ctx,dynListvalues.get(which));
						}
						else if(dynType.equals("Multilevel_Gallery"))
						{
							mgallery(dynListItems.get(which),ctx,dynListvalues.get(which));
						}
						else if(dynType.equals("Events"))
						{
							ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title",dynListItems.get(which)).
									putExtra("module_id",dynListvalues.get(which)).putExtra("salon_id",Globals.SALON_ID));
						}

						else if(dynType.equals("Staff"))
						{
							Log.d("size", String.valueOf(dynListvalues.get(which)));
							staff(ctx,dynListvalues.get(which),0);
						}
						else if(dynType.equals("Specials"))
						{
							ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title",dynListItems.get(which)).
									putExtra("module_id",dynListvalues.get(which)).putExtra("salon_id",Globals.SALON_ID));
						}
					}
				});
				// Any exception while showing the dialog is printed and swallowed, so the call
				// then ends with nothing shown.
				try
				{
					builder.create().show();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				if(dynType.equals("Service"))
				{
					Log.d("callingNo",String.valueOf(dynListvalues.get(0))+"_ss");
					ctx.startActivity(new Intent(ctx, Menu.class).putExtra("title",dynListItems.get(0)).putExtra("module_id",dynListvalues.get(0)));
				}
				else if(dynType.equals("Gallery"))
				{
					gallery(dynListItems.get(0),ctx,dynListvalues.get(0));
				}
				else if(dynType.equals("Multilevel_Gallery"))
				{
					mgallery(dynListItems.get(0),ctx,dynListvalues.get(0));
				}
				else if(dynType.equals("Events"))
				{
					ctx.startActivity(new Intent(ctx, EventsList.class).putExtra("title",dynListItems.get(0)).
							putExtra("module_id",dynListvalues.get(0)).putExtra("salon_id",Globals.SALON_ID));
				}

				else if(dynType.equals("Staff"))
				{
					Log.d("size", String.valueOf(dynListvalues.get(0)));
					staff(ctx,dynListvalues.get(0),0);
				}
				else if(dynType.equals("Specials"))
				{
					ctx.startActivity(new Intent(ctx, Specials.class).putExtra("title",dynListItems.get(0)).
							putExtra("module_id",dynListvalues.get(0)).putExtra("salon_id",Globals.SALON_ID));
				}
			}

		}
		else
		{
			// Reached only when the list was empty. The cast fails if ctx is not an Activity.
			Utils.showIosAlert((Activity) ctx, dynType, "Not found");
		}
	}


	void aboutUs()
	{
		startActivity(AboutUs.class);
	}

	void beforeNAfter()
	{
		startActivity(ImageAlbum.class);
	}

	void lottery()
	{
		startActivity(ScratchOff.class);
	}
	void reviews()
	{
		startActivity(ReviewsList.class);

	}

    /**
     * Opens WebviewLoad with the "title" and "url" extras, with no internet check.
     */
    public void loadUrlInWebView(Context c, String title, String url)
    {
        Intent i = new Intent(c, WebviewLoad.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        c.startActivity(i);
    }

	/**
	 * The "giftcard_url" preference is written by DownloadPhoneNumber from gift_card_url. If it is
	 * non-empty, the page opens in a web view; otherwise the native GiftcardMain screen opens.
	 */
	public void giftCards()
	{
        String giftcard_url = Globals.loadPreferences(SpaHomeNav.this, "giftcard_url");
        if(giftcard_url.length()>0)
        {
            loadUrlInWebView(SpaHomeNav.this, "Gift Cards",giftcard_url);
        }
        else
        {
            startActivity(GiftcardMain.class);
        }
	}

	/**
	 * Matches the saved "referrals_type" case-insensitively against "Referrals2" and then
	 * "Referrals". Any other value, including an empty one, does nothing.
	 */
	void dynamicreferrals()
	{
		if (Utils.loadPreferences(this, "referrals_type").equalsIgnoreCase("Referrals2"))
		{
			referFriend2();
		}
		else if (Utils.loadPreferences(this, "referrals_type").equalsIgnoreCase("Referrals"))
		{
			referFriend();
		}
	}

	void referFriend()
	{
		startActivity(ReferMain.class);
	}
	/**
	 * Sets LOGIN_TYPE 2 and isAccorReferorCheckin 2 before checking the slc id. A logged-in user
	 * gets ReferMain2; otherwise the login screen opens.
	 */
	void referFriend2()
	{
		Globals.LOGIN_TYPE = 2;
		Globals.isAccorReferorCheckin = 2;
		slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
		if (slcidStr.trim().length() > 0)
		{
			startActivity(ReferMain2.class);
		}
		else
		{
			Appts();
		}
	}

	/**
	 * Sets LOGIN_TYPE 9. If the saved loyalty login type equals the _scpRegister string (ignoring
	 * case), it opens LoyaltyRegister. Otherwise a missing slc id leads to the login screen, and a
	 * present one opens LoyaltyMain through the Intent overload, which does no internet check.
	 */
	public void loyalty()
	{
		Globals.LOGIN_TYPE = 9;
		String loyaltyLoginType = Globals.loadPreferences(SpaHomeNav.this, "loyalty_login_type");
		if (loyaltyLoginType.equalsIgnoreCase(getString(R.string._scpRegister)))
		{
			startActivity(LoyaltyRegister.class);
		}
		else
		{
			slcidStr = Globals.loadSlcIdPrefBySalonLoc(SpaHomeNav.this);
			if (slcidStr.isEmpty())
			{
				Appts();
			}
			else
			{
				if (Utils.loadPreferences(SpaHomeNav.this, "loyalty_points").equalsIgnoreCase(getResources().getString(R.string._yes)))
				{
					startActivity(new Intent(SpaHomeNav.this, LoyaltyMain.class));
				}
				else
				{
					startActivity(new Intent(SpaHomeNav.this, LoyaltyMain.class));
				}
			}
		}
	}

	/**
	 * Opens Menu with "serName", "title" and "module_id". Offline, the alert cast requires ctx to
	 * be an Activity.
	 */
	static void services(final String serName,Context ctx,int moduleId,String title)
	{
		if(Globals.haveInternet(ctx))
		{
			Intent in=new Intent(ctx, Menu.class);
			in.putExtra("serName", serName);
			in.putExtra("title", title);
			in.putExtra("module_id", moduleId);
			ctx.startActivity(in);
		}
		else
		{
			Utils.showIosAlert((Activity) ctx, "", "Please check your internet connection.");
		}
	}
	/**
	 * Builds the same Gallery intent as gallery, with "fromgal" set to true and the given module
	 * id.
	 */
	static void mgallery(final String galName,Context ctx,int moduleid)
	{
		if(Globals.haveInternet(ctx))
		{
			Intent in=new Intent(ctx, Gallery.class);
			in.putExtra("galName", galName);
			in.putExtra("fromgal", true);
			in.putExtra("module_id", moduleid);
			ctx.startActivity(in);
		}
		else
		{
			Utils.showIosAlert((Activity) ctx, "", "Please check your internet connection.");
		}
	}
	static void gallery(final String galName,Context ctx,int moduleid)
	{
		if(Globals.haveInternet(ctx))
		{
			Intent in=new Intent(ctx, Gallery.class);
			in.putExtra("galName", galName);
			in.putExtra("fromgal", true);
			in.putExtra("module_id", moduleid);
			ctx.startActivity(in);
		}
		else
		{
			Utils.showIosAlert((Activity) ctx, "", "Please check your internet connection.");
		}
	}
	/**
	 * Opens Staff2List for one module, with the title "Staff", an empty "slc_id" and
	 * "fromTeamMenu" set to true.
	 */
	static void staff(final Context ctx,int moduleId,int position)
	{
		if(Globals.haveInternet(ctx))
		{
			Intent in=new Intent(ctx, Staff2List.class);
			in.putExtra("title", "Staff");
			in.putExtra("slc_id", "");
			in.putExtra("module_id", moduleId);
			in.putExtra("fromTeamMenu", true);
			ctx.startActivity(in);
		}
		else
		{
			Utils.showIosAlert((Activity) ctx, "", "Please check your internet connection.");
		}
	}

	//------------------------------------------------
	public void pushmethod()
	{
		//start app from click on push

		  Intent intent = getIntent();
		// Feeds the current intent through onNewIntent, so a launch intent carrying a "type" extra
		// goes down the same path as one delivered to a running instance. It is called at the end
		// of onPostExecute, after the data has loaded.
		onNewIntent(intent);
	}
	/**
	 * setIntent makes later getIntent calls, such as alertDialog's id lookups, see this intent. An
	 * intent with no "type" extra shows nothing.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		final String msg = intent.getStringExtra("message");
		final String type = intent.getStringExtra("type");

		Globals.log(this, " type SpaHomeNav:: " + type);
		Globals.log(this, " msg SpaHomeNav:: " + msg);
		System.out.print(type);
		if (type != null)
		{
			alertDialog(msg, type);
		}
	}
	/**
	 * Shows the message with an OK button. The action for the notification type runs only after OK
	 * is pressed, and type strings are compared exactly. Example: type "7" with a module_id extra
	 * of 12 opens EventsList with module_id 12, the intent's salon_id and the title "Events".
	 */
	public void alertDialog(final String message, final String type)
	{
		CustomDialog cd = new CustomDialog(this);
		cd.message(message).positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
			@Override
			public void positiveButtonClick(CustomDialog cd) {
				// The result is set whether or not the type leads anywhere.
				setResult(RESULT_OK);

				// Both ids are read from the latest intent, which onNewIntent keeps as the
				// activity's own. They default to 0 when absent.
				int Salon_ID = getIntent().getIntExtra("salon_id", 0);
				int module_id = getIntent().getIntExtra("module_id", 0);

				Intent notificationIntent = null;
				Globals.log(this, " type Alert MSG:: " + type);
				if(type != null)
				{
					// Types "1" and "4" only fill notificationIntent, which is started after the
					// chain. The other handled types start their screen or action directly.
					if (type.equals("1")) {
						notificationIntent = new Intent(SpaHomeNav.this, ReviewDetail.class);
					}
					else if (type.equals("2"))
					{   Intent tf = new Intent(SpaHomeNav.this, Specials.class);

						tf.putExtra("module_id",module_id);
						tf.putExtra("salon_id",Salon_ID);
						tf.putExtra("title","Special");
						SpaHomeNav.this.startActivity(tf);
					}
					else if (type.equals("3")) {
						Utils.log(this, "AppointmentList :: type  SpaHomeNav :" + type);
						Globals.log(this, " type Alert Type:: " + type);
						Globals.log(this, " msg Alert Type:: " + message);

						// If AppointmentList is already on top, a local broadcast whose action is
						// that class's canonical name is sent instead of opening a second copy.
						// Otherwise integration decides between the login-checked path and the
						// list.
						if (Globals.isTopActivity(SpaHomeNav.this, AppointmentList.class)) {
							Utils.log(this, "AppointmentList :: isTopActivity()");
							LocalBroadcastManager.getInstance(SpaHomeNav.this).sendBroadcast(new Intent(AppointmentList.class.getCanonicalName()));
						} else if (Globals.IS_INTEGRATION_ENABLED == 1) {

							appointmentList();
						} else {
							checkAppt();
						}
					}
					else if (type.equals("4")) {
						notificationIntent = new Intent(SpaHomeNav.this, MillList.class);
						notificationIntent.putExtra("title", "My Confirmed Appointments");
					} else if (type.equals("Customer alert") || type.equals("5")) {

					} else if (type.equals("6")) {
						lottery();
					} else if (type.equals("7")) {
						Intent tf = new Intent(SpaHomeNav.this, EventsList.class);

						tf.putExtra("module_id", module_id);
						tf.putExtra("salon_id", Salon_ID);
						tf.putExtra("title", "Events");
						SpaHomeNav.this.startActivity(tf);
					} else if (type.equals("10")) {
						new Globals.GetAvailableAppts(SpaHomeNav.this).execute();
					} else if (type.equals("11"))
					{
						if (Globals.isTopActivity(SpaHomeNav.this, ReferMain2.class))
						{
							LocalBroadcastManager.getInstance(SpaHomeNav.this).sendBroadcast(new Intent(ReferMain2.class.getCanonicalName()));
						}
						else
						{
							if (Globals.IS_INTEGRATION_ENABLED == 1) {
								referFriend2();
							} else {
								referFriend();
							}
						}
					} else if (type.equals("12")) {
						giftCards();
					} else if (type.equals("13")) {
						loyalty();

					}

					else if (type.equals("17")) {
						bookOnline();
					}
					else if (type.equals("18")) {

					}
					else {
						// Unknown types show the message in an alert only when it is non-empty.
						// "Customer alert", "5" and "18" do nothing after OK.
						if (message != null && message.length() > 0) {
							Utils.showIosAlert(SpaHomeNav.this, "Alert", message);
						}
					}
					Globals.log(this, "notificationIntent : " + notificationIntent);
					if (notificationIntent != null) {
						SpaHomeNav.this.startActivity(notificationIntent);
					}
				}
			}
		}).show();
	}

	/**
	 * Sets LOGIN_TYPE 6, then opens the appointment list if logged in or the login screen if not.
	 */
	void appointmentList()
	{
		Globals.LOGIN_TYPE = 6;
		slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
		if (slcidStr.trim().length() > 0)
		{
			checkAppt();
		}
		else
		{
			Appts();
		}
	}

	/**
	 * Sets the login globals and needs a non-blank slc id. ui_type "0" (ignoring case) opens
	 * BookOnline; any other value, including an empty one, opens ScrollService. Without an slc id
	 * the login screen follows LOGIN_SCREEN_TYPE.
	 */
	void bookOnline()
	{
		if (Globals.haveInternet(SpaHomeNav.this))
		{
			Globals.LOGIN_TYPE = 3;
			Globals.isAccorReferorCheckin = 4;
			slcidStr = Globals.loadSlcIdPrefBySalonLoc(this);
			if (slcidStr.trim().length() > 0)
			{
				if(Globals.loadPreferences(this,"ui_type").equalsIgnoreCase("0"))
				{
					startActivity(new Intent(SpaHomeNav.this, BookOnline.class));
				}
				else {

					startActivity(new Intent(SpaHomeNav.this, ScrollService.class));
				}
			}
			else
			{
				if (Globals.LOGIN_SCREEN_TYPE == 1)
				{
					startActivity(new Intent(SpaHomeNav.this, BookLogin.class));
				}
				else
					startActivity(new Intent(SpaHomeNav.this, CustomLogin.class));


			}
		}
		else
		{
			Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
		}
	}

	/**
	 * Loads the salon's full data set. onPreExecute shows a progress dialog and clears three
	 * shared lists, doInBackground fetches and parses on a worker thread, and onPostExecute
	 * continues the start-up sequence. doInBackground returns null on every path, so onPostExecute
	 * runs the same steps whether or not parsing succeeded.
	 */
	public class DownloadPhoneNumber extends AsyncTask<Void, Integer, Boolean> {

		String txt;
		ProgressDialog pd;
		String type;
		boolean callLastMinWs;
		String msg;

		/**
		 * type and msg are the push extras read in init. The push itself is handled later through
		 * pushmethod, which reads the activity's intent.
		 */
		DownloadPhoneNumber(String type, String msg) {
			this.type = type;
			this.msg = msg;
		}

		@Override
		protected void onPostExecute(Boolean statusBool) {
			super.onPostExecute(statusBool);
			try {
				pd.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// txt is null if doInBackground failed before config_phone was read.
			phonenumber = txt;

			boolean fromSpecials = getIntent().getBooleanExtra("GOTO_SPECIALS", false);

			// A GOTO_SPECIALS extra opens the specials chooser here, after Globals.specials has
			// been refilled, rather than in init.
			if (fromSpecials)
				SpaHomeNav.dyService(SpaHomeNav.this, "Specials", Globals.specials);

			new GetSalonHours(SpaHomeNav.this).execute();

			// The beacon tracker is fetched for the current salon id, and special beacons are
			// enabled each time a download finishes.
			final BeaconTracker beaconTracker =  BeaconTracker.getInstance(SpaHomeNav.this, String.valueOf(Globals.SALON_ID));
			beaconTracker.enableSpecialBeacon(true);

			// Asks for coarse and fine location. Geofence settings are applied only once both are
			// granted.
			requestDynamicPermissions(new DynamicPermissionsActivity.DynamicPermissionsListener()
			{
				@Override
				public void addRequiredPermissions(LinkedHashSet<String> permissions)
				{
					permissions.add("android.permission.ACCESS_COARSE_LOCATION");
					permissions.add("android.permission.ACCESS_FINE_LOCATION");

				}

				@Override
				public void onRequestedPermissionsGranted()
				{
					phonenumber = txt;
					Globals.setGeofenceSettings(SpaHomeNav.this);
				}
			});
			Globals.log(this, "DownloadPhoneNumber :: type : " + type);

			// Runs last, so a notification's action such as a Specials or Events screen starts
			// only after the module lists and preferences are in place.
			pushmethod();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is shown only while the activity is not finishing. The three Globals
			// lists are cleared so that a repeated download does not add duplicate rows.
			try {
				pd = new CustomProgressDialog(SpaHomeNav.this);
				pd.setCancelable(false);
				pd.setMessage("Loading...");
				if (!isFinishing())
					pd.show();

				// Shared lists are emptied before the worker thread refills them, so readers on
				// other screens may briefly see them empty.
				Globals.socialmodels.clear();
				Globals.reviewsmodels.clear();
				Globals.salonHours.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			// Fetches the raw response for Globals.ALL_SALON_DATA on the worker thread.
			String json = ServerMethod.getSourceCode(Globals.ALL_SALON_DATA);
			System.out.println("SalonInfo" + Globals.ALL_SALON_DATA);

			// getString throws on a missing key while optString yields "". The first missing
			// required key, or a count that is not a number, jumps straight to the catch, and
			// every later step is skipped. For example, a missing "gift_card_url" means booking
			// types and salon hours are not stored either. The social, reviews and modules blocks
			// have their own try, so a failure inside them does not stop the rest.
			try {
				JSONObject startObj = new JSONObject(json);


				txt = startObj.getString("config_phone");
				emailString = startObj.getString("config_emailid");
				Globals.savePreferences(SpaHomeNav.this, "hours", startObj.getString("config_hours"));

				lat = startObj.getString("salon_latitude");
				lon = startObj.getString("salon_longitude");
				amexcode = startObj.getString("salon_code");
				// Example: "show_cancel_appt": "1" gives 1, while "yes" throws
				// NumberFormatException and skips every later step.
				show_cancel = Integer.parseInt(startObj.getString("show_cancel_appt"));

				show_appt = Integer.parseInt(startObj.getString("show_reschedule_appt"));

				onlineBookingDesignType = Integer.parseInt(startObj.getString("online_booking_design"));

				// Saved as the raw string, which bookOnline compares with "0".
				String uitype = startObj.getString("online_booking_design");
				Utils.savePreferences(SpaHomeNav.this, "ui_type", uitype);

				// These keys are taken from string resources and read with optString, so a missing
				// key stores "" rather than failing.
				Utils.savePreferences(SpaHomeNav.this, "review_prompt", startObj.optString(getResources().getString(R.string._reviewPrompt)));
				Utils.savePreferences(SpaHomeNav.this, "google_url", startObj.optString(getResources().getString(R.string._review_google_rl)));
				Utils.savePreferences(SpaHomeNav.this, "yelp_url", startObj.optString(getResources().getString(R.string._yelp_review_url)));
				Utils.savePreferences(SpaHomeNav.this, "rating_type",startObj.optString(getResources().getString(R.string._rating_review_type)));
				Utils.savePreferences(SpaHomeNav.this, "ob_group_booking", startObj.optString(getResources().getString(R.string._obGroupBooking)));
				Utils.savePreferences(SpaHomeNav.this, "review_enabled", startObj.optString(getResources().getString(R.string._review_enabled)));
				// loyalty() later reads the saved "loyalty_login_type" preference, not the field.
				loyaltyLoginType = startObj.optString("loyalty_type");
				Globals.savePreferences(SpaHomeNav.this, "loyalty_login_type", loyaltyLoginType);

				try {
					// The value is read as a string and parsed again, so this works whether
					// social_media is a nested object or a string holding object text. Each key
					// becomes a title and its value a URL, which multiSocial lists.
					JSONObject sObj = new JSONObject(startObj.getString("social_media"));

					Iterator<String> x = sObj.keys();//this piece of code will fetch all the key values from json
					while (x.hasNext()) {
						SocialModel sModel = new SocialModel();

						String key = x.next();
						String value = sObj.getString(key);

						sModel.setTitle(key);
						sModel.setUrl(value);

						Globals.socialmodels.add(sModel);
					}
				} catch (Exception e) {
				}


				try {
					// Reviews use the same key-to-URL shape as social_media, stored as SocialModel
					// entries in Globals.reviewsmodels.
					JSONObject sObj = new JSONObject(startObj.getString("Reviews"));

					Iterator<String> x = sObj.keys();//this piece of code will fetch all the key values from json
					while (x.hasNext()) {
						SocialModel sModel = new SocialModel();

						String key = x.next();
						String value = sObj.getString(key);

						sModel.setTitle(key);
						sModel.setUrl(value);

						Globals.reviewsmodels.add(sModel);
					}
				} catch (Exception e) {
				}

				try {
					// Converted to a string and parsed again, so "modules" may be an object or a
					// string holding one. A failure here leaves the later lists as they were and
					// moves on to online_booking_url.
					String modules = startObj.get("modules").toString();
					JSONObject modObj = new JSONObject(modules);

					// Each call clears its list first and then refills it from the array under the
					// given key.
					modulesmethod(modObj, "Menu", Globals.menu);
					modulesmethod(modObj, "Gallery", Globals.gallery);
					modulesmethod(modObj, "Events", Globals.events);
					modulesmethod(modObj, "Staff2", Globals.staff2);
					modulesmethod(modObj, "Last_min_appointments", Globals.last_min_appointment);
					modulesmethod(modObj, "Specials", Globals.specials);
					modulesmethod(modObj, "Appointments", Globals.last_min_appointment);


				} catch (Exception e) {
				}

				// Required string keys read with getString. The first one missing ends the parse
				// here.
				Globals.savePreferences(SpaHomeNav.this, "appt_url", startObj.getString("online_booking_url"));

				Globals.savePreferences(SpaHomeNav.this, "beacons", startObj.getString("beacons"));
				Utils.savePreferences(SpaHomeNav.this, "loyalty_points", startObj.getString("loyalty_points"));
				Utils.savePreferences(SpaHomeNav.this, "app_myaccount_settings", startObj.getString("app_myaccount_settings"));
				Utils.savePreferences(SpaHomeNav.this, "loyalty_enabled", startObj.optString("loyalty_enabled"));
				Utils.savePreferences(SpaHomeNav.this, "referrals_type", startObj.getString("referrals_type"));
				Utils.savePreferences(SpaHomeNav.this, "integration_type", startObj.optString("integration_type"));
				Globals.savePreferences(SpaHomeNav.this, "giftcard_url", startObj.getString("gift_card_url"));


				Globals.savePreferences(SpaHomeNav.this, "booking_types", startObj.getString("appointment_booking_types"));

				// new_salon_hours is read as a string and parsed again into an object.
				JSONObject salonHoursObj = new JSONObject(startObj.getString("new_salon_hours"));
				Utils.log(this, "salonHours : " + salonHoursObj);

				// Cleared again just before refilling, so the list holds only the days added
				// below, in Monday-to-Sunday order.
				Globals.salonHours.clear();

				// Each day must be an object. A missing day throws, and the days already added
				// stay in the list. Missing startTime or endTime become "".
				JSONObject mondayObj = salonHoursObj.getJSONObject("Monday");
				SalonHours mondaySalonHours = new SalonHours();
				mondaySalonHours.setMday("Monday");
				mondaySalonHours.setStart_time(mondayObj.optString("startTime"));
				mondaySalonHours.setEnd_time(mondayObj.optString("endTime"));
				Globals.salonHours.add(mondaySalonHours);

				JSONObject tuesdayObj = salonHoursObj.getJSONObject("Tuesday");
				SalonHours tuesSalonHours = new SalonHours();
				tuesSalonHours.setMday("Tuesday");
				tuesSalonHours.setStart_time(tuesdayObj.optString("startTime"));
				tuesSalonHours.setEnd_time(tuesdayObj.optString("endTime"));
				Globals.salonHours.add(tuesSalonHours);

				JSONObject wedObj = salonHoursObj.getJSONObject("Wednesday");
				SalonHours wedSalonHours = new SalonHours();
				wedSalonHours.setMday("Wednesday");
				wedSalonHours.setStart_time(wedObj.optString("startTime"));
				wedSalonHours.setEnd_time(wedObj.optString("endTime"));
				Globals.salonHours.add(wedSalonHours);

				JSONObject thursdayObj = salonHoursObj.getJSONObject("Thursday");
				SalonHours thurSalonHours = new SalonHours();
				thurSalonHours.setMday("Thursday");
				thurSalonHours.setStart_time(thursdayObj.optString("startTime"));
				thurSalonHours.setEnd_time(thursdayObj.optString("endTime"));
				Globals.salonHours.add(thurSalonHours);

				JSONObject fridayObj = salonHoursObj.getJSONObject("Friday");
				SalonHours friSalonHours = new SalonHours();
				friSalonHours.setMday("Friday");
				friSalonHours.setStart_time(fridayObj.optString("startTime"));
				friSalonHours.setEnd_time(fridayObj.optString("endTime"));
				Globals.salonHours.add(friSalonHours);

				JSONObject satObj = salonHoursObj.getJSONObject("Saturday");
				SalonHours satSalonHours = new SalonHours();
				satSalonHours.setMday("Saturday");
				satSalonHours.setStart_time(satObj.optString("startTime"));
				satSalonHours.setEnd_time(satObj.optString("endTime"));
				Globals.salonHours.add(satSalonHours);

				JSONObject sunObj = salonHoursObj.getJSONObject("Sunday");
				SalonHours sunSalonHours = new SalonHours();
				sunSalonHours.setMday("Sunday");
				sunSalonHours.setStart_time(sunObj.optString("startTime"));
				sunSalonHours.setEnd_time(sunObj.optString("endTime"));
				Globals.salonHours.add(sunSalonHours);


			} catch (JSONException | NumberFormatException e1) {
				e1.printStackTrace();

				System.out.println("devlog" + e1.getMessage());

			}

			// The Boolean result is always null. onPostExecute does not depend on it.
			return null;
		}

	}

	/**
	 * Clears the list, then adds one ModuleModel per array element from its int module_id and
	 * module_name. Any exception, such as a missing key or a non-integer id, is swallowed, and the
	 * list keeps only the items added before the failure. It runs on DownloadPhoneNumber's worker
	 * thread.
	 */
	public void modulesmethod(JSONObject startObj, String moduleType, List<ModuleModel> list) {
		try {
			list.clear();
			JSONArray menuArray = startObj.getJSONArray(moduleType);
			Log.d("StringValue", menuArray.toString());

			for (int i = 0; i < menuArray.length(); i++) {
				ModuleModel mM = new ModuleModel();
				int id = menuArray.getJSONObject(i).getInt("module_id");
				String title = menuArray.getJSONObject(i).getString("module_name");

				mM.setModule_id(id);
				mM.setModule_name(title);

				// For these two types, each element also overwrites a global id and its saved
				// string. Example: ids 5 then 9 leave 9 as the stored value.
				if (moduleType.equals("Last_min_appointments")) {
					Globals.LASTMIN_APPT_ID = id;
					Globals.savePreferences(this, "lma", "" + id);
				}
				if (moduleType.equals("Appointments")) {
					Globals.APPT_ID = id;
					Globals.savePreferences(this, "apptid", "" + id);
				}

				Log.d("StringValue", id + "  " + title);
				list.add(mM);

			}
			Log.d("Lastimin", Globals.LASTMIN_APPT_ID + "");

		} catch (Exception e1) {
		}
	}

}
