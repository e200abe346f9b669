/*
 * A FrameLayout that swaps its ordinary children for one of three state pages: empty, no network
 * or error. Each show method collects the current non-state children, hides them, records the
 * state type and calls refreshState. refreshState inflates any missing default page, writes the
 * messages, adds a centered RelativeLayout that holds the pages once, and makes only the page for
 * the current type visible. showContent reverses this by making the collected children visible and
 * hiding the pages. A refresh listener, if set, goes on each default page's clickable root,
 * whether it is set before or after the pages exist.
 */
package com.normezo.jjx.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normezo.jjx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * StateLayout 将内容分为 正常，异常和空数据
 * 
 */
public class StateLayout extends FrameLayout {

	/**
	 * State type codes held in emptyType and switched on in refreshState; any other value leaves
	 * all three pages as they were.
	 */
	public static final int TYPE_EMPTY = 1;
	public static final int TYPE_NO_NETWORK = 2;
	public static final int TYPE_ERROR = 3;
	private int emptyType = TYPE_EMPTY;
	private String errorMessage = "页面出错了，请刷新";
	private String noNetworkMessage = "网络连接异常";
	private String emptyMessage = "暂无数据";
	private View.OnClickListener clickRefreshListener;

	private LayoutInflater layoutInflater;

	/**
	 * Ids of the TextViews in each page that receive the messages. 0 means none, and
	 * ensureStateViews fills in the default id when it inflates a default page.
	 */
	private int emptyMessageResId;
	private int errorMessageResId;
	private int noNetworkMessageResId;

	private List<View> childViews;
	private ViewGroup errorView;
	private ViewGroup emptyView;
	private ViewGroup noNetworkView;
	private RelativeLayout stateContainer;
	private Context context;

	/**
	 * Set once the state container is added, so refreshState builds and adds the container only on
	 * its first run.
	 */
	private boolean containerAdded;

	private LinearLayout emptyLayout;

	private LinearLayout errorLayout;

	private LinearLayout noNetworkLayout;

	private TextView emptyText;

	private TextView errorText;

	private TextView noNetworkText;

	public StateLayout(Context context) {
		super(context);
		init();
		this.context = context;
	}

	public StateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		this.context = context;
	}

	public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		this.context = context;
	}

	private void init() {
		childViews = new ArrayList<View>();
		layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Also applied to pages that are already inflated; pages inflated later get it in
	 * ensureStateViews.
	 */
	public void setClickRefreshListener(OnClickListener clickRefreshListener) {
		this.clickRefreshListener = clickRefreshListener;
		if (emptyLayout != null) emptyLayout.setOnClickListener(clickRefreshListener);
		if (noNetworkLayout != null) noNetworkLayout.setOnClickListener(clickRefreshListener);
		if (errorLayout != null) errorLayout.setOnClickListener(clickRefreshListener);
	}

	/**
	 * 获得空数据页的View
	 * @return
	 */
	public ViewGroup getEmptyView() {
		return emptyView;
	}

	/**
	 * 设置空数据页
	 * @param emptyView
	 */
	public void setEmptyView(ViewGroup emptyView) {
		this.emptyView = emptyView;
	}

	/**
	 * 设置空数据页
	 * @param emptyViewRes
	 */
	public void setEmptyViewRes(int emptyViewRes) {
		// Inflated with a null parent, so the root's XML layout params are not applied. A page set
		// here or through setEmptyView gets no default message id, so its text changes only if
		// setEmptyMessageAndRes supplies one.
		this.emptyView = (ViewGroup) layoutInflater.inflate(emptyViewRes, null);
	}

	/**
	 * 获得错误页
	 * @return
	 */
	public ViewGroup getErrorView() {
		return errorView;
	}

	/**
	 * 设置错误页
	 * @param errorView
	 */
	public void setErrorView(ViewGroup errorView) {
		this.errorView = errorView;
	}

	/**
	 * 设置错误页
	 * @param errorViewRes
	 */
	public void setErrorViewRes(int errorViewRes) {
		this.errorView = (ViewGroup) layoutInflater.inflate(errorViewRes, null);
	}

	/**
	 * 获得当前的状态
	 * @return
	 */
	public int getEmptyType() {
		return emptyType;
	}

	/**
	 * 设置当前的状态并刷新
	 * @param emptyType
	 */
	public void setEmptyType(int emptyType) {
		// Unlike the show methods, this refreshes the pages without hiding the ordinary children.
		this.emptyType = emptyType;
		refreshState();
	}

	/**
	 * 错误信息
	 * @return
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * The id names a TextView inside the error page, and updateMessages looks it up there on the
	 * next refresh.
	 */
	public void setErrorMessageAndRes(String errorMessage, int errorMessageRes) {
		this.errorMessage = errorMessage;
		this.errorMessageResId = errorMessageRes;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * 显示空数据时的信息
	 * @return
	 */
	public String getEmptyMessage() {
		return emptyMessage;
	}

	public void setEmptyMessageAndRes(String emptyMessage, int emptyMessageRes) {
		this.emptyMessage = emptyMessage;
		this.emptyMessageResId = emptyMessageRes;
	}

	public void setEmptyMessage(String emptyMessage) {
		this.emptyMessage = emptyMessage;
	}

	/**
	 * Appends to childViews rather than replacing it, and skips state views, so the container that
	 * refreshState adds is never treated as content.
	 */
	private void getChildViews() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = getChildAt(i);
			if (!isNullOrStateView(childAt)) {
				childViews.add(childAt);
			}
		}
	}

	private void hideChildViews() {
		for (View view : childViews) {
			if (isNullOrStateView(view)) {
				continue;
			}
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 为空或者是状态页本身时返回 true
	 */
	private boolean isNullOrStateView(View view) {
		return view == null || stateContainer == view || view == emptyView || view == errorView || view == noNetworkView;
	}

	private void showChildViews() {
		for (View view : childViews) {
			if (isNullOrStateView(view)) {
				continue;
			}
			view.setVisibility(View.VISIBLE);
		}
	}

	private void hideStateViews() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
		if (noNetworkView != null) {
			noNetworkView.setVisibility(View.GONE);
		}
	}

	public void showErrorWithMessage(int errorMessageRes, String errorMessage) {
		setErrorMessage(errorMessage);
		showError();
	}

	public void showError() {
		// Children are collected before refreshState adds the container, and later calls filter
		// the container out, so only ordinary children are hidden.
		getChildViews();
		hideChildViews();
		emptyType = TYPE_ERROR;
		refreshState();
	}

	public void showEmptyWithMessage(int emptyMessageRes, String emptyMessage) {
		setEmptyMessage(emptyMessage);
		showEmpty();
	}

	public void showEmpty() {
		getChildViews();
		hideChildViews();
		emptyType = TYPE_EMPTY;
		refreshState();
	}


	public void showNoNetwork() {
		getChildViews();
		hideChildViews();
		emptyType = TYPE_NO_NETWORK;
		refreshState();
	}

	/**
	 * The container itself stays visible and only its pages are set to GONE, which is enough
	 * because the container holds nothing else.
	 */
	public void showContent() {
		showChildViews();
		hideStateViews();
	}

	private void refreshState() {
		//初始化一些view
		ensureStateViews();
		// Must follow ensureStateViews, which supplies the default pages and message ids that
		// updateMessages dereferences.
		updateMessages();
		if (!containerAdded) {
			// The container is built and filled only in this block, so a page set through a setter
			// after the first refresh is not added to it.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			stateContainer = new RelativeLayout(getContext());
			stateContainer.setGravity(Gravity.CENTER);
			stateContainer.setLayoutParams(layoutParams);
			if (emptyView != null) stateContainer.addView(emptyView);
			if (errorView != null) stateContainer.addView(errorView);
			if (noNetworkView != null) stateContainer.addView(noNetworkView);
			containerAdded = true;
			stateContainer.setVisibility(View.VISIBLE);
			addView(stateContainer);
		}
		//显示隐藏对应的view
		switch (emptyType) {
			case TYPE_EMPTY:
				if (emptyView != null) {
					emptyView.setVisibility(View.VISIBLE);
				}
				if (errorView != null) {
					errorView.setVisibility(View.GONE);
				}
				if (noNetworkView != null) {
					noNetworkView.setVisibility(View.GONE);
				}
				break;
			// With emptyType 2 from showNoNetwork, this case shows only noNetworkView and sets the
			// other two pages to GONE.
			case TYPE_NO_NETWORK:
				if (emptyView != null) {
					emptyView.setVisibility(View.GONE);
				}
				if (errorView != null) {
					errorView.setVisibility(View.GONE);
				}
				if (noNetworkView != null) {
					noNetworkView.setVisibility(View.VISIBLE);
				}
				break;
			case TYPE_ERROR:
				if (emptyView != null) {
					emptyView.setVisibility(View.GONE);
				}
				if (errorView != null) {
					errorView.setVisibility(View.VISIBLE);
				}
				if (noNetworkView != null) {
					noNetworkView.setVisibility(View.GONE);
				}
				break;

		}
	}

	private void updateMessages() {
		// A lookup runs only when both a positive id and text exist. For example, after the
		// default empty page is inflated, emptyMessageResId is tv_empty, so emptyMessage is
		// written into that TextView on every refresh.
		if (emptyMessageResId > 0 && emptyMessage != null) {
			emptyText = emptyView.findViewById(emptyMessageResId);
			emptyText.setText(emptyMessage);
		}
		if (errorMessageResId > 0 && errorMessage != null) {
			errorText = errorView.findViewById(errorMessageResId);
			errorText.setText(errorMessage);
		}
		if (noNetworkMessageResId > 0 && noNetworkMessage != null) {
			noNetworkText = noNetworkView.findViewById(noNetworkMessageResId);
			noNetworkText.setText(noNetworkMessage);
		}
	}

	/**
	 * setCompoundDrawables draws at the drawable's bounds, so the bounds are set to its minimum
	 * size first.
	 */
	private void setDrawableTop(TextView textView, int drawableTop) {
		Drawable drawable = getResources().getDrawable(drawableTop);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, drawable, null, null);
	}

	/**
	 * 初始化一些view
	 */
	private void ensureStateViews() {

		// Only pages that are still null are inflated, so a page set through the setters is kept
		// and gets no default message id or click listener here.
		if (emptyView == null) {

			emptyView = (ViewGroup) layoutInflater.inflate(R.layout.view_empty, null);
			if (emptyMessageResId <= 0)
				emptyMessageResId = R.id.tv_empty;
			emptyLayout = emptyView.findViewById(R.id.ll_empty);
			if (clickRefreshListener != null)
				emptyLayout.setOnClickListener(clickRefreshListener);

		}

		if (noNetworkView == null) {
			noNetworkView = (ViewGroup) layoutInflater.inflate(R.layout.view_no_network, null);
			if (noNetworkMessageResId <= 0)
				noNetworkMessageResId = R.id.tv_no_network;
			noNetworkLayout = noNetworkView.findViewById(R.id.ll_no_network);
			if (clickRefreshListener != null)
				noNetworkLayout.setOnClickListener(clickRefreshListener);
		}

		if (errorView == null) {
			errorView = (ViewGroup) layoutInflater.inflate(R.layout.view_error, null);
			if (errorMessageResId <= 0)
				errorMessageResId = R.id.tv_error;
			errorLayout = errorView.findViewById(R.id.ll_error);
			if (clickRefreshListener != null)
				errorLayout.setOnClickListener(clickRefreshListener);
		}
	}

}
