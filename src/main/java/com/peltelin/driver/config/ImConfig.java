/*
 * Keeps login data (driver id, phone, ticket) together with daily, push and menu flags in the
 * imconfig preferences file, through a lazily created singleton. The phone and the numeric uid are
 * mirrored in static volatile fields so that repeated reads skip storage. Setters update a field
 * and storage together under the ImConfig class lock. The driver id lives under new_driver_id; on
 * first read, a value left under the older driver_id key is decrypted, moved over through setUid,
 * and the old key is deleted. clearSession zeroes the uid and menu info, and can also reset the
 * daily, DNS, logging and navigation entries.
 */
package com.peltelin.driver.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.unifylogin.api.LoginFacade;
import com.peltelin.driver.gsui.base.AppContextHolder;
import com.peltelin.driver.lib.SecurityLib;
import com.peltelin.driver.sdk.log.AppLog;
import com.peltelin.driver.sdk.util.StringUtil;
import com.peltelin.driver.sdk.util.TimeUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * DriverId\DriverPhone\DriverTicket信息都存在这里
 * 整个项目只有一个存储实例
 */
public final class ImConfig extends PrefsBase {

    public static final String haveNewVersionKey = "have_new_version";
    public static final String minSysKey = "min_sys";
    public static final String cancelMapKey = "cancel_map";
    public static final String bottomBarFirstPopTipsKey = "bottom_bar_first_pop_tips";
    public static final String guideVersionKey = "guide_version";


    @SuppressLint("ConstantLocale")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    private static volatile String cachedDriverId = null;
    private static volatile String cachedDriverTicket = null;
    /**
     * Zero means not loaded: getUid and getDriverId read storage whenever this is 0, so a stored
     * uid of "0" is read again on every call.
     */
    private static volatile long cachedUid = 0;
    private static volatile String cachedDriverPhone = null;
    private static ImConfig instance;

    public static synchronized ImConfig persist() {
        if (instance == null) {
            instance = new ImConfig();
        }
        return instance;
    }

    private ImConfig() {
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

    public String getDriverPhone() {
        // Double-checked: the outer test skips the lock on the usual path, and the inner test
        // stops two threads from both reading storage. A phone that is stored empty or absent is
        // never cached and is read on each call.
        if (StringUtil.isEmpty(cachedDriverPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtil.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        synchronized (ImConfig.class) {
            cachedDriverPhone = driverPhone;
            putString("driver_phone", cachedDriverPhone);
        }
    }


    /**
     * 获取ticket
     */
    public String getDriverTicket() {
        // The ticket comes from LoginFacade; the new_driver_ticket value that setDriverTicket
        // writes is not read here.
        return LoginFacade.getInstance().getTicket();
    }

    /**
     * 设置ticket
     */
    public void setDriverTicket(String ticket) {
        synchronized (ImConfig.class) {
            cachedDriverTicket = ticket;
            // An empty ticket becomes "", which putString turns into removing the key.
            putString("new_driver_ticket", StringUtil.isEmpty(ticket) ? "" : ticket);
        }
    }

    /**
     * 获取老的uid
     */
    public long getUid() {
        // Loads the uid lazily by parsing getDriverId. For example, a stored "12345" caches 12345.
        // A parse failure is logged and 0 is returned, and since 0 counts as not loaded, the parse
        // is tried again on the next call.
        try {
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            AppLog.getInstance().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            AppLog.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }

    /**
     * 设置老的uid
     * 主要存储的是DriverId
     */
    public void setUid(String uid) {
        // The uid is parsed before anything is written, so an input that does not parse leaves
        // both the cache and storage unchanged. For example, "12345" caches 12345 and stores
        // "12345", while "0" zeroes the cache and stores "0".
        synchronized (ImConfig.class) {
            try {
                cachedUid = Long.valueOf(uid);
                AppLog.getInstance().log("IMLog setdddd() IMDssst=" + cachedUid);
            } catch (Exception e) {
                AppLog.getInstance().log("uid parse long has exception, uid is:" + uid + ", cur muid is:" + cachedUid);
                return;
            }
            if (!StringUtil.isEmpty(uid)) {
                putString("new_driver_id", uid);
            }

        }
    }

    /**
     * 获取driverId
     */
    public String getDriverId() {
        String uid;
        synchronized (ImConfig.class) {
            // Taken under the lock, so a uid that another thread set meanwhile is seen; a non-zero
            // cache is returned without touching storage.
            uid = String.valueOf(cachedUid);
            if (cachedUid == 0) {
                // Migrates the older driver_id key: its value is decrypted and moved to
                // new_driver_id through setUid, which re-enters the same class lock, and the old
                // key is then removed by writing null.
                String oldUid = getString("driver_id", "");
                oldUid = SecurityLib.decrypt(AppContextHolder.getAppContext(), oldUid);
                if (!StringUtil.isEmpty(oldUid)) {
                    setUid(oldUid);
                    putString("driver_id", null);
                }
                // Read back from storage rather than from the cache, so the result is whatever
                // new_driver_id now holds, or "0" when it is absent.
                uid = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(uid))
                    AppLog.getInstance().log("IMLog getdddid() IMDddc=" + uid);
            }
        }
        return uid;
    }


    public void setDayInfoTime(long time) {
        setLong("dayinfo_time", time);
    }

    public void setDayInfo(String info) {
        putString("day_info", info);
    }

    public void setNavOn(boolean isNavOn) {
        setBoolean("is_nav_on", isNavOn);
    }

    public int getLogEnable() {
        return getInt("log_enable", 1);
    }

    public void setLogEnable(int level) {
        setInt("log_enable", level);
    }

    public void clearSession(boolean resetInfo) {
        // Stores "0" as the driver id, so later reads of the id return "0" and getUid returns 0.
        setUid("0");
        setIndexMenuInfo2("");
        if (resetInfo) {
            resetAll();
        }
    }

    public void resetAll() {
        setDayInfo(null);
        setDayInfoTime(0);
        setSignFlag(false);
        setDnsPushIp(null);
        setLogEnable(1);
        setNavOn(false);
    }

    /**
     * The timestamp tracks the ip: clearing the ip zeroes DNSPushTime, and setting one records the
     * current time in milliseconds.
     */
    public void setDnsPushIp(String ip) {
        putString("DNSPushIp", ip);
        if (StringUtil.isEmpty(ip)) {
            setLong("DNSPushTime", 0);
        } else {
            setLong("DNSPushTime", TimeUtils.getCurrentMillis());
        }
    }


    /**
     * Formats both instants as yyyyMMdd in the default locale and time zone, so 23:59 and 00:01 of
     * the next day count as different days.
     */
    private static boolean isToday(long timesee) {
        String todaySdf = dateFormat.format(new Date(System.currentTimeMillis()));
        String timeseeSdf = dateFormat.format(new Date(timesee));
        return todaySdf.equals(timeseeSdf);
    }

    public void setSignFlag(boolean hasSign) {
        setBoolean("sign_flag", hasSign);
    }

    public String getOidFromPush() {
        return getString("oid_got_from_push", "");
    }

    /**
     * Appends with '|' separators: with "a" stored, adding "b" stores "a|b". Duplicates are kept,
     * and adding an empty oid to an empty list leaves the key removed.
     */
    public void addOidFromPush(String oid) {
        String oldOids = getOidFromPush();
        if (StringUtil.isEmpty(oldOids)) {
            putString("oid_got_from_push", oid);
        } else {
            putString("oid_got_from_push", oldOids + "|" + oid);
        }
    }

    /**
     * Writes the same index_menu_info key as setIndexMenuInfo; clearSession passes "" here so that
     * putString removes the key.
     */
    public void setIndexMenuInfo2(String info) {
        putString("index_menu_info", info);
    }

    public String getIndexMenuInfo() {
        return getString("index_menu_info", null);
    }

    public void setAccessState(boolean isAccessState) {
        setBoolean("accessState", isAccessState);
    }

    public boolean getAccessState() {
        return getBoolean("accessState", false);
    }

    public void setIndexMenuInfo(String info) {
        putString("index_menu_info", info);
    }

}
