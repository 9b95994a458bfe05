/*
 * Base for the app's preference stores. Each subclass names one private SharedPreferences file and
 * gets typed getters and setters over it, plus Java-serialized objects kept as Base64 strings.
 * Reads go straight to the SharedPreferences instance. Every write is staged on one Editor, made
 * in the constructor and kept for the object's lifetime, and is then flushed by persist(). When
 * the feature switch is on, persist runs a synchronous commit on one static worker thread shared
 * by all subclasses and waits for it to finish; otherwise it applies or commits on the caller's
 * thread.
 */
package com.peltelin.driver.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.peltelin.driver.gsui.base.AppContextHolder;
import com.peltelin.driver.sdk.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 配置基类，提供基础的配置获取等操作方法
 * 不建议其它模块个性化获取，建议由各自的配置类获取封装
 */
public abstract class PrefsBase {
    private SharedPreferences sharedPreferences;
    /**
     * Package-private so that CommitRunnable can commit it. Every setter of this object stages its
     * changes on this single editor.
     */
    SharedPreferences.Editor editor;
    @SuppressLint("CommitPrefEdits")
    public PrefsBase() {
        // The app context must be available before any store is first created. getPrefsName runs
        // before subclass field initializers, so it must not depend on them.
        final Context context = AppContextHolder.getAppContext();
        String prefName = getPrefsName();
        if (StringUtil.isEmpty(prefName)) {
            // An empty name falls back to the class's simple name; for example, a subclass
            // returning "" would use the file "DriverInfoConfig".
            prefName = getClass().getSimpleName();
        }
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    /**
     * A single thread runs commits one at a time, across all stores.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * 提交修改：开关打开时在单线程中同步提交，并等提交完成，随后的读取即可读到新值；否则使用apply或commit
     */
    private void persist() {
        if (FeatureSwitch.getInstance().isEnabled("driver_preferences_optimization")) {
            try {
                // get() blocks the caller until the commit has run. An interrupt or execution
                // failure is printed, and the write is not retried.
                executor.submit(new CommitRunnable(this)).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // reads straight after see the new value.
            editor.apply();
        } else {
            editor.commit();
        }
    }
    /**
     * 指定名称的存储项是否存在
     */
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * 设置字符串值
     *
     * @param key   键
     * @param value 值
     */
    public void putString(String key, String value) {
        // A value that StringUtil.isEmpty flags is never stored; the key is removed instead, so a
        // later getString returns the caller's default.
        if (!StringUtil.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        persist();
    }

    /**
     * 获取字符串值如果没有则使用默认值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 获取int整数值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public int getInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type;
        // this applies to every typed getter here.
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 设置int整数值
     *
     * @param key   键
     * @param value 值
     */
    public void setInt(String key, int value) {
        editor.putInt(key, value);
        persist();
    }

    /**
     * 获取float值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * 设置float值
     *
     * @param key   键
     * @param value 值
     */
    public void setFloat(String key, float value) {
        editor.putFloat(key, value);
        persist();
    }

    /**
     * 获取boolean值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 设置boolean值
     *
     * @param key   键
     * @param value 值
     */
    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        persist();
    }

    /**
     * 获取long值
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 设置long值
     *
     * @param key   键
     * @param value 值
     */
    public void setLong(String key, long value) {
        editor.putLong(key, value);
        persist();
    }

    /**
     * 将可序列化的对象通过Base64编码后存储
     */
    public void putObject(String key, Object value) {
        // Null removes the key, so getObject then returns null.
        if (value == null) {
            putString(key, null);
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The value must be Serializable. Otherwise the resulting IOException is printed and
            // nothing is stored, and any earlier value under the key stays.
            objectOutputStream.writeObject(value);
            // Base64.DEFAULT may insert line breaks; getObject decodes with the same flag, so the
            // two must stay paired.
            putString(key, Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析通过@putObject存入的对象
     */
    public Object getObject(String key) {
        Object object = null;
        ObjectInputStream objectInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            String base64Str = getString(key, "");
            // A missing or empty entry yields null. Null therefore means absent, undecodable or
            // unreadable; callers cannot tell these apart.
            if (StringUtil.isEmpty(base64Str)) {
                return object;
            }

            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into a
            // null result.
            byte[] buffer = Base64.decode(base64Str, Base64.DEFAULT);
            if (buffer == null) {
                return object;
            }
            byteArrayInputStream = new ByteArrayInputStream(buffer);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The stored class must still be loadable and compatible; any failure to deserialize
            // is printed and null is returned.
            object = objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    /**
     * 移除指定名称的存储项
     */
    public void remove(String key) {
        editor.remove(key);
        persist();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        editor.clear();
        persist();
    }

    /**
     * 返回偏好设置的名称，可以直接返回null或空字符串使用类名作为取名
     * 不建议使用空字符串，将会在各个偏好设置类中都创建一个文件，不宜统一管理
     */
    abstract protected String getPrefsName();


}
