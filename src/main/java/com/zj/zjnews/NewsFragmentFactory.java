/*
 * Builds the fragment for one news tab and defines it as a vertical layout with an ad container on
 * top and a paging list below. create stores the tab's type id in the fragment's arguments, and
 * onLoadMore reads it back on every request. The fragment reads the app id and the native express
 * id from AdIds, so those must be set before its view is created. Each page arrives through
 * NewsRequest and is appended to items, after which the adapter redraws. The list's isLoading flag
 * is cleared after every answer, whether success or error.
 */
package com.zj.zjnews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj.zjnews.data.NewsJsonUtil;
import com.zj.zjnews.data.NewsRequest;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAd;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NewsFragmentFactory {
    /**
     * Every page request goes to this endpoint.
     */
    static final String LIST_URL = "http://feed.example/api/v2/getList";

    /**
     * The type id goes into the arguments Bundle, which getArguments() still returns if the
     * framework recreates the fragment.
     */
    static Fragment create(String typeId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("type_id", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One tab: the type's news, a page at a time, with a native express ad above the list.
     */
    public static class NewsListFragment extends Fragment implements LoadMoreRecyclerView.OnLoadMoreListener {
        /**
         * Holds every item loaded so far, in page order; the adapter reads this list directly.
         */
        final List<NewsItem> items = new ArrayList<>();
        LoadMoreRecyclerView list;
        FrameLayout adContainer;
        /**
         * The last page that returned items. It is 0 before any, so the first request asks for
         * page 1. An empty or missing data array leaves it unchanged, so the next request asks for
         * the same page again.
         */
        int page = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            this.adContainer = new FrameLayout(getContext());
            layout.addView(this.adContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.list = new LoadMoreRecyclerView(getContext());
            this.list.setLayoutManager(new LinearLayoutManager(getContext()));
            this.list.setAdapter(new NewsAdapter());
            this.list.setLoadMoreListener(this);
            // A height of 0 with weight 1 makes the list fill whatever height the ad container
            // leaves.
            layout.addView(this.list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // No native express ad is requested when the id is null or empty; TextUtils.isEmpty
            // covers both cases.
            if (!TextUtils.isEmpty(AdIds.nativeExpressId)) {
                // The ad draws itself into adContainer; of its callbacks, only the error is
                // logged.
                new ZjNativeExpressAd(getActivity(), AdIds.nativeExpressId, new ZjNativeExpressAdListener() {
                    @Override
                    public void onZjAdLoaded() {
                    }

                    @Override
                    public void onZjAdError(ZjAdError error) {
                        Log.d("test", "nativeExpress.error=" + error.getErrorMsg());
                    }

                    @Override
                    public void onZjAdShow() {
                    }

                    @Override
                    public void onZjAdClicked() {
                    }

                    @Override
                    public void onZjAdClosed() {
                    }
                }, this.adContainer).loadAd();
            }
            // The first page is requested as soon as the view is built, without waiting for a
            // scroll.
            onLoadMore();
            return layout;
        }

        /**
         * Asks for the next page; isLoading is cleared once it has arrived.
         */
        @Override
        public void onLoadMore() {
            Map<String, String> params = new HashMap<>();
            // With page at 2, the request carries page=3. AdIds.appId is put in as it is, even
            // when null.
            params.put("app_id", AdIds.appId);
            // Relies on the arguments set in create.
            params.put("type_id", getArguments().getString("type_id"));
            params.put("page", String.valueOf(this.page + 1));
            new NewsRequest(new NewsRequest.NewsRequestCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // optJSONArray gives null when data is missing or is not an array. In that
                    // case no item is added and page stays the same.
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data != null && data.length() > 0) {
                        page++;
                        for (int i = 0; i < data.length(); i++) {
                            NewsItem item = new NewsItem();
                            // A missing title or url becomes an empty string through NewsJsonUtil.
                            item.title = NewsJsonUtil.getString(data.optJSONObject(i), "title");
                            item.url = NewsJsonUtil.getString(data.optJSONObject(i), "url");
                            items.add(item);
                        }
                        // The whole list is redrawn once per page rather than by a range insert.
                        list.getAdapter().notifyDataSetChanged();
                    }
                    // The flag is cleared in both callbacks so the list can ask for more again; on
                    // success it is cleared even when the page was empty.
                    list.isLoading = false;
                }

                @Override
                public void onError(String error) {
                    Log.d("test", "newsList.error=" + error);
                    list.isLoading = false;
                }
            }).request(LIST_URL, params);
        }

        /**
         * Rows are plain TextViews built in code. The ViewHolder is an empty anonymous subclass
         * because RecyclerView.ViewHolder is abstract.
         */
        final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView title = new TextView(parent.getContext());
                // Padding is in pixels and text size in sp, which are the units these setters
                // take.
                title.setPadding(32, 32, 32, 32);
                title.setTextSize(16);
                title.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(title) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The item is final so the click listener can capture it. A click opens
                // ZjNewsItemActivity with the item's url.
                final NewsItem item = items.get(position);
                ((TextView) holder.itemView).setText(item.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ZjNewsItemActivity.class).putExtra("url", item.url));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }
}
