// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {
    public String shortTitle;
    public String title;
}
