package com.normezo.jjx.mvp;

/**
 * A screen with a paged list. The names are the ones the screens implement.
 */
public interface PagingView {
    void loadMore();

    void refresh();

    void setRefreshing(boolean refreshing);
}
