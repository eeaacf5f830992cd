package com.torvato.module_hp_puzzle.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapToFileUtil {
    /**
     * Writes to the external storage root under fileName. Returns null when the file cannot be
     * written.
     */
    public static File convertBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, String fileName) {
        // 创建一个新的文件
        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        // 使用try-with-resources语句来自动关闭流
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 将bitmap的内容写入到文件输出流中
            bitmap.compress(compressFormat, quality, fos);
            // 刷新输出流
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 返回文件对象
        return file;
    }
}
