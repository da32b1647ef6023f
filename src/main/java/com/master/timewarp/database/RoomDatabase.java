/*
 * The Room database for gallery media items is built once per process from the application context
 * and shared by every caller.
 */
package com.master.timewarp.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import com.master.timewarp.database.dao.GalleryDao;
import com.master.timewarp.model.MediaItem;

@Database(entities = {MediaItem.class}, version = 1, exportSchema = false)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    private static volatile RoomDatabase INSTANCE;

    public abstract GalleryDao galleryDao();

    public static RoomDatabase getDatabase(Context context) {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from building two databases.
        if (INSTANCE == null) {
            synchronized (RoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so that the database never holds on to an
                    // activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), RoomDatabase.class, "gallery_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
