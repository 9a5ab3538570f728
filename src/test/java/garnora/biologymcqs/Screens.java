package garnora.biologymcqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import garnora.biologymcqs.ads.InterstitialAdsLoader;

/** Steps the screen tests share: run the main looper, read lists and texts, follow a started screen. */
final class Screens {
    private Screens() {
    }

    /** No interstitial loaded, the ad count at its start, loading allowed: as the app starts. */
    static void resetAds() {
        Constents.orignalInterstitialAd = null;
        Constents.adsCount = 0;
        Constents.adsLoadingPermission = true;
    }

    /** An ad due to show (count 0) that was shown once already, so the app's show() fails. */
    static void loadSpentAd(Activity activity) {
        InterstitialAdsLoader.loadInterstitialAd(activity, "unit");
        idle();
        Constents.orignalInterstitialAd.show(activity);
        idle();
        Constents.adsCount = 0;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds (HTTP and AsyncTasks run on real threads). */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** The rows the list shows, after the main looper has run its layout. */
    static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Starts the activity that {@code from} last started, which must be of class {@code type}. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
