/*
 * Robolectric tests of three pieces: a drawable transformation that applies a Glide bitmap
 * transformation, a reward video loader that passes its listener callbacks through and hands over
 * to the next loader on failure, and a finder for cycles in a chain of ad loaders.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAndImagePiecesTest {

    @Test
    public void drawableTransformationAppliesTheBitmapTransformation() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Resource<Drawable> input = new SimpleResource<>(new BitmapDrawable(context.getResources(), bitmap));
        // The false flag lets drawables that cannot become bitmaps pass through untouched.
        DrawableTransformation crop = new DrawableTransformation(new CenterCrop(), false);

        // A 100 by 50 bitmap centre-cropped to 40 by 40 comes back as a new resource of exactly
        // that size.
        Resource<Drawable> cropped = crop.transform(context, input, 40, 40);
        assertNotSame(input, cropped);
        assertEquals(40, cropped.get().getIntrinsicWidth());
        assertEquals(40, cropped.get().getIntrinsicHeight());
        // When the target size equals the bitmap's own 100 by 50, the input resource itself is
        // returned.
        assertSame(input, crop.transform(context, input, 100, 50));

        Resource<Drawable> colour = new SimpleResource<>(new ColorDrawable(Color.RED));
        // A ColorDrawable has no bitmap, so with the false flag the same resource comes back
        // unchanged; with the true flag the same call throws IllegalArgumentException.
        assertSame(colour, crop.transform(context, colour, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
        assertThrows(IllegalArgumentException.class, () -> new DrawableTransformation(new CenterCrop(), true)
                .transform(context, colour, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
    }

    /**
     * Counts loadAd calls so a test can see whether a chain handed work on to it.
     */
    static class CountingLoader extends AdLoader {
        int loads;

        @Override
        public void loadAd() {
            loads++;
        }
    }

    private static BaiduRewardVideoLoader baidu(String positionId, List<String> events) {
        // Each callback appends its own event name, so the list records the order in which the
        // loader reported.
        AdListener listener = new AdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onVideoFinish() { events.add("finished"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
        };
        return new BaiduRewardVideoLoader(RuntimeEnvironment.getApplication(), new AdRequest("user", "extra"),
                new PositionConfigBean.PositionConfigItem(positionId, "baidu", true), listener, null, "test");
    }

    @Test
    public void baiduLoaderRelaysTheSdkCallbacks() {
        List<String> events = new ArrayList<>();
        BaiduRewardVideoLoader loader = baidu("p1", events);
        // A non-empty position id loads and reports loaded; showAd then reports showed.
        loader.loadAd();
        assertEquals(List.of("loaded"), events);
        loader.showAd(null);
        assertEquals(List.of("loaded", "showed"), events);

        List<String> failedEvents = new ArrayList<>();
        BaiduRewardVideoLoader failing = baidu("", failedEvents);
        CountingLoader next = new CountingLoader();
        failing.setNextLoader(next);
        // With an empty position id no callback fires, the fail reason is set, and the next
        // loader's loadAd runs exactly once.
        failing.loadAd();
        assertEquals(List.of(), failedEvents);
        assertEquals("empty place id", failing.getBidFailReason());
        assertEquals(1, next.loads);
    }

    @Test
    public void cycleFinderReturnsALinkOfTheCycle() {
        CountingLoader a = new CountingLoader();
        CountingLoader b = new CountingLoader();
        a.setNextLoader(b);
        b.setNextLoader(a);
        // a and b point at each other, so the finder returns the loaders of the cycle in order
        // starting from a.
        assertArrayEquals(new AdLoader[] {a, b}, AdLoaderCycleFinder.findLoaderCycle(a));

        CountingLoader c = new CountingLoader();
        b.setNextLoader(c);
        // Pointing b at c, which has no next loader, breaks the cycle, so the finder returns null.
        assertNull(AdLoaderCycleFinder.findLoaderCycle(a));
    }
}
