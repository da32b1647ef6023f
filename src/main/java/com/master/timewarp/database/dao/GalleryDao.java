/*
 * Room access to gallery items: observe all of them in ascending id order, insert one, and delete
 * by file path.
 */
package com.master.timewarp.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.master.timewarp.model.MediaItem;

import java.util.List;

@Dao
public interface GalleryDao {
    /**
     * LiveData emits again whenever the MediaItem table changes.
     */
    @Query("SELECT * FROM MediaItem ORDER BY id ASC")
    LiveData<List<MediaItem>> getList();

    @Insert
    void add(MediaItem mediaItem);

    /**
     * Every row whose path matches is removed; no match removes nothing.
     */
    @Query("DELETE FROM MediaItem WHERE path = :path")
    void delete(String path);
}
