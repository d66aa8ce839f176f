/*
 * Bridges a Flutter method channel named "nv_share" to the Xiaohongshu and Douyin share SDKs on
 * Android. Attaching to the engine creates the channel and stores the application context, which
 * initXhs and initDy use, and attaching to an activity stores the HostActivity that both share
 * branches need. onMethodCall dispatches by method name: initXhs and initDy register each SDK with
 * a caller-supplied key, and shareXhs hands a note to the Xiaohongshu SDK, whose callback answers
 * the Result. shareDy builds a share request, picks an installed Douyin app and starts it for a
 * result, parking the Result in PendingResultHolder. initDy's setup runs only while
 * DouYinInitState.initialized is false, and it sets that flag at the end.
 */
package plugin.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import appconfig.AppConfig;
import appconfig.AppConfigHolder;

import appservice.DouYinAppServiceImpl;

import base.ClientOption;
import base.TrackerConfig;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.core.OpenEventService;
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenHostSettingService;
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService;
import com.bytedance.sdk.open.aweme.core.OpenImageService;
import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenOptionService;
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.impl.SystemOpenLogServiceImpl;
import com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService;
import com.bytedance.sdk.open.aweme.core.service.OpenHostMobileAuthService;
import com.bytedance.sdk.open.aweme.core.service.OpenSdkFollowService;
import com.bytedance.sdk.open.aweme.core.service.OpenSdkMobileService;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import douyinapi.DouYinShareManager;

import events.ApiInvokeEvent;

import host.HostActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import media.UriHelper;

import registry.ShareRegistry;

import remote.RemoteAppInfo;

import report.ShareReporter;

import request.ShareRequest;

import sdkinit.DouYinInitState;

import session.ShareSession;

import tasks.ConfigInitTask;

import tracker.DefaultEventService;
import tracker.EventTracker;

public class SharePlugin implements FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Created in onAttachedToEngine; onDetachedFromEngine only removes its handler, so the field
     * keeps its value.
     */
    public MethodChannel channel;
    /**
     * Set on attach and reattach, and cleared on detach. Both share branches use it to check
     * installs, build URIs and launch, so they need an attached activity.
     */
    public HostActivity activity;
    /**
     * Application context from the engine binding. initXhs uses it for the package name in the
     * file provider authority and initDy uses it for SDK setup, so neither needs an attached
     * activity.
     */
    public Context context;

    /**
     * Takes back the Result that shareDy parked and answers it with "-1", as nothing was launched
     * and no activity result will answer it.
     */
    private static void failShare(Result result, String message) {
        // Cleared first so the holder no longer points at a Result that is being answered here.
        PendingResultHolder.pendingResult = null;
        result.error("-1", message, null);
    }

    @Override
    public final void onDetachedFromActivity() {
        // Until a reattach, both share branches see a null activity and pass it straight to SDK
        // and install checks.
        this.activity = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // The cast requires the host activity to be a HostActivity; any other activity type throws
        // ClassCastException here.
        this.activity = (HostActivity) binding.getActivity();
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        this.activity = (HostActivity) binding.getActivity();
    }

    /**
     * Keeps the old activity during a configuration change; onReattachedToActivityForConfigChanges
     * then replaces it.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one the Dart side uses, or no calls arrive here.
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "nv_share");
        this.channel.setMethodCallHandler(this);
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        // Only the handler is removed; the channel and context fields keep their values.
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "getPlatformVersion": {
                // For example, RELEASE "13" yields "Android 13".
                String version = "Android " + Build.VERSION.RELEASE;
                result.success(version);
                return;
            }
            case "shareXhs": {
                // Checks the install against the attached activity; code "10003" is the same
                // not-installed answer that shareDy gives.
                if (!XhsShareSdkTools.isXhsInstalled(this.activity)) {
                    result.error("10003", "未发现安装此应用", null);
                    return;
                } else {
                    String title = call.argument("title");
                    String content = call.argument("content");
                    List<String> images = call.argument("images");
                    // A missing "images" argument throws NullPointerException before the try
                    // block, so the catch below does not turn it into a "-1" error.
                    Objects.requireNonNull(images);
                    try {
                        // The callback is set globally before the note is sent, so its success or
                        // error method answers this call's Result; the branch itself never answers
                        // on success.
                        XhsShareCallbackImpl callback = new XhsShareCallbackImpl(result);
                        XhsShareSdk.setShareCallback(callback);
                        XhsNote note = new XhsNote();
                        note.setTitle(title);
                        note.setContent(content);

                        ArrayList<XhsImageResourceBean> imageResourceBeans = new ArrayList<>();
                        for (String image : images) {
                            // Each path becomes a Uri through UriHelper against the activity, and
                            // the note keeps the order of the input list.
                            Uri uri = UriHelper.toUri(this.activity, image);
                            imageResourceBeans.add(new XhsImageResourceBean(uri));
                        }

                        XhsImageInfo imageInfo = new XhsImageInfo(imageResourceBeans);
                        note.setImageInfo(imageInfo);

                        // Returns right after the hand-off; the answer comes later through the
                        // callback set above.
                        XhsShareSdk.shareNote(this.activity, note);
                        return;
                    } catch (Exception e) {
                        // Any exception while building or sending answers "-1" with the exception
                        // text, and the global callback is cleared so it cannot answer this Result
                        // again.
                        String errorMessage = e.toString();
                        result.error("-1", errorMessage, null);
                        XhsShareSdk.setShareCallback(null);
                        return;
                    }
                }
            }
            case "shareDy": {
                // This manager serves only the install check; a second one is created below for
                // the launch.
                DouYinShareManager instance = ShareRegistry.create(this.activity);
                if (!instance.isAppInstalled()) {
                    result.error("10003", "未发现安装此应用", null);
                    return;
                } else {
                    String title = call.argument("title");
                    String content = call.argument("content");
                    List<String> images = call.argument("images");

                    Objects.requireNonNull(images);

                    // From here result is parked in PendingResultHolder for the launch's outcome.
                    // A return that launches nothing takes it back and answers "-1".
                    PendingResultHolder.pendingResult = result;
                    ShareRequest shareRequest = new ShareRequest();
                    // requiredApi is the level passed to supports when choosing the target app
                    // below. shareParamEnabled starts false and becomes true once the title param
                    // is attached.
                    shareRequest.shareParamEnabled = false;
                    shareRequest.shareType = 0;
                    shareRequest.requiredApi = 10003;
                    ShareParam param = new ShareParam();
                    TitleObject titleObject = new TitleObject();
                    // The Dart "title" becomes the short title and "content" the full title; the
                    // request carries no separate body text.
                    titleObject.shortTitle = title;
                    titleObject.title = content;
                    param.titleObject = titleObject;
                    shareRequest.shareParamEnabled = true;
                    shareRequest.shareParam = param;

                    ArrayList<String> imageDataSources = new ArrayList<>();
                    // Builds one entry per input path, in order: a content Uri string when the
                    // file exists and a Uri can be made, otherwise an empty string.
                    for (String image : images) {
                        Uri imgUri = null;
                        File file = new File(image);

                        if (file.exists()) {
                            try {
                                // The authority is the package name plus ".fluwxprovider", so the
                                // host must declare a FileProvider with that authority whose paths
                                // cover the file; otherwise getUriForFile throws and the entry
                                // becomes empty.
                                imgUri = FileProvider.getUriForFile(
                                        this.activity,
                                        this.activity.getPackageName() + ".fluwxprovider",
                                        file
                                );
                                // Read access is granted to three Douyin package names so that
                                // whichever one is picked below can open the image.
                                this.activity.grantUriPermission("com.ss.android.ugc.aweme", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                this.activity.grantUriPermission("com.ss.android.ugc.aweme.lite", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                this.activity.grantUriPermission("com.ss.android.ugc.live", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } catch (Exception e) {
                                imgUri = null;
                            }
                        }

                        imageDataSources.add(imgUri != null ? imgUri.toString() : "");
                    }

                    ImageObject imageObject = new ImageObject();
                    imageObject.mImagePaths = imageDataSources;
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.mMediaObject = imageObject;
                    shareRequest.mediaContent = mediaContent;
                    // Because a caller entry is set here, the default entry built from the session
                    // package further down is skipped.
                    shareRequest.callerLocalEntry = "com.picit.nv_share.douyinapi.DouYinEntryActivity";

                    DouYinShareManager douYinShareManager = ShareRegistry.create(this.activity);

                    // The tracking event is sent before any app is chosen, so it fires even when
                    // the share later fails.
                    ApiInvokeEvent apiInvokeEvent = new ApiInvokeEvent("dysdk_api_invoke");
                    apiInvokeEvent.params.put("api_name", "share");
                    apiInvokeEvent.build().send();

                    // The activity is read through the manager's Reference, here for the query and
                    // again after selection.
                    Reference<Activity> activityRef = douYinShareManager.activityRef;
                    Iterator<RemoteAppInfo> iterator = RemoteAppInfo.queryAll(activityRef.get()).iterator();

                    // first installed app that supports the share request
                    RemoteAppInfo remoteAppInfo;
                    // Takes the first queried app that supports the request. If none qualifies,
                    // the branch answers an error without launching anything.
                    do {
                        if (!iterator.hasNext()) {
                            failShare(result, "分享失败");
                            return;
                        }
                        // For example, with queried apps [A, B] where only B supports kind 2 at
                        // requiredApi 10003, A is skipped and B is chosen.
                        remoteAppInfo = iterator.next();
                    } while (!remoteAppInfo.supports(2, shareRequest.requiredApi));

                    Activity hostActivity = activityRef.get();
                    // The chosen app's package name and its kind-2 entry decide the launch target;
                    // remoteEntry is used only when the session has no ClientOption.
                    String remotePackageName = remoteAppInfo.appInfo.packageName;
                    String remoteEntry = remoteAppInfo.getEntry(2);
                    ShareSession shareSession = douYinShareManager.shareSession;

                    // Each of these checks logs, answers an error and returns, so nothing is
                    // launched.
                    if (hostActivity == null) {
                        Logger.warn("ShareImpl", "share: activity is null");
                        failShare(result, "分享失败");
                        return;
                    }
                    if (TextUtils.isEmpty(remotePackageName)) {
                        Logger.warn("ShareImpl", "share: remotePackageName is ".concat(remotePackageName));
                        failShare(result, "分享失败");
                        return;
                    }
                    if (!shareRequest.checkArgs()) {
                        Logger.warn("ShareImpl", "share: checkArgs fail");
                        failShare(result, "分享失败");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // Both branches serialize the request the same way; the option only changes
                    // the target activity and the flags below.
                    ClientOption option = shareSession.option;
                    if (option != null) {
                        shareRequest.toBundle(bundle);
                    } else {
                        shareRequest.toBundle(bundle);
                    }

                    // These fixed keys carry the caller's identity: the session's client key, the
                    // package name of the session context, and SDK version "1".
                    bundle.putString("_aweme_open_sdk_params_client_key", shareSession.clientKey);
                    Context sessionContext = shareSession.context;
                    bundle.putString("_aweme_open_sdk_params_caller_package", sessionContext.getPackageName());
                    bundle.putString("_aweme_open_sdk_params_caller_sdk_version", "1");

                    // Skipped here because callerLocalEntry was set above; otherwise the entry
                    // would be the session package plus ".douyinapi.DouYinEntryActivity".
                    if (TextUtils.isEmpty(shareRequest.callerLocalEntry)) {
                        bundle.putString(
                                "_aweme_open_sdk_params_caller_local_entry",
                                sessionContext.getPackageName() + ".douyinapi.DouYinEntryActivity"
                        );
                    }

                    Bundle extras = shareRequest.extras;
                    // The request's extras are nested only when it has some.
                    if (extras != null) {
                        bundle.putBundle("_bytedance_params_extra", extras);
                    }

                    bundle.putString("_aweme_params_caller_open_sdk_name", "opensdk-china-external");
                    bundle.putString("_aweme_params_caller_open_sdk_version", "0.2.0.8");
                    Intent intent = new Intent();

                    // With a ClientOption on the session, the system share activity in the chosen
                    // package is targeted; otherwise the chosen app's own kind-2 entry is used.
                    String targetActivity = option != null ? "com.ss.android.ugc.aweme.share.SystemShareActivity" : remoteEntry;

                    intent.setComponent(new ComponentName(remotePackageName, targetActivity));
                    intent.putExtras(bundle);

                    // CLEAR_TOP is always added; NEW_TASK is added only when a ClientOption is
                    // present.
                    if (option != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }

                    try {
                        // Request code 103 tags the result the host activity receives; the parked
                        // Result stays in the holder and this branch does not answer it.
                        hostActivity.startActivityForResult(intent, 103);
                        // The report is sent only when startActivityForResult returns without
                        // throwing.
                        ShareReporter.report(remotePackageName, "share");
                    } catch (Exception e) {
                        // A failed launch is logged and answered, as no result will come back.
                        Logger.warnWithCause("ShareImpl", "fail to startActivity", e);
                        failShare(result, e.toString());
                    }

                    return;
                }
            }
            case "initXhs": {
                String key = call.argument("key");

                // Null and empty keys are rejected alike with code "10001" before any SDK call.
                if (key == null || key.isEmpty()) {
                    result.error("10001", "小红书key为空", null);
                    return;
                } else {
                    XhsShareGlobalConfig xhsShareGlobalConfig = new XhsShareGlobalConfig();
                    // This is the same ".fluwxprovider" authority that shareDy uses, so both SDKs
                    // read files through one FileProvider.
                    xhsShareGlobalConfig.setFileProviderAuthority(this.context.getPackageName() + ".fluwxprovider");
                    // The callback's no-argument onSuccess and its registration onError answer
                    // this call's Result.
                    XhsShareRegisterCallback xhsShareRegisterCallback = new XhsShareCallbackImpl(result);

                    XhsShareSdk.registerApp(this.context, key, xhsShareGlobalConfig, xhsShareRegisterCallback);
                    return;
                }
            }
            case "initDy": {
                String key = call.argument("key");
                // Null and empty keys get code "10001", as in initXhs.
                if (key == null || key.isEmpty()) {
                    result.error("10001", "抖音key为空", null);
                    return;
                } else {
                    DouYinOpenSDKConfig.Builder builder = new DouYinOpenSDKConfig.Builder();
                    builder.context(this.context);
                    builder.clientKey(key);
                    // The stub host info service passed here is later registered as the
                    // OpenHostInfoService.
                    builder.hostInfoService(new DefaultHostInfoService());

                    // The config is built before the initialized check, but it is used only when
                    // setup runs.
                    DouYinOpenSDKConfig douYinOpenSDKConfig = builder.build();
                    // A repeat call after setup answers success again without touching any SDK
                    // state.
                    if (DouYinInitState.initialized) {
                        Logger.info("DouYinOpenSDKInit", "initOpenSdkConfig has init");
                        result.success("抖音init成功");
                        return;
                    } else {
                        if (douYinOpenSDKConfig == null) {
                            // A null config throws instead of answering an error result.
                            throw new IllegalArgumentException("config不能为空");
                        }

                        // The SDK context stores the application context rather than the activity.
                        Context applicationContext = douYinOpenSDKConfig.getContext().getApplicationContext();
                        DouYinSdkContext.inst().setContext(applicationContext);
                        String clientKey = douYinOpenSDKConfig.getClientKey();
                        ClientOption clientOption = new ClientOption(2);
                        clientOption.value = clientKey;
                        // The kind-2 ClientOption carrying the key goes into
                        // ShareRegistry.clientOption only for a non-empty key.
                        if (!TextUtils.isEmpty(clientKey)) {
                            ShareRegistry.clientOption = clientOption;
                            DouYinSdkContext.inst().setClientKey(clientKey);
                        }

                        // The client key is then set again without a check, along with the ticket
                        // and debug flags from the config.
                        DouYinSdkContext.inst().setClientKey(douYinOpenSDKConfig.getClientKey());
                        DouYinSdkContext.inst().setUseClientTicket(douYinOpenSDKConfig.isUseClientTicket());
                        DouYinSdkContext.inst().setUseAccessTicket(douYinOpenSDKConfig.isUseSdkAccessTicket());
                        DouYinSdkContext.inst().setDebug(douYinOpenSDKConfig.isDebug());
                        // The app service and a log service are always registered, with the system
                        // log service as the fallback; the other services from the config are
                        // registered only when non-null.
                        OpenServiceManager.getInst().registerService(OpenDouYinAppService.class, new DouYinAppServiceImpl());
                        OpenLogService logService;
                        if (douYinOpenSDKConfig.getLogService() != null) {
                            logService = douYinOpenSDKConfig.getLogService();
                        } else {
                            logService = new SystemOpenLogServiceImpl();
                        }
                        OpenServiceManager.getInst().registerService(OpenLogService.class, logService);
                        if (douYinOpenSDKConfig.getHostInfoService() != null) {
                            // This is where the DefaultHostInfoService passed to the builder gets
                            // registered.
                            OpenServiceManager.getInst().registerService(OpenHostInfoService.class, douYinOpenSDKConfig.getHostInfoService());
                        }
                        if (douYinOpenSDKConfig.getNetworkService() != null) {
                            OpenServiceManager.getInst().registerService(OpenNetworkService.class, douYinOpenSDKConfig.getNetworkService());
                        }
                        if (douYinOpenSDKConfig.getEventService() != null) {
                            OpenServiceManager.getInst().registerService(OpenEventService.class, douYinOpenSDKConfig.getEventService());
                        }
                        if (douYinOpenSDKConfig.getImageService() != null) {
                            OpenServiceManager.getInst().registerService(OpenImageService.class, douYinOpenSDKConfig.getImageService());
                        }
                        if (douYinOpenSDKConfig.getOpenOptionService() != null) {
                            OpenServiceManager.getInst().registerService(OpenOptionService.class, douYinOpenSDKConfig.getOpenOptionService());
                        }
                        if (douYinOpenSDKConfig.getOpenSdkMobileService() != null) {
                            OpenServiceManager.getInst().registerService(OpenSdkMobileService.class, douYinOpenSDKConfig.getOpenSdkMobileService());
                            // The mobile service is initialized with the config's context right
                            // after it is registered.
                            douYinOpenSDKConfig.getOpenSdkMobileService().init(douYinOpenSDKConfig.getContext());
                        }
                        if (douYinOpenSDKConfig.getOpenHostMobileAuthService() != null) {
                            OpenServiceManager.getInst().registerService(OpenHostMobileAuthService.class, douYinOpenSDKConfig.getOpenHostMobileAuthService());
                        }
                        // Optional modules are loaded by class name; if a class is absent or fails
                        // to load, the exception is logged and setup goes on.
                        try {
                            Class<?> ticketServiceClass = Class.forName("com.bytedance.sdk.open.aweme.openticket.OpenSdkTicketServiceImpl");
                            OpenSdkTicketService sdkTicketService = (OpenSdkTicketService) ticketServiceClass.newInstance();
                            OpenServiceManager.getInst().registerService(OpenSdkTicketService.class, sdkTicketService);
                        } catch (Exception e) {
                            Logger.logException("DouYinOpenSDKInit", e);
                        }
                        if (douYinOpenSDKConfig.getHostTicketService() != null) {
                            OpenServiceManager.getInst().registerService(OpenHostTicketService.class, douYinOpenSDKConfig.getHostTicketService());
                        }
                        if (douYinOpenSDKConfig.getHostSettingService() != null) {
                            OpenServiceManager.getInst().registerService(OpenHostSettingService.class, douYinOpenSDKConfig.getHostSettingService());
                        }
                        try {
                            // The profile module is initialized by reflectively calling its static
                            // no-argument init method.
                            Class<?> profileInitClass = Class.forName("com.bytedance.sdk.open.aweme.openprofile.init.OpenProfileInit");
                            profileInitClass.getMethod("init").invoke(null);
                        } catch (Exception e) {
                            Logger.logException("DouYinOpenSDKInit", e);
                        }
                        Context context = douYinOpenSDKConfig.getContext();
                        try {
                            // The follow service is registered first and then initialized with the
                            // config's context.
                            Class<?> followServiceClass = Class.forName("com.bytedance.sdk.open.aweme.openfollow.OpenSdkFollowServiceImpl");
                            OpenSdkFollowService followService = (OpenSdkFollowService) followServiceClass.newInstance();
                            OpenServiceManager.getInst().registerService(OpenSdkFollowService.class, followService);
                            followService.init(context);
                        } catch (Exception e) {
                            Logger.logException("DouYinOpenSDKInit", e);
                        }
                        Logger.info("DouYinOpenSDKInit", "initTicketSDK");
                        // If nothing is registered for OpenSdkTicketService, ticket setup is
                        // skipped with an error log.
                        OpenSdkTicketService ticketService = OpenServiceManager.getInst().getService(OpenSdkTicketService.class);
                        if (ticketService == null) {
                            Logger.error("DouYinOpenSDKInit", "please implement OpenTicketService");
                        } else {
                            ticketService.initTicketGuard(douYinOpenSDKConfig.getContext());
                            if (douYinOpenSDKConfig.getEnableDefaultTicketGuard()) {
                                Logger.info("DouYinOpenSDKInit", "getEnableDefaultTicketGuard");
                                // The service is looked up a second time before the default guard
                                // is enabled.
                                OpenSdkTicketService guardTicketService = OpenServiceManager.getInst().getService(OpenSdkTicketService.class);
                                if (guardTicketService == null) {
                                    Logger.error("DouYinOpenSDKInit", "please implement OpenTicketService");
                                } else {
                                    guardTicketService.enableDefaultTicketGuard();
                                }
                            }
                        }
                        // Both ticket flags end up true, overriding the config values set earlier.
                        DouYinSdkContext.inst().setUseAccessTicket(true);
                        DouYinSdkContext.inst().setUseClientTicket(true);
                        // A default event service fills the slot only when the config gave none,
                        // and the tracker is configured only when the registered service is that
                        // default.
                        if (douYinOpenSDKConfig.getEventService() == null) {
                            OpenServiceManager.getInst().registerService(OpenEventService.class, new DefaultEventService());
                        }

                        if (OpenServiceManager.getInst().getService(OpenEventService.class) instanceof DefaultEventService) {
                            try {
                                boolean autoStartTracker = douYinOpenSDKConfig.isAutoStartTracker();
                                // Tracker setup errors are logged and do not stop init.
                                EventTracker.configure(new TrackerConfig(autoStartTracker, false), douYinOpenSDKConfig.getContext());
                            } catch (Exception e) {
                                Logger.errorWithCause("DouYinOpenSDKInit", "registerService=DefaultOpenEventServiceImpl error", e);
                            }
                        }
                        AppConfig appConfig = AppConfigHolder.getInstance().appConfig;
                        // Config init is handed to Logger.runAsync together with the current
                        // AppConfig.
                        Logger.runAsync(new ConfigInitTask(appConfig, true, "initConfig"));
                        // The flag is set only after every step above, so an uncaught exception
                        // earlier leaves it false and a later call runs setup again.
                        DouYinInitState.initialized = true;
                        result.success("抖音init成功");
                        return;
                    }
                }
            }
            default:
                // Any other method name answers notImplemented.
                result.notImplemented();
                return;
        }
    }
}
