/*
 * Small file helpers: a rename that throws RuntimeException on failure, a listing of a directory's
 * entry names sorted by length then name, and a byte copy from one path to another.
 */
package co.torvalix.china.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtil {

    /**
     * 重命名文件
     *
     * @param oldPath
     * @param newPath
     */
    public static void renameFile(String oldPath, String newPath) {
        File file = new File(oldPath);
        File newfile = new File(newPath);
        // File.renameTo reports failure only by returning false, so it is turned into an exception
        // naming both paths.
        if (!file.renameTo(newfile)) {
            throw new RuntimeException("rename failed: " + oldPath + " -> " + newPath);
        }
    }

    /**
     * 获取目标文件夹下所有文件 的名称
     *
     * @param path
     * @return
     */
    public static List<String> getFilesAllName(String path) {
        // The list holds every entry listFiles returns, subdirectories included, and only names,
        // not full paths.
        File file = new File(path);
        File[] files = file.listFiles();

        List<String> strings = new ArrayList<>();

        if (files == null) {    //路径不是可读目录时listFiles返回null，否则会报空指针
            Log.e("error", "空目录");
            return strings;
        }
        // In name order, shorter names first: the read-after takes (<sentence>.aac) are joined as recorded, 2.aac before 10.aac.
        Arrays.sort(files, (a, b) -> a.getName().length() != b.getName().length() ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
        // After the sort, "9.aac", "10.aac", "1.aac" come out as "1.aac", "9.aac", "10.aac": the
        // five-character names first, ordered by compareTo, then the six-character one.
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            strings.add(fileName);
        }
        return strings;
    }


    /**
     * 从源文件复制内容到目的文件
     *
     * @param srcFile  源文件
     * @param destFile 目的文件
     */
    public static void remove(String srcFile, String destFile) {
        // Copies rather than moves: the source is left in place and an existing destination is
        // overwritten from its start.
        File src = new File(srcFile);
        File dest = new File(destFile);
        if (!dest.exists()) {
            try {
                dest.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        FileInputStream is = null;
        FileOutputStream os = null;
        // A missing source or a read or write failure is rethrown as RuntimeException, while a
        // failure to create or close a file is only printed; the finally closes whichever streams
        // were opened.
        try {
            // 建立数据通道
            is = new FileInputStream(src);
            os = new FileOutputStream(dest);
            // 创建数据缓冲区
            byte[] buffer = new byte[1024];
            // 保存读取的字节数
            int length = -1;
            try {
                // 循环读取内容，如果读取的内容不等于-1，则证明读取到了内容
                while ((length = is.read(buffer)) != -1) {
                    // 读取在的数据写入到dest文件中去
                    os.write(buffer, 0, length);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
