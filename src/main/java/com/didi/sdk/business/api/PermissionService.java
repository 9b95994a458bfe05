/*
 * Requests a runtime permission by creating a new instance of the permission's checker class on
 * every call. It then hands that checker the activity, the permission and the callback.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.permission.model.RequestablePermission;

/**
 * 申请运行时权限：由权限的 getCheckerClz 指定的类处理
 */
public final class PermissionService {

    private static final PermissionService INSTANCE = new PermissionService();

    private PermissionService() {
    }

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    public void requestPermission(FragmentActivity activity, PermissionServiceProvider.Permission permission,
                                  PermissionServiceProvider.RequestCallback callback) {
        RequestablePermission checker;
        try {
            // The class needs an accessible no-argument constructor; any reflective failure,
            // including one thrown inside the constructor, becomes an IllegalArgumentException. A
            // class that does not implement RequestablePermission fails the cast with
            // ClassCastException.
            checker = (RequestablePermission) permission.getCheckerClz().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no checker for " + permission.getString(), e);
        }
        checker.requestPermission(activity, permission, callback);
    }
}
