package logging;

import android.util.Log;

import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;

/**
 * Writes through the OpenLogService that initDy registers, or android.util.Log while none is.
 */
public abstract class Logger {

    public static void info(String tag, String message) {
        OpenLogService logService = OpenServiceManager.getInst().getService(OpenLogService.class);
        if (logService != null) {
            logService.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        warnWithCause(tag, message, null);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        OpenLogService logService = OpenServiceManager.getInst().getService(OpenLogService.class);
        if (logService != null) {
            logService.w(tag, message, cause);
        } else {
            Log.w(tag, message, cause);
        }
    }

    public static void error(String tag, String message) {
        errorWithCause(tag, message, null);
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        OpenLogService logService = OpenServiceManager.getInst().getService(OpenLogService.class);
        if (logService != null) {
            logService.e(tag, message, cause);
        } else {
            Log.e(tag, message, cause);
        }
    }

    public static void logException(String tag, Throwable e) {
        errorWithCause(tag, e.toString(), e);
    }

    /**
     * Runs the task off the calling thread.
     */
    public static void runAsync(Runnable task) {
        new Thread(task, "share-async").start();
    }
}
