package appservice;

import com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService;

/**
 * The Douyin app service that initDy registers.
 */
public final class DouYinAppServiceImpl implements OpenDouYinAppService {
}
