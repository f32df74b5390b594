/*
 * Robolectric tests that drive the app's screens: they read DataParseModel's static parsed list by
 * reflection, wait on the main looper until the asynchronous load posts its result, and compare
 * what the home tab, category list and detail screen show against that list. Each started activity
 * is followed through the intent it was started with, and one test swaps in resources from a
 * temporary APK with an empty asset to check the failure path.
 */
package com.branevan.page29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.branevan.game.business.test.ServiceTestAdapter;
import com.branevan.page29_tab1.DataParseModel;
import com.branevan.page29_tab1.ListActivity;
import com.branevan.page29_tab1.ListData;
import com.branevan.page29_tab1.ListInfoActivity;
import com.branevan.page29_tab1.TabFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlinx.coroutines.Job;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BuildConfig;
import unnamed.ServiceTestItem;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Name of the asset DataParseModel parses; the empty-asset test writes a zero-length entry
     * under exactly this name so the model finds it there.
     */
    private static final String ASSET = "UBoDQRQNHQJPHhoAAA==";

    /** The parsed list is static; each test starts from an empty one and loads it itself. */
    @Before
    public void clearSharedList() throws Exception {
        sharedList().clear();
    }

    @SuppressWarnings("unchecked")
    private static List<ListData> sharedList() throws Exception {
        // field.get(null) works only because mListDate is static; the list returned is the live
        // one, so clearing it affects the app too.
        java.lang.reflect.Field field = DataParseModel.class.getDeclaredField("mListDate");
        field.setAccessible(true);
        return (List<ListData>) field.get(null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs pending main-looper tasks and sleeps 10 ms, so after 1000 rounds,
        // roughly ten seconds plus run time, the final assert fails with "timed out".
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void loadData() throws InterruptedException {
        DataParseModel model = new DataParseModel();
        model.initData(RuntimeEnvironment.getApplication());
        // A fresh model is enough because the list it fills is static; TRUE in mListDateResult
        // marks a finished parse.
        waitFor(() -> Boolean.TRUE.equals(model.getMListDateResult().getValue()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 1920 measure and layout make RecyclerView create and bind its row holders,
        // without which findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Robolectric records each startActivity call; the intent is checked to target the
        // expected class, then that activity is built from it and taken through setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherShowsFeaturedEntriesAndVersion() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tab_fragment) instanceof TabFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mine_fragment) instanceof MineFragment);
        // Waiting until the third title is non-empty lets the asynchronous load finish before the
        // texts are compared.
        waitFor(() -> !text(activity, R.id.item_title3).isEmpty());

        List<ListData.ListInfoData> featured = sharedList().get(0).getList();
        int[] titles = {R.id.item_title1, R.id.item_title2, R.id.item_title3};
        int[] synopses = {R.id.item_synopsis1, R.id.item_synopsis2, R.id.item_synopsis3};
        for (int i = 0; i < 3; i++) {
            // Category 0 feeds the featured slots: the heading before the newline is the title,
            // and the synopsis shows the first 15 characters of the second line, so a 40-character
            // line is cut to 15.
            String[] lines = featured.get(i).getTitle().split("\n");
            assertEquals(lines[0], text(activity, titles[i]));
            assertEquals(lines[1].substring(0, 15), text(activity, synopses[i]));
        }
        assertEquals(BuildConfig.VERSION_NAME, text(activity, R.id.version_text));
        assertEquals(View.GONE, activity.findViewById(R.id.ext_layout).getVisibility());
    }

    @Test
    public void categoryListOpensTheTappedEntry() throws Exception {
        loadData();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Category index 1 is passed, with a plain Activity as the caller.
        ListActivity.Companion.start(home, 1);
        ListActivity list = startNext(home, ListActivity.class);

        List<ListData.ListInfoData> category = sharedList().get(1).getList();
        RecyclerView rows = laidOut(list.findViewById(R.id.list_view));
        assertEquals(category.size(), rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        String[] lines = category.get(1).getTitle().split("\n");
        assertEquals(lines[0], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // A list row's synopsis is the same first 15 characters followed by a fixed four-character
        // suffix.
        assertEquals(lines[1].substring(0, 15) + "ClVP",
                ((TextView) row.findViewById(R.id.item_synopsis)).getText().toString());

        // Tapping row 1 must open the detail screen for that same entry, showing its heading as
        // the title and its full content text.
        row.performClick();
        ListInfoActivity info = startNext(list, ListInfoActivity.class);
        assertEquals(lines[0], text(info, R.id.title_name));
        assertEquals(category.get(1).getContent(), text(info, R.id.content));

        // page_back on the list screen and back_btn on the detail screen each finish their own
        // activity.
        list.findViewById(R.id.page_back).performClick();
        assertTrue(list.isFinishing());
        info.findViewById(R.id.back_btn).performClick();
        assertTrue(info.isFinishing());

        // A list screen restored after the process died starts with the shared list empty.
        sharedList().clear();
        ListActivity.Companion.start(home, 1);
        ListActivity restored = startNext(home, ListActivity.class);
        // laidOut runs on every poll so rows added after the reload are laid out and counted.
        waitFor(() -> laidOut(restored.findViewById(R.id.list_view)).getAdapter().getItemCount() == category.size());
    }

    @Test
    public void overlappingLoadsFillTheSharedListOnce() throws Exception {
        loadData();
        int categories = sharedList().size();
        sharedList().clear();
        DataParseModel model = new DataParseModel();
        model.initData(RuntimeEnvironment.getApplication());
        model.initData(RuntimeEnvironment.getApplication());
        // Once the Job of viewModelScope has no children, no coroutine launched in that scope is
        // still running.
        Job loads = ViewModelKt.getViewModelScope(model).getCoroutineContext().get(Job.Key);
        waitFor(() -> !loads.getChildren().iterator().hasNext());
        assertEquals(categories, sharedList().size());
    }

    @Test
    public void detailOutOfRangeStaysBlank() throws Exception {
        loadData();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Category 99 is past the end of the list, so the detail screen opens with both texts left
        // empty instead of failing.
        ListInfoActivity.Companion.start(home, 99, 0);
        ListInfoActivity info = startNext(home, ListInfoActivity.class);
        assertEquals("", text(info, R.id.title_name));
        assertEquals("", text(info, R.id.content));
    }

    @Test
    public void emptyAssetPostsFalseAndKeepsHomeTexts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !text(activity, R.id.item_title1).isEmpty());
        String shown = text(activity, R.id.item_title1);

        // A temporary APK holding one empty entry under assets/ gives the model an asset that
        // exists but has no content.
        File apk = File.createTempFile("empty-asset", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + ASSET));
            zip.closeEntry();
        }
        AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        Resources base = activity.getResources();
        Resources resources = new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
        // Only getResources is replaced, so assets reached through those Resources come from the
        // temporary APK while everything else still goes to the activity.
        Context emptyAsset = new ContextWrapper(activity) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };

        sharedList().clear();
        // The activity-scoped model is used, and its result is reset to null so the wait below
        // sees a new FALSE rather than an earlier TRUE.
        DataParseModel model = new ViewModelProvider(activity).get(DataParseModel.class);
        model.getMListDateResult().setValue(null);
        model.initData(emptyAsset);
        waitFor(() -> Boolean.FALSE.equals(model.getMListDateResult().getValue()));
        assertEquals(Collections.emptyList(), model.getListDate());
        // A failed parse leaves the model's list empty and does not clear the title already shown
        // on the home tab.
        assertEquals(shown, text(activity, R.id.item_title1));
    }

    @Test
    public void serviceTestRowShowsNameAndValueAndResetsTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ServiceTestAdapter adapter = new ServiceTestAdapter();
        list.setAdapter(adapter);
        adapter.setList(Collections.singletonList(new ServiceTestItem("host", "local")));
        activity.setContentView(list);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        // The title joins name and value with a full-width colon, U+FF1A, while the parameter
        // field holds a fixed text instead of the item's value.
        assertEquals("host\uFF1Alocal",
                ((TextView) row.findViewById(com.branevan.game.business.R.id.tv_title)).getText().toString());
        assertEquals("XwY=",
                ((TextView) row.findViewById(com.branevan.game.business.R.id.edt_param)).getText().toString());
    }
}
