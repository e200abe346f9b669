/*
 * Static helpers for the app's cache and for image files. getCacheSize adds up the internal cache
 * directory and, when external storage is mounted, the external cache directory, using the
 * recursive getDirSize, then turns the byte total into text with formatSize. clearCache removes
 * the same two directories through the recursive deleteDir and also deletes two named databases.
 * The bitmap savers write JPEGs to the external storage root or to a fixed subfolder and return a
 * path or a status code. A view can be drawn into a bitmap first, and a content URI can be turned
 * into a File through its media data column.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.view.View;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        // Starts at 0, so if a failure happens before any directory is measured the result is
        // "0.00KB".
        long cacheSize = 0;
        try {
            //① 获取到 data/data/包名/cashe下的缓存 的大小
            cacheSize = getDirSize(context.getCacheDir());
            //② 如果SDcard加载完好,就加载这个文件夹下的缓存的大小
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // If the external cache directory comes back null, getDirSize catches the
                // resulting exception inside its own try and adds 0.
                cacheSize += getDirSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //对大小格式化
        return formatSize(cacheSize);
    }

    /**
     * 清理缓存
     */
    public static void clearCache(Context context) {
        //① 清理data/data/包名/cashe下的数据
        FileUtils.deleteDir(context.getCacheDir());
        // The two database deletions also sit inside the mounted check, so they are skipped when
        // external storage is unmounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //② 清理sdcard下包名下的cashe数据
            FileUtils.deleteDir(context.getExternalCacheDir());
            //③ 清除webview缓存
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     * @param dir 将要删除的文件目录
     * @return boolean 返回文件目录是否删除成功
     */
    private static boolean deleteDir(File dir) {
        // Removes children depth first before the directory itself, because File.delete only
        // removes a directory once it is empty; a plain file skips the loop.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that cannot be removed and returns false, leaving the
                // remaining children and this directory in place.
                if (!success) {
                    return false;
                }
            }
        }
        // Null gives false; for a file or a now-empty directory the result is whatever File.delete
        // reports.
        return dir != null && dir.delete();
    }

    /**
     * 转换文件大小单位(kb/mb/gb/tb)
     */
    public static String formatSize(double size) {
        // The input is in bytes. Example: 1572864 gives 1536 KB, then 1.5 MB; megaByte is not
        // below 1 and gigaByte (about 0.0015) is, so the result is "1.50MB".
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through the double's string form and rounding half up to two places turns 512
            // bytes (0.5 KB) into "0.50KB"; anything under one megabyte, including sub-kilobyte
            // sizes, is shown in KB.
            return new BigDecimal(kiloByte + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // There is no larger unit, so 1024 TB or more still prints in TB, e.g. "2048.00TB".
        return new BigDecimal(teraBytes + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 递归的方式计算文件的大小
     */
    public static long getDirSize(File file) throws Exception
    {
        long size = 0;
        try
        {
            //不是目录或不存在时 listFiles 返回 null，异常被捕获后结果为 0
            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    //如果是目录则递归计算其内容的总大小
                    size += getDirSize(children[i]);
                } else {
                    //如果是文件则直接累加其大小
                    size += children[i].length();
                }
            }
        }
        catch (Exception e)
        {
            // An exception at this level ends the loop but keeps the sum reached so far, so the
            // total can undercount instead of failing.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 保存bitmap图片至本地文件
     * @param bitmap 图片
     * @return 图片地址
     */
    public static String saveBitmap(String filename, Bitmap bitmap) {
        // Writes directly into the external storage root; mkdir creates only that one directory if
        // it is missing.
        File sdDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        // ".jpg" is always appended, so callers pass a bare name; an existing file with that name
        // is truncated and overwritten.
        String fileName = filename + ".jpg";
        final File file = new File(sdDir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including failure to open the file, returns null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 保存bitmap图片至本地文件
     * @param bitmap 图片
     * @return 图片地址
     */
    public static String saveBitmapWithQuality(String filename, Bitmap bitmap, int quality) {
        File sdDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        String fileName = filename + ".jpg";
        final File file = new File(sdDir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Identical to saveBitmap apart from the caller-supplied quality, which
            // Bitmap.compress expects in the range 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 通过URI获取文件
     * @param uri 文件地址
     * @return 文件
     */
    public static File getFileFromUri(Context context, Uri uri) {
        // Asks only for the media data column, which holds a file-system path.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread and hands back the
        // cursor directly.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read; its data column becomes the returned path.
        cursor.moveToFirst();
        String returnPath = cursor.getString(column_index);
        cursor.close();
        return new File(returnPath);
    }

    public static Bitmap createBitmapFromView(View view) {
        // Uses the view's current measured size, so this must run after layout; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存并扫描bitmap图片至本地相册
     * @param bitmap 图片
     * @return 保存成功返回2，失败返回-1
     */
    public static int saveBitmapAndScan(Context context, Bitmap bitmap) {
        String rootdir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Saves into a fixed subfolder of the external storage root; mkdirs also creates any
        // missing parent directories.
        File appDir = new File(rootdir, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The name is the current time to the second, so two saves within the same second write to
        // the same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        String timestamp = format.format(date);

        String fileName = timestamp + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //广播扫描相册
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            ToastUtils.showToast("保存成功");
            // 2 means saved. Both catch paths fall through to -1, and the stream is closed in
            // finally either way.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
