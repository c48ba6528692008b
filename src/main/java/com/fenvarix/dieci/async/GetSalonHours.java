package com.fenvarix.dieci.async;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.pojos.SalonHours;

/**
 * Writes the week of Globals.salonHours, Monday first, into the saved hours text, one
 * "Day: start - end" line a day. A week that the salon data did not give in full is left out.
 */
public class GetSalonHours extends AsyncTask<Void, Void, String> {
    private final Context context;

    public GetSalonHours(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (Globals.salonHours.size() < 7) return null;
        StringBuilder text = new StringBuilder();
        for (SalonHours day : Globals.salonHours) {
            text.append(day.getMday()).append(": ").append(day.getStart_time()).append(" - ")
                    .append(day.getEnd_time()).append('\n');
        }
        return text.toString().trim();
    }

    @Override
    protected void onPostExecute(String hours) {
        if (hours != null) Globals.savePreferences(context, "hours", hours);
    }
}
