// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {
    public ArrayList<String> mImagePaths;
}
