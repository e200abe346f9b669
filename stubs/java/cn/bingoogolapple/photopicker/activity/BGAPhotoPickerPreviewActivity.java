// Stands in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity: pages through photos, lets the user untick or tick them
// (up to maxChooseCount) and returns the ticked ones, on confirm (RESULT_OK) and on back (RESULT_CANCELED).
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private ArrayList<String> selected;
    private int maxChooseCount;
    private TextView tick;
    private TextView done;

    @Override
    protected void addButtons(LinearLayout bar) {
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        tick = button("", v -> toggle(photos.get(pager.getCurrentItem())));
        done = button("", v -> finishWith(RESULT_OK));
        bar.addView(tick);
        bar.addView(done);
    }

    private void toggle(String photo) {
        if (!selected.remove(photo)) {
            if (selected.size() >= maxChooseCount) {
                Toast.makeText(this, "\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxChooseCount + "\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(photo);
        }
        onPhotoShown(pager.getCurrentItem());
    }

    @Override
    protected void onPhotoShown(int position) {
        super.onPhotoShown(position);
        boolean on = position < photos.size() && selected.contains(photos.get(position));
        tick.setText(on ? "\u2611 \u5df2\u9009" : "\u2610 \u9009\u62e9");
        done.setText("\u5b8c\u6210(" + selected.size() + "/" + maxChooseCount + ")");
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    /** The ticked photos go back in the order they are previewed in. */
    private void finishWith(int resultCode) {
        ArrayList<String> result = new ArrayList<>();
        for (String photo : photos) {
            if (selected.contains(photo)) result.add(photo);
        }
        for (String photo : selected) {
            if (!result.contains(photo)) result.add(photo);
        }
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result));
        finish();
    }
}
