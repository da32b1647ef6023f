// Stand-in for XXPermissions (com.github.getActivity), which no registry serves: permission names.
package com.hjq.permissions;

public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
