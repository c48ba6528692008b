/*
 * Base activity that collects the permissions a listener asks for, requests only the ones not yet
 * granted, and reports full success back to that listener. requestDynamicPermissions must run
 * first. It stores the listener only when a system request is needed, and
 * onRequestPermissionsResult then calls it back if every answer is a grant.
 */
package com.fenvarix.wacclientlib.helpers;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Asks for the runtime permissions that a listener names, and tells it once all are granted, at
 * once or after the user's answer.
 */
public class DynamicPermissionsActivity extends AppCompatActivity {

    public interface DynamicPermissionsListener {
        void addRequiredPermissions(LinkedHashSet<String> permissions);

        void onRequestedPermissionsGranted();
    }

    private static final int REQUEST_CODE = 7001;
    private DynamicPermissionsListener listener;

    public void requestDynamicPermissions(DynamicPermissionsListener listener) {
        // The LinkedHashSet drops duplicate names and keeps the listener's insertion order for the
        // request.
        LinkedHashSet<String> permissions = new LinkedHashSet<String>();
        listener.addRequiredPermissions(permissions);
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            // With nothing missing, the callback runs synchronously and no system dialog appears.
            listener.onRequestedPermissionsGranted();
        } else {
            this.listener = listener;
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No results means the request was cancelled, not granted.
        if (requestCode != REQUEST_CODE || listener == null || grantResults.length == 0) return;
        for (int result : grantResults) {
            // A single denial returns without any callback, so the listener hears only about
            // success.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        listener.onRequestedPermissionsGranted();
    }
}
