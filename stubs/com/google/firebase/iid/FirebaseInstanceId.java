// Stand-in for Firebase's FirebaseInstanceId (Google's push service, not reachable): id and token made on the device.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    // One id and token for the process.
    private final Task<InstanceIdResult> instanceId = Tasks.forResult(
            new InstanceIdResult(UUID.randomUUID().toString(), UUID.randomUUID().toString()));

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return instanceId;
    }
}
