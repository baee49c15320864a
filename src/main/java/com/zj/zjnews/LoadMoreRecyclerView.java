/*
 * A RecyclerView that calls an OnLoadMoreListener when scrolling comes to rest with the last
 * adapter item fully visible. The isLoading flag is set before each callback and blocks further
 * callbacks until it is cleared, so reaching the end once produces one load request. It handles
 * linear layout managers (grid included) and staggered grid layout managers.
 */
package com.zj.zjnews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;

public class LoadMoreRecyclerView extends RecyclerView {


    /**
     * While this flag is true, end detection is skipped; only the private reset methods or direct
     * access from the package clear it.
     */
    boolean isLoading = false;
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    /**
     * Each constructor registers this listener once, so every instance detects the end of the
     * list.
     */
    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                Log.d("test", "SCROLL_STATE_IDLE=0<,newState=" + newState + "<,mIsLoading=" + isLoading);
                // Checking only on IDLE means a fling triggers at most once, after it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisiblePosition = -1;
                    
                    // The value -1 is kept for other layout managers, and it is also what these
                    // finders return when no item is fully visible.
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // Each span reports its own last fully visible position, and the largest
                        // of them is the end. For example, spans at 17, 19 and 18 give 19, which
                        // with 20 items matches 20 - 1 and fires the load.
                        int[] lastVisibleItems = gridLayoutManager.findLastCompletelyVisibleItemPositions(new int[gridLayoutManager.getSpanCount()]);
                        int maxLastVisibleItem = Integer.MIN_VALUE;
                        for (int item : lastVisibleItems) {
                            if (item > maxLastVisibleItem) {
                                maxLastVisibleItem = item;
                            }
                        }
                        lastVisiblePosition = maxLastVisibleItem;
                    }
                    
                    // With an empty adapter, itemCount - 1 is -1 and equals the default, so the
                    // listener also fires.
                    if (lastVisiblePosition == layoutManager.getItemCount() - 1 && loadMoreListener != null) {
                        isLoading = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private void resetLoading() {
        isLoading = false;
    }

    private void resetLoadingState() {
        isLoading = false;
    }

    /**
     * Runs the adapter's onAttachedToRecyclerView again after a layout manager is set, so the
     * adapter sees the new manager.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null && getAdapter() != null) {
            getAdapter().onAttachedToRecyclerView(this);
        }
    }
}
