package app.spider.com.service;

import android.content.Context;

import java.io.File;

/**
 * Where a downloaded apk is written before it is installed.
 */
public class ApkFileResolver {

    /**
     * Returns fileName inside the app's external files folder folderName (created when missing),
     * which the file provider shares for the installer. An older copy is removed so the download
     * starts from nothing.
     */
    public static File resolve(Context context, String fileName, String folderName) {
        File file = new File(context.getExternalFilesDir(folderName), fileName);
        if (file.exists()) file.delete();
        return file;
    }
}
