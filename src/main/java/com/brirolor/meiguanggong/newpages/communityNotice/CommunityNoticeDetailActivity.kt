/*
 * Shows a single notice handed over by the list screen. It reads the notice from the Intent and
 * fills in the title, content and date.
 */
package com.brirolor.meiguanggong.newpages.communityNotice

import android.view.View
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.brirolor.meiguanggong.databinding.ActivityCommunityNoticeDetailBinding
import com.un.mvvm.ui.BaseActivity
import com.un.utils_.DateUtil

/**
 * @Description: 小区公告-详情
 */
class CommunityNoticeDetailActivity : BaseActivity<ActivityCommunityNoticeDetailBinding>() {
    var noticeData: CommunityNoticeData? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_community_notice_detail
    }

    override fun initView() {
        noticeData = intent.getSerializableExtra("notification_data") as CommunityNoticeData
        val data = noticeData ?: return
        ui.detailNotificationContent.text = data.content
        ui.detailNotificationTitle.text = data.title
        // This screen always hides the image view.
        ui.detailNotificationImg.visibility = View.GONE
        // startTime is multiplied by 1000 before formatting, so a stored value of 90 reaches
        // DateUtil.long2String as 90000.
        ui.detailNotificationDate.text = "公告时间：${
            DateUtil.long2String(
                data.startTime * 1000
            )}"
    }

    override fun initData() {

    }
}
