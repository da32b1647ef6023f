package com.master.timewarp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

@Entity
public class MediaItem implements Parcelable, Serializable {
    /**
     * The two-argument constructor leaves this at 0. With autoGenerate, Room treats 0 as unset and
     * assigns a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private int type;

    public MediaItem() {
    }

    @Ignore
    public MediaItem(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /**
     * Must read in the order writeToParcel writes: id, path, type. Reordering either side would
     * swap the two int fields.
     */
    protected MediaItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        type = in.readInt();
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaItem mediaItem = (MediaItem) o;
        // id is left out, so an item with path "a", type 1 and id 5 equals one with path "a", type
        // 1 and id 0.
        return type == mediaItem.type && Objects.equals(path, mediaItem.path);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike in sets and maps.
        return Objects.hash(path, type);
    }

}
