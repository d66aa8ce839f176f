/*
 * Static logging and async helpers for the plugin. The log service is looked up again on every
 * call, so messages move to a registered service as soon as initDy adds one. The variants without
 * a cause pass a null throwable.
 */
package logging;

import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.impl.SystemOpenLogServiceImpl;

/**
 * Writes through the OpenLogService that initDy registers, or android.util.Log while none is.
 */
public abstract class Logger {
    /**
     * Created once at class load and shared by every call made while no service is registered.
     */
    private static final OpenLogService SYSTEM_LOG = new SystemOpenLogServiceImpl();

    private static OpenLogService logService() {
        OpenLogService logService = OpenServiceManager.getInst().getService(OpenLogService.class);
        return logService != null ? logService : SYSTEM_LOG;
    }

    public static void info(String tag, String message) {
        logService().i(tag, message);
    }

    public static void warn(String tag, String message) {
        warnWithCause(tag, message, null);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        logService().w(tag, message, cause);
    }

    public static void error(String tag, String message) {
        errorWithCause(tag, message, null);
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        logService().e(tag, message, cause);
    }

    /**
     * Uses the exception's toString, its class name and message, as the text.
     */
    public static void logException(String tag, Throwable e) {
        errorWithCause(tag, e.toString(), e);
    }

    /**
     * Runs the task off the calling thread.
     */
    public static void runAsync(Runnable task) {
        // A new unpooled thread per call; nothing waits for it or passes its outcome back.
        new Thread(task, "share-async").start();
    }
}
