/*
 * Shows a grid of stickers for one category at a time and turns taps into a share, with an
 * interstitial ad placed before a share at one point. onActivityCreated looks up the grid and
 * progress views, fills the grid from loadStickers, attaches the click listeners and starts
 * loading an ad whose result goes to InterstitialLoadCallback. loadStickers turns a category
 * number into a list, taking 1 to 7 from the per-set singletons and 0 from the local database.
 * selectCategory records the chosen category, shows the progress bar and hands the reload to
 * UpdateGalleryRunnable on a new thread. The instance is retained across configuration changes, so
 * fields such as currentCategory survive a rotation.
 */
package com.renrevan.hotstickers.grid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.Smile01Set;
import com.renrevan.hotstickers.sticker.Smile02Set;
import com.renrevan.hotstickers.sticker.Smile03Set;
import com.renrevan.hotstickers.sticker.Smile04Set;
import com.renrevan.hotstickers.sticker.Smile05Set;
import com.renrevan.hotstickers.sticker.Smile06Set;
import com.renrevan.hotstickers.sticker.Smile07Set;
import com.renrevan.hotstickers.sticker.StickerDatabase;
import com.renrevan.hotstickers.sticker.StickerItem;
import com.renrevan.hotstickers.sticker.StickerUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public class StickerGridFragment extends Fragment {

    GalleryAdapter adapter;
    GridView gridView;
    /**
     * Raw list of StickerItem objects; for categories 1 to 7 it is the same list object held by
     * the matching set singleton.
     */
    ArrayList stickers;
    GalleryHandler galleryHandler;

    StickerDatabase database;

    RelativeLayout progressBarLayout;

    /**
     * Only read on the ad-request failure path in onActivityCreated; shareSticker returns at once
     * while it is null.
     */
    StickerItem pendingSticker = null;

    private Context context;

    InterstitialAd interstitialAd;
    /**
     * showAdThenShare shows the ad only while this equals 1 and then increments it, so the
     * following shares skip the ad unless the value is set back to 1.
     */
    int adStage = -1;

    /**
     * -1 means no category has been picked yet; selectCategory sets it before starting the reload.
     */
    int currentCategory = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Hidden at start; selectCategory makes it visible while a reload runs.
        progressBarLayout = getView().findViewById(R.id.progress_bar_layout);
        progressBarLayout.setVisibility(View.GONE);

        // Created before loadStickers is called, since category 0 reads from it.
        database = new StickerDatabase(getActivity());
        gridView = getView().findViewById(R.id.gridview);
        // Category 1 is the grid shown on first display; a retained grid shows its category again.
        stickers = loadStickers(currentCategory == -1 ? 1 : currentCategory);
        adapter = new GalleryAdapter(getActivity(), stickers, database);
        gridView.setAdapter(adapter);


        galleryHandler = new GalleryHandler(this);

        gridView.setOnItemClickListener(new GalleryItemClickListener(this));

        gridView.setOnItemLongClickListener(new GalleryLongClickListener(this));

        // Request a new interstitial ad to be loaded.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    getContext(),
                    "ca-app-pub-0000000000000000/0000000000",
                    adRequest,
                    new InterstitialLoadCallback(this));
        } catch (Exception e) {
            // ads are not shown
            e.printStackTrace();
            shareSticker(pendingSticker);
        }

    }

    /**
     * Returns the sticker list for a category, or null for any number outside 0 to 7. Categories 1
     * to 7 return the shared list of their singleton, so a change made to that list shows up for
     * every later caller; category 0 builds a new list on each call.
     */
    public ArrayList loadStickers(int category) {
        ArrayList resultList = null;
        switch (category) {
            case 1:
                resultList = Smile01Set.getInstance(getActivity()).stickers;
                break;
            case 2:
                resultList = Smile02Set.getInstance(getActivity()).stickers;
                break;
            case 3:
                resultList = Smile03Set.getInstance(getActivity()).stickers;
                break;
            case 4:
                resultList = Smile04Set.getInstance(getActivity()).stickers;
                break;
            case 5:
                resultList = Smile05Set.getInstance(getActivity()).stickers;
                break;
            case 6:
                resultList = Smile06Set.getInstance(getActivity()).stickers;
                break;
            case 7:
                resultList = Smile07Set.getInstance(getActivity()).stickers;
                break;
            case 0: {
                // stickers stored in the local database, shortest first
                SQLiteDatabase db = database.getReadableDatabase();
                resultList = new ArrayList<>();
                try {
                    // Only column 0 (context) is read, and each value is used as a drawable name,
                    // so a row whose name has no drawable gets resource id 0. If the query or a
                    // read throws, the list keeps the rows read before the failure.
                    Cursor cursor = db.rawQuery("SELECT context,source_id FROM T_BR_EMO_STAR ORDER BY length ASC",
                            new String[0]);
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        resultList.add(new StickerItem(StickerUtils.getDrawableId(context, name), name));
                    }
                    cursor.close();
                } catch (Exception e) {
                } finally {
                    // The database is closed on every path, including after a failed query.
                    if (db != null) {
                        try {
                            db.close();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            }
        }
        return resultList;
    }

    /**
     * Shows the interstitial only when adStage is 1 and an ad has been loaded; in that branch this
     * method does not share the sticker itself. In every other case the sticker is shared at once
     * through shareSticker.
     */
    public void showAdThenShare(StickerItem sticker) {
        if (adStage == 1 && interstitialAd != null) {
            try {
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else {
                    // ads are not loaded
                    shareSticker(sticker);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Advanced even when show throws, so one failed attempt still moves later calls onto
            // the direct-share branch.
            adStage++;
        } else {
            shareSticker(sticker);
        }
    }

    /**
     * Need this here to preserve state when the screen is rotated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain the gridview and progress_bar_layout ids that onActivityCreated
        // looks up.
        return inflater.inflate(R.layout.main_layout, container, false);
    }

    /**
     * A null sticker is ignored; otherwise its resource id and name go to
     * StickerUtils.shareSticker, which exports the image and asks which app to send it to.
     */
    public void shareSticker(StickerItem sticker) {
        if (sticker == null)
            return;
        StickerUtils.shareSticker(getActivity(), sticker.resourceId, sticker.name);
    }


    /**
     * Repeating the current category does nothing unless force is true: with category 3 showing,
     * selectCategory(3, false) returns at once, while selectCategory(3, true) starts a reload.
     */
    public void selectCategory(final int category, boolean force) {
        if (currentCategory == category && !force)
            return;

        if (progressBarLayout != null)
            progressBarLayout.setVisibility(View.VISIBLE);
        // Stored before the thread starts, so if onActivityCreated runs again on the retained
        // fragment it loads this category even when the reload has not finished.
        currentCategory = category;
        // The reload runs on a new thread rather than the UI thread; UpdateGalleryRunnable
        // receives the fragment and the category.
        Thread thread = new Thread(new UpdateGalleryRunnable(this, category));
        thread.start();
    }


}
