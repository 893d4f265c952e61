/*
 * Robolectric tests drive the station detail screen and the screens it leads to, each against its
 * own backend that is started before the test and stopped after it. Most tests sign a user in
 * through StationData.signIn and open SiteDetailActivity with the same four extras, so the screen
 * loads station S0003 of operator MA03. Some tests first store other users' comments through
 * StationData.call, so the lists have data before the screen loads. Each test then taps and types
 * through Host and checks the shown texts, the top activity or the last toast. Where storage
 * matters, it also checks the backend's own replies.
 */
package galdenex.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.home.activity.CommentListActivity;
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.image.ViewLargerImageActivity;

/**
 * A station's detail (job 9) and what is reached from it: its comments (job 11), publishing a comment
 * (job 12), feedback (job 13) and a comment's pictures (job 46). The station is 湖滨银泰充电站 (S0003).
 */
@RunWith(RobolectricTestRunner.class)
public class SiteDetailActivityTest {
    /**
     * Started fresh for each test and stopped in tearDown, so no stored user, comment or feedback
     * carries over from one test to the next.
     */
    private BackendServer server;
    private Host host;
    /**
     * Session token of the signed-in user, set by openDetail or by the test itself. It is passed
     * to StationData.call so the backend replies for that same user.
     */
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // The Host is built from the running server's URL, so it can only be made once start has
        // returned.
        host = new Host(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the detail as the station list does: position, operator and station. */
    private void openDetail() {
        // Signing in before the activity starts gives the screen a session to load with; the token
        // is kept for the backend checks some tests make afterwards.
        token = StationData.signIn(server, host, "13800000001");
        // All four extras are put as strings. operatorId and stationId together select station
        // S0003.
        host.start(new Intent(host.app, SiteDetailActivity.class).putExtra("latitude", "30.2741")
                .putExtra("longitude", "120.1551").putExtra("operatorId", "MA03").putExtra("stationId", "S0003"));
    }

    /** Another user's comment on the station, made through the backend. */
    private void commentByOther(String mobile, String score, String content, String tagIds, String imgUrls) {
        // Registers a new user with its own session, so the comment belongs to someone other than
        // the signed-in user. Tests pass a different mobile for each call.
        String other = server.store.newSession(server.store.addUser(mobile, "abc12345"));
        // tagIds and imgUrls are comma-terminated lists, for example "101," for a single tag; an
        // empty imgUrls gives a comment without pictures.
        StationData.call(server, "station/saveComment", other, "operatorId", "MA03", "stationId", "S0003",
                "score", score, "content", content, "tagIds", tagIds, "imgUrls", imgUrls);
    }

    @Test
    public void showsFeesPricePeriodsAndConnectors() {
        openDetail();
        // Recommended stations also use tv_stationName further down the screen, so only the first
        // entry, the station itself, is compared.
        assertEquals(Collections.singletonList("湖滨银泰充电站"), host.texts("tv_stationName").subList(0, 1));
        // Two of the four DC connectors are free; the connector list checked below shows the other
        // two as occupied and faulty.
        assertEquals(Collections.singletonList("2 空闲"), host.texts("tv_zhiliu_value"));
        assertEquals(Collections.singletonList(" / 共 4"), host.texts("tv_zhiliu_count"));
        assertEquals(Collections.singletonList("0.95元"), host.texts("tv_min"));
        assertEquals(Collections.singletonList("1.90元"), host.texts("tv_max"));
        assertEquals(Collections.singletonList("充电期间免费停车2小时"), host.texts("tv_parkFee_content"));

        // The price detail lists the DC periods and then the AC periods, four start times each,
        // which gives the eight entries and the type column checked next.
        host.tap("tv_current_jifei");
        assertTrue(host.screen(), host.screen().contains("电价详情"));
        assertEquals(Arrays.asList("00:00", "08:00", "17:00", "22:00", "00:00", "08:00", "17:00", "22:00"),
                host.texts("tv_start_time"));
        assertEquals(Arrays.asList("直", "直", "直", "直", "交", "交", "交", "交"), host.texts("tv_shebei_type"));
        assertTrue(host.texts("tv_dianfei").contains("电费1.1000元/度"));
        // Back returns to the detail so that the connector row can be tapped next.
        host.back();

        host.tap("rl_zhiliu");
        assertTrue(host.screen(), host.screen().contains("直流桩详情"));
        assertEquals(Arrays.asList("MA0300301", "MA0300302", "MA0300303", "MA0300304"), host.texts("tv_shebei_no"));
        assertEquals(Arrays.asList("占用", "空闲", "空闲", "故障"), host.texts("tv_status"));
    }

    @Test
    public void aRecommendedStationOpensOnItsOwnPageAndBackShowsThisOneAgain() {
        openDetail();
        // Entry 0 is the station being shown, so entry 1 is the first recommended station.
        String other = host.texts("tv_stationName").get(1);
        host.tap(other);
        assertEquals(other, host.texts("tv_stationName").get(0));
        // Back must bring the first detail to the front again with its own station, not the one
        // opened from it.
        host.back();
        assertEquals("湖滨银泰充电站", host.texts("tv_stationName").get(0));
    }

    @Test
    public void favouriteWithAnExpiredSessionGoesToLogin() {
        token = StationData.signIn(server, host, "13800000001");
        // The detail is reached through launch, the start-up notice and the station list rather
        // than through openDetail.
        host.launch();
        host.tap("我知道了");
        host.tap("湖滨银泰充电站");
        // The session is ended only on the server, after the detail has loaded, so the favourite
        // request is the first call to meet the expired session.
        server.store.endSession(token);
        host.tap("right_image_collect");
        assertEquals(LoginActivity.class, host.top().getClass());
        // The app's stored session is cleared to an empty string, not left holding the old token.
        assertEquals("", host.session());
    }

    @Test
    public void commentsCanBeFilteredByTag() {
        // Two comments with different tags and scores, so the tag filter has one comment to
        // remove.
        commentByOther("13800000002", "5", "充电很快", "101,", "");
        commentByOther("13800000003", "2", "设备老旧，充电慢", "108,", "");
        openDetail();
        assertTrue(host.screen(), host.screen().contains("电站评价"));
        host.tap("rl_comments_more");
        assertEquals(CommentListActivity.class, host.top().getClass());
        // The comment made second is listed first.
        assertEquals(Arrays.asList("设备老旧，充电慢", "充电很快"), host.texts("tv_content"));
        // The chip label carries the number of comments with that tag, one here, and tapping it
        // leaves only the matching comment.
        host.tap("充电慢(1)");
        assertEquals(Collections.singletonList("设备老旧，充电慢"), host.texts("tv_content"));
    }

    @Test
    public void publishedCommentShowsOnTheStation() {
        openDetail();
        host.tap("我要评价");
        assertEquals(PublishCommentActivity.class, host.top().getClass());
        // Clicking the fourth star gives a score of 4, which the label checked next shows.
        tapStar("ll_stars_totalpoints", 4);
        assertTrue(host.screen(), host.screen().contains("好(4分)"));
        host.tap("环境整洁");
        host.type("edt_feedback", "车位充足，充电顺利");
        host.tap("cb_login");

        assertEquals("成功", host.lastToast());
        assertEquals(SiteDetailActivity.class, host.top().getClass());
        // On success the form closes back to the detail, which now lists the new comment first.
        assertEquals("车位充足，充电顺利", host.texts("tv_content").get(0));
        // The chosen tag is confirmed through the backend's tag summary for the station, not only
        // on screen.
        String tags = StationData.call(server, "station/getCommentTagInfo", token, "operatorId", "MA03", "stationId", "S0003");
        assertTrue(tags, tags.contains("环境整洁"));
    }

    @Test
    public void commentWithoutScoreIsRejected() {
        openDetail();
        host.tap("我要评价");
        // Text is entered but no star is chosen, so the form refuses to publish.
        host.type("edt_feedback", "还行");
        host.tap("cb_login");
        assertEquals("请为此站点打分", host.lastToast());
        assertEquals(PublishCommentActivity.class, host.top().getClass());
        // The backend's comment list shows that the refused text was not stored.
        String list = StationData.call(server, "station/getCommentList", token, "operatorId", "MA03", "stationId", "S0003",
                "pageNum", "1", "pageSize", "10");
        assertFalse(list, list.contains("还行"));
    }

    @Test
    public void feedbackOnTheStationIsSent() {
        openDetail();
        // The feedback entry sits inside the service info section, which has to be opened first.
        host.tap("ll_serviceinfo");
        host.tap("rl_fankui");
        assertEquals(FeedbackActivity.class, host.top().getClass());
        host.tap("设备故障");
        host.type("edt_feedback", "2号枪头无法拔出");
        host.tap("cb_login");

        assertEquals("成功", host.lastToast());
        assertEquals(SiteDetailActivity.class, host.top().getClass());
        // The backend's feedback list for this user holds the text, the chosen tag and the station
        // name.
        String mine = StationData.call(server, "user/feedbackList", token, "pageNum", "1", "pageSize", "10");
        assertTrue(mine, mine.contains("2号枪头无法拔出") && mine.contains("设备故障") && mine.contains("湖滨银泰充电站"));
    }

    @Test
    public void feedbackWithoutDescriptionIsRejected() {
        openDetail();
        host.tap("ll_serviceinfo");
        host.tap("rl_fankui");
        host.tap("cb_login");
        assertEquals("请描述您的问题!", host.lastToast());
        assertEquals(FeedbackActivity.class, host.top().getClass());
        String mine = StationData.call(server, "user/feedbackList", token, "pageNum", "1", "pageSize", "10");
        // An empty data array in the reply shows that nothing was stored for this user.
        assertTrue(mine, mine.contains("\"data\":[]"));
    }

    @Test
    public void commentPictureOpensTheLargeImage() {
        // Two image URLs on the test server, so the large image view counts its position as 1 of
        // 2.
        commentByOther("13800000002", "5", "看图", "101,", server.url() + "img/1.png," + server.url() + "img/2.png,");
        openDetail();
        host.tap("rl_comments_more");
        // Tapping the comment's picture row opens the first picture.
        host.tap("ll_alls");
        assertEquals(ViewLargerImageActivity.class, host.top().getClass());
        assertEquals(Collections.singletonList("1/2"), host.texts("title_text"));
    }

    /** Taps the n-th star (from 1) of a rating row. */
    private void tapStar(String row, int n) {
        ((ViewGroup) host.find(row)).getChildAt(n - 1).performClick();
        // The star is clicked on the view itself, found by its position in the row, and settle is
        // then called before the test reads the screen.
        host.settle();
    }
}
