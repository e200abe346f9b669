// Stands in for BGAPhotoPicker's BGAPhotoPreviewActivity: pages through the given photos and, with a save folder, saves the shown one there.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {
    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Without a folder no save button is shown. */
        public IntentBuilder saveImgDir(File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
            return this;
        }

        public IntentBuilder previewPhoto(String photo) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photo);
            return previewPhotos(photos);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    protected ArrayList<String> photos;
    protected ViewPager pager;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (photos == null) photos = new ArrayList<>();
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = button("", null);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        addButtons(bar);
        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView in this stub, so photos can't be pinch-zoomed.
                // The library's preview lets the user zoom them.
                ImageView image = new ImageView(BGAPhotoPreviewActivity.this);
                container.addView(image, -1, -1);
                Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPhotoShown(position);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0));
        onPhotoShown(pager.getCurrentItem());
    }

    protected TextView button(String text, View.OnClickListener click) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setPadding(32, 28, 32, 28);
        button.setOnClickListener(click);
        return button;
    }

    protected void addButtons(LinearLayout bar) {
        File dir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);
        if (dir != null) {
            bar.addView(button("\u4fdd\u5b58", v -> save(dir, photos.get(pager.getCurrentItem()))));
        }
    }

    protected void onPhotoShown(int position) {
        title.setText(Math.min(position + 1, photos.size()) + "/" + photos.size());
    }

    private void save(File dir, String photo) {
        Context app = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                File source = Glide.with(app).asFile().load(photo).submit().get();
                String name = Uri.parse(photo).getLastPathSegment();
                File target = new File(dir, name == null || name.isEmpty() ? "IMG_" + System.currentTimeMillis() + ".jpg" : name);
                dir.mkdirs();
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                message = "\u56fe\u7247\u5df2\u4fdd\u5b58\u5230 " + target.getAbsolutePath();
            } catch (Exception e) {
                message = "\u4fdd\u5b58\u56fe\u7247\u5931\u8d25";
            }
            String shown = message;
            runOnUiThread(() -> Toast.makeText(app, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
