/*
 * Abstract base that gives subclasses DES encryption of strings to uppercase hex, and decryption
 * back from it. The constructor derives both the secret key and the IV from the bytes of one key
 * string. encrypt and decrypt each create a fresh Cipher per call and return null on any
 * exception.
 */
package app.util;

import com.cloudinject.feature.ann.Dex2C;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import rxc.internal.operators.CryptoBox;

/**
 * Des code.
 */
@Dex2C
abstract class DesCipher {
    /**
     * Stays null if the constructor failed; later cipher.init then throws, and encrypt or decrypt
     * returns null.
     */
    private SecretKey secretKey;
    private IvParameterSpec iv;

    protected DesCipher(String key) {
        try {
            // DESKeySpec needs at least 8 key bytes and uses the first 8; a shorter key throws
            // here and the failure is swallowed.
            DESKeySpec dks = new DESKeySpec(key.getBytes(CryptoBox.decrypt("20EFD2A96AAA00CD")));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CryptoBox.decrypt("1E520B04B32662C9"));
            this.secretKey = keyFactory.generateSecret(dks);
            // The IV is made from the same bytes as the key.
            this.iv = new IvParameterSpec(key.getBytes(CryptoBox.decrypt("20EFD2A96AAA00CD")));

        } catch (Exception igore) {

        }
    }

    protected String encrypt(String message) {
        try {
            Cipher cipher = Cipher.getInstance(CryptoBox.decrypt("BB3AE5B4ADE05F0F33D0CC501340A409D6DF4929754A0073"));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] bytes = cipher.doFinal(message.getBytes(CryptoBox.decrypt("20EFD2A96AAA00CD")));
            return toHex(bytes);
        } catch (Exception e) {

        }

        return null;
    }

    protected String decrypt(String message) {
        try {
            Cipher cipher = Cipher.getInstance(CryptoBox.decrypt("BB3AE5B4ADE05F0F33D0CC501340A409D6DF4929754A0073"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            // hex2Byte returns null for odd-length text, which makes doFinal throw; the null
            // return follows from the catch.
            byte[] bytes = cipher.doFinal(hex2Byte(message.getBytes(CryptoBox.decrypt("20EFD2A96AAA00CD"))));
            return new String(bytes, CryptoBox.decrypt("20EFD2A96AAA00CD"));
        } catch (Exception e) {

        }

        return null;
    }

    private String toHex(byte buf[]) {
        String hex = "";

        for (int i = 0; i < buf.length; i++) {

            // Masking with 0xFF turns a negative byte such as -1 into 255, so the hex text is "ff"
            // rather than "ffffffff". A one-digit result such as "a" for 10 gets a prefix string
            // first.
            String s = Integer.toHexString(buf[i] & 0xFF);
            if (s.length() == 1) {
                hex += CryptoBox.decrypt("16ABC304991985C4") + s;

            } else {
                hex += s;
            }

        }

        // Uppercased; hex2Byte parses either case, since parseInt with radix 16 ignores case.
        return hex.toUpperCase();
    }

    private byte[] hex2Byte(byte[] b) {
        if ((b.length % 2) != 0)
            return null;
        byte[] b2 = new byte[b.length / 2];

        for (int n = 0; n < b.length; n += 2) {
            // Reads two characters per output byte. For example, "0AFF" gives 0x0A, then 0xFF cast
            // to the byte -1.
            String a = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(a, 16);
        }

        return b2;
    }
}
