/*
 * Plain stand-in for the ad-quality SDK's encryption of the values it stores (not rebuilt here). Its
 * key (StorageConstants.KEY) is hidden, so it neither encrypts nor decrypts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Cipher {
    public Cipher(String key, String packageName, String deviceId, String namespace) {
    }

    public String encrypt(String value) throws CipherException {
        throw new CipherException();
    }

    public String decrypt(String value) throws CipherException {
        throw new CipherException();
    }

    public static class CipherException extends Exception {
        CipherException() {
            super("hidden key: the store's encryption is not part of this build");
        }
    }
}
