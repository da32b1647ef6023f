/*
 * Creates the navigation actions that lead away from the camera screen. Its static factories
 * return an ActionOnlyNavDirections for targets that take no arguments, or an action object that
 * keeps its arguments in a map keyed by argument name. Each action object checks its non-null
 * arguments in both its constructor and its setters and throws IllegalArgumentException on null.
 * Its getArguments turns the map into a Bundle under the same keys. The action id comes from an
 * R.id resource constant and is included in equals and hashCode, so two actions with equal
 * arguments but different targets never compare equal.
 */
package com.master.timewarp.view.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.master.timewarp.R;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.model.RemoteVideo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories and nested action types live here; the private constructor below keeps the
 * class from being instantiated.
 */
public class CameraXFragmentDirections {
  private CameraXFragmentDirections() {
  }

  @NonNull
  public static ActionCameraXFragmentToPreviewAfterFilterFragment actionCameraXFragmentToPreviewAfterFilterFragment(
      @NonNull MediaItem[] mediaItems) {
    return new ActionCameraXFragmentToPreviewAfterFilterFragment(mediaItems);
  }

  @NonNull
  public static NavDirections actionCameraXFragmentToChooseSoundFragment() {
    // Carries just the action id; its arguments Bundle has no entries.
    return new ActionOnlyNavDirections(R.id.action_cameraXFragment_to_chooseSoundFragment);
  }

  @NonNull
  public static ActionCameraXFragmentToAllGalleryFragment actionCameraXFragmentToAllGalleryFragment(
      MediaItem defaultItem) {
    return new ActionCameraXFragmentToAllGalleryFragment(defaultItem);
  }

  @NonNull
  public static NavDirections actionCameraXFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_cameraXFragment_to_homeFragment);
  }

  @NonNull
  public static ActionCameraXFragmentToPlayingTrendingFragment actionCameraXFragmentToPlayingTrendingFragment(
      @NonNull RemoteVideo defaultVideo, @NonNull RemoteVideo[] listMedia) {
    return new ActionCameraXFragmentToPlayingTrendingFragment(defaultVideo, listMedia);
  }

  public static class ActionCameraXFragmentToPreviewAfterFilterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCameraXFragmentToPreviewAfterFilterFragment(@NonNull MediaItem[] mediaItems) {
      // The @NonNull annotation does not stop null at runtime, so the constructor and
      // setMediaItems each check explicitly.
      if (mediaItems == null) {
        throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaItems", mediaItems);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraXFragmentToPreviewAfterFilterFragment setMediaItems(
        @NonNull MediaItem[] mediaItems) {
      if (mediaItems == null) {
        throw new IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaItems", mediaItems);
      // Returns this so setters can be chained before the action is handed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the Bundle always gets the array; passing
      // MediaItem[] to putParcelableArray compiles only because MediaItem is Parcelable.
      if (arguments.containsKey("mediaItems")) {
        MediaItem[] mediaItems = (MediaItem[]) arguments.get("mediaItems");
        __result.putParcelableArray("mediaItems", mediaItems);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation graph action that this object triggers.
      return R.id.action_cameraXFragment_to_previewAfterFilterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaItem[] getMediaItems() {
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
      ActionCameraXFragmentToPreviewAfterFilterFragment that = (ActionCameraXFragmentToPreviewAfterFilterFragment) object;
      if (arguments.containsKey("mediaItems") != that.arguments.containsKey("mediaItems")) {
        return false;
      }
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
      // Arrays.hashCode combines the element hashes and starts from 1 for an empty array; for an
      // empty array and action id A, the result is 31*(31*1+1)+A = 992+A.
      result = 31 * result + java.util.Arrays.hashCode(getMediaItems());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraXFragmentToPreviewAfterFilterFragment(actionId=" + getActionId() + "){"
          + "mediaItems=" + getMediaItems()
          + "}";
    }
  }

  public static class ActionCameraXFragmentToAllGalleryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCameraXFragmentToAllGalleryFragment(MediaItem defaultItem) {
      // Even a null defaultItem creates the key, so getArguments still writes an entry for it.
      this.arguments.put("defaultItem", defaultItem);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraXFragmentToAllGalleryFragment setDefaultItem(MediaItem defaultItem) {
      this.arguments.put("defaultItem", defaultItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultItem")) {
        MediaItem defaultItem = (MediaItem) arguments.get("defaultItem");
        // MediaItem is Parcelable, as the putParcelableArray call in the other action shows, so
        // this first branch is taken for every value, including null.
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

    @Override
    public int getActionId() {
      return R.id.action_cameraXFragment_to_allGalleryFragment;
    }

    @SuppressWarnings("unchecked")
    public MediaItem getDefaultItem() {
      // May return null, because neither the constructor nor setDefaultItem rejects null.
      return (MediaItem) arguments.get("defaultItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCameraXFragmentToAllGalleryFragment that = (ActionCameraXFragmentToAllGalleryFragment) object;
      if (arguments.containsKey("defaultItem") != that.arguments.containsKey("defaultItem")) {
        return false;
      }
      if (getDefaultItem() != null ? !getDefaultItem().equals(that.getDefaultItem()) : that.getDefaultItem() != null) {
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
      // A null defaultItem contributes 0, so the result is then 31*(31*1+0)+actionId.
      result = 31 * result + (getDefaultItem() != null ? getDefaultItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraXFragmentToAllGalleryFragment(actionId=" + getActionId() + "){"
          + "defaultItem=" + getDefaultItem()
          + "}";
    }
  }

  public static class ActionCameraXFragmentToPlayingTrendingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCameraXFragmentToPlayingTrendingFragment(@NonNull RemoteVideo defaultVideo,
        @NonNull RemoteVideo[] listMedia) {
      // Both arguments are required; defaultVideo is checked and stored first, then listMedia, and
      // a null in either throws before the object is returned.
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
    @SuppressWarnings("unchecked")
    public ActionCameraXFragmentToPlayingTrendingFragment setDefaultVideo(
        @NonNull RemoteVideo defaultVideo) {
      if (defaultVideo == null) {
        throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultVideo", defaultVideo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraXFragmentToPlayingTrendingFragment setListMedia(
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
        // RemoteVideo is passed to putParcelableArray below, so it is Parcelable and this branch
        // is taken; the constructor and setter never let defaultVideo be null.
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
        // Stored as a Parcelable array under the same key, for the receiving screen to read back.
        __result.putParcelableArray("listMedia", listMedia);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cameraXFragment_to_playingTrendingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo getDefaultVideo() {
      // Never null, because the constructor and setDefaultVideo reject null.
      return (RemoteVideo) arguments.get("defaultVideo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemoteVideo[] getListMedia() {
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
      ActionCameraXFragmentToPlayingTrendingFragment that = (ActionCameraXFragmentToPlayingTrendingFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDefaultVideo() != null ? getDefaultVideo().hashCode() : 0);
      // Element hashes of listMedia are mixed in after defaultVideo's hash, so the order of the
      // videos in the array changes the result.
      result = 31 * result + java.util.Arrays.hashCode(getListMedia());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array prints its type and identity hash, not its elements.
      return "ActionCameraXFragmentToPlayingTrendingFragment(actionId=" + getActionId() + "){"
          + "defaultVideo=" + getDefaultVideo()
          + ", listMedia=" + getListMedia()
          + "}";
    }
  }
}
