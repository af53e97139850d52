/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if the
 * platform has no MD5.
 */
package co.torvalix.china.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5
 */

public class MD5Utils {
    public static String encode(String pwd) {
        try {
            //MD5加密算法的一个类
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            //编码并生成byte数组
            byte[] bytes = messageDigest.digest(pwd.getBytes());
            //字节-->十六进制--->字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking makes the byte unsigned so toHexString gives at most two digits: byte -1
                // becomes 255, "ff", and 10 becomes "a", padded to "0a".
                int number = b & 0xff;  //转成无符号整数
                String hex = Integer.toHexString(number);
                if (hex.length() == 1) {  // 一位时补0
                    sb.append("0" + hex);
                } else {
                    sb.append(hex);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }
}
