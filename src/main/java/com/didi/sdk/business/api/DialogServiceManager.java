/*
 * Builds and shows AlertDialogs from DialogServiceProvider.DialogInfo, and logs their tracking
 * events through Omega. It also owns the single global loading dialog. showLoading and hideLoading
 * share the loadingDialog field, so at most one loading dialog exists at a time. A second
 * showLoading is ignored until hideLoading clears the field.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory;
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;

/**
 * 对话框与全局加载框
 */
public final class DialogServiceManager {

    private static final DialogServiceManager INSTANCE = new DialogServiceManager();

    /**
     * Non-null exactly while a dialog made by showLoading has not yet been hidden.
     */
    private KfLoadingDialog loadingDialog;

    private DialogServiceManager() {
    }

    public static DialogServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 在页面上显示对话框：高亮按钮在确认位置，其余依次在取消、中间位置；点击时把按钮类型交给回调。
     * 对话框与按钮带埋点事件时，显示与点击各记一次；有可取消的按钮时对话框可取消（返回键、点外面）
     */
    public Dialog showDialog(Activity activity, DialogServiceProvider.DialogInfo info,
                             DialogServiceProvider.ButtonClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.message);
        boolean hasNegative = false;
        boolean cancelable = false;
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : info.buttons) {
            // One cancelable button is enough to make the whole dialog cancelable.
            cancelable |= button.cancelable;
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                track(button.trackEvent);
                if (callback != null) {
                    // The callback gets the button's type, with 0 and null for the scheme type and
                    // key.
                    callback.onClick(button.type, 0, null);
                }
            };
            // AlertDialog has one slot per position, so a later highlighted button replaces an
            // earlier one. The third and later plain buttons all go to the neutral slot, and the
            // last one wins. For example, plain buttons A, B and C show A as negative and C as
            // neutral, because C replaces B.
            if (button.highlight) {
                builder.setPositiveButton(button.text, listener);
            } else if (!hasNegative) {
                builder.setNegativeButton(button.text, listener);
                hasNegative = true;
            } else {
                builder.setNeutralButton(button.text, listener);
            }
        }
        AlertDialog dialog = builder.setCancelable(cancelable).create();
        dialog.show();
        // The dialog's own event is logged once per showDialog call; each button's event is logged
        // on every click of that button.
        track(info.trackEvent);
        return dialog;
    }

    private static void track(DialogServiceProvider.DialogInfo.TrackEvent event) {
        if (event != null) {
            Omega.getInstance().trackEvent(event.name, java.util.Collections.emptyMap());
        }
    }

    /**
     * 在当前页面上显示加载框
     */
    public void showLoading() {
        Activity activity = ContextProviderService.getInstance().getCurrentActivity();
        // Without a tracked page there is nothing to attach to, and an existing dialog makes the
        // call a no-op.
        if (activity == null || loadingDialog != null) {
            return;
        }
        loadingDialog = new DefaultKfLoadingDialogFactory().create(activity, true);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next showLoading creates a fresh dialog.
            loadingDialog = null;
        }
    }
}
