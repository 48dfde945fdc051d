package com.un.base.utils

/** H5 页面事件，经 EventBus 通知各 WebView 中注册了该事件类型的页面 */
data class H5EventBean(val eventType: Int)
