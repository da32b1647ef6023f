/*
 * Builds the navigation requests that leave the home screen, with one factory method per action,
 * each returning a NavDirections that pairs an action id with its arguments. The three action
 * classes that take arguments keep them in a raw HashMap keyed by argument name. The private
 * constructor fills that map, chained setters replace entries, and getArguments copies it into a
 * Bundle under the same keys. The settings action takes no arguments, so it is a plain
 * ActionOnlyNavDirections. equals, hashCode and toString compare, hash and print the stored
 * arguments together with the action id.
 */
package com.master.timewarp.view.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.master.timewarp.R;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.model.RemoteVideo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and only holds static
   * factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToCameraXFragment actionHomeFragmentToCameraXFragment(
      boolean hasTrending, @NonNull String fromWhere) {
    return new ActionHomeFragmentToCameraXFragment(hasTrending, fromWhere);
  }

  @NonNull
  public static ActionHomeFragmentToPlayingTrendingFragment actionHomeFragmentToPlayingTrendingFragment(
      @NonNull RemoteVideo defaultVideo, @NonNull RemoteVideo[] listMedia) {
    return new ActionHomeFragmentToPlayingTrendingFragment(defaultVideo, listMedia);
  }

  @NonNull
  public static ActionHomeFragmentToAllGalleryFragment actionHomeFragmentToAllGalleryFragment(
      MediaItem defaultItem) {
    return new ActionHomeFragmentToAllGalleryFragment(defaultItem);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment);
  }

  public static class ActionHomeFragmentToCameraXFragment implements NavDirections {
    /**
     * A raw map from argument name to value; the unchecked casts in the getters rely on each key
     * holding the type its setter stores.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToCameraXFragment(boolean hasTrending, @NonNull String fromWhere) {
      // Both keys are always set here, so the boolean cast in getHasTrending never meets a missing
      // value.
      arguments.put("hasTrending", hasTrending);
      arguments.put("fromWhere", fromWhere);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToCameraXFragment setHasTrending(boolean hasTrending) {
      // Returns this so that setter calls can be chained.
      this.arguments.put("hasTrending", hasTrending);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToCameraXFragment setFromWhere(@NonNull String fromWhere) {
      this.arguments.put("fromWhere", fromWhere);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_cameraXFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so any setter call made before the next call shows up
      // in its result.
      Bundle __result = new Bundle();
      // Only keys present in the map are copied; hasTrending goes in as a boolean and fromWhere as
      // a String, each under its own name.
      if (arguments.containsKey("hasTrending")) {
        boolean hasTrending = (boolean) arguments.get("hasTrending");
        __result.putBoolean("hasTrending", hasTrending);
      }
      if (arguments.containsKey("fromWhere")) {
        String fromWhere = (String) arguments.get("fromWhere");
        __result.putString("fromWhere", fromWhere);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHasTrending() {
      return (boolean) arguments.get("hasTrending");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromWhere() {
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
      ActionHomeFragmentToCameraXFragment that = (ActionHomeFragmentToCameraXFragment) object;
      // Two instances are equal when they hold the same keys, the same hasTrending, equal
      // fromWhere strings (or both null) and the same action id.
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
      // Worked example: hasTrending true and fromWhere null give 31*1+1 = 32, then 32*31+0 = 992,
      // then 992*31 plus the action id.
      result = 31 * result + (getHasTrending() ? 1 : 0);
      result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToCameraXFragment(actionId=" + getActionId() + "){"
          + "hasTrending=" + getHasTrending()
          + ", fromWhere=" + getFromWhere()
          + "}";
    }
  }

  public static class ActionHomeFragmentToPlayingTrendingFragment implements NavDirections {
    /**
     * Holds defaultVideo and listMedia; both are checked for null before every write, so neither
     * is ever stored as null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToPlayingTrendingFragment(@NonNull RemoteVideo defaultVideo,
        @NonNull RemoteVideo[] listMedia) {
      if (defaultVideo == null) {
        throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultVideo", defaultVideo);
      if (listMedia == null) {
        throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listMedia", listMedia);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToPlayingTrendingFragment setDefaultVideo(
        @NonNull RemoteVideo defaultVideo) {
      if (defaultVideo == null) {
        throw new IllegalArgumentException("Argument \"defaultVideo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultVideo", defaultVideo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToPlayingTrendingFragment setListMedia(
        @NonNull RemoteVideo[] listMedia) {
      if (listMedia == null) {
        throw new IllegalArgumentException("Argument \"listMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listMedia", listMedia);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_playingTrendingFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultVideo")) {
        RemoteVideo defaultVideo = (RemoteVideo) arguments.get("defaultVideo");
        // The RemoteVideo array is passed to putParcelableArray below, which Java accepts only if
        // RemoteVideo implements Parcelable, so this first branch is the one taken and the video
        // goes in as a Parcelable.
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
        // The array goes into the Bundle as a Parcelable array under listMedia.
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
      return (RemoteVideo[]) arguments.get("listMedia");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToPlayingTrendingFragment that = (ActionHomeFragmentToPlayingTrendingFragment) object;
      if (arguments.containsKey("defaultVideo") != that.arguments.containsKey("defaultVideo")) {
        return false;
      }
      if (getDefaultVideo() != null ? !getDefaultVideo().equals(that.getDefaultVideo()) : that.getDefaultVideo() != null) {
        return false;
      }
      if (arguments.containsKey("listMedia") != that.arguments.containsKey("listMedia")) {
        return false;
      }
      // Java arrays use identity for equals, so this matches only the very same array instance,
      // not a different array with equal elements.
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
      // Arrays.hashCode hashes the array element by element.
      result = 31 * result + Arrays.hashCode(getListMedia());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToPlayingTrendingFragment(actionId=" + getActionId() + "){"
          + "defaultVideo=" + getDefaultVideo()
          + ", listMedia=" + getListMedia()
          + "}";
    }
  }

  public static class ActionHomeFragmentToAllGalleryFragment implements NavDirections {
    /**
     * Holds only defaultItem, which, unlike the trending video, may be null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToAllGalleryFragment(MediaItem defaultItem) {
      this.arguments.put("defaultItem", defaultItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToAllGalleryFragment setDefaultItem(MediaItem defaultItem) {
      this.arguments.put("defaultItem", defaultItem);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_allGalleryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultItem")) {
        MediaItem defaultItem = (MediaItem) arguments.get("defaultItem");
        // A null item takes the Parcelable branch whatever MediaItem implements, so the Bundle
        // gets null under defaultItem. A non-null item goes in as Parcelable or Serializable,
        // depending on which of the two MediaItem implements. If it implements neither,
        // UnsupportedOperationException is thrown.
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
    public MediaItem getDefaultItem() {
      return (MediaItem) arguments.get("defaultItem");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToAllGalleryFragment that = (ActionHomeFragmentToAllGalleryFragment) object;
      // Equal when both hold defaultItem or both lack it, the items are equal or both null, and
      // the action ids match.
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
      // With a null item: 31*1+0 = 31, then 31*31 plus the action id = 961 plus the action id.
      result = 31 * result + (getDefaultItem() != null ? getDefaultItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToAllGalleryFragment(actionId=" + getActionId() + "){"
          + "defaultItem=" + getDefaultItem()
          + "}";
    }
  }
}
