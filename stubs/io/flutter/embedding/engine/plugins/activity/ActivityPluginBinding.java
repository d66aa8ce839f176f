// Stand-in for Flutter's embedding (the host program, not served here): the host hands it in.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
