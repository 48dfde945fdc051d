package com.un.base.ui.widget.view

/**
 * Addresses of the policy pages shown in a web view.
 */
object WebviewUrls {
    // 隐私政策
    const val PRIVACY_POLICY_URL = "https://app.example/privacy.html"

    // 用户服务协议
    const val LOGIN_SERVICE_URL = "https://app.example/service.html"
}
