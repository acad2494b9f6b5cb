package es.braratra.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Clase que permite encriptar y desencriptar cadenas con AES.
 *
 */

public class AESenc {

    private static final String TYPE = "AES";
    private static final String CODE = "AES/ECB/PKCS5Padding";
    private static final String KEY = "KEY_PLACEHOLDER_";

    /**
     * Método que permite encriptar un String pasado como parámetro.
     *
     * @param cadena cadena a encriptar.
     * @return cadena String encriptada y codificada en Base64.
     * @throws Exception
     */
    public static String encrypt(String cadena) throws Exception {
        Key key = generateKey();
        Cipher cipher = Cipher.getInstance(CODE);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte [] encriptar = cadena.getBytes();
        byte encriptado [] = cipher.doFinal(encriptar);
        return Base64.encodeToString(encriptado, Base64.DEFAULT);
    }

    /**
     * Método que permite desencriptar un String codificado en Base64 pasado como parámetro.
     *
     * @param cadenaEncriptada cadena a desencriptar.
     * @return cadena String desencriptada.
     * @throws Exception
     */
    public static String decrypt(String cadenaEncriptada) throws Exception {
        Key key = generateKey();
        Cipher cipher = Cipher.getInstance(CODE);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] bytes = Base64.decode(cadenaEncriptada.getBytes(), Base64.DEFAULT);
        byte[] desencriptado = cipher.doFinal(bytes);
        return new String(desencriptado);
    }

    /**
     * Generador de clave de seguridad para la encriptación y desencriptación.
     * @return SecretKeySpec para la encriptación.
     * @throws Exception
     */
    private static Key generateKey() throws Exception {
        byte[] keyB = KEY.getBytes("UTF-8");
        return new SecretKeySpec(keyB, TYPE);
    }
}
