/*
 * Builds the navigation request from the trending playback screen to the camera screen, carrying
 * an optional "fromWhere" string and an optional "hasTrending" flag. The static factory returns a
 * new action whose map starts empty. The chained setters fill that map, and the Navigation library
 * reads getArguments and getActionId when navigating. Values left unset are filled in only when
 * the Bundle is built, with "trending" and false as the defaults.
 */
package com.master.timewarp.view.trending;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.master.timewarp.R;

import java.util.HashMap;

/**
 * Only a holder for the static factory; the private constructor keeps it from being instantiated.
 */
public class PlayingTrendingFragmentDirections {
    private PlayingTrendingFragmentDirections() {
    }

    @NonNull
    public static ActionPlayingTrendingFragmentToCameraXFragment actionPlayingTrendingFragmentToCameraXFragment() {
        return new ActionPlayingTrendingFragmentToCameraXFragment();
    }


    public static class ActionPlayingTrendingFragmentToCameraXFragment implements NavDirections {
        /**
         * Holds only values given through the setters; a missing key means getArguments writes the
         * default instead.
         */
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        private ActionPlayingTrendingFragmentToCameraXFragment() {
        }

        /**
         * Rejects null so getArguments never writes a null string; returns this for chaining, as
         * in
         * actionPlayingTrendingFragmentToCameraXFragment().setFromWhere("trending").setHasTrending(true).
         */
        @NonNull
        public ActionPlayingTrendingFragmentToCameraXFragment setFromWhere(@NonNull String fromWhere) {
            if (fromWhere == null) {
                throw new IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromWhere", fromWhere);
            return this;
        }

        @NonNull
        public ActionPlayingTrendingFragmentToCameraXFragment setHasTrending(boolean hasTrending) {
            this.arguments.put("hasTrending", hasTrending);
            return this;
        }

        /**
         * Always writes both keys: an action given only setHasTrending(true) yields "trending" and
         * true, and an untouched action yields "trending" and false.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("fromWhere")) {
                String fromWhere = (String) arguments.get("fromWhere");
                __outBundle.putString("fromWhere", fromWhere);
            } else {
                __outBundle.putString("fromWhere", "trending");
            }
            if (arguments.containsKey("hasTrending")) {
                boolean hasTrending = (Boolean) arguments.get("hasTrending");
                __outBundle.putBoolean("hasTrending", hasTrending);
            } else {
                __outBundle.putBoolean("hasTrending", false);
            }
            return __outBundle;
        }

        /**
         * Reads the map directly, so it returns null when setFromWhere was not called, even though
         * getArguments would send "trending".
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getFromWhere() {
            return (String) arguments.get("fromWhere");
        }

        /**
         * Expects setHasTrending to have been called: an absent key gives null, and unboxing null
         * throws NullPointerException, because the false default exists only in getArguments.
         */
        @SuppressWarnings("unchecked")
        public boolean getHasTrending() {
            return (Boolean) arguments.get("hasTrending");
        }

        /**
         * Treats a value left unset as different from the same value set explicitly, since key
         * presence is compared before the values, and the action id is compared last.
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

            ActionPlayingTrendingFragmentToCameraXFragment that = (ActionPlayingTrendingFragmentToCameraXFragment) object;
            //noinspection SimplifiableIfStatement
            if (arguments.containsKey("fromWhere") != that.arguments.containsKey("fromWhere")) {
                return false;
            }
            if (getFromWhere() != null ? !getFromWhere().equals(that.getFromWhere()) : that.getFromWhere() != null) {
                return false;
            }
            if (arguments.containsKey("hasTrending") != that.arguments.containsKey("hasTrending")) {
                return false;
            }
            if (getHasTrending() != that.getHasTrending()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("EqualsWithItself")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
            result = 31 * result + (getHasTrending() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlayingTrendingFragmentToCameraXFragment(actionId=" + getActionId() + "){"
                    + "fromWhere=" + getFromWhere()
                    + ", hasTrending=" + getHasTrending()
                    + "}";
        }

        /**
         * Returns the id from the generated R class that the Navigation library uses to find the
         * destination; equals, hashCode and toString include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_playingTrendingFragment_to_cameraXFragment;
        }
    }
}
