/*
 * Holds the camera screen's two navigation arguments, a boolean hasTrending and a String
 * fromWhere, in a map keyed by argument name, and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle always fill both keys, using false and the
 * text "null" for any absent key. toBundle and toSavedStateHandle write both keys back with those
 * same defaults. The Builder copies or edits a separate map, and build hands a copy of it to a new
 * instance. equals, hashCode and toString read values through the getters.
 */
package com.master.timewarp.view.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraXFragmentArgs implements NavArgs {
  /**
   * Keys are "hasTrending" (boxed Boolean) and "fromWhere" (String, possibly null); the getters
   * cast entries back to these types.
   */
  private final HashMap arguments = new HashMap();

  private CameraXFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CameraXFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraXFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraXFragmentArgs __result = new CameraXFragmentArgs();
    // Sets the class loader the bundle uses for any values it reads back.
    bundle.setClassLoader(CameraXFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hasTrending")) {
      boolean hasTrending;
      hasTrending = bundle.getBoolean("hasTrending");
      __result.arguments.put("hasTrending", hasTrending);
    } else {
      __result.arguments.put("hasTrending", false);
    }
    if (bundle.containsKey("fromWhere")) {
      String fromWhere;
      fromWhere = bundle.getString("fromWhere");
      __result.arguments.put("fromWhere", fromWhere);
    } else {
      // A missing key stores the four-character text "null", not a null reference; a key that is
      // present but holds null stays null.
      __result.arguments.put("fromWhere", "null");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraXFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CameraXFragmentArgs __result = new CameraXFragmentArgs();
    if (savedStateHandle.contains("hasTrending")) {
      boolean hasTrending;
      hasTrending = savedStateHandle.get("hasTrending");
      __result.arguments.put("hasTrending", hasTrending);
    } else {
      __result.arguments.put("hasTrending", false);
    }
    if (savedStateHandle.contains("fromWhere")) {
      String fromWhere;
      fromWhere = savedStateHandle.get("fromWhere");
      __result.arguments.put("fromWhere", fromWhere);
    } else {
      __result.arguments.put("fromWhere", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHasTrending() {
    // The cast unboxes the stored Boolean; instances from fromBundle or fromSavedStateHandle
    // always hold this key.
    return (boolean) arguments.get("hasTrending");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFromWhere() {
    return (String) arguments.get("fromWhere");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hasTrending")) {
      boolean hasTrending = (boolean) arguments.get("hasTrending");
      __result.putBoolean("hasTrending", hasTrending);
    } else {
      // Mirrors the fromBundle default, so a round trip through a Bundle keeps the value false.
      __result.putBoolean("hasTrending", false);
    }
    if (arguments.containsKey("fromWhere")) {
      String fromWhere = (String) arguments.get("fromWhere");
      __result.putString("fromWhere", fromWhere);
    } else {
      __result.putString("fromWhere", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hasTrending")) {
      boolean hasTrending = (boolean) arguments.get("hasTrending");
      __result.set("hasTrending", hasTrending);
    } else {
      __result.set("hasTrending", false);
    }
    if (arguments.containsKey("fromWhere")) {
      String fromWhere = (String) arguments.get("fromWhere");
      __result.set("fromWhere", fromWhere);
    } else {
      __result.set("fromWhere", "null");
    }
    return __result;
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
    CameraXFragmentArgs that = (CameraXFragmentArgs) object;
    // Presence of each key is compared before its value, so a missing entry and a stored value are
    // never treated as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with hasTrending true and fromWhere null, result is 31*1+1 = 32, then 31*32+0 =
    // 992.
    result = 31 * result + (getHasTrending() ? 1 : 0);
    result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraXFragmentArgs{"
        + "hasTrending=" + getHasTrending()
        + ", fromWhere=" + getFromWhere()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CameraXFragmentArgs original) {
      // Copies every entry from original, so setters change only the builder and leave original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CameraXFragmentArgs build() {
      // The private constructor copies the map, so the builder can keep changing and building
      // without affecting earlier results.
      CameraXFragmentArgs result = new CameraXFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasTrending(boolean hasTrending) {
      this.arguments.put("hasTrending", hasTrending);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFromWhere(@Nullable String fromWhere) {
      // Null is stored as a real null here, unlike the "null" text that the from-methods use for
      // an absent key.
      this.arguments.put("fromWhere", fromWhere);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHasTrending() {
      return (boolean) arguments.get("hasTrending");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFromWhere() {
      return (String) arguments.get("fromWhere");
    }
  }
}
