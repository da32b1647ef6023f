/*
 * Carries the required MediaItem array argument "mediaItems" between a Bundle or SavedStateHandle
 * and typed code. Both read paths throw IllegalArgumentException when the key is missing or holds
 * null, and the Builder constructor and setter reject null the same way, so the array held by
 * every instance is non-null. toBundle stores it with putParcelableArray, which compiles only
 * because MediaItem implements Parcelable. The Builder fills a private map that the private
 * constructor copies, and equals, hashCode and toString read the array through getMediaItems.
 */
package com.master.timewarp.view.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.master.timewarp.model.MediaItem;

import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings("unused")
public class DetailFilterFragmentArgs implements NavArgs {
    /**
     * The array reference is stored as is, so every reader and writer of this map shares the same
     * array object.
     */
    private final HashMap arguments = new HashMap();

    private DetailFilterFragmentArgs() {
    }

    private DetailFilterFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DetailFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DetailFilterFragmentArgs __result = new DetailFilterFragmentArgs();
        bundle.setClassLoader(DetailFilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mediaItems")) {
            MediaItem[] mediaItems;
            // After unparceling, the Bundle returns a Parcelable[] rather than a MediaItem[], so
            // arraycopy moves each element into a new MediaItem[], type-checking each one; three
            // items give a new MediaItem[3] holding the same three references.
            Parcelable[] __mediaItems = bundle.getParcelableArray("mediaItems");
            if (__mediaItems != null) {
                mediaItems = new MediaItem[__mediaItems.length];
                System.arraycopy(__mediaItems, 0, mediaItems, 0, __mediaItems.length);
            } else {
                mediaItems = null;
            }
            // Null reaches here when the key holds null or a value that is not a Parcelable array,
            // since the typed Bundle getter returns null in both cases.
            if (mediaItems == null) {
                throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mediaItems", mediaItems);
        } else {
            throw new IllegalArgumentException("Required argument \"mediaItems\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DetailFilterFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DetailFilterFragmentArgs __result = new DetailFilterFragmentArgs();
        if (savedStateHandle.contains("mediaItems")) {
            MediaItem[] mediaItems;
            // The stored value must already be a MediaItem[]; unlike fromBundle, no element copy
            // is made.
            mediaItems = savedStateHandle.get("mediaItems");
            if (mediaItems == null) {
                throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mediaItems", mediaItems);
        } else {
            throw new IllegalArgumentException("Required argument \"mediaItems\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaItem[] getMediaItems() {
        return (MediaItem[]) arguments.get("mediaItems");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mediaItems")) {
            MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
            // MediaItem[] is accepted where Parcelable[] is expected through array covariance; the
            // same array object is put into the Bundle.
            __result.putParcelableArray("mediaItems", mediaItems);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("mediaItems")) {
            MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
            __result.set("mediaItems", mediaItems);
        }
        return __result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DetailFilterFragmentArgs that = (DetailFilterFragmentArgs) object;
        // Presence is checked first, so args with and without the key are unequal.
        if (arguments.containsKey("mediaItems") != that.arguments.containsKey("mediaItems")) {
            return false;
        }
        // Arrays use Object.equals, which is reference identity, so two args over separate arrays
        // with equal contents compare unequal here.
        if (getMediaItems() != null ? !getMediaItems().equals(that.getMediaItems()) : that.getMediaItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes element by element and gives 0 for a null array, so args with no
        // array hash to 31 * 1 + 0 = 31.
        result = 31 * result + (Arrays.hashCode(getMediaItems()));
        return result;
    }

    @Override
    public String toString() {
        // Concatenating the array prints its type and identity hash, not its elements.
        return "DetailFilterFragmentArgs{"
                + "mediaItems=" + getMediaItems()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@SuppressWarnings("unused") @NonNull DetailFilterFragmentArgs original) {
            // Copies the entries; the array itself is still shared with original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MediaItem[] mediaItems) {
            // Checked at run time as well as by annotation, so a builder never holds a null array.
            if (mediaItems == null) {
                throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mediaItems", mediaItems);
        }

        @NonNull
        public DetailFilterFragmentArgs build() {
            DetailFilterFragmentArgs result = new DetailFilterFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setMediaItems(@NonNull MediaItem[] mediaItems) {
            if (mediaItems == null) {
                throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mediaItems", mediaItems);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MediaItem[] getMediaItems() {
            return (MediaItem[]) arguments.get("mediaItems");
        }
    }
}
