package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evmelia.velsol.evmelia.Activities.ImagePickerActivity;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import evmelia.StubServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app's screens under Robolectric against the stub server from stubs/, started on a free
 * port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "9876543210";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        Config.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/";
        new PreferencesObj(RuntimeEnvironment.getApplication()).setUserName(MOBILE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a path that the stub server doesn't serve: each reply is a 404 with no body. */
    protected static void serverAnswersErrors() {
        Config.BASE_URL += "missing/";
    }

    /**
     * Runs the main looper until the condition holds, as the screen waits for the reply. The
     * app's clock moves on with the wait, so delayed work (Picasso's batched deliveries) runs too.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view, then lets the main looper run. */
    protected static void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /** The fragment shown on tab number index of a tabbed event screen, after tapping that tab. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(AppCompatActivity screen, int index) {
        android.support.design.widget.TabLayout tabs = screen.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.pager);
        return (T) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, index);
    }

    /** The text of the snackbar now shown over the screen, or null. */
    protected static String snackbar(Activity screen) {
        TextView text = screen.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Posts a form straight to the stub server, as another device of the user would. */
    protected static String post(String path, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        RequestBody body = form.build();
        Request request = new Request.Builder().url(Config.BASE_URL + path).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Answers the picture request that the screen just made: ImagePickerActivity asks the device
     * for an image, the device (the host's part) hands over these bytes, and the picker's answer
     * goes back to the screen.
     */
    protected static void pickPicture(Activity host, String content) {
        pickPicture(host, content.getBytes());
    }

    protected static void pickPicture(Activity host, byte[] content) {
        ShadowActivity.IntentForResult toPicker = shadowOf(host).getNextStartedActivityForResult();
        assertTrue(toPicker.intent.getComponent().getClassName().endsWith("ImagePickerActivity"));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://device.pictures/" + java.util.Arrays.hashCode(content));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(content));
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
