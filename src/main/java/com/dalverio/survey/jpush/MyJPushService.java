package com.dalverio.survey.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义服务
 */
public final class MyJPushService extends JCommonService {

}
