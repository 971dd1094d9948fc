/*
 * Drives the subscription screen against the local backend. Each test signs in with its own token
 * and may POST subscriptions before the activity opens. It then waits for the sections the screen
 * adds to its delegate adapter: recommendations when the list is empty, the subscribed content,
 * video recommendations, and a closing "no more" row. The row, click and started helpers check
 * taps on rows, tabs and the function popup, and the activities those taps open.
 */
package com.beldetro.yuerfm.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lx.base.BaseActivity;
import com.lx.base.BaseHolder;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.home.HomeTestSupport;
import com.beldetro.yuerfm.me.adapter.SubRecVideoAdapter;
import com.beldetro.yuerfm.me.adapter.SubscribeContentAdapter;
import com.beldetro.yuerfm.me.adapter.SubscribeRecommendAdapter;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.mvp.presenter.SubscribePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.beldetro.yuerfm.home.HomeTestSupport.sections;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static com.beldetro.yuerfm.me.MeTestSupport.click;
import static com.beldetro.yuerfm.me.MeTestSupport.start;
import static com.beldetro.yuerfm.me.MeTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {
    /**
     * Prefix for the fully qualified activity names that started compares against.
     */
    private static final String P = "com.beldetro.yuerfm.";

    @Test
    public void anEmptyListRecommendsAndASubscribedAlbumOpens() {
        // With showVideo false, the stored flag leaves the screen audio-only.
        start("sub-first", false);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // the default flags hide the tabs: audio only
        assertEquals(View.GONE, activity.tvSchool.getVisibility());
        // The recommendations arrive asynchronously, so the test waits until exactly one
        // recommendation section exists.
        waitFor(() -> sections(activity.delegateAdapter, SubscribeRecommendAdapter.class).size() == 1);
        SubscribeRecommendAdapter recommendations = sections(activity.delegateAdapter, SubscribeRecommendAdapter.class).get(0);
        AlbumInfo recommended = recommendations.getInfos().get(0);

        // Adapter position 1 is the row whose subscribe button is tapped; its holder is bound
        // again below to check how it looks when reused.
        BaseHolder<AlbumInfo> holder = (BaseHolder<AlbumInfo>) activity.rvContent.getChildViewHolder(row(activity, 1));
        holder.itemView.findViewById(R.id.tv_subscribe).performClick();
        // the tapped row, recycled for the next album, offers that one unsubscribed
        recommendations.onBindViewHolder(holder, 1);
        assertEquals("+订阅", ((TextView) holder.itemView.findViewById(R.id.tv_subscribe)).getText().toString());
        // After the subscribe call, a content section appears whose first album is the one just
        // recommended.
        waitFor(() -> sections(activity.delegateAdapter, SubscribeContentAdapter.class).size() == 1);
        assertEquals(recommended.getAlbum_id(), sections(activity.delegateAdapter, SubscribeContentAdapter.class).get(0).getInfos().get(0).getAlbum_id());

        // Row 0 now holds the subscribed album, and an audio album opens the audio details screen.
        click(row(activity, 0));
        assertEquals(recommended.getAlbum_id(), started(P + "audio_details.AyduiDetailsActivity").getStringExtra("album_id"));
    }

    @Test
    public void theSchoolTabLoadsAndPagesIntoTheSchoolSection() throws Exception {
        // With showVideo true the tabs show, so the school tab can be tapped.
        start("sub-school", true);
        // Subscribed in the order 301, 302, 303; the list shows the newest first, which is why 303
        // leads.
        subscribe("sub-school", "301", "302", "303");
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();

        click(activity.tvSchool);
        waitFor(() -> sections(activity.delegateAdapter, SubscribeContentAdapter.class).size() == 1);
        SubscribeContentAdapter school = sections(activity.delegateAdapter, SubscribeContentAdapter.class).get(0);
        assertEquals(3, school.getItemCount());
        assertEquals("303", school.getInfos().get(0).getAlbum_id());

        // the model sends the school tab's app_type "3" as "1"; page 2 still lands in the school section
        HomeTestSupport.<SubscribePresenter>presenter(activity, BaseActivity.class).getSubscribeList(new ListRequest("2", "2", "3"), 276);
        // The extra page appends into the existing school section instead of adding a new section,
        // so its count goes from 3 to 4.
        waitFor(() -> school.getItemCount() == 4);

        // the screen's own load-more asks for page 2 of 20, which is empty: "no more" closes the list
        MeTestSupport.scrollToEnd(activity, activity.rvContent);
        // The last section's first layout is the "no more data" row, which shows that the empty
        // page 2 ended paging.
        waitFor(() -> ((com.lx.base.VLDefaultAdapter<?>) activity.delegateAdapter
                .findAdapterByIndex(activity.delegateAdapter.getAdaptersCount() - 1)).getLayoutId(0) == R.layout.layout_no_more_data);

        // A school album's row opens the course player rather than the audio details screen.
        click(row(activity, 0));
        assertEquals("303", started(P + "shopin.SchoolVideoPlayActivity").getStringExtra("album_id"));
    }

    @Test
    public void theRowPopupSharesPinsAndUnsubscribes() throws Exception {
        start("sub-popup", false);
        // 101 then 102, so 102 is first on screen.
        subscribe("sub-popup", "101", "102");
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        waitFor(() -> sections(activity.delegateAdapter, SubscribeContentAdapter.class).size() == 1);
        SubscribeContentAdapter content = sections(activity.delegateAdapter, SubscribeContentAdapter.class).get(0);
        assertEquals("102", content.getInfos().get(0).getAlbum_id());

        // Sharing opens a dialog, not another activity.
        action(activity, 0, R.id.tv_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(row(activity, 0).findViewById(R.id.tv_function));
        // The popup's content view is read as a list of label views, in the order they are shown.
        ViewGroup labels = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            shown.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("顶置", "去评价", "分享", "找相似", "取消订阅", "取消"), shown);
        // The fourth label has no action yet and only shows a "功能暂无" notice.
        click(labels.getChildAt(3));
        assertTrue(HomeTestSupport.shows(activity, "功能暂无"));

        // Pinning row 1, album 101, moves it to the top of the list.
        action(activity, 1, R.id.tv_top);
        waitFor(() -> "101".equals(content.getInfos().get(0).getAlbum_id()));

        // Row 0 is now the pinned 101, so unsubscribing it leaves only 102.
        action(activity, 0, R.id.tv_unsubscribe);
        waitFor(() -> content.getItemCount() == 1);
        assertEquals("102", content.getInfos().get(0).getAlbum_id());
    }

    @Test
    public void videoRecommendationsSubscribeAndTheListUnsubscribes() {
        // showVideo true with no subscriptions yields the video recommendation section.
        start("sub-video", true);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        waitFor(() -> sections(activity.delegateAdapter, SubRecVideoAdapter.class).size() == 1);

        click(row(activity, 1).findViewById(R.id.tv_subscribe));
        // After subscribing, the screen shows a single SubRecVideoAdapter section; the wait checks
        // both the total count and the type.
        waitFor(() -> activity.delegateAdapter.getAdaptersCount() == 1 && sections(activity.delegateAdapter, SubRecVideoAdapter.class).size() == 1);
        View subscribed = row(activity, 0);
        click(subscribed);
        // A subscribed video album opens the video list details screen with its name passed along.
        assertTrue(started(P + "video.VideoListDetailsActivity").hasExtra("album_name"));

        click(subscribed.findViewById(R.id.tv_subscribe));
        // Unsubscribing brings the recommendations back as a second section.
        waitFor(() -> sections(activity.delegateAdapter, SubRecVideoAdapter.class).size() == 1 && activity.delegateAdapter.getAdaptersCount() == 2);
    }

    /**
     * Opens the function popup of the row at position and taps one of its actions.
     */
    private static void action(SubscribeActivity activity, int position, int id) {
        // Every action goes through the function popup, which has to be showing before the tap and
        // gone after it.
        click(row(activity, position).findViewById(R.id.tv_function));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
        assertFalse(popup.isShowing());
    }

    private static View row(SubscribeActivity activity, int position) {
        return MeTestSupport.row(activity, activity.rvContent, position);
    }

    /**
     * Subscriptions made before the screen opens, oldest first.
     */
    private static void subscribe(String token, String... albumIds) throws Exception {
        for (String id : albumIds) {
            // Each album is a separate form POST to the backend's base URL, taken from the
            // yuerfm.base_url property or its default; every call must answer 200, and the loop
            // order sets the subscription order.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yuerfm.base_url", "http://127.0.0.1:8086/")
                    + "api/subscription/subscription/album-subscription").openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("token=" + token + "&album_id=" + id + "&subscription=1").getBytes(StandardCharsets.UTF_8));
            assertEquals(200, connection.getResponseCode());
            connection.disconnect();
        }
    }
}
