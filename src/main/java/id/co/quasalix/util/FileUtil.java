/*
 * Sums file sizes across a directory tree and reads a text asset into one string. getCacheSizeDir
 * walks entries depth-first and recurses through getCacheSizeDirByPath for each subdirectory,
 * adding file lengths in bytes.
 */
package id.co.quasalix.util;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    
    public static double getCacheSizeDirByPath(String pathDir) {
        File dir = new File(pathDir);
        return getCacheSizeDir(dir);
    }
    
    public static double getCacheSizeDir(File dir) {
        // listFiles returns null for a missing path, a non-directory or an unreadable directory,
        // and such a directory then counts as 0 bytes.
        File[] fls = dir.listFiles();
        String dirPath = dir.getAbsolutePath();
        double bytes = 0;
        if (fls != null) {
            for (File fl : fls) {
                Log.d("cacheDir", dirPath + "/" + fl.getName());
                // Hidden entries are skipped and not counted; on Unix-like file systems this
                // includes every name starting with a dot.
                if (".".equalsIgnoreCase(fl.getName()) || "..".equalsIgnoreCase(fl.getName()) || fl.isHidden()) {
                    continue;
                }
                if (fl.isDirectory()) {
                    bytes += getCacheSizeDirByPath(dirPath + "/" + fl.getName());
                } else {
                    bytes += fl.length();
                }
            }
        }
        return bytes;
    }

    public static String getAssetString(AssetManager assetManager, String fileName) {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = assetManager.open(fileName);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json));
            String str;

            // readLine strips line terminators, so the lines are joined with nothing between them.
            // Any exception ends reading and returns whatever was read so far, which may be an
            // empty string.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (Exception e) {
        } finally {
            if (json != null)
                try {
                    json.close();
                } catch (IOException e) {
                }
        }

        return buf.toString();
    }
    
}
