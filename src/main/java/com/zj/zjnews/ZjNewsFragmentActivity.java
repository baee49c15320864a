/*
 * Hosts a tabbed news screen. onCreate copies ad ids from the launching intent into the static
 * AdIds fields, then requests the list of news types; on success it builds one fragment and tab
 * title per type and binds them to a ViewPager and TabLayout. Every onResume loads a new
 * interstitial ad and shows it as soon as it has loaded. The AdIds values are static, so other
 * screens read them too, such as the banner in ZjNewsItemActivity.
 */
package com.zj.zjnews;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.zj.zjnews.data.NewsJsonUtil;
import com.zj.zjnews.data.NewsRequest;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ZjNewsFragmentActivity extends AppCompatActivity {

    ZjInterstitialAd interstitialAd;
    TabLayout tabLayout = null;
    ViewPager viewPager;
    /**
     * Both arrays stay null until the news-type request succeeds. They are filled in parallel, so
     * titles[i] names fragments[i].
     */
    Fragment[] fragments = null;
    String[] titles = null;

    /**
     * Pages come straight from the fragments and titles arrays, so the adapter must be created
     * only after both are filled.
     */
    final class NewsPagerAdapter extends FragmentPagerAdapter {
        
        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        
        /**
         * Left empty so that pages scrolled out of range are not detached, as
         * FragmentPagerAdapter's default would do; every tab's fragment stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_tab_layout);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("资讯");
        }

        // An extra missing from the intent becomes null in AdIds and overwrites the earlier value.
        // Exceptions here are ignored so setup continues.
        try {
            Intent intent = this.getIntent();
            if(intent != null) {
                AdIds.interstitialId = intent.getStringExtra("interstitialId");
                AdIds.nativeExpressId = intent.getStringExtra("nativeExpressId");
                AdIds.bannerId = intent.getStringExtra("bannerId");
                AdIds.appId = intent.getStringExtra("app_id");
            }
        }catch (Exception e){
        }
        this.tabLayout = findViewById(R.id.zj_tablayout);
        this.viewPager = findViewById(R.id.zj_tab_viewpager);
        loadNewsTypes();
    }

    /**
     * Any menu item, including the home/up arrow, closes the screen.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * This runs on every return to the screen, so each resume requests and shows another
     * interstitial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    private void loadNewsTypes() {
        Map<String, String> params = new HashMap<>();
        // AdIds.appId was set in onCreate just before this call; it is null when the intent lacked
        // app_id.
        params.put("app_id", AdIds.appId);

        NewsRequest newsRequest = new NewsRequest(new NewsRequest.NewsRequestCallback() {
            @Override public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray data = jsonObject.getJSONArray("data");
                    // getJSONArray throws when "data" is missing, which lands in the catch below.
                    // An empty array returns early and leaves the pager without an adapter.
                    if (data == null || data.length() <= 0) {
                        return;
                    }
                    fragments = new Fragment[data.length()];
                    titles = new String[data.length()];
                    for (int i = 0; i < data.length(); i++) {
                        NewsItem newsItem = new NewsItem();
                        //json to NewsItem
                        JSONObject item = data.getJSONObject(i);
                        String typeId = NewsJsonUtil.getString(item, "type_id");
                        String typeName = NewsJsonUtil.getString(item, "type_name");
                        newsItem.typeId = typeId;
                        newsItem.typeName = typeName;
                        titles[i] = typeName;
                        // The type id picks the fragment and the type name becomes the tab title,
                        // so two entries yield two tabs in response order.
                        fragments[i] = NewsFragmentFactory.create(typeId);
                    }
                    NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(newsPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                } catch (Exception e) {
                    Log.d("test", "data1111.e=" + e.toString());
                }
            }

            @Override public void onError(String error) {
                Log.d("test", "data1111.error=" + error);
            }
        });
        newsRequest.request("http://feed.example/api/v2/getType", params);
    }

    private void setupViewPager() {
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(newsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadInterstitialAd() {
        Log.d("test", "ZjUtilsId.chapinId=" + AdIds.interstitialId);
        if(TextUtils.isEmpty(AdIds.interstitialId)){
            return;
        }
        // The listener reads the interstitialAd field, so it shows whichever instance that field
        // holds when loading finishes.
        interstitialAd = new ZjInterstitialAd(this, AdIds.interstitialId, new ZjInterstitialAdListener() {
            @Override
            public void onZjAdLoaded() {
                interstitialAd.showAd();
            }

            @Override
            public void onZjAdError(ZjAdError error) {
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
        });
        interstitialAd.loadAd();
    }
}
