/*
 * Keeps string values encrypted in a named preference store and decrypts them on read. One cipher,
 * built once from a constant key, the app's package name, a device id and the namespace, serves
 * every read and write. Every public method catches all throwables. Writes and removals then fail
 * silently, string reads return null and integer reads return 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class EncryptedStorage {
    private Context context;
    private String namespace;
    private Cipher cipher;
    private PrefsStore storageUtil;

    public EncryptedStorage(Context context, String storeName, String namespace) {
        super();
        // Only the application context is kept, so the context passed in is not held for the life
        // of this object.
        this.context = context.getApplicationContext();
        this.namespace = namespace;
        this.storageUtil = new PrefsStore(this.context, storeName);
        this.cipher = new Cipher(StorageConstants.KEY, this.context.getPackageName(), DeviceId.getDeviceId(this.context), this.namespace);
    }

    /**
     * The value is encrypted before it is stored. If encryption or the write throws, nothing is
     * stored and the caller is not told.
     */
    public final void setValue(String key, String value) {
        try {
            this.storageUtil.putString(key, this.cipher.encrypt(value));
        } catch (Throwable e) {
        }
    }

    /**
     * The prefix and limit go straight to the store's getAll. Null or empty values and values that
     * fail to decrypt are left out, so the map can be smaller than what is stored. Any other
     * failure returns null rather than an empty map.
     */
    public final HashMap<String, String> getEntries(String prefix, int limit) {
        try {
            AbstractMap stored = this.storageUtil.getAll(prefix, limit);
            HashMap<String, String> result = new HashMap<>();
            for (String entryKey : (Set<String>) stored.keySet()) {
                String encrypted = ((String) stored.get(entryKey));
                if (encrypted != null && !TextUtils.isEmpty(encrypted)) {
                    try {
                        result.put(entryKey, this.cipher.decrypt(encrypted));
                    } catch (Cipher.CipherException e) {
                        // entries that fail to decrypt are skipped
                    }
                }
            }

            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Null or empty stored values are returned as they are, without decryption. A value that fails
     * to decrypt becomes "", and any other failure gives null.
     */
    public final String getValue(String key) {
        try {
            String value = this.storageUtil.getString(key);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = this.cipher.decrypt(value);
                } catch (Cipher.CipherException e) {
                    value = "";
                }
            }

            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void remove(String key) {
        try {
            this.storageUtil.remove(key);
        } catch (Throwable e) {
        }
    }

    /**
     * Integers are read raw, with no decryption. A failure returns 0, which looks the same as a
     * stored 0.
     */
    public final int getInt(String key) {
        try {
            return this.storageUtil.getInt(key);
        } catch (Throwable e) {
            return 0;
        }
    }
}
