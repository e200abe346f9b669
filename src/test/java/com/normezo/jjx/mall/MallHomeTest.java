/*
 * Exercises the mall tab and the screens it opens against the StubServer. It covers the home page
 * with its city, self-turning banner, categories and goods, then category pages with paging and
 * search, the city chooser, the search screen with its saved history, the protocol web page and
 * the offline state. Most tests open the mall logged out through openMall(false), and two launch
 * the activity themselves. Server data is changed mid-test to check that a refresh picks it up,
 * and preferences are read to check what the app saved.
 */
package com.normezo.jjx.mall;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.common.ui.SearchGoodsFragment;
import com.normezo.jjx.ui.common.ui.SearchTaskFragment;
import com.normezo.jjx.ui.common.ui.WebViewFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.shoppingmall.ui.CateGoodsFragment;
import com.normezo.jjx.ui.shoppingmall.ui.CateListFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingMallFragment;
import com.normezo.jjx.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static com.normezo.jjx.mall.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab, its categories, and the shared screens it opens: city, search, web page. */
@RunWith(AppTestRunner.class)
public class MallHomeTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void homeShowsCityBannerCategoriesAndGoodsAndRefreshes() {
        // Logged out: the mall's lists load without a user.
        ShoppingMallFragment mall = openMall(false);
        awaitText(mall, "杭州");
        ViewPager banner = view(mall, R.id.vp_banner);
        LinearLayout dots = view(mall, R.id.ll_point);
        // The header (banner and categories) answers apart from the city and the goods.
        TestSupport.await(() -> banner.getAdapter() != null);
        // The banner adapter holds two more items than there are banners: 5 items for 3 dots, and
        // 6 for 4 after one is added.
        assertEquals(5, banner.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(5, rows(mall, R.id.rv_category));
        assertEquals(11, rows(mall, R.id.rv_goods));
        assertShows(mall, "水电材料", "更多", "PPR水管", "20.00", "25.00");
        // The banner turns by itself, and the dot follows.
        TestSupport.await(() -> banner.getCurrentItem() == 2);
        assertEquals(R.drawable.shape_point_checked, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

        JsonObject ad = new JsonObject();
        ad.addProperty("ad_img", "img/banner4.png");
        ad.addProperty("ad_type", 1);
        ad.addProperty("detail_id", 0);
        // A fourth banner is added to the server data, and the home shows it only after a refresh.
        server.area("mall").getAsJsonArray("banners").add(ad);
        // A downward pull on the refresh layout reloads the header.
        swipe(view(mall, R.id.srl_content), true);
        TestSupport.await(() -> dots.getChildCount() == 4);
        assertEquals(6, banner.getAdapter().getCount());
    }

    @Test
    public void moreOpensAllCategoriesAndACategoryPagesAndSearchesItsGoods() {
        ShoppingMallFragment mall = openMall(false);
        // Cell 4, the last of five, is "更多", which lists all categories.
        tapRow(mall, R.id.rv_category, 4);
        CateListFragment cates = top(CateListFragment.class);
        TestSupport.await(() -> rows(cates, R.id.rv_content) == 5);
        assertShows(cates, "类目列表", "卫浴洁具");
        tapRow(cates, R.id.rv_content, 0);

        CateGoodsFragment goods = top(CateGoodsFragment.class);
        // The first page holds ten rows.
        TestSupport.await(() -> rows(goods, R.id.rv_content) == 10);
        // The search box's first (empty) text loads page 1 again after its debounce: wait until that answer has
        // replaced the list.
        RecyclerView list = view(goods, R.id.rv_content);
        // The current data list is kept so that the wait can tell when a new list object replaces
        // it.
        List<?> refreshed = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        TestSupport.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != refreshed);
        // Scrolling to the last of the ten rows lets the upward swipe load the next page, which
        // adds one row.
        list.scrollToPosition(9);
        TestSupport.idle();
        swipe(view(goods, R.id.srl_content), false);
        TestSupport.await(() -> rows(goods, R.id.rv_content) == 11);

        type(goods, R.id.et_search, "管");
        // Typing "管" reloads the list with only the matching goods.
        TestSupport.await(() -> rows(goods, R.id.rv_content) == 3);
        assertShows(goods, "水电材料", "PPR水管", "线管", "软管");
    }

    @Test
    public void chosenCityIsSortedByPinyinSavedAndShownOnTheMall() {
        ShoppingMallFragment mall = openMall(false);
        awaitText(mall, "杭州");
        click(mall, R.id.tv_city);
        ChooseCityFragment city = top(ChooseCityFragment.class);
        // Laying the list out makes every row exist before the texts are read.
        row(view(city, R.id.rv_content), 4);
        assertEquals("杭州", ((TextView) view(city, R.id.tv_curr_city)).getText().toString());
        assertTrue(texts(city).containsAll(Arrays.asList("B", "北京", "G", "广州", "H", "杭州", "N", "宁波", "S", "上海")));
        // Sorted by pinyin, 北京 (B) comes before 广州 (G).
        assertTrue(texts(city).indexOf("北京") < texts(city).indexOf("广州"));
        tapRow(city, R.id.rv_content, 4);

        TestSupport.await(() -> "上海".equals(((TextView) view(mall, R.id.tv_city)).getText().toString()));
        // The chosen city's id is saved as address_id, 2 for 上海.
        assertEquals(2, PreferenceUtils.getIntPref(activity, "address_id"));
    }

    @Test
    public void searchShowsTasksAndGoodsAndKeepsAHistoryTheBinClears() {
        ShoppingMallFragment mall = openMall(false);
        awaitText(mall, "杭州");
        click(mall, R.id.tv_search);
        SearchFragment search = top(SearchFragment.class);
        type(search, R.id.et_search, "水");
        // The results panel shows only once a keyword is typed.
        TestSupport.await(() -> view(search, R.id.ll_search_content).getVisibility() == View.VISIBLE);
        // Child 0 of the search pager is the tasks list, and child 1 is the goods list.
        SearchTaskFragment tasks = (SearchTaskFragment) search.getChildFragmentManager().getFragments().get(0);
        TestSupport.await(() -> rows(tasks, R.id.rv_content) > 0);
        assertShows(tasks, "厨房水电改造");
        ((ViewPager) view(search, R.id.vp_search)).setCurrentItem(1);
        TestSupport.idle();
        SearchGoodsFragment goods = (SearchGoodsFragment) search.getChildFragmentManager().getFragments().get(1);
        TestSupport.await(() -> rows(goods, R.id.rv_content) == 2);
        assertShows(goods, "PPR水管", "水龙头");
        // A keyword that matches nothing leaves both lists empty, not showing the last keyword's rows.
        type(search, R.id.et_search, "无此物");
        TestSupport.await(() -> rows(tasks, R.id.rv_content) == 0 && rows(goods, R.id.rv_content) == 0);
        // Each keyword is appended with a trailing comma: "水," then "无此物,".
        assertEquals("水,无此物,", PreferenceUtils.getStringPref(activity, "search_keyword"));

        // Cancel closes the search, and opening it again shows the saved history.
        click(search, R.id.tv_cancel);
        click(mall, R.id.tv_search);
        SearchFragment again = top(SearchFragment.class);
        TestSupport.await(() -> texts(again).contains("水"));
        click(again, R.id.iv_delete);
        assertEquals(0, rows(again, R.id.rv_search_history));
        // The bin empties both the history list and the stored string.
        assertEquals("", PreferenceUtils.getStringPref(activity, "search_keyword"));
    }

    @Test
    public void protocolLinkOpensTheWebPageWithItsProgressBar() {
        // Launched logged out, the message tab shows the login screen.
        activity = TestSupport.launch();
        click(activity.findViewById(R.id.rb_message));
        LoginFragment login = top(LoginFragment.class);
        TextView protocol = view(login, R.id.tv_protocol);
        Spannable text = (Spannable) protocol.getText();
        // The protocol link is the text's first clickable span, invoked directly rather than
        // through a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(protocol);
        TestSupport.idle();

        WebViewFragment web = top(WebViewFragment.class);
        WebView page = view(web, R.id.webView);
        assertShows(web, "乐家帮服务协议");
        assertEquals("http://www.shop.example/userProtocol.c", shadowOf(page).getLastLoadedUrl());
        View bar = view(web, R.id.progressBar);
        // The chrome client shows the bar while the page loads and hides it at 100.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void unreachableServerShowsTheNoNetworkState() {
        // The server is stopped before launch, so the mall's first requests fail.
        TestSupport.stopServer();
        activity = TestSupport.launch();
        click(activity.findViewById(R.id.rb_shopingmall));
        // Unlike openMall, no goods are awaited here; the mall fragment is taken straight from the
        // screen.
        ShoppingMallFragment mall = screen().findChildFragment(ShoppingMallFragment.class);
        TestSupport.await(() -> texts(mall).contains("网络连接异常"));
    }
}
