/*
 * Holds the two required arguments for the trending playback screen, one RemoteVideo and an array
 * of RemoteVideo, and converts them to and from a Bundle or a SavedStateHandle. The values live in
 * a raw HashMap under the keys "defaultVideo" and "listMedia". The factory methods, the Builder
 * and the two writers all use those same strings, so a key renamed in one place must be renamed in
 * all. Every path that creates an instance either stores both values non-null or throws
 * IllegalArgumentException, so on those paths the getters never return null.
 */
package com.master.timewarp.view.trending;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.master.timewarp.model.RemoteVideo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PlayingTrendingFragmentArgs implements NavArgs {
    /**
     * Shared store read by every getter and writer; entries are put only while an instance is
     * being created, by the factory methods or the Builder constructor path, and never afterwards.
     */
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map straight after construction.
     */
    private PlayingTrendingFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this instance's own map, so later setter calls on the same
     * Builder do not change an already built object; array values are shared references, not
     * copies.
     */
    @SuppressWarnings("unchecked")
    private PlayingTrendingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the two keys in order and fails on the first problem: a bundle without "defaultVideo"
     * throws before "listMedia" is looked at.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static PlayingTrendingFragmentArgs fromBundle(Bundle bundle) {
        PlayingTrendingFragmentArgs __result = new PlayingTrendingFragmentArgs();
        // The class loader is set before any read so the bundle can rebuild RemoteVideo, a class
        // of this app's model package.
        bundle.setClassLoader(PlayingTrendingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("defaultVideo")) {
            RemoteVideo defaultVideo;
            // RemoteVideo is passed to putParcelableArray in toBundle, so it is a Parcelable
            // subtype and this condition holds for it; the exception branch is not taken for this
            // type.
            if (Parcelable.class.isAssignableFrom(RemoteVideo.class) || Serializable.class.isAssignableFrom(RemoteVideo.class)) {
                defaultVideo = (RemoteVideo) bundle.get("defaultVideo");
            } else {
                throw new UnsupportedOperationException(RemoteVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (defaultVideo == null) {
                throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("defaultVideo", defaultVideo);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultVideo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("listMedia")) {
            // The stored array is a Parcelable[], so its elements are copied into a typed array
            Parcelable[] parcelableArray = bundle.getParcelableArray("listMedia");
            RemoteVideo[] listMedia;
            if (parcelableArray != null) {
                listMedia = new RemoteVideo[parcelableArray.length];
                // arraycopy checks each element's runtime type and throws ArrayStoreException if
                // the stored array holds a Parcelable that is not a RemoteVideo.
                System.arraycopy(parcelableArray, 0, listMedia, 0, parcelableArray.length);
            } else {
                listMedia = null;
            }
            if (listMedia == null) {
                throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("listMedia", listMedia);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"listMedia\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Unlike fromBundle, values are cast straight from the handle with no class loader or array
     * copy, so a value of another type fails with ClassCastException at the cast; the missing-key
     * and null checks match fromBundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static PlayingTrendingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PlayingTrendingFragmentArgs __result = new PlayingTrendingFragmentArgs();
        if (savedStateHandle.contains("defaultVideo")) {
            RemoteVideo defaultVideo;
            defaultVideo = (RemoteVideo) savedStateHandle.get("defaultVideo");
            if (defaultVideo == null) {
                throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("defaultVideo", defaultVideo);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultVideo\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("listMedia")) {
            RemoteVideo[] listMedia;
            listMedia = (RemoteVideo[]) savedStateHandle.get("listMedia");
            if (listMedia == null) {
                throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("listMedia", listMedia);
        } else {
            throw new IllegalArgumentException("Required argument \"listMedia\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns what the map holds; an instance made by the factory methods or the Builder always
     * holds a non-null value here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo getDefaultVideo() {
        return (RemoteVideo) arguments.get("defaultVideo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo[] getListMedia() {
        return (RemoteVideo[]) arguments.get("listMedia");
    }

    /**
     * Writes only keys present in the map, which for instances made here means both; since
     * RemoteVideo is Parcelable, the video goes through putParcelable and fromBundle reads it back
     * with bundle.get.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("defaultVideo")) {
            RemoteVideo defaultVideo = (RemoteVideo) arguments.get("defaultVideo");
            // A null video would also take this branch, because putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(RemoteVideo.class) || defaultVideo == null) {
                __outBundle.putParcelable("defaultVideo", (Parcelable) Parcelable.class.cast(defaultVideo));
            } else if (Serializable.class.isAssignableFrom(RemoteVideo.class)) {
                __outBundle.putSerializable("defaultVideo", (Serializable) Serializable.class.cast(defaultVideo));
            } else {
                throw new UnsupportedOperationException(RemoteVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("listMedia")) {
            RemoteVideo[] listMedia = (RemoteVideo[]) arguments.get("listMedia");
            __outBundle.putParcelableArray("listMedia", listMedia);
        }
        return __outBundle;
    }

    /**
     * Mirrors toBundle but puts the values into a new SavedStateHandle, which fromSavedStateHandle
     * can cast straight back.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("defaultVideo")) {
            RemoteVideo defaultVideo = (RemoteVideo) arguments.get("defaultVideo");
            if (Parcelable.class.isAssignableFrom(RemoteVideo.class) || defaultVideo == null) {
                __outSavedStateHandle.set("defaultVideo", (Parcelable) Parcelable.class.cast(defaultVideo));
            } else if (Serializable.class.isAssignableFrom(RemoteVideo.class)) {
                __outSavedStateHandle.set("defaultVideo", (Serializable) Serializable.class.cast(defaultVideo));
            } else {
                throw new UnsupportedOperationException(RemoteVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("listMedia")) {
            RemoteVideo[] listMedia = (RemoteVideo[]) arguments.get("listMedia");
            __outSavedStateHandle.set("listMedia", listMedia);
        }
        return __outSavedStateHandle;
    }

    /**
     * Two instances match when each key is present in both or in neither and the stored values
     * compare equal with equals.
     */
    @SuppressWarnings("EqualsWithItself")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlayingTrendingFragmentArgs that = (PlayingTrendingFragmentArgs) object;
        //noinspection SimplifiableIfStatement
        if (arguments.containsKey("defaultVideo") != that.arguments.containsKey("defaultVideo")) {
            return false;
        }
        if (getDefaultVideo() != null ? !getDefaultVideo().equals(that.getDefaultVideo()) : that.getDefaultVideo() != null) {
            return false;
        }
        if (arguments.containsKey("listMedia") != that.arguments.containsKey("listMedia")) {
            return false;
        }
        if (getListMedia() != null ? !getListMedia().equals(that.getListMedia()) : that.getListMedia() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines both values with the usual 31 multiplier: with a video hash of 5 and an array hash
     * of 7 the result is 31 * (31 * 1 + 5) + 7 = 1123; Arrays.hashCode gives 0 for a null array.
     */
    @SuppressWarnings("EqualsWithItself")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDefaultVideo() != null ? getDefaultVideo().hashCode() : 0);
        result = 31 * result + java.util.Arrays.hashCode(getListMedia());
        return result;
    }

    @Override
    public String toString() {
        return "PlayingTrendingFragmentArgs{"
                + "defaultVideo=" + getDefaultVideo()
                + ", listMedia=" + getListMedia()
                + "}";
    }

    /**
     * Collects both required values, or copies an existing instance, and lets either be replaced
     * before build; every constructor and setter keeps both keys set and non-null.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull RemoteVideo defaultVideo, @NonNull RemoteVideo[] listMedia) {
            if (defaultVideo == null) {
                throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultVideo", defaultVideo);
            if (listMedia == null) {
                throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listMedia", listMedia);
        }

        /**
         * Copies the entries of an existing instance so single values can be changed without
         * touching the original's map.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull PlayingTrendingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PlayingTrendingFragmentArgs build() {
            PlayingTrendingFragmentArgs result = new PlayingTrendingFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setDefaultVideo(@NonNull RemoteVideo defaultVideo) {
            if (defaultVideo == null) {
                throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultVideo", defaultVideo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setListMedia(@NonNull RemoteVideo[] listMedia) {
            if (listMedia == null) {
                throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listMedia", listMedia);
            return this;
        }

        /**
         * Both constructors guarantee the key is present, so these getters return the current
         * value rather than null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public RemoteVideo getDefaultVideo() {
            return (RemoteVideo) arguments.get("defaultVideo");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RemoteVideo[] getListMedia() {
            return (RemoteVideo[]) arguments.get("listMedia");
        }
    }
}
