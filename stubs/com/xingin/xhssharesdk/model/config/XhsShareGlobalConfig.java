// Stand-in for the Xhs share SDK (outside code, not served here): only what this plugin calls.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private String fileProviderAuthority;

    public XhsShareGlobalConfig setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }
}
