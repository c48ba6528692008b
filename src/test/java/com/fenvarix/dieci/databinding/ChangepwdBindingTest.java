/*
 * Checks the two-way data binding of the generated ChangepwdBinding. Values set on
 * ChangePasswordVo reach the three fields once the main looper runs the pending bindings, edits in
 * the fields are written back to the object at once, and the save button calls the handler exactly
 * once.
 */
package com.fenvarix.dieci.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.fenvarix.wacclientlib.pojos.ChangePasswordVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangepwdBindingTest {

    @Test
    public void bindsPasswordsBothWaysAndRoutesSave() {
        ChangepwdBinding b = ChangepwdBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        ChangePasswordVo vo = new ChangePasswordVo();
        vo.setOldPassword("old1");
        vo.setNewPassword("new1");
        vo.setConfirmPassword("new1");
        b.setChangePasswordVo(vo);
        // An array so the lambda can increment the count.
        int[] saves = {0};
        b.setChangePasswordHandler(() -> saves[0]++);
        // The binding applies the new values on the main looper, so they only appear after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old1", b.txtCurrentPassword.getText().toString());
        assertEquals("new1", b.txtNewPassword.getText().toString());
        assertEquals("new1", b.txtConfirmNewPassword.getText().toString());

        b.txtCurrentPassword.setText("old2");
        b.txtNewPassword.setText("new2");
        b.txtConfirmNewPassword.setText("new3");
        // No idle is needed here; the field edits reach the object immediately.
        assertEquals("old2", vo.getOldPassword());
        assertEquals("new2", vo.getNewPassword());
        assertEquals("new3", vo.getConfirmPassword());

        vo.setOldPassword("old4");
        vo.setNewPassword("new4");
        vo.setConfirmPassword("new5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old4", b.txtCurrentPassword.getText().toString());
        assertEquals("new4", b.txtNewPassword.getText().toString());
        assertEquals("new5", b.txtConfirmNewPassword.getText().toString());

        b.btnSave.performClick();
        assertEquals(1, saves[0]);
    }
}
