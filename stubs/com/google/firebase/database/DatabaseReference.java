// Stand-in for Firebase Realtime Database's reference (com.google.firebase.database): a path in the
// in-memory tree; push() makes a child with a new time-ordered key.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {
    private static final AtomicLong lastPushKey = new AtomicLong();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference push() {
        // Keys here are decimal milliseconds, each at least one above the last in this process.
        // Real push() keys are 20-character strings.
        long key = lastPushKey.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return new DatabaseReference(database, path + "/" + key);
    }

    public Task<Void> setValue(Object value) {
        database.values.put(path, value);
        return Tasks.forResult(null);
    }
}
