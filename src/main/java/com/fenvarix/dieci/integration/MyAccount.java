/*
 * Shows the account menu and answers taps on its options. onCreate loads account data from
 * LastReceiptDB into the static LastReceipt.details, which the gift card, loyalty and receipt
 * options read at index 0. The prescriptions option fetches the client's list in the background,
 * fills Prescriptions.presc_list and opens Prescriptions only when the list has entries.
 */
package com.fenvarix.dieci.integration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.fenvarix.dieci.R;
import com.fenvarix.dieci.ServerMethod;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.customviews.CustomProgressDialog;
import com.fenvarix.dieci.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAccount extends Activity implements View.OnClickListener {
	
	Context ct;
	LastReceiptDB lrd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account);
		
		ct=this;
		Header head = findViewById(R.id.header);
		head.setActivityAndTitle(MyAccount.this,"MY ACCOUNT");
		
		lrd = new LastReceiptDB(ct);
		// Later taps read element 0 of this list, so it must hold at least one entry.
		LastReceipt.details = lrd.getMyAccountData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prescriptions:
			
			new getPrescriptions().execute();
			
			break;
			
		case R.id.gc_bal:
			String gcbal = LastReceipt.details.get(0).getGcbal();
			// A null value, the literal text "null" or a blank string is shown as 0.
			if(gcbal==null || gcbal.equals("null") || gcbal.trim().equals(""))
				gcbal="0";
				
			Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "Your Gift Card Balance : "+gcbal);
			
			break;
			
		case R.id.loyalty_pts:
			
			String loyaltyPts = LastReceipt.details.get(0).getLoyaltyPts();
			if(loyaltyPts==null || loyaltyPts.equals("null") || loyaltyPts.trim().equals(""))
				loyaltyPts="0";
				
			Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "Your Loyalty Points : "+loyaltyPts);
			
			break;
			
		case R.id.mylast_receipt:
			
			try {
				// The tender value must parse as an integer; above 0 opens the receipt, 0 or less
				// shows "not available", and non-numeric or null text throws NumberFormatException
				// and shows the "at this time" message.
				if(Integer.parseInt(LastReceipt.details.get(0).getTender()) > 0){
					Intent i = new Intent(MyAccount.this, LastReceipt.class);
					startActivity(i);	
				}else{
					Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "Your last receipt not available");	
				}	
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "Your last receipt is not available at this time");
			}
			
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Result codes: 0 list loaded, 1 empty list, 2 malformed reply, 3 server status false.
	 */
	class getPrescriptions extends AsyncTask<Void, Integer, Integer>{

		ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(MyAccount.this);
			pd.setMessage("Loading..");
			pd.show();
		}
		@Override
		protected Integer doInBackground(Void... arg0) {
			// The URL is the prescriptions endpoint with ConfirmAppts.clientId appended.
			String sourceCode = ServerMethod.getSourceCode(Globals.INTEGRATION_CLIENT_PRESCRIPTIONS+ConfirmAppts.clientId);
			try {
				JSONObject object = new JSONObject(sourceCode);
				boolean status = object.getBoolean("status");
				if(!status){
					return 3;
				}
				JSONArray prescriptions = object.getJSONArray("prescriptions");
				if(prescriptions.length() == 0){
					return 1;
				}
				
				// Cleared only after a true status and a non-empty array, so on codes 1 and 3 the
				// previous list is kept; a missing key mid-loop leaves it partly filled and
				// returns 2.
				Prescriptions.presc_list.clear();
				for (int i = 0; i < prescriptions.length(); i++) {
					JSONObject obj = prescriptions.getJSONObject(i);
					PrescObj item = new PrescObj();
					item.setId(obj.getString("id"));
					item.setStaff_id(obj.getString("staff_id"));
					item.setGuest(obj.getString("guest"));
					item.setStylist(obj.getString("stylist"));
					item.setNote(obj.getString("note"));
					item.setStatus(obj.getString("status"));
					item.setRead(obj.getString("read"));
					item.setSlc_id(obj.getString("slc_id"));
					item.setCreated(obj.getString("created"));
					Prescriptions.presc_list.add(item);
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				return 2;
			}
			return 0;
		}
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			pd.cancel();
			if(result == 1){
				Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "No prescriptions available");
				return;
			}else if(result == 2){
				Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "Error occured. Please try again later");
				return;
			}else if(result == 3){
				Utils.showIosAlert((Activity)ct, Globals.SALON_NAME, "No Prescriptions found");
				return;
			}
			
			// Reached only on code 0, after presc_list has been refilled.
			Intent i = new Intent(MyAccount.this, Prescriptions.class);
			startActivity(i);
		}
		
	}

}
