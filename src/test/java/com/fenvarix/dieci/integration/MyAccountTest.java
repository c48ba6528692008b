/*
 * Tests MyAccount under Robolectric: each case seeds the last-receipt table with one row, builds
 * the activity and clicks its buttons. tap reads the alert each click shows and checks its title,
 * so tests compare only the message text. The prescriptions test also saves a client id through
 * ConfirmAppts, then waits for either an alert or a started Prescriptions activity.
 */
package com.fenvarix.dieci.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import com.fenvarix.dieci.AppTestSupport;
import com.fenvarix.dieci.R;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    /**
     * The activity from the latest open call; tap, signIn and the click calls all act on it.
     */
    MyAccount account;

    @Before
    public void salon() {
        // Runs before each test, so the salon is chosen before open creates any activity.
        AppTestSupport.useSalon(SalonLocations.DieciUomo);
    }

    /**
     * Values go in as strings, including the literal text "null", because the test checks how
     * MyAccount reads blank and "null" cells.
     */
    void open(String gcbal, String loyaltyPts, String tender) {
        SQLiteDatabase db = new LastReceiptDB(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Clearing first leaves the table with exactly one row, even when one test calls open
        // several times.
        db.execSQL("DELETE FROM " + LastReceiptDB.TABLE);
        db.execSQL("INSERT INTO " + LastReceiptDB.TABLE + " (gcbal, loyalty_pts, tender) VALUES (?, ?, ?)",
                new Object[] {gcbal, loyaltyPts, tender});
        account = Robolectric.buildActivity(MyAccount.class).setup().get();
    }

    /**
     * Returns the message of the alert the click shows, or null when the click shows none.
     */
    String tap(int id) {
        // Without this reset, a click that shows no alert would return the previous tap's message,
        // and the null check on the receipt button would fail.
        ShadowAlertDialog.reset();
        account.findViewById(id).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert == null) return null;
        assertEquals("Uomo", shadowOf(alert).getTitle());
        return shadowOf(alert).getMessage().toString();
    }

    @Test
    public void showsBalancesAndOpensLastReceipt() {
        open("25.50", "120", "30");
        assertEquals("Your Gift Card Balance : 25.50", tap(R.id.gc_bal));
        assertEquals("Your Loyalty Points : 120", tap(R.id.loyalty_pts));
        // A tender of "30" shows no alert and starts LastReceipt instead.
        assertNull(tap(R.id.mylast_receipt));
        assertEquals(LastReceipt.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingValuesShowZeroAndNoReceipt() {
        // Each row holds gift balance, points, tender and the expected receipt message; blank and
        // "null" both read as 0, and the two tenders "0" and "n/a" give different messages.
        String[][] rows = {{"null", " ", "0", "Your last receipt not available"},
                {" ", "null", "n/a", "Your last receipt is not available at this time"}};
        for (String[] row : rows) {
            open(row[0], row[1], row[2]);
            assertEquals("Your Gift Card Balance : 0", tap(R.id.gc_bal));
            assertEquals("Your Loyalty Points : 0", tap(R.id.loyalty_pts));
            assertEquals(row[3], tap(R.id.mylast_receipt));
            assertNull(shadowOf(account).getNextStartedActivity());
        }
    }

    /** The client id saved at sign-up reaches ConfirmAppts when it opens. */
    void signIn(String clientId) {
        Globals.savePreferencesByLocation(account, "client_id", clientId, "salon_417");
        Robolectric.buildActivity(ConfirmAppts.class).create();
    }

    @Test
    public void prescriptionsOfTheClient() throws Exception {
        open("0", "0", "0");
        // The list is static, so clearing it keeps the size check below counting only this test's
        // entries.
        Prescriptions.presc_list.clear();
        String[][] cases = {{"1002", "No prescriptions available"}, {"9999", "No Prescriptions found"}};
        for (String[] c : cases) {
            signIn(c[0]);
            account.findViewById(R.id.prescriptions).performClick();
            // The alert appears after performClick returns, so this polls until the latest alert
            // shows the expected message.
            AppTestSupport.waitFor(() -> c[1].equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        }
        signIn("1001");
        account.findViewById(R.id.prescriptions).performClick();
        // peek leaves the intent in place so the next line can still read it.
        AppTestSupport.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(Prescriptions.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, Prescriptions.presc_list.size());
        assertEquals("2", Prescriptions.presc_list.get(1).getId());

        // No reply at all (the server is down) shows the error.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 picks a free port, and the socket closes when the try block ends, so nothing
            // listens there when the next click connects.
            Globals.INTEGRATION_CLIENT_PRESCRIPTIONS = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The client id is still 1001 here, so only the unreachable address changes the result.
        account.findViewById(R.id.prescriptions).performClick();
        AppTestSupport.waitFor(() -> "Error occured. Please try again later"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
