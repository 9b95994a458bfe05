/*
 * Declares the contract a recording service offers to the rest of the app, with nested types for
 * its parts. Callers register a ProviderCallback through setListener and get the provider in
 * onAttach. From the provider they take a RecordSession to drive start, pause, resume and finish,
 * a CallbackRegistry to add lifecycle listeners and int callbacks, a Logger for state-code logging
 * and a Positioner that shows a Position over an Activity. AudioRecordConfig carries settings
 * parsed from JSON or built from defaults, and its getters turn stored seconds into milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.didichuxing.foundation.common.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 录音服务的服务提供者接口
 */
@Keep
public interface RecordServiceProvider {

    // 录音生命周期
    interface Listener {
        /**
         * 开始录音
         */
        void onStart();

        /**
         * 录音暂停
         */
        void onPause();

        /**
         * 录音恢复
         */
        void onResume();

        /**
         * 录音结束
         */
        void onStop();
    }

    // 录音生命周期监听的扩展
    interface ExtendedListener extends Listener {
    }

    // 用于返回状态码以及接收状态码
    interface IntCallback {
        /**
         * 录音服务的状态码回调
         */
        void onResult(int result);
    }

    // 状态码常量定义
    interface Codes {
        /**
         * Values are not unique across constants: several ints share 1, and many strings share
         * "0", "1" or "3". A switch cannot list two constants with equal values, and the String
         * constants must be compared with equals, not with ==.
         */
        interface StateCodes {
            int STATE_CODE_1 = 0;
            int STATE_CODE_2 = 1;
            int STATE_CODE_3 = 2;
            int STATE_CODE_4 = 3;
            int STATE_CODE_5 = 4;
            int STATE_CODE_6 = 5;
            int STATE_CODE_7 = 6;
            int STATE_CODE_8 = 7;
            /**
             * Holds the same value as STATE_CODE_2, so the two cannot be told apart at run time.
             */
            int STATE_CODE_10 = 1;
            String STATE_CODE_9 = "0";

            String STATE_CODE_11 = "6";
            String STATE_CODE_12 = "0";
            String STATE_CODE_13 = "7";

            String STATE_CODE_14 = "1";
            String STATE_CODE_15 = "5";

            String STATE_CODE_16 = "1";
            String STATE_CODE_17 = "3";
            String STATE_CODE_18 = "2";
            String STATE_CODE_19 = "4";
            String STATE_CODE_20 = "0";

            String STATE_CODE_22 = "1";
            String STATE_CODE_23 = "0";
            String STATE_CODE_24 = "4";
            String STATE_CODE_25 = "7";
            String STATE_CODE_26 = "10";
            String STATE_CODE_27 = "11";
            String STATE_CODE_28 = "0";
            String STATE_CODE_29 = "0";
            String STATE_CODE_30 = "1";
            String STATE_CODE_31 = "1";
            String STATE_CODE_32 = "1";
            String STATE_CODE_33 = "4";

            String STATE_CODE_34 = "1";

            String STATE_CODE_35 = "2";
            String STATE_CODE_36 = "1";
            String STATE_CODE_37 = "3";

            String STATE_CODE_38 = "1";

            String STATE_CODE_39 = "1";
            String STATE_CODE_40 = "2";


            /**
             * These ints restart at 1 and overlap STATE_CODE_2 through STATE_CODE_5, so only the
             * context of the call tells which group a value belongs to.
             */
            int STATE_CODE_41 = 1;
            int STATE_CODE_42 = 2;
            int STATE_CODE_43 = 3;
            int STATE_CODE_44 = 4;


            String STATE_CODE_49 = "4";
            String STATE_CODE_50 = "6";

            /**
             * This is the only negative value in the group.
             */
            int STATE_CODE_51 = -1;

            String STATE_CODE_52 = "9";
            String STATE_CODE_53 = "1";

            String STATE_CODE_54 = "1";
            String STATE_CODE_55 = "2";
            String STATE_CODE_56 = "2";

            String STATE_CODE_57 = "8";
            String STATE_CODE_58 = "2";


            String STATE_CODE_59 = "0";
            String STATE_CODE_60 = "1";
            String STATE_CODE_61 = "2";

            String STATE_CODE_62 = "2";
            String STATE_CODE_63 = "3";
            String STATE_CODE_64 = "3";
            String STATE_CODE_65 = "3";
            String STATE_CODE_66 = "3";
            String STATE_CODE_67 = "4";
            String STATE_CODE_68 = "5";
            String STATE_CODE_69 = "5";
            String STATE_CODE_70 = "6";

        }

        /**
         * A plain run from 1 to 20, each constant equal to its suffix, separate from the
         * StateCodes values above.
         */
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
        int CODE_20 = 20;
    }

    /**
     * Concrete subclasses supply the recording behaviour. The base class only holds the optional
     * session callback given at construction.
     */
    abstract class RecordSession {

        /**
         * Stays null when the no-argument constructor is used, since nothing else here assigns it.
         */
        protected RecordCallbacks.SessionCallback callback;

        public RecordSession() {
        }

        public RecordSession(RecordCallbacks.SessionCallback callback) {
            this.callback = callback;
        }

        /**
         * 获取构造时传入的回调
         *
         * @return 回调实例 {@link RecordCallbacks.SessionCallback}
         */
        public RecordCallbacks.SessionCallback getCallback() {
            // Returns null for sessions built with the no-argument constructor, so callers must
            // check before invoking it.
            return callback;
        }

        /**
         * 启动语音录音服务
         */
        public abstract void start();

        /**
         * 是否已被启用
         *
         * @return true => 录音服务已启动, false => 录音服务未启动
         */
        public abstract boolean isStarted();

        /**
         * 是否正在录音
         *
         * @return true => 正在录音, false => 没有录音
         */
        public abstract boolean isRecording();

        // 暂停录音

        /**
         * 暂停语音录音
         */
        public abstract void pause();

        // 恢复录音

        /**
         * 恢复语音录音
         */
        public abstract void resume();

        /**
         * 停止语音录音服务
         */
        public abstract void finish();
    }

    // 日志记录

    interface Logger {
        // 记录特定的状态码

        /**
         * 记录特定的状态码的日志
         *
         * @param stateCode 需要记录到日志中的状态码
         */
        void logCode(int stateCode);

        // 记录状态码以及描述信息

        /**
         * 记录状态码+描述信息的日志
         *
         * @param stateCode  需要记录到日志中的状态码
         * @param stateCodeInfo 描述信息
         */
        void logMessage(int stateCode, String stateCodeInfo);

        /**
         * 记录状态码、描述信息以及附加状态描述信息的日志
         *
         * @param stateCode    需要记录到日志中的状态码
         * @param stateCodeInfo   描述信息
         * @param engineStateInfo 附加的状态描述信息
         */
        void logDetail(int stateCode, String stateCodeInfo, @Nullable String engineStateInfo);


        /**
         * The widest of the four logging entry points: the same code and description as logDetail,
         * plus an optional extra string that may be null.
         */
        void logFull(int stateCode, String stateCodeInfo, @Nullable String engineStateInfo, @Nullable String extraInfo);
    }

    // 负责录音位置的管理
    interface Positioner {
        /**
         * Paired with detachActivity, which takes the same Activity type; show also takes the
         * Activity to display in.
         */
        void attachActivity(Activity activity);

        void detachActivity(Activity activity);

        void show(Activity activity, Position position);

        /**
         * A value object fixed at construction. Only Builder can create one, because the
         * constructor is private.
         */
        final class Position {
            private final int mGravity;
            private final Rect mActiveRegion;
            private final int mX;
            private final int mY;

            private int mMode;

            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            /**
             * Stores the Rect reference as given, so later changes to that Rect by the caller show
             * through getActiveRegion.
             */
            private Position(int gravity, int x, int y, int mode, Rect activeRegion) {
                mGravity = gravity;
                mX = x;
                mY = y;
                mMode = mode;
                mActiveRegion = activeRegion;
            }

            public static class Builder {
                /**
                 * Computed once when Builder is first loaded, from the system display size in
                 * pixels. A 1080x2340 screen gives Rect(0, 0, 1080, 2340). Later changes in
                 * display size are not reflected.
                 */
                private static final Rect DEFAULT_REGION;

                private int mGravity;

                private int mX;
                private int mY;

                private int mMode;

                private Rect mActiveRegion;

                static {
                    final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
                }


                public Builder() {
                    // A builder that never calls setGravity keeps END | BOTTOM. The x, y and mode
                    // fields start at 0, and a mode of 0 equals neither MODE_DEFAULT nor
                    // MODE_NONE.
                    mGravity = Gravity.END | Gravity.BOTTOM;
                }

                @Deprecated
                public Builder setGravity(int gravity) {
                    this.mGravity = gravity;
                    return this;
                }

                /**
                 * Shorthand for the three-argument form with MODE_DEFAULT (-1). The IntRange
                 * annotations only guide lint checks; negative values are not rejected at run
                 * time.
                 */
                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
                    return setPosition(x, y, Position.MODE_DEFAULT);
                }

                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y,
                                           int mode) {
                    mX = x;
                    mY = y;
                    mMode = mode;
                    return this;
                }

                /**
                 * Keeps the caller's Rect without copying it, so mutating it before build changes
                 * the built Position.
                 */
                public Builder setActiveRegion(@NonNull Rect activeRegion) {
                    this.mActiveRegion = activeRegion;
                    return this;
                }

                /**
                 * Every Position built this way shares the single static DEFAULT_REGION instance,
                 * so mutating one returned region changes it for all of them.
                 */
                public Builder setDefaultActiveRegion() {
                    return setActiveRegion(DEFAULT_REGION);
                }

                /**
                 * A region must be set first, through setActiveRegion or setDefaultActiveRegion.
                 * The assert only runs when assertions are enabled; otherwise a null region goes
                 * into the Position unchecked.
                 */
                public Position build() {
                    assert mActiveRegion != null;
                    return new Position(mGravity, mX, mY, mMode, mActiveRegion);
                }
            }

            /**
             * Both mode sentinels are negative, so they cannot clash with a zero or positive mode
             * value.
             */
            public static final int MODE_DEFAULT = -1;
            public static final int MODE_NONE = -2;

            /**
             * Source retention means the annotation is dropped at compile time and has no effect
             * at run time.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface PositionMode {
            }
        }
    }

    /**
     * Fields are filled either by Gson from the JSON keys named in SerializedName or by
     * createDefault. Time fields are stored in seconds, and most getters convert them to
     * milliseconds.
     */
    class AudioRecordConfig {

        /**
         * In seconds: getGrantPermissionTimeout turns 180 into 180000 ms.
         */
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180;

        /**
         * 缺省值配置
         */
        // 默认的录音延长时间（单位：秒）
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;
        /**
         * Default segment length for splitting audio, applied only by createDefault.
         */
        private static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;
        /**
         * Default number of days a stored audio file stays valid, applied only by createDefault.
         */
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
        // 默认文件上传重试的上限次数
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        /**
         * 常量
         */
        // 换算单位：一秒1000毫秒
        public static final int MILLIS_PER_SECOND = 1000;
        // 最大延长时间
        public static final int MAX_PROLONGED_RECORD_TIME = 1800;

        // 音频文件上传地址
        @SerializedName("upload_url")
        private String mUploadUrl;

        // 音频文件上传重试的上限次数
        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        // 音频文件存储的有效天数
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        // 音频文件分割的时长
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        // 记录本地录音文件中命中敏感词的文件的上传地址
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        // 录音麦克风的权限授予操作的超时时长
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        // 录音的延长时间（单位：秒）
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        // 录音的第二种延长时间（单位：秒）
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        // 录音麦克风状态配置
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        // 拒绝录音权限后不再提示的时长（毫秒）
        @SerializedName("max_permis_deny_duration")
        private long mMaxPermisDenyDuration;

        /**
         * Throws IllegalStateException on the main thread and NullPointerException for a null or
         * empty string. A JsonParseException from Gson is caught and logged, so bad JSON returns
         * null instead of throwing. Keys missing from the JSON leave fields at 0 or null, not at
         * the DEFAULT_ constants.
         */
        public static AudioRecordConfig fromJson(String jsonStr)
                throws NullPointerException, JsonParseException {
            // Compares the main Looper with the calling thread's Looper, which is null on a thread
            // without one, so only the main thread is refused.
            if (Looper.getMainLooper() == Looper.myLooper())
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            if (TextUtils.isEmpty(jsonStr))
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            AudioRecordConfig config = null;
            try {
                // Gson can also return null here without throwing, for example for the JSON
                // literal null, so callers must null-check the result in both cases.
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * 创建缺省的录音配置
         *
         * @return 缺省的录音配置实例
         */
        public static AudioRecordConfig createDefault() {
            // Only five fields get values. prolongedRecordTime2, maxPermisDenyDuration and
            // microphoneBlock stay at 0 or null, so getProlongedRecordTime2 returns 0 for a
            // default config.
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            this.mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            this.mAudioSegmentLen = audioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Converts the stored seconds to milliseconds with int arithmetic: 180 gives 180000.
         * Values above 2147483 seconds overflow and wrap.
         */
        public int getGrantPermissionTimeout() {
            // 单位毫秒
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        /**
         * Takes seconds, matching the JSON field, while the getter above returns milliseconds.
         */
        public void setGrantPermisTimeout(int second) {
            this.mGrantPermisTimeout = second;
        }

        /**
         * 获取录音的延长时间
         *
         * @return 延长时间（单位：毫秒）
         */
        public int getProlongedRecordTime() {
            // 单位毫秒
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        /**
         * Takes seconds. The getter multiplies by 1000, so 600 reads back as 600000, and input
         * above 2147483 overflows.
         */
        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * 获取录音的第二种延长时间
         *
         * @return 延长时间（单位：毫秒）
         */
        public int getProlongedRecordTime2() {
            // 单位毫秒
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        /**
         * Takes seconds, like setProlongedRecordTime; the getter returns milliseconds by the same
         * multiplication.
         */
        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        /**
         * Returned as stored, with no unit conversion, unlike the time getters above. It is set
         * only from JSON, since there is no setter.
         */
        public long getMaxPermisDenyDuration() {
            return mMaxPermisDenyDuration;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Filled from the nested microphone_block object. Implementing Serializable lets it be
         * passed in a Bundle or Intent extra.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;
            @SerializedName("tts")
            private String mTts;
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the internal array itself, so changes by the caller alter this object; it is
             * null when the JSON omits time_arr.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints "null" for a missing array instead of throwing.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * The annotation promises a non-null session. Whether repeated calls return the same session
     * is left to the implementation.
     */
    @NonNull
    RecordSession getRecordSession();

    /**
     * 当前的服务是否可用
     *
     * @return true => 服务可用, false => 服务不可用
     */
    boolean isAvailable();

    /**
     * 获取回调注册的实例
     *
     * @return {@link CallbackRegistry}
     */
    @NonNull
    CallbackRegistry getCallbackRegistry();

    // 录音生命周期管理的接口注册
    interface CallbackRegistry {
        /**
         * Listeners receive onStart, onPause, onResume and onStop as declared in Listener.
         */
        void addListener(Listener listener);

        void removeListener(Listener listener);

        /**
         * Only onStop, onStart and onPause are declared here. No onResume counterpart appears
         * alongside them, although Listener has one.
         */
        void onStop();

        void onStart();

        void onPause();

        /**
         * IntCallback instances are kept apart from Listener instances and receive int result
         * codes through onResult.
         */
        void addCallback(IntCallback intCallback);

        void removeCallback(IntCallback intCallback);

        /**
         * 服务框架是否已经注册了观察者
         *
         * @return true => 注册了观察者, false => 未注册观察者
         */
        boolean hasListeners();
    }

    /**
     * 注册回调
     *
     * @param callback 服务框架提供的用于接收框架实例的回调接口实现
     */
    void setListener(@Nullable ProviderCallback callback);

    // 框架回调接口
    interface ProviderCallback {
        /**
         * 框架已启动并提供可用的服务实例
         *
         * @param provider 可用的录音服务实例
         */
        void onAttach(RecordServiceProvider provider);
    }

    // 获取日志代理
    @NonNull
    Logger getLogger();

    /**
     * 释放资源
     */
    void release();

    /**
     * 获取状态提供
     *
     * @return 服务的状态信息
     */
    @Nullable
    ServingProvider getServingProvider();

    /**
     * Unlike the neighbouring getters, this one has no nullability annotation, so callers cannot
     * assume either way.
     */
    Positioner getPositioner();

    /**
     * 获取录音服务的相关配置
     *
     * @return 录音配置实例 {@link AudioRecordConfig}
     */
    @Nullable
    AudioRecordConfig getRecordConfig();
}
