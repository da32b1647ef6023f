// Stand-in for XXPermissions (com.github.getActivity), which no registry serves: the callback of the
// app's system settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
