/*
 * Caches device identifiers in static volatile fields, so each one is looked up through
 * DeviceIdentifiers and then served from memory. The IMEI, serial and MEID getters use
 * double-checked locking on the class and turn a null result into an empty string, which then
 * counts as cached. The OAID getter looks up again whenever its cached value is empty. If the
 * synchronous lookup finds nothing, it starts an asynchronous request that stores the result, or
 * an empty string on error, through setOaid.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdCache {

    public static volatile boolean initialized = false;
    public static volatile String cachedSerial = null;
    public static volatile String cachedOaid = null;
    public static volatile String cachedImei = null;
    public static volatile String cachedMeid = null;

    public static String getImei(Context context) {
        if (cachedImei == null) {
            synchronized (DeviceIdCache.class) {
                if (cachedImei == null) {
                    cachedImei = DeviceIdentifiers.getImei(context);
                }
            }
        }
        // This runs outside the lock: a null lookup becomes an empty string, so later calls skip
        // the lookup and callers never receive null.
        if (cachedImei == null) {
            cachedImei = "";
        }
        return cachedImei;
    }

    public static String getSerial(Context context) {
        if (cachedSerial == null) {
            synchronized (DeviceIdCache.class) {
                if (cachedSerial == null) {
                    cachedSerial = DeviceIdentifiers.getSerial(context);
                }
            }
        }
        if (cachedSerial == null) {
            cachedSerial = "";
        }
        return cachedSerial;
    }

    public static String getOaid(Context context) {
        // Checks for empty rather than null, so an empty value, including the one the error
        // callback stores, leads to a new lookup on the next call.
        if (TextUtils.isEmpty(cachedOaid)) {
            synchronized (DeviceIdCache.class) {
                if (TextUtils.isEmpty(cachedOaid)) {
                    cachedOaid = DeviceIdentifiers.getOaid();
                    if (cachedOaid == null || cachedOaid.length() == 0) {
                        // Asynchronous fallback: unless the callback has already run, this call
                        // returns an empty string, and later calls see the OAID once onMessage
                        // stores it.
                        DeviceIdentifiers.requestOaid(context, new LogCallback() {
                            @Override
                            public void onError(Exception e) {
                                DeviceIdCache.setOaid("");
                            }

                            @Override
                            public void onMessage(String message) {
                                DeviceIdCache.setOaid(message);
                            }
                        });
                    }
                }
            }
        }
        if (cachedOaid == null) {
            cachedOaid = "";
        }
        return cachedOaid;
    }

    public static String getMeid() {
        if (cachedMeid == null) {
            synchronized (DeviceIdCache.class) {
                if (cachedMeid == null) {
                    cachedMeid = DeviceIdentifiers.getMeid();
                }
            }
        }
        if (cachedMeid == null) {
            cachedMeid = "";
        }
        return cachedMeid;
    }

    /**
     * 初始化设备信息标识
     *
     * @param app Application
     */
    public static void init(Application app) {
        // Fast path without the lock; because the flag is volatile, a true value set inside the
        // lock is visible to other threads.
        if (initialized) {
            return;
        }
        synchronized (DeviceIdCache.class) {
            if (!initialized) {
                DeviceIdentifiers.init(app);
                initialized = true;
            }
        }
    }

    /**
     * The OAID request callbacks also call this; it returns its argument unchanged.
     */
    public static String setOaid(String oaid) {
        cachedOaid = oaid;
        return oaid;
    }
}
