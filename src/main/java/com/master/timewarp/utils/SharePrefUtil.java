/*
 * A single shared instance reads and writes the language code and the camera settings in the
 * private file "time_warp_settings", which it looks up from the application on every call. Each
 * setter saves with apply, so the next getter sees the new value at once. When nothing is stored,
 * the defaults are an empty code, delay 0, scan speed 1 and orient 0.
 */
package com.master.timewarp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.master.timewarp.TimeWarpApplication;

/**
 * Settings of the app: the chosen language and the camera screen's last choices.
 */
public class SharePrefUtil {
    private static final SharePrefUtil instance = new SharePrefUtil();

    public static SharePrefUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return TimeWarpApplication.getInstance().getSharedPreferences("time_warp_settings", Context.MODE_PRIVATE);
    }

    public String getCurrentCode() {
        return preferences().getString("current_code", "");
    }

    public void setCurrentCode(String code) {
        preferences().edit().putString("current_code", code).apply();
    }

    public long getTimeDelay() {
        // The delay is stored as an int and widened to long on return.
        return preferences().getInt("time_delay", 0);
    }

    public void setTimeDelay(int delay) {
        preferences().edit().putInt("time_delay", delay).apply();
    }

    public int getScanSpeed() {
        return preferences().getInt("scan_speed", 1);
    }

    public void setScanSpeed(int speed) {
        preferences().edit().putInt("scan_speed", speed).apply();
    }

    public int getOrient() {
        return preferences().getInt("orient", 0);
    }

    public void setOrient(int orient) {
        preferences().edit().putInt("orient", orient).apply();
    }

    public void setLensFacing(int lensFacing) {
        preferences().edit().putInt("lens_facing", lensFacing).apply();
    }

    public void setCaptureMode(int captureMode) {
        preferences().edit().putInt("capture_mode", captureMode).apply();
    }
}
