/*
 * Types that describe a dialog for DialogServiceManager.showDialog. DialogInfo carries a title, a
 * message, an optional tracking event and an ordered list of buttons, and each of these types is
 * filled through its own Builder. Each builder mutates one instance and returns it from every
 * build call. Building twice therefore yields the same object, and setters called after build
 * change the already-built value.
 */
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框服务：对话框内容与按钮回调
 */
public interface DialogServiceProvider {

    /**
     * DialogServiceManager passes the clicked button's type, with schemeType 0 and key null.
     */
    interface ButtonClickCallback {
        void onClick(int buttonType, int schemeType, String key);
    }

    interface LoadingDialog {
        void dismiss();
    }

    interface OnButtonClickListener {
        void onClick(int which, int dialogId, String params);
    }

    /**
     * Fields are package-private, so code outside this package fills them only through Builder.
     */
    final class DialogInfo {

        String title;
        String message;
        TrackEvent trackEvent;
        /**
         * Kept in insertion order, because showDialog assigns button slots by walking the list
         * front to back.
         */
        final List<DialogButtonInfo> buttons = new ArrayList<>();

        /**
         * 埋点事件名
         */
        public static final class TrackEvent {
            /**
             * Passed to Omega.trackEvent with an empty parameter map.
             */
            final String name;

            public TrackEvent(String name) {
                this.name = name;
            }
        }

        public static final class Builder {

            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                info.message = message;
                return this;
            }

            public Builder setContent(String content) {
                return setMessage(content);
            }

            public Builder setTrackEvent(TrackEvent trackEvent) {
                info.trackEvent = trackEvent;
                return this;
            }

            /**
             * Despite the name, this appends rather than replaces, so calling it twice gives two
             * buttons.
             */
            public Builder setButton(DialogButtonInfo button) {
                return addButton(button);
            }

            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        public static final class DialogButtonInfo {

            /**
             * Handed to ButtonClickCallback.onClick when the button is tapped.
             */
            int type;
            /**
             * Highlighted buttons take the positive slot; the others fill the negative slot and
             * then the neutral slot.
             */
            boolean highlight;
            /**
             * If any button sets this, the whole dialog becomes cancelable.
             */
            boolean cancelable;
            String text;
            TrackEvent trackEvent;

            public static final class Builder {

                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setType(int type) {
                    button.type = type;
                    return this;
                }

                public Builder setButtonType(int type) {
                    return setType(type);
                }

                public Builder setCancelable(boolean cancelable) {
                    button.cancelable = cancelable;
                    return this;
                }

                public Builder setTrackEvent(TrackEvent trackEvent) {
                    button.trackEvent = trackEvent;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    button.highlight = highlight;
                    return this;
                }

                public Builder setText(String text) {
                    button.text = text;
                    return this;
                }

                /**
                 * Returns the same instance on every call, so later setter calls also change
                 * buttons that were already added.
                 */
                public DialogButtonInfo build() {
                    return button;
                }
            }
        }
    }
}
