/*
 * A fixed snapshot made by ShareRegistry.create; later registry or key changes don't reach it,
 * though the option's value field stays mutable.
 */
package session;

import android.content.Context;

import base.ClientOption;

/**
 * What a Douyin share is sent with: the client option, the client key and the calling context.
 */
public final class ShareSession {
    public final ClientOption option;
    public final String clientKey;
    public final Context context;

    public ShareSession(ClientOption option, String clientKey, Context context) {
        this.option = option;
        this.clientKey = clientKey;
        this.context = context;
    }
}
