/*
 * Holds a fragment's navigation arguments, a single required non-null mediaItems array of
 * MediaItem kept in a map, and converts them to and from a Bundle or a SavedStateHandle. Both from
 * methods throw IllegalArgumentException when the key is absent or its value is null. The private
 * no-arg constructor leaves the map empty until a from method fills it. The Builder starts either
 * from an existing instance's map or from the array, and build copies the builder's map into a new
 * instance, so later setter calls do not change an instance already built.
 */
package com.master.timewarp.view.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.master.timewarp.model.MediaItem;

import java.util.Arrays;
import java.util.HashMap;

public class PreviewAfterFilterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PreviewAfterFilterFragmentArgs() {
  }

  private PreviewAfterFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreviewAfterFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreviewAfterFilterFragmentArgs __result = new PreviewAfterFilterFragmentArgs();
    // Sets the class loader so the MediaItem parcelables inside the array can be unmarshalled.
    bundle.setClassLoader(PreviewAfterFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaItems")) {
      MediaItem[] mediaItems;
      Parcelable[] __array = bundle.getParcelableArray("mediaItems");
      if (__array != null) {
        // getParcelableArray returns Parcelable[], which cannot be cast to MediaItem[], so the
        // elements are copied into a typed array; arraycopy throws ArrayStoreException if any
        // element is not a MediaItem.
        mediaItems = new MediaItem[__array.length];
        System.arraycopy(__array, 0, mediaItems, 0, __array.length);
      } else {
        mediaItems = null;
      }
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
  public static PreviewAfterFilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PreviewAfterFilterFragmentArgs __result = new PreviewAfterFilterFragmentArgs();
    if (savedStateHandle.contains("mediaItems")) {
      MediaItem[] mediaItems;
      // The stored value is cast straight to MediaItem[], without the element copy the Bundle path
      // needs.
      mediaItems = (MediaItem[]) savedStateHandle.get("mediaItems");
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
  public MediaItem[] getMediaItems() {
    return (MediaItem[]) arguments.get("mediaItems");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("mediaItems")) {
      MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
      // Storing a MediaItem[] as Parcelable[] depends on MediaItem implementing Parcelable.
      __outBundle.putParcelableArray("mediaItems", (Parcelable[]) mediaItems);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("mediaItems")) {
      MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
      __outSavedStateHandle.set("mediaItems", mediaItems);
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PreviewAfterFilterFragmentArgs that = (PreviewAfterFilterFragmentArgs) object;
    // Two instances differ if only one of them holds the key.
    if (arguments.containsKey("mediaItems") != that.arguments.containsKey("mediaItems")) {
      return false;
    }
    if (getMediaItems() != null ? !getMediaItems().equals(that.getMediaItems()) : that.getMediaItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array's contents; a null array hashes to 0, which gives 31 * 1 + 0 = 31.
    result = 31 * result + Arrays.hashCode(getMediaItems());
    return result;
  }

  @Override
  public String toString() {
    // Concatenating the array prints its identity string, not its elements.
    return "PreviewAfterFilterFragmentArgs{"
        + "mediaItems=" + getMediaItems()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PreviewAfterFilterFragmentArgs original) {
      // putAll copies the map entries, but the array itself is shared with the original, not
      // copied.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MediaItem[] mediaItems
    ) {
      if (mediaItems == null) {
        throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaItems", mediaItems);
    }

    @NonNull
    public PreviewAfterFilterFragmentArgs build() {
      // The private constructor copies this map, so the builder and the result do not share
      // entries.
      PreviewAfterFilterFragmentArgs result = new PreviewAfterFilterFragmentArgs(arguments);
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
