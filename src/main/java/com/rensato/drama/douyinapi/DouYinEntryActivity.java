package com.rensato.drama.douyinapi;

import com.umeng.socialize.douyin.DYCallbackActivity;

/**
 * 需要继承这个 Activity 才能接收到授权的回调
 */
public class DouYinEntryActivity extends DYCallbackActivity {}
