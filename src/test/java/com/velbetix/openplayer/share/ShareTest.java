/*
 * Robolectric tests, run with native graphics so views draw real pixels, that walk through the
 * share flow. Each test opens a screen, taps its share button and waits for the popup that
 * Robolectric records on the application. It then checks one of the following: the rendered image
 * file, the popup's buttons, the match preview and its slider, saving to the camera folder, or the
 * full-screen image view. Every test starts logged in as player 1. The helpers idle the main
 * looper after each click and draw a view into a fresh bitmap, so the tests can compare what the
 * screen shows.
 */
package com.velbetix.openplayer.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velbetix.openplayer.AppTest;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.Screens;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.SpaceImageDetailActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.view.share.ShareMedia;
import com.velbetix.openplayer.view.share.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing and saving images: the share popup from the screens that start it, save, preview, full screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTest {

    @Before
    public void logInAsPlayer1() {
        // Runs before every test, so each screen loads its data for a logged-in player with id 1.
        logIn("1");
    }

    /** The player page as its callers open it, tapped on share once its data is in. */
    private PlayerActivity shareFromPlayerPage() {
        PlayerActivity player = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", "1"));
        // The share view only exists once the page's data has arrived, and the share image is
        // rendered from it, so the test waits up to 5000 ms before tapping.
        assertTrue(Screens.waitFor(() -> player.sharePlayerView != null, 5000));
        tap(player.findViewById(R.id.tv_swipe_right1));
        // Showing the popup can lag the click, so the test polls until it is both created and
        // showing.
        assertTrue(Screens.waitFor(() -> popup() != null && popup().isShowing(), 5000));
        return player;
    }

    private static PopupWindow popup() {
        // Robolectric's record of the most recent popup window; it is null until one has been
        // shown, which is why the waits test for null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click handler posted, so the next assertion
        // sees its effects.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sharingFromThePlayerPageRendersAnImageAndOpensThePopup() {
        PlayerActivity player = shareFromPlayerPage();
        // The path is derived from the page's refresh key, and the file must already exist by the
        // time the popup shows.
        File image = new File(ShareUtil.getImagePath(player.refreshKey));
        Bitmap rendered = BitmapFactory.decodeFile(image.getPath());
        assertNotNull(rendered);
        // Matching width and height shows the image is a full-size render of the share view rather
        // than a scaled copy.
        assertEquals(player.sharePlayerView.getWidth(), rendered.getWidth());
        assertEquals(player.sharePlayerView.getHeight(), rendered.getHeight());
    }

    @Test
    public void theSharedPlayerImageCarriesTheShotTotalsOfThePage() {
        PlayerActivity player = Screens.launch(PlayerActivity.class, new Intent().putExtra("player_id", "1"));
        assertTrue(Screens.waitFor(() -> player.sharePlayerView != null, 5000));
        for (int id : new int[]{R.id.tv_data_shot_value1, R.id.tv_data_shot_value2}) {
            String onPage = ((TextView) player.findViewById(id)).getText().toString();
            // Without this check, two empty texts would pass the equality below without proving
            // that anything was copied.
            assertFalse(onPage.isEmpty());
            assertEquals(onPage, ((TextView) player.sharePlayerView.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void backDuringTheHideLeavesThePopupClosableNextTime() {
        PlayerActivity player = shareFromPlayerPage();
        // Back is pressed while the hide animation still runs.
        popup().getContentView().findViewById(R.id.tv_share_cancel).performClick();
        // Key events go to the popup's own root view, since that window holds focus while the
        // popup is up.
        View decor = popup().getContentView().getRootView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The popup must close on back even though the cancel tap has already started hiding it.
        assertFalse(popup().isShowing());
        // Three seconds lets the hide animation and any delayed callbacks finish before the popup
        // is opened again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(player.findViewById(R.id.tv_swipe_right1));
        assertTrue(Screens.waitFor(() -> popup().isShowing(), 5000));
        tap(popup().getContentView().findViewById(R.id.tv_share_cancel));
        // A second open-and-cancel round proves that the earlier back press left the popup in a
        // state it can leave again.
        assertTrue(Screens.waitFor(() -> !popup().isShowing(), 3000));
    }

    @Test
    public void theWeChatButtonsCarryTheirRegisteredActionsAndHideThePopup() {
        shareFromPlayerPage();
        View wechat = popup().getContentView().findViewById(R.id.ll_share_weixin);
        View moments = popup().getContentView().findViewById(R.id.ll_share_weixin_circle);
        // Each share button carries a ShareMedia tag whose shareContent names its target, and the
        // test reads that tag directly.
        assertEquals(ShareMedia.WEIXIN, ((ShareMedia) wechat.getTag()).shareContent);
        assertEquals(ShareMedia.WEIXIN_PENGYOUQUAN, ((ShareMedia) moments.getTag()).shareContent);
        assertShown(wechat, R.id.img_share_wechat, R.string.weixin);
        assertShown(moments, R.id.img_share_friends, R.string.weixin_circle);
        tap(wechat);
        // Tapping a share target must close the popup.
        assertTrue(Screens.waitFor(() -> !popup().isShowing(), 3000));
    }

    @Test
    public void sharingTheHistoryTabOfAnUpcomingMatchRendersItsImage() {
        MatchActivity match = Screens.launch(MatchActivity.class, new Intent().putExtra("match_id", "104"));
        // Match 104 has not been played; its history share view takes longer to build, so the wait
        // is 8000 ms.
        assertTrue(Screens.waitFor(() -> match.shareHistoryView != null, 8000));
        tap(match.findViewById(R.id.tv_swipe_right1));
        assertTrue(Screens.waitFor(() -> popup() != null && popup().isShowing(), 5000));
        Bitmap rendered = BitmapFactory.decodeFile(ShareUtil.getImagePath(match.shareKey));
        assertNotNull(rendered);
        assertEquals(match.shareHistoryView.getWidth(), rendered.getWidth());
        assertEquals(match.shareHistoryView.getHeight(), rendered.getHeight());
    }

    /** A popup button as the user sees it: a finger's height, its icon drawn and its word shown. */
    private static void assertShown(View button, int icon, int word) {
        // The button's word serves as the expected label both for the touch-size check and for the
        // text check.
        assertTrue(Screens.tappable(button, button.getContext().getString(word)));
        assertTrue(Screens.texts(button).contains(button.getContext().getString(word)));
        assertNotNull(((ImageView) button.findViewById(icon)).getDrawable());
    }

    /** The played match's team data tab, shared, and its preview tapped: the intent of the preview it opens. */
    private Intent previewFromMatch(MatchActivity match) {
        // Team B's share key and image path are only ready after the played match's data has
        // loaded, so the test waits on both.
        assertTrue(Screens.waitFor(() -> match.shareKeyTeamB != null
                && !ShareUtil.getImagePath(match.shareKeyTeamB).isEmpty(), 8000));
        TextView share = match.findViewById(R.id.tv_swipe_right1);
        assertEquals(match.getString(R.string.share), share.getText().toString());
        // With nothing to select, the bottom selector bar must stay hidden rather than show empty.
        assertFalse("no bar of empty selectors", match.findViewById(R.id.fly_bottom_selector).isShown());
        tap(share);
        assertTrue(Screens.waitFor(() -> popup() != null && popup().isShowing(), 5000));
        tap(popup().getContentView().findViewById(R.id.iv_preview_view));
        // Returns the intent instead of launching it, so callers can launch it and later reuse it
        // as the request in receiveResult.
        return Screens.nextStarted(2000);
    }

    @Test
    public void theMatchPreviewSliderSwitchesBetweenTheThreeImages() {
        MatchActivity match = Screens.launch(MatchActivity.class, new Intent().putExtra("match_id", "101"));
        ShareMatchPreviewActivity preview = Screens.launch(previewFromMatch(match));
        assertTrue(Screens.texts(preview).containsAll(Arrays.asList("明光", "星火")));
        SeekBar slider = preview.findViewById(R.id.seek_bar);
        // The first image shown is the team comparison, which serves as the reference for the
        // slider checks.
        Bitmap compare = shown(preview);
        slider.setProgress(10);
        // Progress 10 reads back as 0: the slider snaps to its left stop, which shows team A.
        assertEquals(0, slider.getProgress());
        Bitmap teamA = shown(preview);
        slider.setProgress(90);
        // Progress 90 snaps right and shows team B; progress 45 returns to the middle stop and the
        // comparison.
        Bitmap teamB = shown(preview);
        assertFalse(teamA.sameAs(compare) || teamB.sameAs(compare) || teamB.sameAs(teamA));
        slider.setProgress(45);
        assertTrue(shown(preview).sameAs(compare));
        tap(preview.findViewById(R.id.fly_title_right));
        // The title-bar confirm reports the chosen image in the shareImage extra, here the
        // comparison.
        assertEquals("imageCompare", shadowOf(preview).getResultIntent().getStringExtra("shareImage"));
    }

    @Test
    public void saveCopiesTheChosenImageToThePicturesFolderAndScansIt() throws Exception {
        MatchActivity match = Screens.launch(MatchActivity.class, new Intent().putExtra("match_id", "101"));
        Intent intent = previewFromMatch(match);
        ShareMatchPreviewActivity preview = Screens.launch(intent);
        View home = preview.findViewById(R.id.view_home);
        View label = (View) home.getParent();
        // The home label must be finger-sized, and the home view must fill the label's full
        // height.
        assertTrue(Screens.fitsAFinger(label, intent.getStringExtra("team_a_name")) && home.getHeight() == label.getHeight());
        // Selecting home picks team A's image before confirming.
        tap(home);
        tap(preview.findViewById(R.id.fly_title_right));
        // Hands the preview's result back to the match screen as if the preview had finished,
        // which reopens the popup.
        shadowOf(match).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(Screens.waitFor(() -> popup().isShowing(), 5000));
        View save = popup().getContentView().findViewById(R.id.ll_save_local);
        assertShown(save, R.id.img_save_local, R.string.save_info);
        tap(save);
        assertEquals("图片已保存到相册中", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected in the camera folder under external storage: the saved
        // copy.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        File teamA = new File(intent.getStringExtra("shareTeamA"));
        // A byte-for-byte match shows that the save copied team A's image file instead of
        // re-rendering it.
        assertArrayEquals(Files.readAllBytes(teamA.toPath()), Files.readAllBytes(saved[0].toPath()));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be a media-scanner request for the saved file's path.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
    }

    @Test
    public void tappingTheCompetitionSharePreviewOpensTheImageFullScreen() {
        CompetitionActivity competition = Screens.launch(CompetitionActivity.class,
                new Intent().putExtra("competition_id", "1"));
        // The competition's share button only appears once its data has loaded.
        assertTrue(Screens.waitFor(() -> competition.findViewById(R.id.tv_swipe_right1).isShown(), 5000));
        tap(competition.findViewById(R.id.tv_swipe_right1));
        assertTrue(Screens.waitFor(() -> popup() != null && popup().isShowing(), 5000));
        tap(popup().getContentView().findViewById(R.id.iv_preview_view));
        Intent full = Screens.nextStarted(1000);
        // Tapping the preview in the competition popup opens the full-screen image activity
        // directly, not the match preview.
        assertEquals(SpaceImageDetailActivity.class.getName(), full.getComponent().getClassName());
        assertNotNull(BitmapFactory.decodeFile(full.getStringExtra("image_path")));
        Bitmap drawn = shown(Screens.launch(full));
        // Compared with an all-zero bitmap of the same size and config, which proves the
        // full-screen view actually drew the image.
        assertFalse(drawn.sameAs(Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), drawn.getConfig())));
    }

    /** What the screen's large image view shows. */
    private static Bitmap shown(Activity preview) {
        // Both the match preview and the full-screen screen show their image in the limg view.
        return draw(preview.findViewById(R.id.limg));
    }

    private static Bitmap draw(View view) {
        // Sized to the view's laid-out bounds; Bitmap.createBitmap throws if the view has not been
        // measured and either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
