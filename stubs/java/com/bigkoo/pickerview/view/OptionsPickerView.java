// Stands in for Android-PickerView 4's OptionsPickerView: a bottom dialog with three linked columns and cancel/confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final List<Column> columns = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        float dp = options.context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(options.context);
        TextView confirm = text(options.submitColor, "\u786e\u5b9a");
        bar.addView(text(options.cancelColor, "\u53d6\u6d88"));
        bar.addView(text(options.titleColor, options.titleText), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(options.context);
        // Each column is a plain ListView whose rows are tapped to choose an item, unlike the
        // library's scrolling wheels, which choose the item under their centre line.
        for (int i = 0; i < 3; i++) {
            columns.add(new Column(i));
            wheels.addView(columns.get(i).list, new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bar.getChildAt(0).setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            options.listener.onOptionsSelect(columns.get(0).checked, columns.get(1).checked, columns.get(2).checked, v);
        });
    }

    private TextView text(int color, String text) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(options.contentTextSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 24, 30, 24);
        return view;
    }

    /** Each column lists the children of the items chosen to its left; a null list hides its column. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        columns.get(0).show(options1);
        link(0);
    }

    private void link(int changed) {
        if (changed == 0) columns.get(1).show(options2 == null ? null : child(options2, columns.get(0).checked));
        columns.get(2).show(options3 == null ? null : child(child(options3, columns.get(0).checked), columns.get(1).checked));
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    public void show() {
        dialog.show();
    }

    private class Column extends BaseAdapter {
        final ListView list = new ListView(options.context);
        List<?> items = Collections.emptyList();
        int checked;

        Column(int index) {
            list.setAdapter(this);
            list.setOnItemClickListener((parent, view, position, id) -> {
                checked = position;
                notifyDataSetChanged();
                if (index < 2) link(index);
            });
        }

        void show(List<?> items) {
            list.setVisibility(items == null ? View.GONE : View.VISIBLE);
            this.items = items == null ? Collections.emptyList() : items;
            checked = 0;
            notifyDataSetChanged();
            list.setSelection(0);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : text(0, "");
            view.setText(String.valueOf(items.get(position)));
            view.setTextColor(position == checked ? options.textColorCenter : options.textColorOut);
            return view;
        }
    }
}
