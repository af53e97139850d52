/*
 * Encrypts and decrypts whole files with DES, streaming 1 KB chunks from a source path to a target
 * path that is created or overwritten. The methods work in matched pairs: encode and decode take
 * raw key bytes, such as those from getKey, and use the provider's default mode and padding for
 * "DES", while encrypt and decrypt derive the key from a password and use CBC with PKCS5 padding
 * and a fixed IV. Encryption transforms data as it is read through a CipherInputStream, decryption
 * as it is written through a CipherOutputStream, and draining or closing that stream is what emits
 * the final padded block.
 */
package co.torvalix.china.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherIO {

    /**
     * Shared by getKey, encode and decode; encrypt and decrypt name their algorithm directly.
     */
    private static String Algorithm = "DES";//加密算法的名称

    /**
     * 生产密钥(key)
     */
    public static byte[] getKey() throws Exception {
        // The encoded DES key is 8 bytes; the same array must be passed to decode to reverse
        // encode.
        KeyGenerator key = KeyGenerator.getInstance(Algorithm);//KeyGenerator 来创建
        key.init(new SecureRandom());// 用随机数源初始化
        SecretKey secretKey = key.generateKey();// 生成key
        byte[] keyb = secretKey.getEncoded();     // 密钥的二进制形式
        return keyb;
    }

    /**
     * DES 算法加密
     */
    public static void encode(String EncodeWay, String DecodeWay, byte[] keyRaw) throws Exception {
        // 根据已知key数据生成Key对象
        SecretKeySpec key = new SecretKeySpec(keyRaw, Algorithm);
        // 获取Cipher对象
        Cipher cipher = Cipher.getInstance(Algorithm);

        // 密码器初始化
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // 现在，获取数据并加密

        byte[] inText = new byte[1024];
        FileInputStream fInputStream = new FileInputStream(EncodeWay);
        try {
            // The target is opened only after the source, so a missing source throws
            // FileNotFoundException before any target file is made; the nested finally blocks
            // close both streams on every path.
            OutputStream out = new FileOutputStream(DecodeWay); // ciphertext
            try {

                CipherInputStream cInputStream = new CipherInputStream(fInputStream,
                        cipher);

                int chail;

                // 读入时经cipher加密，再写入out
                while ((chail = cInputStream.read(inText)) != -1) {

                    out.write(inText, 0, chail);

                }

                out.close();

                cInputStream.close();
            } finally {
                out.close();
            }
        } finally {
            fInputStream.close();
        }

    }

    /**
     * DES 算法解密
     */
    public static void decode(String EncodeWay, String DecodeWay, byte[] keyRaw) throws Exception {

// 生成一个可信任的随机数源

        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象

        DESKeySpec dks = new DESKeySpec(keyRaw);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成

        // 一个 SecretKey 对象

        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance(Algorithm);

        // DESKeySpec reads the first 8 bytes of keyRaw and throws InvalidKeyException for a
        // shorter array.
        SecretKey key = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作

        Cipher cipher = Cipher.getInstance(Algorithm);

        // 用密匙初始化Cipher对象

        cipher.init(Cipher.DECRYPT_MODE, key, sr);

        // 现在，获取数据并解密

        byte[] inText = new byte[1024];

        FileInputStream fInputStream = new FileInputStream(EncodeWay);
        try {
            FileOutputStream out = new FileOutputStream(DecodeWay);
            try {

                CipherOutputStream cOutputStream = new CipherOutputStream(out, cipher);

                int chail;

                // 写入时经cipher解密，再写入out
                while ((chail = fInputStream.read(inText)) != -1) {

                    cOutputStream.write(inText, 0, chail);

                }

                // Closing the cipher stream runs the final step that strips padding and writes the
                // last plaintext block; without it the output would lose its tail.
                cOutputStream.close();
            } finally {
                out.close();
            }
        } finally {
            fInputStream.close();
        }

    }

    /**
     * 文件采用des算法加密文件
     */
    public static void encrypt(String filePathSource, String filePathTarget, String password) throws Exception {//加密
//        使用给出的数据源位置和目标位置，根据密码生成一个加密文件
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");  //生成一个cipher对象
//        由密码创建一个 DESKeySpec：
        DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
        // The key spec above uses only the first 8 bytes of the password in the platform default
        // charset, so longer passwords sharing those bytes give the same key, and a password
        // shorter than 8 bytes makes DESKeySpec throw InvalidKeyException.
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");//生成一个密匙工厂
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
//        使用全零的8字节初始化向量：

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0}));

// 读入，加密，然后把处理后的数据写入
        byte[] buf = new byte[1024];    // 创建缓冲空间
        FileInputStream inFileStream = new FileInputStream(filePathSource);   // 定义文件读的位置
        try {
            OutputStream outStream = new FileOutputStream(filePathTarget);   // 定义文件的输出流
            try {
                CipherInputStream in = new CipherInputStream(inFileStream, cipher);

                int num;
                // 读入时经cipher加密，再写入outStream
                while ((num = in.read(buf)) != -1) {
                    outStream.write(buf, 0, num);        //向文件写入数据
                }
                outStream.close();  //关闭读写
                in.close();
            } finally {
                outStream.close();
            }
        } finally {
            inFileStream.close();
        }

    }

    /**
     * DES 算法解密
     * 文件采用des算法解密文件
     */
    public static void decrypt(String filePathSource, String filePathTarget, String password) throws Exception { //解密
//        使用加密过的数据源位置和目标位置，根据密码解密一个加密文件
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");    //生成一个cipher对象
//        由密码创建一个 DESKeySpec：
        DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
        // The key is derived exactly as in encrypt, so only a password whose first 8 bytes match
        // will reverse it.
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
//        使用与加密相同的全零8字节初始化向量：
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0}));
// 读入，解密，然后把处理后的数据写入
        byte[] buf = new byte[1024];
        FileInputStream in = new FileInputStream(filePathSource);
        try {
            FileOutputStream outStream = new FileOutputStream(filePathTarget);
            try {
                CipherOutputStream out = new CipherOutputStream(outStream, cipher);
                int numRead;
                // 写入时经cipher解密，再写入outStream
                while ((numRead = in.read(buf)) != -1) {

                    out.write(buf, 0, numRead);
                }
                // As in decode, closing emits the last block with its padding removed.
                out.close();
            } finally {
                outStream.close();
            }
        } finally {
            in.close();
        }
    }
}
