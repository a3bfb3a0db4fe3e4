package com.solvaro.oilfield.oilfiled.aes;

import java.security.MessageDigest;

/**
 * Derives a key of the asked size from a seed, for AESUtils and AESUtils2 (which once let a seeded
 * "SHA1PRNG" SecureRandom do it). The bytes are SHA-1 over the seed and a block counter, block after
 * block: the same seed always gives the same key.
 */
public class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) throws Exception {
        byte[] key = new byte[keySizeInBytes];
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        for (int block = 0, done = 0; done < keySizeInBytes; block++) {
            sha1.update(seed);
            sha1.update(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
            byte[] digest = sha1.digest();
            int n = Math.min(digest.length, keySizeInBytes - done);
            System.arraycopy(digest, 0, key, done, n);
            done += n;
        }
        return key;
    }
}
