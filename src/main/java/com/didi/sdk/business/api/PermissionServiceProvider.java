/*
 * Contracts that describe one permission request and its outcome;
 * PermissionService.requestPermission instantiates getCheckerClz and passes it the Permission and
 * a RequestCallback.
 */
package com.didi.sdk.business.api;

/**
 * 运行时权限：要申请的权限与结果回调
 */
public interface PermissionServiceProvider {

    /**
     * 一项要申请的权限；getCheckerClz 为处理它的类（RequestablePermission 的实现）
     */
    interface Permission {
        /**
         * Must name a class with an accessible no-argument constructor, because PermissionService
         * creates it by reflection.
         */
        Class<?> getCheckerClz();

        int getRequestCode();

        boolean checkOnPageStarted();

        boolean isCompulsive();

        int getScene();

        String getDesc();

        /**
         * Used in the exception message when the checker cannot be created.
         */
        String getString();
    }

    interface Callback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface RequestCallback extends Callback {
    }

    interface PermissionListener {
        void onGranted(Permission permission);
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnScanQrCode();

        Permission getOnH5TakePic();
    }
}
