/*
 * Chooses a property key by which vendor ROM check passes, then reads that key through a static
 * String getter of Build found by reflection. The Method is looked up once per instance under
 * double-checked locking and reused. Any failure, missing method or rejected value makes
 * getRomName return an empty string instead of null.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.crypto.xor.StringDecoder;
import app.platform.rom.check.Rom;
import support.text.StringPool;

public class DeviceRomDetector {

    static {
        StringPool.decode(new byte[]{}, 88);
        StringPool.decode(new byte[]{}, 54);
        StringPool.decode(new byte[]{}, 109);
        StringDecoder.decrypt(new byte[]{}, 177);
    }

    public Method systemPropertyMethod;

    public String getRomName() {

        // Each check overwrites the key, so if several pass, the last one wins; if none pass, the
        // empty key is what gets passed to the getter.
        String property = "";
        if (Rom.isFirstVendorRom()) {
            property = StringDecoder.decrypt(new byte[]{}, 29);
        }
        if (Rom.isSecondVendorRom()) {
            property = StringDecoder.decrypt(new byte[]{}, 49);
        }
        if (Rom.isThirdVendorRom()) {
            property = StringDecoder.decrypt(new byte[]{}, 160);
        }
        if (Rom.isFourthVendorRom()) {
            property = StringPool.decode(new byte[]{}, 20);
        }

        // Resolves a hidden static String getter of Build once and caches it.
        if (systemPropertyMethod == null) {
            synchronized (this) {
                // The second null check inside the lock keeps two threads that both saw null from
                // resolving and assigning the method twice.
                if (systemPropertyMethod == null) {
                    Method method = null;
                    try {
                        method = Build.class.getDeclaredMethod(StringPool.decode(new byte[]{}, 34), String.class);
                    } catch (NoSuchMethodException e) {
                        // A missing method is only printed; the field stays null, so the lookup is
                        // tried again on the next call.
                        e.printStackTrace();
                    }
                    if (method != null) {
                        method.setAccessible(true);
                        systemPropertyMethod = method;
                    }
                }
            }
        }

        String value = null;
        if (systemPropertyMethod != null) {
            try {
                // A null receiver works because the looked-up method is static; an access or
                // invocation failure leaves value null, which becomes "" below.
                value = (String) systemPropertyMethod.invoke(null, property);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (value == null) {
                value = "";
            }
        } else {
            value = "";
        }

        if (!TextUtils.isEmpty(value)) {
            // A non-empty value equal to this constant is treated as no result and also produces
            // "".
            if (!StringDecoder.decrypt(new byte[]{}, 217).equals(value)) {
                return value;
            }
        }
        return "";
    }
}
