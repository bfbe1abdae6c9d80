/*
 * Receives WeChat callbacks by inheriting the Umeng social SDK's callback activity.
 */
package com.rensato.drama.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity {}
