/*
 * Encrypts a short string with RSA and decrypts it again, keeping the key pair Base64 encoded in
 * the cached Session. setEncrypt generates a fresh 1024-bit pair, saves both halves into the
 * session, then reads the public key back through getPublicKey to encrypt. setDecrypt reads the
 * private key through getPrivateKey. Because each setEncrypt call replaces the stored pair, only
 * bytes from the latest call can be decrypted. One instance is shared per process and holds the
 * application context.
 */
package id.co.quasalix.login;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 *
 * Encrypt atau decript string value
 *
 */
public class Encryption {
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static Encryption instance = null;
    /**
     * Results are kept on the shared instance, so each call overwrites the bytes left by the
     * previous call.
     */
    byte[] encodedBytes = null;
    byte[] decodedBytes = null;
    private Context context;

    private Encryption(Context context) {
        this.context = context;
    }

    public static Encryption getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's context stops the singleton
            // from holding on to an Activity.
            instance = new Encryption(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the RSA ciphertext of rawLine, or null when encryption fails. If key generation
     * fails, the error is only logged and encryption goes on with whatever pair the session
     * already holds.
     */
    public byte[] setEncrypt(String rawLine) {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(1024, new SecureRandom());
            KeyPair keyPair = keyPairGen.genKeyPair();
            Key publicKey = keyPair.getPublic();
            Key privateKey = keyPair.getPrivate();
            byte[] pub = publicKey.getEncoded();
            String p = new String(Base64.encode(pub, Base64.DEFAULT));
            byte[] priv = privateKey.getEncoded();
            String p2 = new String(Base64.encode(priv, Base64.DEFAULT));
            // A missing session is replaced by a new one so the keys can still be saved.
            Session session = AppData.getInstance(context).getSession();
            if (session == null) {
                session = new Session();
            }
            session.publicKey = p;
            session.privateKey = p2;
            AppData.getInstance(context).setSession(session);
        } catch (Exception e) {
            Log.e("HAHA", "RSA key pair error");
        }

        try {
            Cipher cipher = Cipher.getInstance("RSA");
            // The key is read back from the session that was just written, so encryption uses the
            // same stored pair that setDecrypt will later read.
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());

            // The input must fit in a single RSA block for a 1024-bit key. Longer input makes
            // doFinal throw, which is logged and null is returned. Both directions use the
            // platform default charset.
            encodedBytes = cipher.doFinal(rawLine.getBytes());

        } catch (Exception e) {
            Log.e("HAHA", "RSA encryption error");
            encodedBytes = null;
        }

        return encodedBytes;
    }

    /**
     * Decrypts with the stored private key. Any failure is logged and an empty string is returned,
     * so callers cannot tell a failure apart from empty text.
     */
    public String setDecrypt(byte[] encBytes) {
        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());
            decodedBytes = cipher.doFinal(encBytes);

            // An unpadded block keeps the leading zero bytes, which are no part of the text.
            int start = 0;
            while (start < decodedBytes.length && decodedBytes[start] == 0) {
                start++;
            }
            return new String(decodedBytes, start, decodedBytes.length - start);
        } catch (Exception e) {
            Log.e("HAHA", "RSA decryption error");
        }
        return "";
    }

    /**
     * Rebuilds the public key from the session's Base64 X.509 bytes and returns null when the key
     * spec is rejected.
     */
    public PublicKey getPublicKey() {
        Session session = AppData.getInstance(context).getSession();
        if (session == null) {
            session = new Session();
        }

        byte[] publicBytes = Base64.decode(session.publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            return keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds the private key from the session's Base64 PKCS#8 bytes and returns null when the
     * key spec is rejected.
     */
    public PrivateKey getPrivateKey() {
        Session session = AppData.getInstance(context).getSession();
        if (session == null) {
            session = new Session();
        }

        byte[] privateBytes = Base64.decode(session.privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateBytes);
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            return keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }
}
