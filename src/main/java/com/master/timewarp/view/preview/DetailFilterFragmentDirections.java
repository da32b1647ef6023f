/*
 * Builds the NavDirections object for the action_detailFilterFragment_to_cameraXFragment action,
 * carrying two optional arguments. The static factory returns an action with an empty map, the
 * chained setters store hasTrending and fromWhere in it, and getArguments turns the map into a
 * Bundle, filling defaults for any key that was not set. getActionId supplies the fixed action id,
 * which equals, hashCode and toString also include, so two actions match only when their set keys,
 * values and id all agree.
 */
package com.master.timewarp.view.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.master.timewarp.R;

import java.util.HashMap;

public class DetailFilterFragmentDirections {
    private DetailFilterFragmentDirections() {
    }

    @NonNull
    public static ActionDetailFilterFragmentToCameraXFragment actionDetailFilterFragmentToCameraXFragment() {
        return new ActionDetailFilterFragmentToCameraXFragment();
    }

    public static class ActionDetailFilterFragmentToCameraXFragment implements NavDirections {
        /**
         * Holds only keys given through the setters; an empty map means getArguments writes both
         * defaults.
         */
        private final HashMap arguments = new HashMap();

        private ActionDetailFilterFragmentToCameraXFragment() {
        }

        @NonNull
        public ActionDetailFilterFragmentToCameraXFragment setHasTrending(boolean hasTrending) {
            // The boolean is autoboxed to Boolean for the map and unboxed again when read.
            this.arguments.put("hasTrending", hasTrending);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDetailFilterFragmentToCameraXFragment setFromWhere(@NonNull String fromWhere) {
            this.arguments.put("fromWhere", fromWhere);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset hasTrending is written as true, so the destination always receives this
            // key.
            if (arguments.containsKey("hasTrending")) {
                boolean hasTrending = (Boolean) arguments.get("hasTrending");
                __result.putBoolean("hasTrending", hasTrending);
            } else {
                __result.putBoolean("hasTrending", true);
            }
            if (arguments.containsKey("fromWhere")) {
                String fromWhere = (String) arguments.get("fromWhere");
                __result.putString("fromWhere", fromWhere);
            } else {
                // An unset fromWhere is written as the four-character string "null", not as a null
                // reference.
                __result.putString("fromWhere", "null");
            }
            return __result;
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        public boolean getHasTrending() {
            // Reads the map directly, not the defaults that getArguments applies.
            return (Boolean) arguments.get("hasTrending");
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public String getFromWhere() {
            // Returns null when fromWhere was never set, not the default string getArguments
            // writes.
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
            ActionDetailFilterFragmentToCameraXFragment that = (ActionDetailFilterFragmentToCameraXFragment) object;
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
            result = 31 * result + (getHasTrending() ? 1 : 0);
            result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
            // Example: hasTrending true and fromWhere null give 31 * 1 + 1 = 32, then 31 * 32 + 0
            // = 992, then 31 * 992 + id = 30752 + id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDetailFilterFragmentToCameraXFragment(actionId=" + getActionId() + "){"
                    + "hasTrending=" + getHasTrending()
                    + ", fromWhere=" + getFromWhere()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id ties this object to the matching action in the navigation graph and never
            // depends on the arguments.
            return R.id.action_detailFilterFragment_to_cameraXFragment;
        }
    }
}
