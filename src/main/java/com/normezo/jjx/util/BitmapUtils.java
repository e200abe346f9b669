/*
 * Helpers for creating, decoding, compressing, combining, capturing and saving Bitmaps. Several
 * methods write into the static imageDir, which prepareImageDir builds under external storage, so
 * a method that uses it must call prepareImageDir before building a path. deleteImageDir only
 * removes that folder once imageDir has been set in this process. compressImageFile chains
 * decoding, compressToSize and saveBitmapToFile to make a smaller temporary copy of an image file.
 * saveToGallery writes a JPEG into a separate folder and then asks the media scanner to index it.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;


import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * prepareImageDir uses this tag when logging.
     */
    private static final String TAG = "c";

    /**
     * 创建白色的空白图片，并写入图片目录
     *
     * @param context
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createBlankBitmap(Context context, int width, int height) {
        // This call must come first, because it assigns imageDir, which the file path below is
        // built from.
        prepareImageDir();
        //获取要为空的位图，
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //设置背景颜色
        bitmap.eraseColor(Color.parseColor("#ffffff"));
        //创建这个位图上画的画布
        Canvas canvas = new Canvas(bitmap);
        //文件输出流，输出到输出为指定jpg文件
        FileOutputStream out = null;
        // The file is named with a millisecond timestamp, so two calls in the same millisecond
        // target the same file.
        try {
            //创建jpg文件的位置
            String filePath = imageDir + File.separator + System.currentTimeMillis() + ".jpg";
            //获取输出流
            out = new FileOutputStream(filePath);
            //将位图压缩后写入输出流
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The in-memory bitmap is returned even when the write failed, so the returned bitmap does
        // not guarantee that a file exists.
        return bitmap;
    }

    /**
     * This works like createBlankBitmap, but the caller chooses the file name, and the method
     * reports the written path instead of the bitmap.
     */
    public static String saveBlankBitmap(Context context, int width, int height, String outputName) {
        String outputPath = "";
        prepareImageDir();
        //获取要为空的位图，
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //设置背景颜色
        bitmap.eraseColor(Color.parseColor("#ffffff"));
        //创建这个位图上画的画布
        Canvas canvas = new Canvas(bitmap);
        //文件输出流，输出到输出为指定jpg文件
        FileOutputStream out = null;
        try {
            //创建jpg文件的位置
            outputPath = imageDir + File.separator + outputName;
            //获取输出流
            out = new FileOutputStream(outputPath);
            //将位图压缩后写入输出流
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty path tells the caller that the file was not written.
            outputPath = "";
        }
        return outputPath;
    }

    public static void deleteImageDir() {
        // imageDir stays null until prepareImageDir has run at least once, so before that this
        // method deletes nothing.
        if (imageDir != null) {
            File img_dir = new File(imageDir);
            if (img_dir != null) {
                deleteRecursively(img_dir);
            }
        }
    }

    /**
     * Decode a raw resource as RGB_565 bitmap
     *
     * @param res Resource
     * @param id  Id of bitmap
     * @return decoded bitmap
     */
    public static Bitmap decodeResource(Resources res, int id) {
        InputStream is = res.openRawResource(id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves memory use but
        // drops the alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decode a raw resource as drawable
     *
     * @param res Resource
     * @param id  Id of bitmap
     * @return drawable
     */
    public static Drawable decodeDrawable(Resources res, int id) {
        InputStream is = res.openRawResource(id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The drawable is built from the open stream, and the stream is closed only after that.
        BitmapDrawable bd = new BitmapDrawable(res, is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bd;
    }

    /**
     * 递归删除文件夹
     *
     * @param dir
     */
    public static void deleteRecursively(File dir) {
        // Null, missing paths and plain files fall through without deleting anything. Only an
        // existing directory is processed.
        if (dir == null) return;
        if (dir.exists() && dir.isDirectory()) {
            File[] list = dir.listFiles();
            // Children go first, with files deleted and subdirectories handled by recursion. This
            // order matters because File.delete fails on a directory that is not empty.
            for (File file : list) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file);
                }
            }
            // This runs after the loop, when the directory should be empty.
            dir.delete();
        }
    }

    /**
     * 图片存储的路径
     */
    private static String imageDir;

    /**
     * 准备图片存储目录
     */
    private static void prepareImageDir() {
        // The path is reassigned on every call, whether or not the folder can be created.
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "mia" + File.separator + "image";
        File f = new File(imageDir);

        // 若SD卡中应用文件夹不存在则创建
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File d = new File(imageDir);
            if (!d.isDirectory()) {
                if (!d.mkdirs()) {
                    Log.e(TAG, "move file failed,dir is not created succ");
                    return;
                }
            }
        }
    }

    //压缩图片到指定大小
    public static Bitmap compressToSize(Bitmap image, int kb, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass always uses quality 80, whatever value was passed in.
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);  //按"80"（80%）压缩|这里的80是用来压缩的，范围就是0-100
        // Sizes are compared in whole KB. With kb 500, an output of 512,000 bytes gives 500, which
        // is not more than 500, so the loop stops. With quality 10, the loop runs at most once: 10
        // drops to 0, and then 0 fails the >= 10 check.
        while (baos.toByteArray().length / 1024 > kb && quality >= 10) {  //循环判断如果压缩后图片是否大于kb,大于继续压缩
            quality -= 10;//每次都减少10
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The bitmap returned is decoded from the compressed bytes, so it has JPEG artifacts and
        // no alpha channel.
        return BitmapFactory.decodeStream(isBm, null, null);//把 ByteArrayInputStream 数据生成图片
    }

    /**
     * 保存Bitmap为本地图片实体
     *
     * @param mbitmap
     * @param path    保存路径
     * @return
     */
    public static File saveBitmapToFile(Bitmap mbitmap, String path) {
        // On an IOException, the stream is closed and the partial file is deleted. The File object
        // is still returned, so callers should check exists().
        File myCaptureFile = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            myCaptureFile.delete();
        }
        return myCaptureFile;
    }

    /**
     * 压缩到500KB
     *
     * @param file
     * @return
     */
    public static File compressImageFile(File file) {
        // Decoding reads the file at full resolution before compression.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        bitmap = compressToSize(bitmap, 500, 10);
        // Each result goes to a new file named with a millisecond timestamp directly under
        // /sdcard/, next to the source file's name rather than replacing it.
        String path = "/sdcard/" + System.currentTimeMillis() + "_xjy_temp_1" + ".jpg";
        File resizeFile = BitmapUtils.saveBitmapToFile(bitmap, path);
        // The bitmap is recycled only after it has been saved, because saving still reads its
        // pixels.
        bitmap.recycle();
        return resizeFile;
    }

    /**
     * Overlay one bitmap centered onto another. The resulting bitmap has
     * the dimensions of the first bitmap.
     *
     * @param firstBitmap
     * @param secondBitmap
     * @return composite bitmap of size of firstBitmap including secondBitmap
     */
    public static Bitmap overlayCentered(Bitmap firstBitmap, Bitmap secondBitmap) {
        // secondBitmap has no null check, so callers must pass a non-null bitmap.
        if (firstBitmap == null) {
            return null;
        }

        int firstWidth = firstBitmap.getWidth();
        int firstHeight = firstBitmap.getHeight();
        int secondWidth = secondBitmap.getWidth();
        int secondHeight = secondBitmap.getHeight();

        // The subtraction and halving are done in int before the result becomes a float. For
        // example, a width of 101 minus 50 gives 51, and 51/2 gives 25, so the offset is 25.0
        // rather than 25.5. A larger second bitmap gives a negative offset and is clipped at the
        // edges.
        float widthOffset = (firstWidth - secondWidth) / 2;
        float heightOffset = (firstHeight - secondHeight) / 2;

        Bitmap result = Bitmap.createBitmap(firstWidth, firstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        // The second bitmap is drawn after the first, so it sits on top.
        canvas.drawBitmap(secondBitmap, widthOffset, heightOffset, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * The result has the first bitmap's size, and the second is drawn on top at the given offsets.
     * Any part outside the first bitmap's bounds is cut off.
     */
    public static Bitmap overlayAt(Bitmap firstBitmap, Bitmap secondBitmap, float xoffset, float yoffset) {
        if (firstBitmap == null) {
            return null;
        }

        int firstWidth = firstBitmap.getWidth();
        int firstHeight = firstBitmap.getHeight();
        int secondWidth = secondBitmap.getWidth();
        int secondHeight = secondBitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(firstWidth, firstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        canvas.drawBitmap(secondBitmap, xoffset, yoffset, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resId
     */
    public static Bitmap decodeRawScaled(Context context, int resId) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resId);
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.outWidth = 795;
            option.outHeight = 1455;
            option.inJustDecodeBounds = false;
            int indexOfIconFactor = 1;
            // A sample size of 1 decodes the resource at its full stored resolution.
            option.inSampleSize = indexOfIconFactor;
            bitmap = BitmapFactory.decodeStream(is, null, option);
        } catch (Exception e) {
            // Any decoding or resource error returns null, and the finally block still closes the
            // stream.
            bitmap = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    public static Bitmap captureView(View v) {
        //启用DrawingCache
        v.setDrawingCacheEnabled(true);
        //启用DrawingCache并创建位图
        v.buildDrawingCache(true);
        Bitmap b = v.getDrawingCache();
        //复制一份b
        if (b != null) {
            // Copying detaches the result from the drawing cache, so the bitmap stays valid after
            // the cache is disabled.
            Bitmap bw = Bitmap.createBitmap(b);
            //关闭DrawingCache
            v.setDrawingCacheEnabled(false);
            b = bw;
        }
        return b;
    }

    /**
     * 保存图片到图库
     */
    public static boolean saveToGallery(Context context, Bitmap bgBitmap, String assetName) {
        String fileName;
        //获取到 /mia/目录
        String file = Environment.getExternalStorageDirectory() + "/mia/";
        File f = new File(file);
        if (!f.exists()) {
            f.mkdir();
        }
        //保存文件名为assetName
        fileName = assetName;
        File fi = new File(file + fileName + ".jpg");
        //判断文件是否已经存在
        if (fi.exists()) {
            ToastUtils.showToast("图片已保存至：/mia/  文件夹");
            //当文件存在时：不把文件保存到图库。
            return false;
        } else {
            FileOutputStream fos = null;
            try {
                //判断SD卡已经存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    fos = new FileOutputStream(fi);
                    //保持到jpg
                    bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    //刷新流
                    fos.flush();
                    //关闭流
                    fos.close();
                    //讲保存的图片更新到图库中
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(fi);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    return true;
                } else {
                    ToastUtils.showToast("不能读取到SD卡");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The method reaches this line when storage is not mounted or the write threw, and
            // true comes only from the successful path above.
            return false;
        }
    }

    //把bitmap转换为字节
    public static byte[] toPngBytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value of 100 has no effect, and transparency is kept.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //转换
        return baos.toByteArray();
    }

}
