// Stands in for BGAPhotoPicker's BGAPhotoPickerActivity: lists the images in the given folder and the device's pictures
// folder, newest first, lets the user tick up to maxChooseCount and returns the ticked paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** A folder whose images are listed first. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            // BGAPhotoPicker stores taken photos in this folder and shows a camera cell when it is
            // given; this stub has no camera cell and only lists the images already in the folder.
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        /** Image loading waits while the grid scrolls. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxChooseCount;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> given = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        maxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        addImages((File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR));
        // This stub reads image files from this folder alone, with no other albums, whereas
        // BGAPhotoPicker finds photos through the device's media store.
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        float dp = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        TextView title = text("\u56fe\u7247");
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = text("");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
            finish();
        });
        bar.addView(done);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Cells(dp));
        // Tapping a ticked photo unticks it; a new tick past maxChooseCount shows a toast and
        // leaves the selection unchanged.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String photo = photos.get(position);
            if (!selected.remove(photo)) {
                if (selected.size() >= maxChooseCount) {
                    Toast.makeText(this, "\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxChooseCount + "\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(photo);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            refreshDone();
        });
        if (intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int state) {
                    if (state == SCROLL_STATE_IDLE) {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
        TextView empty = text("\u6ca1\u6709\u56fe\u7247");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        FrameLayout body = new FrameLayout(this);
        body.addView(grid);
        body.addView(empty);
        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        refreshDone();
    }

    private void addImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles(f -> f.isFile()
                && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files == null) return;
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : sorted) {
            if (!photos.contains(file.getAbsolutePath())) photos.add(file.getAbsolutePath());
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(32, 28, 32, 28);
        return view;
    }

    /** Confirming needs at least one ticked photo. */
    private void refreshDone() {
        done.setText("\u5b8c\u6210(" + selected.size() + "/" + maxChooseCount + ")");
        done.setEnabled(!selected.isEmpty());
        done.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private class Cells extends BaseAdapter {
        private final float dp;

        Cells(float dp) {
            this.dp = dp;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(BGAPhotoPickerActivity.this) {
                    @Override
                    protected void onMeasure(int widthSpec, int heightSpec) {
                        super.onMeasure(widthSpec, widthSpec);
                    }
                };
                int gap = (int) (2 * dp);
                cell.setPadding(gap, gap, gap, gap);
                ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFDDDDDD);
                cell.addView(image, -1, -1);
                TextView tick = new TextView(BGAPhotoPickerActivity.this);
                tick.setGravity(Gravity.CENTER);
                tick.setTextColor(Color.WHITE);
                cell.addView(tick, new FrameLayout.LayoutParams((int) (24 * dp), (int) (24 * dp), Gravity.TOP | Gravity.END));
            }
            String photo = photos.get(position);
            Glide.with(BGAPhotoPickerActivity.this).load(photo).into((ImageView) cell.getChildAt(0));
            TextView tick = (TextView) cell.getChildAt(1);
            boolean on = selected.contains(photo);
            tick.setText(on ? "\u2713" : "");
            tick.setBackgroundColor(on ? 0xFF43A047 : 0x66000000);
            return cell;
        }
    }
}
