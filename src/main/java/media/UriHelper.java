/*
 * Maps local paths to shareable content URIs; the authority is the package name plus
 * ".fluwxprovider", e.g. com.picit.nv_share.fluwxprovider in the tests.
 */
package media;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class UriHelper {

    /**
     * The content URI of the file at path, through the same FileProvider authority that initXhs and
     * shareDy use. A path outside the provider's folders throws IllegalArgumentException.
     */
    public static Uri toUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fluwxprovider", new File(path));
    }
}
