/*
 * Builds typed navigation requests for the three routes that leave the preview-after-filter
 * screen: to detail filter, to the camera screen and to trending playback. Each static factory
 * returns a small NavDirections object. That object keeps its argument values by name in a private
 * HashMap, and its optional setters update the map and return the same object for chaining.
 * getArguments copies the map into a Bundle under the same keys, and getActionId supplies the
 * navigation action id. A navigation controller takes the id and the Bundle together, and the
 * Bundle keys are the names under which the destination receives the values.
 */
package com.master.timewarp.view.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.master.timewarp.R;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.model.RemoteVideo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PreviewAfterFilterFragmentDirections {
  /**
   * Private so the class only serves as a holder for the static factory methods.
   */
  private PreviewAfterFilterFragmentDirections() {
  }

  /**
   * mediaItems is required; passing null throws IllegalArgumentException from the constructor
   * right away.
   */
  public static ActionPreviewAfterFilterFragmentToDetailFilterFragment actionPreviewAfterFilterFragmentToDetailFilterFragment(
      @NonNull MediaItem[] mediaItems) {
    return new ActionPreviewAfterFilterFragmentToDetailFilterFragment(mediaItems);
  }

  /**
   * Takes no arguments because both values on this route are optional; set them on the returned
   * object before navigating.
   */
  public static ActionPreviewAfterFilterFragmentToCameraXFragment actionPreviewAfterFilterFragmentToCameraXFragment(
      ) {
    return new ActionPreviewAfterFilterFragmentToCameraXFragment();
  }

  public static ActionPreviewAfterFilterFragmentToPlayingTrendingFragment actionPreviewAfterFilterFragmentToPlayingTrendingFragment(
      @NonNull RemoteVideo defaultVideo, RemoteVideo[] listMedia) {
    return new ActionPreviewAfterFilterFragmentToPlayingTrendingFragment(defaultVideo, listMedia);
  }

  public static class ActionPreviewAfterFilterFragmentToDetailFilterFragment implements NavDirections {
    /**
     * Raw map from argument name to value; whether a key is present decides what getArguments
     * writes and is compared in equals.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory method.
     */
    private ActionPreviewAfterFilterFragmentToDetailFilterFragment(@NonNull MediaItem[] mediaItems) {
      if (mediaItems == null) {
        throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaItems", mediaItems);
    }

    @NonNull
    public ActionPreviewAfterFilterFragmentToDetailFilterFragment setMediaItems(
        @NonNull MediaItem[] mediaItems) {
      if (mediaItems == null) {
        throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaItems", mediaItems);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, because the constructor and setMediaItems are the only writers
      // and neither removes it, so the Bundle always carries the array.
      if (arguments.containsKey("mediaItems")) {
        MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
        // putParcelableArray accepts the MediaItem[] only because MediaItem is a Parcelable, which
        // the compiler enforces.
        __result.putParcelableArray("mediaItems", mediaItems);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaItem[] getMediaItems() {
      // Returns the array reference stored by the constructor or by setMediaItems.
      return (MediaItem[]) arguments.get("mediaItems");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPreviewAfterFilterFragmentToDetailFilterFragment that = (ActionPreviewAfterFilterFragmentToDetailFilterFragment) object;
      if (arguments.containsKey("mediaItems") != that.arguments.containsKey("mediaItems")) {
        return false;
      }
      // Arrays are compared with Object.equals, which for arrays is identity, so two directions
      // built from separate arrays with equal contents are not equal here.
      if (getMediaItems() != null ? !getMediaItems().equals(that.getMediaItems()) : that.getMediaItems() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with the array's content hash h, the result is 31 * (31 + h) + actionId;
      // Arrays.hashCode gives 0 for a null array.
      result = 31 * result + java.util.Arrays.hashCode(getMediaItems());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array is appended through its default toString, which prints its type and identity
      // hash rather than the items.
      return "ActionPreviewAfterFilterFragmentToDetailFilterFragment(actionId=" + getActionId() + "){"
          + "mediaItems=" + getMediaItems()
          + "}";
    }

    @Override
    public int getActionId() {
      // Action id from generated resources; equals and hashCode include it, although it is fixed
      // for each class.
      return R.id.action_previewAfterFilterFragment_to_detailFilterFragment;
    }
  }

  public static class ActionPreviewAfterFilterFragmentToCameraXFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * No required arguments; the map starts empty and getArguments falls back to defaults for
     * anything not set.
     */
    private ActionPreviewAfterFilterFragmentToCameraXFragment() {
    }

    @NonNull
    public ActionPreviewAfterFilterFragmentToCameraXFragment setHasTrending(boolean hasTrending) {
      // The boolean is autoboxed into the map.
      this.arguments.put("hasTrending", hasTrending);
      return this;
    }

    @NonNull
    public ActionPreviewAfterFilterFragmentToCameraXFragment setFromWhere(@NonNull String fromWhere) {
      this.arguments.put("fromWhere", fromWhere);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset hasTrending is written to the Bundle as false.
      if (arguments.containsKey("hasTrending")) {
        boolean hasTrending = (boolean) arguments.get("hasTrending");
        __result.putBoolean("hasTrending", hasTrending);
      } else {
        __result.putBoolean("hasTrending", false);
      }
      if (arguments.containsKey("fromWhere")) {
        String fromWhere = (String) arguments.get("fromWhere");
        __result.putString("fromWhere", fromWhere);
      } else {
        // An unset fromWhere becomes the four-letter text "null", not a null reference, so the
        // Bundle always holds a non-null String under this key.
        __result.putString("fromWhere", "null");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHasTrending() {
      // Unboxes the stored Boolean; it reads only the map, so it does not see the false default
      // that getArguments applies.
      return (boolean) arguments.get("hasTrending");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromWhere() {
      // Returns whatever was set, or null when setFromWhere was never called; the "null" text
      // default exists only in the Bundle.
      return (String) arguments.get("fromWhere");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPreviewAfterFilterFragmentToCameraXFragment that = (ActionPreviewAfterFilterFragmentToCameraXFragment) object;
      // Key presence is compared before the value, so a hasTrending set to false and an unset one
      // make the objects unequal even though both give false in the Bundle.
      if (arguments.containsKey("hasTrending") != that.arguments.containsKey("hasTrending")) {
        return false;
      }
      if (getHasTrending() != that.getHasTrending()) {
        return false;
      }
      if (arguments.containsKey("fromWhere") != that.arguments.containsKey("fromWhere")) {
        return false;
      }
      if (getFromWhere() != null ? !getFromWhere().equals(that.getFromWhere()) : that.getFromWhere() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with hasTrending true and fromWhere null, result goes 1, then 32, then 992, and
      // finally 31 * 992 + actionId = 30752 + actionId.
      result = 31 * result + (getHasTrending() ? 1 : 0);
      result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviewAfterFilterFragmentToCameraXFragment(actionId=" + getActionId() + "){"
          + "hasTrending=" + getHasTrending()
          + ", fromWhere=" + getFromWhere()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_previewAfterFilterFragment_to_cameraXFragment;
    }
  }

  public static class ActionPreviewAfterFilterFragmentToPlayingTrendingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory method, which passes both required
     * values.
     */
    private ActionPreviewAfterFilterFragmentToPlayingTrendingFragment(
        @NonNull RemoteVideo defaultVideo, RemoteVideo[] listMedia) {
      if (defaultVideo == null) {
        throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultVideo", defaultVideo);
      if (listMedia == null) {
        throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listMedia", listMedia);
    }

    @NonNull
    public ActionPreviewAfterFilterFragmentToPlayingTrendingFragment setDefaultVideo(
        @NonNull RemoteVideo defaultVideo) {
      if (defaultVideo == null) {
        throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultVideo", defaultVideo);
      return this;
    }

    @NonNull
    public ActionPreviewAfterFilterFragmentToPlayingTrendingFragment setListMedia(
        @NonNull RemoteVideo[] listMedia) {
      if (listMedia == null) {
        throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listMedia", listMedia);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultVideo")) {
        RemoteVideo defaultVideo = (RemoteVideo) arguments.get("defaultVideo");
        // The compiler accepts RemoteVideo[] in putParcelableArray below only if RemoteVideo is a
        // Parcelable, so this first branch is the one taken; the Serializable and exception
        // branches cover types that are neither.
        if (Parcelable.class.isAssignableFrom(RemoteVideo.class) || defaultVideo == null) {
          __result.putParcelable("defaultVideo", (Parcelable) Parcelable.class.cast(defaultVideo));
        } else if (Serializable.class.isAssignableFrom(RemoteVideo.class)) {
          __result.putSerializable("defaultVideo", (Serializable) Serializable.class.cast(defaultVideo));
        } else {
          throw new UnsupportedOperationException(RemoteVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("listMedia")) {
        RemoteVideo[] listMedia = (RemoteVideo[]) arguments.get("listMedia");
        // Stored as a Parcelable array, as with mediaItems on the detail route.
        __result.putParcelableArray("listMedia", listMedia);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo getDefaultVideo() {
      return (RemoteVideo) arguments.get("defaultVideo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo[] getListMedia() {
      // Returns the array reference stored by the constructor or by setListMedia.
      return (RemoteVideo[]) arguments.get("listMedia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPreviewAfterFilterFragmentToPlayingTrendingFragment that = (ActionPreviewAfterFilterFragmentToPlayingTrendingFragment) object;
      if (arguments.containsKey("defaultVideo") != that.arguments.containsKey("defaultVideo")) {
        return false;
      }
      if (getDefaultVideo() != null ? !getDefaultVideo().equals(that.getDefaultVideo()) : that.getDefaultVideo() != null) {
        return false;
      }
      if (arguments.containsKey("listMedia") != that.arguments.containsKey("listMedia")) {
        return false;
      }
      // As with mediaItems, the array is compared by identity, not by contents.
      if (getListMedia() != null ? !getListMedia().equals(that.getListMedia()) : that.getListMedia() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with defaultVideo hash d and listMedia content hash m, the result is 31 * (31 *
      // (31 + d) + m) + actionId.
      result = 31 * result + (getDefaultVideo() != null ? getDefaultVideo().hashCode() : 0);
      result = 31 * result + java.util.Arrays.hashCode(getListMedia());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviewAfterFilterFragmentToPlayingTrendingFragment(actionId=" + getActionId() + "){"
          + "defaultVideo=" + getDefaultVideo()
          + ", listMedia=" + getListMedia()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_previewAfterFilterFragment_to_playingTrendingFragment;
    }
  }
}
