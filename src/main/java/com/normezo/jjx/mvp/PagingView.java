package com.normezo.jjx.mvp;

/**
 * A screen with a paged list. The names are the ones the screens implement: presenters call
 * loadMore() when page 1 has loaded, which ends the pull-to-refresh, and refresh() when a later
 * page has loaded, which ends the load-more.
 */
public interface PagingView {
    void loadMore();

    void refresh();

    void setRefreshing(boolean refreshing);
}
