/*
 * Tests tapping a sticker: the five-choice send dialog and the chooser whose inner send intent
 * carries the sticker image through the app's FileProvider. It also covers the interstitial ad
 * before the first share, and the cases where no app takes the image, another set is loading, or
 * the export fails. Ads come from the stub SDK, whose load always succeeds on the main looper and
 * whose show dismisses at once.
 */
package com.renrevan.hotstickers.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.LoadAdError;
import com.renrevan.hotstickers.App;
import com.renrevan.hotstickers.MainActivity;
import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.StickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class ShareStickerTest {
    private MainActivity activity;
    private StickerGridFragment grid;

    @Before
    public void start() {
        activity = App.start().get();
        // The grid fragment is found through its container; the tests read its interstitialAd and
        // adStage fields.
        grid = (StickerGridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the sticker at the position and picks the choice in the send dialog. */
    private void tapAndChoose(int position, int choice) {
        GridView stickers = App.grid(activity);
        stickers.performItemClick(stickers.getChildAt(position), position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.send_dialog_title), shadowOf(dialog).getTitle());
        assertEquals(5, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(choice);
        assertFalse(dialog.isShowing());
    }

    /** The intent inside the chooser that the last choice started. */
    private Intent shared() {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void tapSharesStickerImageToChosenApp() throws Exception {
        shadowOf((ListView) activity.findViewById(R.id.navigation_drawer)).performItemClick(2);
        App.settle(activity);
        // In set 2, position 4 is smile02_5; choice 1 targets the second package in the table used
        // further down.
        tapAndChoose(4, 1);

        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.facebook.orca", send.getPackage());
        // The read grant lets the target app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.renrevan.hotstickers.fileprovider", image.getAuthority());
        // The bytes served through the provider match the raw drawable resource, so the shared
        // file equals the resource.
        assertArrayEquals(read(activity.getResources().openRawResource(R.drawable.smile02_5)),
                read(activity.getContentResolver().openInputStream(image)));
        assertEquals("send2||smile02_5", ShadowLog.getLogsForTag("Event").get(0).msg);
    }

    @Test
    public void loadedAdComesBeforeTheFirstShareOnly() {
        // The stub's load was posted at launch and run by App.settle, so an ad is ready.
        assertNotNull(grid.interstitialAd);
        tapAndChoose(0, 4);
        assertNotNull(shared());
        // The first share uses up the ad and sets adStage to 2, and the second share leaves it at
        // 2.
        assertNull(grid.interstitialAd);
        assertEquals(2, grid.adStage);

        tapAndChoose(1, 4);
        assertNotNull(shared());
        assertEquals(2, grid.adStage);
    }

    @Test
    public void failedAdLoadStillShares() {
        // A load failure reported after launch leaves adStage at 1, and the tap still reaches the
        // chooser.
        new InterstitialLoadCallback(grid).onAdFailedToLoad(new LoadAdError());
        tapAndChoose(0, 4);
        assertNotNull(shared());
        assertEquals(1, grid.adStage);
    }

    @Test
    public void eachChoiceTargetsItsAppAndOtherLeavesPackageUnset() {
        // Choice 3 targets the default SMS app, so one is set here; choice 4 leaves the package
        // null.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("org.example.sms");
        String[] packages = { "com.whatsapp", "com.facebook.orca", "com.facebook.katana", "org.example.sms", null };
        for (int choice = 0; choice < packages.length; choice++) {
            tapAndChoose(0, choice);
            assertEquals(packages[choice], shared().getPackage());
        }
    }

    @Test
    public void noAppToTakeTheStickerShowsToast() {
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, so no start is recorded and a toast is expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapAndChoose(0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There are no social apps installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapWhileAnotherSetLoadsSharesTheStickerShown() throws Exception {
        ListView rows = activity.findViewById(R.id.navigation_drawer);
        shadowOf(rows).performItemClick(7);
        assertTrue(App.loadStarts(activity));
        Thread.sleep(100); // the set's loading thread is done; the grid still shows set 1
        // Position 20 exists only in set 1, since set 7 holds 8 stickers, so sharing smile01_21
        // shows that the stickers on screen were used.
        tapAndChoose(20, 4);
        assertEquals("send2||smile01_21", ShadowLog.getLogsForTag("Event").get(0).msg);
        App.settle(activity);
        assertEquals(8, App.grid(activity).getCount());
    }

    @Test
    public void failedExportLogsAndShowsNoDialog() throws Exception {
        // A sticker with resource id 0 and name smile99_1 cannot be exported: the failure is
        // logged under Exception|clickToSend and no dialog opens.
        grid.shareSticker(new StickerItem(0, "smile99_1"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("Event").get(0).msg.startsWith("Exception|clickToSend"));

        // a cache folder that is gone and can't be made again: a link to nothing stands in its place
        Path cache = activity.getCacheDir().toPath();
        Files.move(cache, cache.resolveSibling("old_cache"));
        Files.createSymbolicLink(cache, cache.resolveSibling("gone"));
        grid.shareSticker(new StickerItem(R.drawable.smile01_1, "smile01_1"));
        // With no cache folder to write into, even a real sticker opens no send dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
