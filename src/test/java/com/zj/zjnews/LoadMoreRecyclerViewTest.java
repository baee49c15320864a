/*
 * Checks that LoadMoreRecyclerView calls its load-more listener once the list is scrolled to its
 * end, and not again while that load is still running. The list has 30 items of 100 pixels in an
 * 800-pixel view: 3000 pixels in all, of which 2200 can be scrolled.
 */
package com.zj.zjnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewTest {

    @Test
    public void scrollingToTheLastItemLoadsMoreOnceWhileLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // An array, so the anonymous listener can change the count.
        final int[] loads = {0};
        list.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // Measured and laid out by hand at 480 by 800, so each scroll below moves a known
        // distance.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // A 1000-pixel scroll shows items 10 to 17 of 30, short of the end, so no load is expected
        // yet.
        list.smoothScrollBy(0, 1000);
        // Idling the paused main looper lets the smooth scroll's frames run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, loads[0]);

        // The first scroll stops at the 2200-pixel end and triggers a load. The second is tried
        // while that load is still running, and the count must stay 1.
        for (int i = 0; i < 2; i++) {
            list.smoothScrollBy(0, 5000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(1, loads[0]);
        // Nothing ends the load, so the list stays marked as loading.
        assertTrue(list.isLoading);
    }
}
