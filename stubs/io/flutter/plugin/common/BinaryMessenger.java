// Stand-in for Flutter's embedding (the host program, not served here): routes each call to the
// handler set for its channel name, with no codec in between.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            // No plugin listens on this channel: the Dart side sees a missing implementation.
            callback.notImplemented();
        } else {
            // The handler runs at once on the caller's thread, while Flutter delivers a message
            // later on the platform thread.
            handler.onMethodCall(call, callback);
        }
    }
}
