/*
 * Exposes the gallery's stored media items as LiveData and lets callers add or delete entries. The
 * list drops any row whose file is gone from disk. dao and mediaLocal are assigned inside the init
 * coroutine, so callers must not use them before it runs. Writes go through the same dao on the IO
 * dispatcher.
 */
package com.master.timewarp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.master.timewarp.database.RoomDatabase
import com.master.timewarp.database.dao.GalleryDao
import com.master.timewarp.model.MediaItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalMediaItemViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned in the init coroutine; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaLocal: LiveData<List<MediaItem>>

    lateinit var dao: GalleryDao

    init {
        viewModelScope.launch {
            dao = RoomDatabase.getDatabase(application).galleryDao()
            // Runs again on each emission of dao.list. An item whose path points to a deleted file
            // is left out, so an empty list can mean every file is gone.
            mediaLocal = dao.list.map {
                it.filter {
                    val file = File(it.path)
                    file.exists()
                }
            }
        }
    }

    /**
     * Deletes by path, not by the whole item, so any row with that path is matched.
     */
    fun delete(mediaItem: MediaItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(mediaItem.path)
        }
    }

    fun add(mediaItem: MediaItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.add(mediaItem)
        }
    }
}
