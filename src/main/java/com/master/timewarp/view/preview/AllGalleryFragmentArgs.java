/*
 * Carries the single required MediaItem argument "defaultItem" between a Bundle or
 * SavedStateHandle and typed code. fromBundle and fromSavedStateHandle copy the key into a private
 * map and throw IllegalArgumentException when it is absent. toBundle and toSavedStateHandle write
 * it back under the same key, choosing Parcelable or Serializable storage by what MediaItem
 * implements. The nested Builder fills its own map, which build() copies into a new instance, and
 * the outer class has no setters, so an instance does not change after it is built. equals,
 * hashCode and toString all read the value through getDefaultItem.
 */
package com.master.timewarp.view.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.master.timewarp.model.MediaItem;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class AllGalleryFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and holds at most the "defaultItem" entry; that entry can hold null
     * when a read path finds a stored null under the key.
     */
    private final HashMap arguments = new HashMap();

    private AllGalleryFragmentArgs() {
    }

    /**
     * Used only by Builder.build(); putAll copies the builder's entries, so later builder calls do
     * not reach this instance.
     */
    private AllGalleryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AllGalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AllGalleryFragmentArgs __result = new AllGalleryFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel a MediaItem, whose
        // class the default loader may not resolve.
        bundle.setClassLoader(AllGalleryFragmentArgs.class.getClassLoader());
        // A missing key is an error because the argument has no default, while a present key
        // holding null is accepted and stored as null.
        if (bundle.containsKey("defaultItem")) {
            MediaItem defaultItem;
            // MediaItem's declaration fixes which branch runs, so every call takes the same one;
            // the throw runs only if MediaItem implements neither interface.
            if (Parcelable.class.isAssignableFrom(MediaItem.class) || Serializable.class.isAssignableFrom(MediaItem.class)) {
                defaultItem = (MediaItem) bundle.get("defaultItem");
            } else {
                throw new UnsupportedOperationException(MediaItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("defaultItem", defaultItem);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AllGalleryFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AllGalleryFragmentArgs __result = new AllGalleryFragmentArgs();
        if (savedStateHandle.contains("defaultItem")) {
            MediaItem defaultItem;
            // No class loader step is needed because the handle returns the stored object
            // directly, typed by this assignment.
            defaultItem = savedStateHandle.get("defaultItem");
            __result.arguments.put("defaultItem", defaultItem);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaItem getDefaultItem() {
        // Returns null when the entry is absent or holds null.
        return (MediaItem) arguments.get("defaultItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("defaultItem")) {
            MediaItem defaultItem = (MediaItem) arguments.get("defaultItem");
            // Parcelable is tried first, and a null value also takes this branch because casting
            // null always succeeds, so a null is stored under the key rather than dropped.
            if (Parcelable.class.isAssignableFrom(MediaItem.class) || defaultItem == null) {
                __result.putParcelable("defaultItem", (Parcelable) Parcelable.class.cast(defaultItem));
            } else if (Serializable.class.isAssignableFrom(MediaItem.class)) {
                __result.putSerializable("defaultItem", (Serializable) Serializable.class.cast(defaultItem));
            } else {
                throw new UnsupportedOperationException(MediaItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("defaultItem")) {
            MediaItem defaultItem = (MediaItem) arguments.get("defaultItem");
            if (Parcelable.class.isAssignableFrom(MediaItem.class) || defaultItem == null) {
                // Same branch order as toBundle, so fromSavedStateHandle can read the handle back.
                __result.set("defaultItem", (Parcelable) Parcelable.class.cast(defaultItem));
            } else if (Serializable.class.isAssignableFrom(MediaItem.class)) {
                __result.set("defaultItem", (Serializable) Serializable.class.cast(defaultItem));
            } else {
                throw new UnsupportedOperationException(MediaItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        AllGalleryFragmentArgs that = (AllGalleryFragmentArgs) object;
        // Presence is compared first, so an object with no entry and one holding null are unequal
        // even though both getters return null.
        if (arguments.containsKey("defaultItem") != that.arguments.containsKey("defaultItem")) {
            return false;
        }
        if (getDefaultItem() != null ? !getDefaultItem().equals(that.getDefaultItem()) : that.getDefaultItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no value or a null value the result is 31 * 1 + 0 = 31; otherwise it is 31
        // plus MediaItem's own hash.
        result = 31 * result + (getDefaultItem() != null ? getDefaultItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AllGalleryFragmentArgs{"
                + "defaultItem=" + getDefaultItem()
                + "}";
    }

    /**
     * Starts from an existing args object or from a MediaItem, lets the value be replaced, then
     * builds a new args object from a copy of its map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@SuppressWarnings("unused") @NonNull AllGalleryFragmentArgs original) {
            // Copies the entries, so setDefaultItem on this builder leaves original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MediaItem defaultItem) {
            this.arguments.put("defaultItem", defaultItem);
        }

        @NonNull
        public AllGalleryFragmentArgs build() {
            AllGalleryFragmentArgs result = new AllGalleryFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDefaultItem(@NonNull MediaItem defaultItem) {
            this.arguments.put("defaultItem", defaultItem);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MediaItem getDefaultItem() {
            return (MediaItem) arguments.get("defaultItem");
        }
    }
}
