package com.welmelia.b2b.youlunhai.utils;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    /** Writes content to filePath/fileName, creating the folders its path needs and replacing an older file. */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        try {
            File file = new File(filePath, fileName);
            // Creates the missing parent folders; the stream below truncates any existing file.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            // Failures are only printed; the caller gets no sign the write did not happen.
            e.printStackTrace();
        }
    }
}
