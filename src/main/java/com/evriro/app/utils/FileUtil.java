package com.evriro.app.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes downloaded bodies to files.
 */
public class FileUtil {

    /**
     * Streams the whole body into path, replacing any file there and creating missing parent
     * folders. The body is closed either way. Returns false when reading or writing fails; the
     * partly written file is then removed.
     */
    public static boolean writeFileToSDCard(ResponseBody body, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            body.close();
        }
    }
}
