/*
 * Exposes a static facade over a bundled native library: each public method passes its arguments
 * unchanged to a matching static native method and returns that method's result. All key, IV,
 * cipher, hash, Base64 and RSA work therefore runs in native code. The class keeps no Java state
 * and checks no input. The library is loaded once, at class initialization, before any method can
 * run.
 */
package com.gartelor.commonlibrary.encrypt;

import android.content.Context;

public class EncryptUtil {
    static {
        // Runs once when the class is first initialized; if the library can't be found or linked,
        // the UnsatisfiedLinkError surfaces at that first use, and later uses of the class fail
        // with NoClassDefFoundError.
        System.loadLibrary("encrypt_comm");
    }

    public static String getEncryptVersion() {
        return encryptVersion();
    }

    /**
     * Hands the Android Context to the native side and returns its boolean as is; nothing in Java
     * forces this to be called before the other methods.
     */
    public static boolean init(Context context) {
        return nativeInit(context);
    }



    /**
     * These getters return strings built wholly in native code; Java neither caches nor validates
     * them, so each call crosses into the library again.
     */
    public static String getEncrptKeyFromNative() {
        return getEncrptyKey();
    }

    public static String getEncrptyTransformationFromNative() {
        return getEncrptyTransformation();
    }

    public static String getEncrptyIVCBCFromNative() {
        return getEncrptyIVCBC();
    }

    public static String getEncrptyIVECBFromNative() {
        return getEncrptyIVECB();
    }

    /**
     * The pairing with the numbered natives is not in line order: encrypt-Hex calls method01,
     * encrypt-Base64 calls method03, decrypt-Hex calls method02 and decrypt-Base64 calls method04,
     * so swapping these numbers swaps behaviour.
     */
    public static String aesEncryptCBCPKCS5PaddingHex(String text,String secretKey,String iv, String transformation) {
        return method01(text,secretKey,iv,transformation);
    }

    public static String aesEncryptCBCPKCS5PaddingBase64(String text,String secretKey,String iv, String transformation) {
        return method03(text,secretKey,iv,transformation);
    }

    public static String aesDecryptCBCPKCS5PaddingHex(String text,String secretKey,String iv, String transformation) {
        return method02(text,secretKey,iv,transformation);
    }

    public static String aesDecryptCBCPKCS5PaddingBase64(String text,String secretKey,String iv, String transformation) {
        return method04(text,secretKey,iv,transformation);
    }

    /**
     * From here on, each wrapper returns the native byte array directly, with no Java length
     * checks on data, keys or IVs.
     */
    public static byte[] aesEcbEncrypt2ByteArray(byte[] data,byte[] keyBytes) {return aesEcbEncrypt2ByteArrayNative(data,keyBytes);}

    public static byte[] aesEcbDecrypt2ByteArray(byte[] data,byte[] keyBytes) {return aesEcbDecrypt2ByteArrayNative(data,keyBytes);}

    public static byte[] aesCbcEncrypt2ByteArray(byte[] data,byte[] keyBytes,byte[] iv) {return aesCbcEncrypt2ByteArrayNative(data,keyBytes,iv);}

    public static byte[] aesCbcDecrypt2ByteArray(byte[] data,byte[] keyBytes,byte[] iv) {return aesCbcDecrypt2ByteArrayNative(data,keyBytes,iv);}

    public static byte[] rsaPublicKeyEncrypt2ByteArray(String publicKey,byte[] data) {return rsaPublicKeyEncrypt2ByteArrayNative(publicKey,data);}

    public static byte[] rsaPrivateKeyDecrypt2ByteArray(String privateKey,byte[] data) {return rsaPrivateKeyDecrypt2ByteArrayNative(privateKey,data);}


    public static byte[] rsaPrivateKeyEncrypt2ByteArray(String privateKey,byte[] data) {return rsaPrivateKeyEncrypt2ByteArrayNative(privateKey,data);}

    public static byte[] rsaPublicKeyDecrypt2ByteArray(String publicKey,byte[] data) {return rsaPublicKeyDecrypt2ByteArrayNative(publicKey,data);}

    public static byte[] rsaPrivateKeySign2ByteArray(String privateKey,byte[] data) {return rsaPrivateKeySign2ByteArrayNative(privateKey,data);}

    /**
     * Returns the native int rather than a boolean, so callers must read its value as the native
     * code defines it.
     */
    public static int rsaPublicKeyVerify2Int(String publicKey,byte[] data,byte[] sign) {return rsaPublicKeyVerify2IntNative(publicKey,data,sign);}

    public static void generateRSAKey() {generateRSAKeyNative();}

    public static String md52HexString(byte[] data) {return md52HexStringNative(data);}

    public static String base64Decode(String data) {return base64DecodeNative(data);}

    public static String base64Encode(String data) {return base64EncodeNative(data);}

    public static byte[] des3CbcEncrypt2ByteArray(byte[] data,byte[] keyBytes,byte[] iv) {return des3CbcEncrypt2ByteArrayNative(data,keyBytes,iv);}

    public static byte[] des3CbcDecrypt2ByteArray(byte[] data,byte[] keyBytes,byte[] iv) {return des3CbcDecrypt2ByteArrayNative(data,keyBytes,iv);}

    /**
     * JNI binds each native by this class's package, name and signature, or by registration inside
     * the library, so renaming, moving or re-typing any declaration below breaks linkage with
     * UnsatisfiedLinkError on first call.
     */
    static native boolean nativeInit(Context context);
    static native String getEncrptyKey();
    static native String getEncrptyTransformation();
    static native String getEncrptyIVCBC();
    static native String getEncrptyIVECB();

    static native String method01(String text,String secretKey,String iv, String transformation);
    static native String method02(String text,String secretKey,String iv, String transformation);
    static native String method03(String text,String secretKey,String iv, String transformation);
    static native String method04(String text,String secretKey,String iv, String transformation);

    static native byte[] aesEcbEncrypt2ByteArrayNative(byte[] data,byte[] keyBytes);
    static native byte[] aesEcbDecrypt2ByteArrayNative(byte[] data,byte[] keyBytes);

    static native byte[] aesCbcEncrypt2ByteArrayNative(byte[] data,byte[] keyBytes,byte[] iv);
    static native byte[] aesCbcDecrypt2ByteArrayNative(byte[] data,byte[] keyBytes,byte[] iv);

    static native byte[] rsaPublicKeyEncrypt2ByteArrayNative(String publicKey,byte[] data);
    static native byte[] rsaPrivateKeyDecrypt2ByteArrayNative(String privateKey,byte[] data);

    static native byte[] rsaPrivateKeyEncrypt2ByteArrayNative(String privateKey,byte[] data);
    static native byte[] rsaPublicKeyDecrypt2ByteArrayNative(String publicKey,byte[] data);

    static native byte[] rsaPrivateKeySign2ByteArrayNative(String privateKey,byte[] data);
    static native int rsaPublicKeyVerify2IntNative(String publicKey,byte[] data,byte[] sign);
    static native void generateRSAKeyNative();

    static native String md52HexStringNative(byte[] data);
    static native String base64DecodeNative(String data);
    static native String base64EncodeNative(String data);

    static native byte[] des3CbcEncrypt2ByteArrayNative(byte[] data,byte[] keyBytes,byte[] iv);
    static native byte[] des3CbcDecrypt2ByteArrayNative(byte[] data,byte[] keyBytes,byte[] iv);

    static native String encryptVersion();
}
