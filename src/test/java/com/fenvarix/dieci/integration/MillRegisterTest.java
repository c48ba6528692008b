/*
 * Tests the MillRegister sign-up form. Before each test, the salon is set to DieciLifestyleSpa and
 * Globals.savedActivities is emptied. fill opens a fresh form and enters valid data; submit clicks
 * register and returns the latest alert's message, or null when no alert appears. The tests cover
 * prefilling from the saved login, the birthday picker, the order of validation messages,
 * registration against the server (including a repeated email and an unreachable server), and the
 * next screen chosen by Globals.LOGIN_TYPE and the salon.
 */
package com.fenvarix.dieci.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenvarix.dieci.AppTestSupport;
import com.fenvarix.dieci.R;
import com.fenvarix.dieci.appointments.AppointmentList;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;
import com.fenvarix.dieci.products.GuestDetails;
import com.fenvarix.dieci.refer.ReferMain2;

import java.net.ServerSocket;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MillRegisterTest {
    /**
     * The form under test; each fill or build replaces it.
     */
    MillRegister form;

    @Before
    public void salon() {
        AppTestSupport.useSalon(SalonLocations.DieciLifestyleSpa);
        Globals.savedActivities.clear();
    }

    /**
     * Opens the salon's preference file by its name, where the login values are read and written.
     */
    static SharedPreferences prefs(SalonLocations salon) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(salon.getSpName(), Context.MODE_PRIVATE);
    }

    String text(int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens the form and fills it validly. */
    void fill(String email) {
        form = Robolectric.buildActivity(MillRegister.class).setup().get();
        int[] ids = {R.id.first_name, R.id.last_name, R.id.email, R.id.mobile, R.id.password, R.id.confirm_password, R.id.birthday};
        String[] values = {"Ann", "Lee", email, "3035550123", "Abcdef1@", "Abcdef1@", "03/05/2000"};
        for (int i = 0; i < ids.length; i++) type(ids[i], values[i]);
        ((RadioGroup) form.findViewById(R.id.gender)).check(R.id.female);
        ((CheckBox) form.findViewById(R.id.email_me)).setChecked(true);
    }

    /**
     * Dialogs are reset first, so a null result means this click raised no alert.
     */
    String submit() {
        ShadowAlertDialog.reset();
        form.findViewById(R.id.register).performClick();
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void prefillsFromSavedLogin() {
        // Only the current salon's file is used; the other salon's loginName is ignored. The name
        // is split at the space: "Ann Lee" gives Ann and Lee, while "Cher" gives Cher and an empty
        // last name.
        prefs(SalonLocations.DieciLifestyleSpa).edit().putString("loginName", "Ann Lee")
                .putString("loginEmail", "ann@mail.example").putString("loginPhone", "3035550123").commit();
        prefs(SalonLocations.DieciUomo).edit().putString("loginName", "Bo Ray").commit();
        form = Robolectric.buildActivity(MillRegister.class).setup().get();
        assertEquals("Ann", text(R.id.first_name));
        assertEquals("Lee", text(R.id.last_name));
        assertEquals("ann@mail.example", text(R.id.email));
        assertEquals("3035550123", text(R.id.mobile));

        prefs(SalonLocations.DieciLifestyleSpa).edit().putString("loginName", "Cher").commit();
        form = Robolectric.buildActivity(MillRegister.class).setup().get();
        assertEquals("Cher", text(R.id.first_name));
        assertEquals("", text(R.id.last_name));
    }

    @Test
    public void birthdayPickerWritesDateNoLaterThan18YearsAgo() {
        form = Robolectric.buildActivity(MillRegister.class).setup().get();
        form.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest date falls in the year 18 years back, on the same day of the month.
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(picker.getDatePicker().getMaxDate());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 18, max.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.DAY_OF_MONTH), max.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so month 2 is March and the field shows "03/05/2000".
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03/05/2000", text(R.id.birthday));
    }

    @Test
    public void validationReportsFirstFault() {
        String weak = "Password must contain at least 8 to  16 characters and should include, at least one capital letter, "
                + "at least one lower case letter, at least one number, at least one special character.";
        // Each case breaks one field of a valid fill and expects the message for that field. In
        // the "abcdefgh" case the confirmation also differs, yet the strength message is reported,
        // so strength is checked before the match.
        Object[][] cases = {
                {R.id.first_name, "", "Please enter first name"},
                {R.id.last_name, "", "Please enter last name"},
                {R.id.email, "", "Please enter valid email address"},
                {R.id.email, "ann@mail", "Please enter valid email address"},
                {R.id.mobile, "", "Please enter valid phone number"},
                {R.id.mobile, "303555#0123", "Please enter valid phone number"},
                {R.id.password, "", "Please enter password"},
                {R.id.password, "abcdefgh", weak},
                {R.id.confirm_password, "Abcdef1#", "Passwords must match"},
                {R.id.birthday, "", "Please select birthday"},
                {R.id.gender, null, "Please enter all fields"},
                {R.id.email_me, null, "Please select atleast one reminder"},
        };
        for (Object[] c : cases) {
            fill("ann@mail.example");
            // A null value means clearing the gender choice or unchecking email_me instead of
            // typing.
            if (c[1] != null) type((Integer) c[0], (String) c[1]);
            else if (c[0].equals(R.id.gender)) ((RadioGroup) form.findViewById(R.id.gender)).clearCheck();
            else ((CheckBox) form.findViewById((Integer) c[0])).setChecked(false);
            assertEquals(c[2], submit());
        }
        fill("ann@mail.example");
        type(R.id.email, "ann");
        type(R.id.birthday, "");
        // With both the email and the birthday wrong, the email message is reported, so email is
        // checked first.
        assertEquals("Please enter valid email address", submit());

        fill("ann@mail.example");
        type(R.id.mobile, "303555");
        // A six-digit mobile number raises a toast rather than an alert.
        assertNull(submit());
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());

        AppTestSupport.useSalon(SalonLocations.DieciUomo);
        fill("ann@mail.example");
        type(R.id.password, "abc");
        type(R.id.confirm_password, "abd");
        // For DieciUomo, a three-letter password with a different confirmation reports the
        // mismatch, not the strength message.
        assertEquals("Passwords must match", submit());
    }

    @Test
    public void registersThenRefusesTheSameEmail() throws Exception {
        // nanoTime makes the email new to the server on each run.
        String dana = "dana" + System.nanoTime() + "@mail.example";
        Globals.LOGIN_TYPE = 1;
        Activity earlier = Robolectric.buildActivity(Activity.class).setup().get();
        // A successful registration finishes this earlier activity along with the form.
        Globals.savedActivities.add(earlier);
        fill(dana);
        submit();
        AppTestSupport.waitFor(form::isFinishing);
        assertTrue(earlier.isFinishing());
        assertTrue(form.isFinishing());
        assertEquals(ConfirmAppts.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences saved = prefs(SalonLocations.DieciLifestyleSpa);
        // Both ids must be stored as digits only.
        assertTrue(saved.getString("slc_id", "").matches("\\d+"));
        assertTrue(saved.getString("client_id", "").matches("\\d+"));
        assertEquals("Ann Lee", saved.getString("loginName", ""));
        assertEquals("3035550123", saved.getString("loginPhone", ""));

        // The same email a second time is refused, and no screen is started.
        fill(dana);
        submit();
        AppTestSupport.waitFor(() -> "An account with this email address already exists."
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(shadowOf(form).getNextStartedActivity());

        // No reply at all (the server is down) shows an error, not the refusal above.
        try (ServerSocket closed = new ServerSocket(0)) {
            // The port was closed when the socket's try block ended, so the request is refused.
            Globals.USER_REGISTER = "http://127.0.0.1:" + closed.getLocalPort() + "/register/416";
        }
        // Resubmits the form already filled with the same data.
        submit();
        AppTestSupport.waitFor(() -> "Error occured. Please try again later"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void nextScreenFollowsLoginTypeAndSalon() {
        // Each case gives LOGIN_TYPE, the salon and the screen expected after registering; types
        // 1, 3 and 0 also depend on the salon.
        Object[][] cases = {
                {1, SalonLocations.DieciUomo, MillConfirmAppts.class},
                {2, SalonLocations.DieciLifestyleSpa, ReferMain2.class},
                {3, SalonLocations.DieciLifestyleSpa, com.fenvarix.dieci.newbookonline.ScrollService.class},
                {3, SalonLocations.DieciUomo, com.fenvarix.dieci.millbookonline.ScrollService.class},
                {4, SalonLocations.DieciLifestyleSpa, GuestDetails.class},
                {5, SalonLocations.DieciUomo, GuestDetails.class},
                {6, SalonLocations.DieciLifestyleSpa, AppointmentList.class},
                {7, SalonLocations.DieciLifestyleSpa, NewAppts.class},
                {0, SalonLocations.DieciLifestyleSpa, ConfirmAppts.class},
                {0, SalonLocations.DieciUomo, MillConfirmAppts.class},
        };
        AppointmentList.shouldShowAlert = 0;
        for (int i = 0; i < cases.length; i++) {
            Globals.LOGIN_TYPE = (Integer) cases[i][0];
            AppTestSupport.useSalon((SalonLocations) cases[i][1]);
            // A new email per case, so no case is refused as a repeat.
            fill("route" + i + "." + System.nanoTime() + "@mail.example");
            submit();
            Intent[] next = new Intent[1];
            // Stores the started intent from inside the lambda once it appears.
            AppTestSupport.waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
            assertEquals(((Class<?>) cases[i][2]).getName(), next[0].getComponent().getClassName());
        }
        // Reset before the loop, so the value 1 shows that the LOGIN_TYPE 6 route, which opens
        // AppointmentList, set it.
        assertEquals(1, AppointmentList.shouldShowAlert);
    }
}
