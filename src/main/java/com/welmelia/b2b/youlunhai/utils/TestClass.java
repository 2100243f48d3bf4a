/*
 * Lists the files in a fixed local directory and prints a hand-built JSON string with a name and
 * URL entry for each file.
 */
package com.welmelia.b2b.youlunhai.utils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import org.junit.Test;

public class TestClass {

    @Test
    public void readfile() throws IOException {
        String filepath = "D:/Program Files/video/";
        File file = new File(filepath);
        String[] filelist = file.list();
        StringBuffer sb = new StringBuffer();
        sb.append("{\"dataList\":[");
        // The last entry closes the object, the array and the outer object, and every earlier
        // entry ends with a comma, so no trailing comma appears.
        for (int i = 0; i < filelist.length; i++) {
            File readfile = new File(filepath + "\\" + filelist[i]);

            sb.append("{\"name\":\"" + readfile.getName() + "\",");
                // Only the URL part is percent-encoded; the name field holds the raw file name
                // with no escaping.
                String url = "http://203.0.113.10/hw/video/" + URLEncoder.encode(readfile.getName(), "gb2312");
                if (i == (filelist.length - 1)) {
                    sb.append("\"url\":\"" + url + "\"}]}");
                } else {
                    sb.append("\"url\":\"" + url + "\"},");
                }
        }
        System.out.println(sb.toString());
    }

}
