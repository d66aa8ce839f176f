/*
 * Runs the plugin end to end on a Robolectric device and prints the answers instead of asserting
 * them. Synchronous answers print as soon as invokeMethod is called. The shareDy answer prints
 * only when the final receiveResult hands the Douyin app's result to HostActivity, which answers
 * the parked call. The device and file helpers are shared with SharePluginTest.
 */
import static org.robolectric.Shadows.shadowOf;
import static plugin.share.SharePluginTest.image;
import static plugin.share.SharePluginTest.install;
import static plugin.share.SharePluginTest.installDouyin;

import android.app.Activity;
import android.content.Intent;

import host.HostActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.share.SharePlugin;

/**
 * Plays Flutter's part: attaches SharePlugin to HostActivity on a Robolectric device with the Xhs
 * and Douyin apps installed, calls each method over "nv_share" and prints the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void run() throws IOException {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        install(activity, "com.xingin.xhs", null);
        // API level 10003 is what the tests see shareDy accept; a Douyin app declaring 10002 gets
        // error -1 instead.
        installDouyin(activity, 10003);
        List<String> images = List.of(image(activity, "one.png"), image(activity, "two.png"));

        BinaryMessenger messenger = new BinaryMessenger();
        SharePlugin plugin = new SharePlugin();
        plugin.onAttachedToEngine(new FlutterPluginBinding(activity.getApplicationContext(), messenger));
        plugin.onAttachedToActivity(() -> activity);
        MethodChannel channel = new MethodChannel(messenger, "nv_share");

        channel.invokeMethod("getPlatformVersion", null, printer("getPlatformVersion"));
        channel.invokeMethod("initXhs", Map.of("key", "xhs-key"), printer("initXhs"));
        channel.invokeMethod("shareXhs", Map.of("title", "Title", "content", "Content", "images", images),
                printer("shareXhs"));
        // shareXhs starts Xhs with plain startActivity, so its intent waits in the
        // started-activity queue.
        print(shadowOf(activity).getNextStartedActivity());
        channel.invokeMethod("initDy", Map.of("key", "dy-key"), printer("initDy"));
        channel.invokeMethod("shareDy", Map.of("title", "Title", "content", "Content", "images", images),
                printer("shareDy"));
        // shareDy starts Douyin for a result, so its intent sits in the for-result queue and its
        // printer has printed nothing yet.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        print(started);
        // Delivers request code 103 to HostActivity.onActivityResult; RESULT_OK makes it answer
        // the parked shareDy call, so its success line prints here.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
    }

    private static void print(Intent intent) {
        System.out.println("  started " + intent + " " + intent.getExtras());
    }

    /**
     * One callback per call, labelled with the method name so each output line can be matched to
     * its call.
     */
    private static MethodChannel.Result printer(String method) {
        return new MethodChannel.Result() {
            public void success(Object result) {
                System.out.println(method + " -> " + result);
            }

            public void error(String code, String message, Object details) {
                System.out.println(method + " -> error " + code + ": " + message);
            }

            public void notImplemented() {
                System.out.println(method + " -> notImplemented");
            }
        };
    }
}
