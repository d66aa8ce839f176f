/*
 * Drives SharePlugin only through the "nv_share" channel, as Dart would, and checks both the
 * answers and the intents it starts on a Robolectric device. The plugin and SDK keep static state
 * that outlives one test, so it is reset before each test gets a new HostActivity and binding. The
 * static helpers fake installed apps and cache files and are shared with ShareExample.
 */
package plugin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import base.ClientOption;

import com.bytedance.sdk.open.aweme.core.OpenEventService;
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.impl.SystemOpenLogServiceImpl;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

import host.HostActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import registry.ShareRegistry;

import remote.RemoteAppInfo;

import sdkinit.DouYinInitState;

import tracker.DefaultEventService;

@RunWith(RobolectricTestRunner.class)
public class SharePluginTest {
    /**
     * Files written by image appear under this content URI prefix once the plugin converts them.
     */
    private static final String PROVIDER = "content://com.picit.nv_share.fluwxprovider/cache/";

    /**
     * JUnit builds a new instance per test, so messenger and plugin are never shared between
     * tests.
     */
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final SharePlugin plugin = new SharePlugin();
    private FlutterPluginBinding binding;
    private HostActivity activity;

    /** What the Dart side receives for one call. */
    static final class Answers extends ArrayList<Object> implements MethodChannel.Result {
        /**
         * Appends each outcome, so the list's size shows how often the call was answered; an error
         * keeps only its code, e.g. "error 10001".
         */
        public void success(Object result) {
            add(result);
        }

        public void error(String code, String message, Object details) {
            add("error " + code);
        }

        public void notImplemented() {
            add("notImplemented");
        }
    }

    @Before
    public void attach() throws ReflectiveOperationException {
        // FileProvider keeps the roots it first read; each test has a new cache folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Without these resets, an earlier initDy would make this test's initDy a no-op and leave
        // its key and option behind.
        DouYinInitState.initialized = false;
        ShareRegistry.clientOption = null;
        DouYinSdkContext.inst().setClientKey(null);
        // Otherwise a result parked by an earlier shareDy could be answered by this test's
        // activity.
        PendingResultHolder.pendingResult = null;
        // setup() takes the activity through create, start and resume before the plugin sees it.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        binding = new FlutterPluginBinding(activity.getApplicationContext(), messenger);
        plugin.onAttachedToEngine(binding);
        plugin.onAttachedToActivity(() -> activity);
    }

    /**
     * Pairs the arguments as key, value, key, value. An odd count throws
     * ArrayIndexOutOfBoundsException, and no pairs give an empty map, not null. Answers that come
     * later, like shareDy's, still land in the returned list.
     */
    private Answers call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Answers answers = new Answers();
        new MethodChannel(messenger, "nv_share").invokeMethod(method, arguments, answers);
        return answers;
    }

    /** Writes a small image into the app's cache folder; the example uses it too. */
    public static String image(Activity activity, String name) throws IOException {
        // Inside getCacheDir, the folder PROVIDER covers; shareXhsErrors uses a path outside it to
        // force a failure.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getPath();
    }

    /** Installs an app on the Robolectric device; the example uses it too. */
    public static void install(Activity activity, String packageName, Bundle metaData) {
        // The applicationInfo's metaData is what RemoteAppInfo reads; null metaData makes every
        // entry lookup return null.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = metaData;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Installs a Douyin app that declares a share entry and the given API level. */
    public static void installDouyin(Activity activity, int api) {
        Bundle metaData = new Bundle();
        // Declares an entry for type 2 and the given API level; shareDy answers error -1 for 10002
        // and launches for 10003.
        metaData.putString(RemoteAppInfo.ENTRY_KEY + 2, "com.ss.android.ugc.aweme.open.ShareEntryActivity");
        metaData.putInt(RemoteAppInfo.API_KEY, api);
        install(activity, "com.ss.android.ugc.aweme", metaData);
    }

    @Test
    public void detachFromEngineStopsAnswering() {
        plugin.onDetachedFromEngine(binding);
        // After detach the test expects the same answer as for an unknown method, not the version.
        assertEquals(List.of("notImplemented"), call("getPlatformVersion"));
    }

    @Test
    public void getPlatformVersionAnswersAndroidRelease() {
        assertEquals(List.of("Android " + Build.VERSION.RELEASE), call("getPlatformVersion"));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertEquals(List.of("notImplemented"), call("shareWeibo"));
    }

    @Test
    public void initXhsNeedsKey() {
        // An empty key is refused with 10001, and the refusal does not block a later valid key.
        assertEquals(List.of("error 10001"), call("initXhs", "key", ""));
        assertEquals(List.of("小红书注册成功"), call("initXhs", "key", "xhs-key"));
    }

    @Test
    public void shareXhsOpensXhsWithNote() throws IOException {
        install(activity, "com.xingin.xhs", null);
        call("initXhs", "key", "xhs-key");
        Answers answers = call("shareXhs", "title", "t", "content", "c", "images", List.of(image(activity, "a.png"), image(activity, "b.png")));

        // shareXhs uses plain startActivity, so its intent is in this queue rather than the
        // for-result one, and the answer is already in when call returns.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.xingin.xhs", intent.getPackage());
        assertEquals("t", intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("c", intent.getStringExtra(Intent.EXTRA_TEXT));
        // Cache paths become content URIs, kept in the given order.
        assertEquals(List.of(Uri.parse(PROVIDER + "a.png"), Uri.parse(PROVIDER + "b.png")),
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals(List.of("分享成功"), answers);
    }

    @Test
    public void shareXhsErrors() throws IOException {
        List<String> images = List.of(image(activity, "a.png"));
        // With Xhs neither installed nor initialised, the answer is 10003.
        assertEquals(List.of("error 10003"), call("shareXhs", "images", images));

        install(activity, "com.xingin.xhs", null);
        call("initXhs", "key", "xhs-key");
        // A path outside the cache folder gives error -1, and the plugin still serves the next
        // share.
        Answers failed = call("shareXhs", "images", List.of("/outside/a.png"));
        assertEquals(List.of("error -1"), failed);
        assertEquals(List.of("分享成功"), call("shareXhs", "images", images));
        // Checked after a later call, so the failed share was answered once and not again
        // afterwards.
        assertEquals(1, failed.size());
    }

    @Test
    public void initDyNeedsKey() {
        assertEquals(List.of("error 10001"), call("initDy", "key", ""));
        // A refused key leaves the init flag, client option and SDK key all unset.
        assertEquals(false, DouYinInitState.initialized);
        assertNull(ShareRegistry.clientOption);
        assertNull(DouYinSdkContext.inst().getClientKey());
    }

    @Test
    public void initDySetsUpOnce() {
        ShadowBuild.setVersionRelease("8.1.0");
        assertEquals(List.of("抖音init成功"), call("initDy", "key", "dy-key"));
        // The SDK keeps the application context, not the activity.
        assertEquals(activity.getApplicationContext(), DouYinSdkContext.inst().getContext());
        assertEquals("dy-key", DouYinSdkContext.inst().getClientKey());
        assertEquals("dy-key", ShareRegistry.clientOption.value);
        OpenServiceManager services = OpenServiceManager.getInst();
        // initDy registers the system log service, DefaultEventService and a host info service
        // that reports the SDK level as its version code.
        assertTrue(services.getService(OpenLogService.class) instanceof SystemOpenLogServiceImpl);
        assertTrue(services.getService(OpenEventService.class) instanceof DefaultEventService);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), services.getService(OpenHostInfoService.class).getVersionCode());

        ClientOption option = ShareRegistry.clientOption;
        // A second initDy with another key still answers success but changes nothing; the same
        // option object stays, as ClientOption does not override equals.
        assertEquals(List.of("抖音init成功"), call("initDy", "key", "other-key"));
        assertEquals("dy-key", DouYinSdkContext.inst().getClientKey());
        assertEquals(option, ShareRegistry.clientOption);
    }

    @Test
    public void shareDyLaunchesDouyinAndAnswersOnResult() throws IOException {
        installDouyin(activity, 10003);
        call("initDy", "key", "dy-key");
        // The second path does not exist; the share still goes out, with an empty string in its
        // place.
        Answers answers = call("shareDy", "title", "t", "content", "c", "images", List.of(image(activity, "a.png"), "/missing.png"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 103 is the request code HostActivity answers on.
        assertEquals(103, started.requestCode);
        Intent intent = started.intent;
        // After initDy the target is SystemShareActivity rather than the declared entry, and
        // NEW_TASK joins CLEAR_TOP.
        assertEquals(new ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.share.SystemShareActivity"),
                intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        Bundle extras = intent.getExtras();
        assertEquals("dy-key", extras.getString("_aweme_open_sdk_params_client_key"));
        assertEquals("com.picit.nv_share", extras.getString("_aweme_open_sdk_params_caller_package"));
        // The Dart title becomes the short title and the content becomes the title.
        assertEquals("t", extras.getString("_aweme_open_sdk_params_short_title"));
        assertEquals("c", extras.getString("_aweme_open_sdk_params_title"));
        assertEquals(Arrays.asList(PROVIDER + "a.png", ""), extras.getStringArrayList("_aweme_open_sdk_params_image_paths"));
        // There is no answer until the Douyin app returns a result.
        assertEquals(List.of(), answers);

        // receiveResult reaches HostActivity.onActivityResult with code 103, which answers the
        // parked call.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(List.of("分享成功"), answers);
    }

    @Test
    public void shareDyWithoutInitTargetsDeclaredEntry() throws IOException {
        installDouyin(activity, 10003);
        Answers answers = call("shareDy", "title", "t", "content", "c", "images", List.of(image(activity, "a.png")));

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Without initDy, the declared entry is the target and only CLEAR_TOP is set.
        assertEquals("com.ss.android.ugc.aweme.open.ShareEntryActivity", intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED is 0, so the error code is "0".
        assertEquals(List.of("error 0"), answers);
    }

    @Test
    public void shareDyNeedsSupportingApp() throws IOException {
        List<String> images = List.of(image(activity, "a.png"));
        // With no Douyin app installed, the code is 10003.
        assertEquals(List.of("error 10003"), call("shareDy", "images", images));

        installDouyin(activity, 10002);
        // API 10002 is below what this share needs, so the answer is error -1 and nothing is
        // launched.
        assertEquals(List.of("error -1"), call("shareDy", "images", images));
        // Reinstalling with 10003 replaces the package, so the next failure comes from the empty
        // image list alone.
        installDouyin(activity, 10003);
        assertEquals(List.of("error -1"), call("shareDy", "images", List.of()));
        // Neither failure launched Douyin or left a result parked for HostActivity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(PendingResultHolder.pendingResult);
    }
}
