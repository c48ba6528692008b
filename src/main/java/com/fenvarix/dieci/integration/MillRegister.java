/*
 * Runs the account sign-up screen: onCreate fills the name, email and phone from preferences saved
 * for the current salon location, and wires the register button and the birthday field. A register
 * tap copies every input into the string fields, saves name, email and phone back to preferences,
 * then validates in a fixed order and shows at most one alert. Only when every check passes does
 * DoRegister post the copied values in the background. On a success status it closes the screens
 * in Globals.savedActivities, stores the returned ids, and opens the next screen chosen by
 * Globals.LOGIN_TYPE.
 */
package com.fenvarix.dieci.integration;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.fenvarix.dieci.R;
import com.fenvarix.dieci.ServerMethod;
import com.fenvarix.dieci.appointments.AppointmentList;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;
import com.fenvarix.dieci.customviews.CustomProgressDialog;
import com.fenvarix.dieci.header.Header;
import com.fenvarix.dieci.newbookonline.ScrollService;
import com.fenvarix.dieci.products.GuestDetails;
import com.fenvarix.dieci.refer.ReferMain2;
import com.fenvarix.utilslib.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MillRegister  extends Activity {
	Context ctx;
	EditText firstName,lastName,email,mobile,home,birthday,password,confirm_password;
	
	RadioGroup gender;
	CheckBox callMe,textMe,emailMe,special;
	
	/**
	 * Copies of the inputs taken on each register tap; DoRegister reads these, not the views, so
	 * they hold what was validated.
	 */
	String fnameStr,lnameStr,emailStr,mobileStr,homeStr,passwordStr,confirmStr,birthdayStr;
	String confirmCall,confirmEmail,confirmText,confirmSpecial,genderStr;
	
	Button registerBtn;
	private int year,month,day;
	private Calendar	cal;
	
	
	/**
	 * Parsed server reply; reset to null before each parse so the error path can tell a parse
	 * failure from a missing key.
	 */
	JSONObject resObj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mill_register);
		// Added so a successful registration can finish this screen along with the earlier ones.
		Globals.savedActivities.add(MillRegister.this);
		Header head = findViewById(R.id.header);
		head.setActivityAndTitle(MillRegister.this,"Create Account");
		ctx=this;
		
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DATE);
		month = cal.get(Calendar.MONTH); 
		year = cal.get(Calendar.YEAR);
		
		
		firstName = findViewById(R.id.first_name);
		lastName = findViewById(R.id.last_name);
		email = findViewById(R.id.email);
		password = findViewById(R.id.password);
		confirm_password = findViewById(R.id.confirm_password);
		mobile = findViewById(R.id.mobile);
		home = findViewById(R.id.home);
		birthday=findViewById(R.id.birthday);
		String loadNamePrefBySalonLoc = Globals.loadNamePrefBySalonLoc(ctx);
		try {
			// The saved name is split on single spaces: "Ann Lee" gives first "Ann", last "Lee";
			// "Ann Marie Lee" gives last "Marie". With no space, split[1] throws and is caught,
			// leaving the last name blank.
			String[] split = loadNamePrefBySalonLoc.split(" ");
			firstName.setText(split[0]);
			lastName.setText(split[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		email.setText(Globals.loadEmailPrefBySalonLoc(ctx));
		mobile.setText(Globals.loadPhonePrefBySalonLoc(ctx));
		
		gender=findViewById(R.id.gender);
		callMe=findViewById(R.id.call_me);
		textMe=findViewById(R.id.text_msg);
		emailMe = findViewById(R.id.email_me);
		special=findViewById(R.id.special);
		
		registerBtn=findViewById(R.id.register);
		registerBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fnameStr = getText(firstName);
				lnameStr = getText(lastName);
				emailStr = getText(email);
				mobileStr = getText(mobile);
				homeStr = getText(home);
				passwordStr = getText(password);
				confirmStr = getText(confirm_password);
				birthdayStr = getText(birthday);
				genderStr="";
				// -1 means no radio button is checked, so genderStr stays empty and the
				// missing-field branch handles it.
				if(gender.getCheckedRadioButtonId()!=-1){
					RadioButton btn = findViewById(gender.getCheckedRadioButtonId());
					genderStr = btn.getText().toString();
				}
				confirmCall = getCheckBoxVal(callMe);
				confirmEmail = getCheckBoxVal(emailMe);
				confirmText = getCheckBoxVal(textMe);
				confirmSpecial= getCheckBoxVal(special);

				// These saves run on every tap, before any validation, so even rejected input is
				// kept as the stored login details.
				Globals.savePreferencesByLocation(ctx,
						"loginEmail", 
						emailStr,SalonLocations.findBySalonId(Globals.SALON_ID).getSpName());
				
				Globals.savePreferencesByLocation(ctx, 
						"loginName", 
						fnameStr+" "+
						lnameStr,
						SalonLocations.findBySalonId(Globals.SALON_ID).getSpName());
				
				Globals.savePreferencesByLocation(ctx, 
						"loginPhone", 
						mobileStr ,
						SalonLocations.findBySalonId(Globals.SALON_ID).getSpName());
				
				// When every field is filled, this path runs gender, password rule, match,
				// reminder, length, email and phone checks in that order. Otherwise the else-chain reports the
				// first missing field.
				if(fnameStr.length()!=0 && lnameStr.length()!=0 && emailStr.length()!=0 && mobileStr.length()!=0
						&& passwordStr.length()!=0 && confirmStr.length()!=0 && birthdayStr.length()!=0
						&& genderStr.length()!=0){
					// Gender text must read male or female, ignoring case; any other button text
					// gets the select-gender alert.
					if(genderStr!=null && (genderStr.equalsIgnoreCase("male")||genderStr.equalsIgnoreCase("female"))){
						// Only salon 416 enforces the password pattern; the early return stops all
						// later checks.
						if(Globals.SALON_ID==416){
							if(!isValidPassword(passwordStr)){
								Utils.showIosAlert((Activity)ctx, "", "Password must contain at least 8 to  16 characters and " +
										"should include, at least one capital letter, at least one lower case letter, at least one number, " +
										"at least one special character.");
								return;
							}
						}
						
						if(!passwordStr.equals(confirmStr)){
							Utils.showIosAlert((Activity)ctx, "", "Passwords must match");
						}else if(confirmCall.equals("0")&&confirmEmail.equals("0")&&confirmText.equals("0")&&confirmSpecial.equals("0")){
							Utils.showIosAlert((Activity)ctx, "", "Please select atleast one reminder");
							
							Globals.log(mobileStr, "Globals.log(mobileStr.length());"+mobileStr);
						}else if(mobileStr.length() < 10){
							Toast.makeText(MillRegister.this, "Please enter valid phone number", Toast.LENGTH_LONG).show();
						}else if(!Globals.emailValidate(emailStr)){
							Utils.showIosAlert((Activity)ctx, "", "Please enter valid email address");
						}else if(!Globals.isValidMobile(mobileStr)){
							Utils.showIosAlert((Activity)ctx, "", "Please enter valid phone number");
						}
						else{
							new DoRegister().execute();
						}
						
					} else{
						Utils.showIosAlert((Activity)ctx, "", "Please select gender");
					}
				}else if(fnameStr.length()==0){
					Utils.showIosAlert((Activity)ctx, "", "Please enter first name");
				}else if(lnameStr.length()==0){
					Utils.showIosAlert((Activity)ctx, "", "Please enter last name");
				}else if(emailStr.length()==0||!Globals.emailValidate(emailStr)){
					Utils.showIosAlert((Activity)ctx, "", "Please enter valid email address");
				}else{
					// Reaching the final else at the bottom means names, email, phone and password
					// are present, passwords match and a birthday is set, so the missing field is
					// the gender.
					if(mobileStr.length()==0||!Globals.isValidMobile(mobileStr)){
						Utils.showIosAlert((Activity)ctx, "", "Please enter valid phone number");
					}else if(passwordStr.length()==0){
						Utils.showIosAlert((Activity)ctx, "", "Please enter password");
					}else{
						if(Globals.SALON_ID==416){
							if(!isValidPassword(passwordStr)){
								Utils.showIosAlert((Activity)ctx, "", "Password must contain at least 8 to  16 characters and " +
										"should include, at least one capital letter, at least one lower case letter, at least one number, " +
										"at least one special character.");
								return;
							}
						}
						
						if(!passwordStr.equals(confirmStr)){
							Utils.showIosAlert((Activity)ctx, "", "Passwords must match");
						}else if(birthdayStr.length()==0){
							Utils.showIosAlert((Activity)ctx, "", "Please select birthday");
						}else{
							Utils.showIosAlert((Activity)ctx, "", "Please enter all fields");
						}
					}
				}
				
				
			}
		});
		
		birthday.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogNew();
			}
		});
	}
	
	/**
	 * Maps a checkbox to the "1"/"0" flags sent to the server; all four at "0" triggers the
	 * reminder alert.
	 */
	String getCheckBoxVal(CheckBox cb){
		return cb.isChecked()?"1":"0";
	}
	
	String getText(EditText et){
		return et.getText().toString().trim();
	}
	
	private DatePickerDialog.OnDateSetListener datePickerListener 
    = new DatePickerDialog.OnDateSetListener() {

// when a date is set, writes it into the birthday field as MM/dd/yyyy
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {

	 // DatePicker months start at 0, so March arrives as 2; after adding 1 and padding, March 5
	 // 2000 becomes "03/05/2000".
	 selectedMonth = selectedMonth+1;
	  String month="" +selectedMonth;
	  if(month.length()==1){
		  month="0"+month;
	  }
	  String day=""+selectedDay;
	  if(day.length()==1){
		  day="0"+day;
	  }
	  
	  
	  
	 birthday.setText(month+"/"+day+"/"+selectedYear);
 
}
}; 
	
/**
 * Opens a spinner-only date dialog starting at today's date; its listener pads month and day the
 * same way, giving MM/dd/yyyy.
 */
private void showDialogNew() {
          DatePickerDialog dialog=new DatePickerDialog(ctx, R.style.CustomDatePickerDialog,
          	    new DatePickerDialog.OnDateSetListener() {
          	        @Override
          	        public void onDateSet(DatePicker view, int year, int monthOfYear,
          	                int dayOfMonth) {

          	        	 monthOfYear = monthOfYear+1;
        	  			  String month=""+monthOfYear;
        	  			  if(month.length()==1){
        	  				  month="0"+month;
        	  			  }
        	  			  String day=""+dayOfMonth;
        	  			  if(day.length()==1){
        	  				  day="0"+day;
        	  			  }
        	  			  
        	  			  
        	  			  
        	  			 birthday.setText(month+"/"+day+"/"+year);
          	        }
          	    }, year, month, day) ;
          
          
          dialog.getDatePicker().setCalendarViewShown(false);
          
    	  dialog.setTitle("Please select date");
    	  // Not cancelable, so it can only be closed through its own buttons.
    	  dialog.setCancelable(false);
    	  dialog.getDatePicker().setMaxDate(new Date().getTime());
    	  
    	  // users must be at least 18 years old
    	  Calendar c=Calendar.getInstance(); 
    	  c.set(Calendar.YEAR ,c.get(Calendar.YEAR)-18);
    	  // This call replaces the limit set two lines above, so the latest selectable date is
    	  // today's date 18 years back.
    	  dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
    	  
    	  dialog.show();
    	  // Blocking descendant focus keeps the keyboard from opening on the spinner fields, so
    	  // values change only by scrolling.
    	  dialog. getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    	  
         }

	/**
	 * Runs the registration call off the UI thread and handles the JSON reply; its result string
	 * is the raw server response.
	 */
	class DoRegister extends AsyncTask<Void,String,String>{

		ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ctx);
			pd.setMessage("Loading..");
			pd.show();
		}
		@Override
		protected String doInBackground(Void... params) {
			// Reminder flags are passed in email, text, special, call order.
			return ServerMethod.doMillRegister(Globals.USER_REGISTER,fnameStr,
												 lnameStr,
												 genderStr,
												 mobileStr,
												 homeStr,
												 emailStr,
												 birthdayStr,
												 passwordStr,
												 confirmEmail,
												 confirmText, 
												 confirmSpecial,
												 confirmCall);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before parsing so the dialog closes on both success and error paths.
			pd.dismiss();
			resObj = null;
			try {

				resObj = new JSONObject(result);
				Log.d("RESULT",result);

				// 1 means success; any other status only shows the server's message and keeps this
				// screen open.
				int status = resObj.getInt("status");

				if(status==1){

					try {
						// The list includes this activity, so the registration screen closes too;
						// the new screen is still started below.
						for (Activity a : Globals.savedActivities) {
							a.finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					Intent i;

					// Checks the whole reply text for "slc_id", so slc_id is stored only when the
					// reply contains it.
					if(resObj.toString().contains("slc_id")){	
						Globals.savePreferencesByLocation(ctx, "slc_id",resObj.getString("slc_id"),
								SalonLocations.findBySalonId(Globals.SALON_ID).getSpName());
					}

					Globals.savePreferencesByLocation(ctx,
							"client_id",
							resObj.getString("clientid"),
							SalonLocations.findBySalonId(Globals.SALON_ID).getSpName());

					try {
						for (Activity a : Globals.savedActivities) {
							a.finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Globals.LOGIN_TYPE records where sign-up was entered from; 1 and any
					// unlisted value share the same target, which depends on whether the salon is
					// 416.
					if(Globals.LOGIN_TYPE==1){

						if(Globals.SALON_ID==416){
							i=new Intent(MillRegister.this, ConfirmAppts.class);
						}else{
							i=new Intent(MillRegister.this, MillConfirmAppts.class);
						}

					}else if(Globals.LOGIN_TYPE==2){
						i=new Intent(MillRegister.this, ReferMain2.class);

					}else if(Globals.LOGIN_TYPE==3){

						if(Globals.SALON_ID==416){
							i=new Intent(MillRegister.this,ScrollService.class);
						}else{
							i=new Intent(MillRegister.this,com.fenvarix.dieci.millbookonline.ScrollService.class);
						}

					}
					else if(Globals.LOGIN_TYPE==4){

						i=new Intent(MillRegister.this,GuestDetails.class);

					}
					else if(Globals.LOGIN_TYPE==6){
						// The flag is set before launching so AppointmentList can read it when it
						// starts.
						AppointmentList.shouldShowAlert=1;
						i=new Intent(MillRegister.this, AppointmentList.class);

					}else if(Globals.LOGIN_TYPE==5){
						i=new Intent(MillRegister.this, GuestDetails.class);
					}
					else if(Globals.LOGIN_TYPE==7){
						i=new Intent(MillRegister.this, NewAppts.class);
					}
					else{
						if(Globals.SALON_ID==416){
							i=new Intent(MillRegister.this, ConfirmAppts.class);
						}else{
							i=new Intent(MillRegister.this, MillConfirmAppts.class);
						}

					}
					
					startActivity(i);

				}
				else if(status==2){
					//Dont need to navigate anywhere from here..
					Utils.showIosAlert((Activity)ctx, "", resObj.getString("message"));
				}

				else{
					Utils.showIosAlert((Activity)ctx,"", resObj.getString("message"));
				}

			} catch (JSONException e) {
				e.printStackTrace();


				try {
					Utils.showIosAlertAndGoBack((Activity)ctx, "", resObj == null ? "Error occured. Please try again later" : resObj.getString("message"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

		}
		
		
	}
	
	/**
	 * Each lookahead demands one element: a digit, a lowercase letter, an uppercase letter, one of
	 * .@#$%^&+=*? and no whitespace, then 8 to 16 characters overall. "Abcdef1@" passes;
	 * "abcdef1@" fails for lacking a capital.
	 */
	public  boolean isValidPassword(String password)
	{

	    Pattern pattern;
	    Matcher matcher;

	    final String PASSWORD_PATTERN =
            //  min8 and max 16 chars
   	         "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[.@#$%^&+=*?])(?=\\S+$).{8,16}$";
	    pattern = Pattern.compile(PASSWORD_PATTERN);
	    matcher = pattern.matcher(password);
	    
	    
	    return matcher.matches();

	}
}
