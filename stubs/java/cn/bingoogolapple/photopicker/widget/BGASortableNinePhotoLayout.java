// Stands in for BGAPhotoPicker's BGASortableNinePhotoLayout: a grid of up to nine photos with delete marks,
// an add cell and long-press reordering; a delete drawable of 0 makes it read-only.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int PHOTO = 0, PLUS = 1, DEFAULT_DELETE = -1;
    private final PhotoAdapter adapter = new PhotoAdapter();
    private final float dp = getResources().getDisplayMetrics().density;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * The limit is fixed at 9 here and there is no setter. The library's layout lets it be set,
     * with 9 as the default.
     */
    private int maxItemCount = 9;
    private int deleteDrawableResId = DEFAULT_DELETE;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull ViewHolder holder) {
                return holder.getItemViewType() == PHOTO ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) : 0;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return isEditable();
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                if (to.getItemViewType() != PHOTO) return false;
                int a = from.getAdapterPosition(), b = to.getAdapterPosition();
                Collections.swap(data, a, b);
                adapter.notifyItemMoved(a, b);
                if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, a, b, data);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    private boolean isEditable() {
        return deleteDrawableResId != 0;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** The number of photos (the add cell not counted). */
    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** 0 shows no delete marks and no add cell, and turns reordering off. */
    public void setDeleteDrawableResId(int resId) {
        deleteDrawableResId = resId;
        adapter.notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return data.size() + (isEditable() && data.size() < maxItemCount ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? PHOTO : PLUS;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
            int gap = (int) (4 * dp);
            cell.setPadding(gap, gap, gap, gap);
            if (viewType == PLUS) {
                TextView plus = new TextView(getContext());
                plus.setText("+");
                plus.setTextSize(32);
                plus.setTextColor(Color.GRAY);
                plus.setGravity(Gravity.CENTER);
                plus.setBackgroundColor(0xFFEEEEEE);
                cell.addView(plus, new FrameLayout.LayoutParams(-1, -1));
            } else {
                ImageView photo = new ImageView(getContext());
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photo.setBackgroundColor(0xFFDDDDDD);
                cell.addView(photo, new FrameLayout.LayoutParams(-1, -1));
                TextView delete = new TextView(getContext());
                delete.setGravity(Gravity.CENTER);
                delete.setTextColor(Color.WHITE);
                cell.addView(delete, new FrameLayout.LayoutParams((int) (20 * dp), (int) (20 * dp), Gravity.TOP | Gravity.END));
            }
            ViewHolder holder = new ViewHolder(cell) {
            };
            cell.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (delegate == null || position == NO_POSITION) return;
                if (viewType == PLUS) {
                    delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
                } else {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                }
            });
            if (viewType == PHOTO) {
                cell.getChildAt(1).setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (delegate != null && position != NO_POSITION) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.getItemViewType() != PHOTO) return;
            FrameLayout cell = (FrameLayout) holder.itemView;
            Glide.with(getContext()).load(data.get(position)).into((ImageView) cell.getChildAt(0));
            TextView delete = (TextView) cell.getChildAt(1);
            delete.setVisibility(isEditable() ? VISIBLE : GONE);
            // With no drawable set, this stub draws a red "×" box. The library shows its own
            // delete image by default.
            if (deleteDrawableResId == DEFAULT_DELETE) {
                delete.setText("\u00d7");
                delete.setBackgroundColor(0xCCE53935);
            } else if (isEditable()) {
                delete.setText("");
                delete.setBackgroundResource(deleteDrawableResId);
            }
        }
    }
}
