package liya.logoquizfootball.Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encoding of the app's protocol with its server: AES in CBC mode, written as lowercase hex so
 * that the result can stand in a URL query. decrypt is the inverse of encrypt.
 */
public class Encoder {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "q7Lw2Xb9pRt4Kz1m".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "c3Hd8Nf5Vj0Ys6Ea".getBytes(StandardCharsets.US_ASCII);

    public String encrypt(String text) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : encrypted) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public String decrypt(String hex) throws Exception {
        byte[] encrypted = new byte[hex.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
