// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
// What the Builder never sets stays null or false.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenEventService;
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenHostSettingService;
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService;
import com.bytedance.sdk.open.aweme.core.OpenImageService;
import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenOptionService;
import com.bytedance.sdk.open.aweme.core.service.OpenHostMobileAuthService;
import com.bytedance.sdk.open.aweme.core.service.OpenSdkMobileService;

/**
 * Builder sets only the context, client key and host info service, and build returns that same
 * instance, so later Builder calls still change it; every other getter returns a fixed false or
 * null regardless of setup.
 */
public final class DouYinOpenSDKConfig {
    private Context context;
    private String clientKey;
    private OpenHostInfoService hostInfoService;

    public Context getContext() {
        return context;
    }

    public String getClientKey() {
        return clientKey;
    }

    public OpenHostInfoService getHostInfoService() {
        return hostInfoService;
    }

    public boolean isUseClientTicket() {
        return false;
    }

    public boolean isUseSdkAccessTicket() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean getEnableDefaultTicketGuard() {
        return false;
    }

    public boolean isAutoStartTracker() {
        return false;
    }

    public OpenLogService getLogService() {
        return null;
    }

    public OpenNetworkService getNetworkService() {
        return null;
    }

    public OpenEventService getEventService() {
        return null;
    }

    public OpenImageService getImageService() {
        return null;
    }

    public OpenOptionService getOpenOptionService() {
        return null;
    }

    public OpenSdkMobileService getOpenSdkMobileService() {
        return null;
    }

    public OpenHostMobileAuthService getOpenHostMobileAuthService() {
        return null;
    }

    public OpenHostTicketService getHostTicketService() {
        return null;
    }

    public OpenHostSettingService getHostSettingService() {
        return null;
    }

    public static final class Builder {
        private final DouYinOpenSDKConfig config = new DouYinOpenSDKConfig();

        public Builder context(Context context) {
            config.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            config.clientKey = clientKey;
            return this;
        }

        public Builder hostInfoService(OpenHostInfoService hostInfoService) {
            config.hostInfoService = hostInfoService;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return config;
        }
    }
}
