/*
 * Encrypts a string with an AES key that the Android Keystore holds under a caller-chosen alias,
 * creating a 256-bit CBC/PKCS7 key there on first use, and decrypts the most recent result.
 * encryptText gets the key, encrypts, keeps the ciphertext and the cipher-generated IV together in
 * the single encryptionPair field, and returns the ciphertext as upper-case hex. decryptText reads
 * that same field, so it needs a successful encryptText first. Each encryption replaces the
 * previous pair, so only the latest ciphertext can be decrypted. Failures are printed and become
 * null.
 */
package com.gartelor.commonlibrary.encrypt;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.util.Pair;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

public class EncryptionUtils {
    /** 最近一次加密的结果：first 为密文，second 为加密时返回的随机向量（IV）。
     * 解密时必须使用该向量参与解密才能正确解密，每一次加密所返回的向量都不同，
     * 所以需要保存该向量，供后面解密时使用**/
    private Pair<byte[], byte[]> encryptionPair;
    /**
     * Resolves to "AES/CBC/PKCS7Padding"; it must match the block mode and padding set on the
     * keystore key, or cipher.init rejects the key.
     */
    private static final String ALGORITHM= KeyProperties.KEY_ALGORITHM_AES+"/"
            +KeyProperties.BLOCK_MODE_CBC+"/"
            +KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private String encryptText(String alias, String plainText ){
        Key key = getEncryptKeyFromStore(alias);//这里要密钥别名，方便再次获得密钥进行加密。
        // getBytes() uses the platform default charset. A failed encryption stores null here and
        // drops any earlier pair, so decryptText must not run after it.
        encryptionPair = encrypt(ALGORITHM, key, plainText.getBytes());//把密文和初始化向量保存到该类的成员变量中
        if (null == encryptionPair) {
            return null;
        } else {
            // PKCS7 pads to whole 16-byte blocks: a 5-byte plaintext gets 11 pad bytes of 0x0B,
            // giving 16 ciphertext bytes and 32 hex characters.
            return byteArrayToHexStr(encryptionPair.first);//返回密文的十六进制字符串
        }
    }

    private byte[] decryptText(String alias){//该方法参数为加密时生成密钥的别名
        // Throws NullPointerException when no encryptText has succeeded, since encryptionPair is
        // then null.
        IvParameterSpec ivParams = new IvParameterSpec(encryptionPair.second);//该参数就是之前加密时所返回的向量
        return decrypt(ALGORITHM, getEncryptKeyFromStore(alias), ivParams,encryptionPair.first);
    }

    //加密 参数1.加密算法，参数2.加密使用的密钥，参数3.要加密的数据,返回类型是密文和算法的向量组合
    private Pair<byte[], byte[]> encrypt(String algorithm, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            // No IV is passed in because keystore keys require randomized encryption by default;
            // the cipher makes a fresh random IV, and getIV returns it with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new Pair<>(cipher.doFinal(data), cipher.getIV());//返回密文和算法的向量
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    //解密，参数1.加密算法，（需要使用和加密时相同的加密算法）参数2.密钥（只有加密时生成的密钥，才能解密使用该密钥加密的数据）
    // 参数3.加密时返回的算法向量，参数4.要解密的数据
    private byte[] decrypt(String algorithm, Key key, IvParameterSpec iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            // A wrong IV garbles only the first decrypted block. A wrong key usually raises
            // BadPaddingException, which is caught below and yields null.
            cipher.init(Cipher.DECRYPT_MODE, key, iv);//只有加密的密钥和算法才能解开，所以这里要和加密是保持一致，
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Key getEncryptKeyFromStore(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) initializes the AndroidKeyStore; querying aliases before it fails with
            // KeyStoreException.
            keyStore.load(null);//加载KeyStore
            if (keyStore.containsAlias(alias)) {//containsAlias(alias)判断输入的alias是否存在与keystore中，如果不存在才会返回false
                return keyStore.getKey(alias, null);
            } else {//不存在，就去新建密钥，并放到keystore
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");

                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setKeySize(256)
                        .build();//指定块模式、填充方式和密钥长度
                generator.init(spec);
                // 生成的密钥存放在AndroidKeyStore中
                return generator.generateKey();//生成密钥
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            // A CertificateException from load escapes as an unchecked RuntimeException; the other
            // exceptions fall through and return null.
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * 把二进制转化为大写的十六进制(字节转换为十六进制字符串)
     */
    private String byteArrayToHexStr(byte[] byteArray) {
        if (byteArray == null){
            return null;
        }
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[byteArray.length * 2];
        for (int j = 0; j < byteArray.length; j++) {
            // The mask stops sign extension. Byte 0xFF is -1, and -1 >>> 4 would index far past
            // the table, while 255 maps to 'F' and 'F', so [0x0A, 0xFF] becomes "0AFF".
            int v = byteArray[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
