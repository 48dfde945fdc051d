/*
 * Shows a swipeable header of rooms above a two-tab pager that holds a family-member page and an
 * equipment page. initData registers this activity on EventBus, stores the requested roomId and
 * asks the view model for all rooms. initPageAdapter, run from initView, observes that list,
 * builds the header, selects the matching room, creates the two fragments once and requests that
 * room's family data. Each accessFamily update is pushed, together with selectedRoom, into both
 * fragments. A header swipe or a type-11 StringEvent re-requests data for the selected room.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.ActivitySettingFamilyGlobalBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.un.mvvm.ui.BaseActivity
import com.un.utils_.XLogUtils
import com.un.utils_.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFamilyGlobalRoomActivity : BaseActivity<ActivitySettingFamilyGlobalBinding>() {
    private val viewModel by lazy { viewModelProvider.get(SettingFamilyViewModel::class.java) }

    private lateinit var fragments: List<Fragment>
    lateinit var listViews: ArrayList<View>
    private lateinit var headPageAdapter: PagerAdapter

    /**
     * The room whose header page is current; it stays null until the room list arrives, and every
     * later `!!` on it relies on that having happened.
     */
    private var selectedRoom: UNAccessRoom? = null

    /**
     * Assigned from the room observer before initViewList runs, because initViewList reads its
     * size; header page indexes map straight onto it.
     */
    private lateinit var listRooms: List<UNAccessRoom>

    private lateinit var familyModelFragment: FamilyModelFragment
    private lateinit var equipmentModelFragment: EquipmentModelFragment

    /**
     * Optional intent extra; when it matches a room's roomID, that room becomes the first header
     * page shown.
     */
    private var roomId: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_setting_family_global
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        roomId = intent.getStringExtra("roomId")
        viewModel.getAllRoom()
    }


    private var firstLoad = true
    /**
     * 初始化Fragment管理，viewPager方式，附带页面滑动监听
     */
    fun initFragment(roomId: String) {
        // The room observer can fire again, so this guard creates the fragments, adapter and
        // listener only once; later room lists keep the first roomId in the fragment arguments.
        if (firstLoad) {
            firstLoad = false
            val room: Fragment = supportFragmentManager.fragmentFactory.instantiate(
                FamilyModelFragment::class.java.classLoader!!,
                FamilyModelFragment::class.java.name
            )
            val live = supportFragmentManager.fragmentFactory.instantiate(
                EquipmentModelFragment::class.java.classLoader!!,
                EquipmentModelFragment::class.java.name
            )
            this.familyModelFragment = room as FamilyModelFragment
            this@SettingFamilyGlobalRoomActivity.equipmentModelFragment =
                live as EquipmentModelFragment
            fragments = mutableListOf<Fragment>(room, live)


            // Each fragment gets its own Bundle carrying the roomId, set before the adapter is
            // attached.
            val familyArguments = Bundle()
            //添加数据
            familyArguments.putString("roomId", roomId)
            room.arguments = familyArguments
            val equipmentArguments = Bundle()
            //添加数据
            equipmentArguments.putString("roomId", roomId)
            live.arguments = equipmentArguments
            val adapter = NotificationVPAdapter(supportFragmentManager, fragments)
            ui.viewPager.adapter = adapter

            //ViewPager设置页面滑动监听
            ui.viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps the tab colours and underline bars in step with the pager page.
                override fun onPageSelected(position: Int) {
                    //切换对应页面的下方色条
                    changeItem(position)
                }
            })
        }
    }

    //头部滑动初始化
    fun initPageAdapter() {
        //给ViewPager添加页面切换监听器
        ui.vpHeadbar.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Fully shows the selected title and dims its direct neighbours to 0.5. For example,
            // position 0 dims only index 1, while a middle position dims both sides; views further
            // away are not reset. It then loads data for the room at the same index.
            override fun onPageSelected(position: Int) {
                listViews[position].alpha = 1f // 切换后将显示图片
                if (position == 0) {
                    if (listViews.size > 1) {
                        listViews[position + 1].alpha = 0.5f // 右边图片半透明
                    }
                } else if (position == listViews.size - 1) { // 如果滑动到最后一张图片
                    listViews[position - 1].alpha = 0.5f // 左边图片半透明
                } else {
                    //左右两张图片半透明
                    listViews[position + 1].alpha = 0.5f
                    listViews[position - 1].alpha = 0.5f
                }

                selectedRoom = listRooms[position]
                viewModel.requestFamliyData(selectedRoom!!)

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Redraws the header while dragging, so the neighbouring titles inside the page
                // margin repaint as they move.
                ui.vpHeadbar.invalidate()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val dpPageMargin = 10f                                           //对应的两边滑动区域宽度，单位为Dp
        // The 10dp margin is converted to pixels for the current density; at density 3.0 this
        // gives 30px.
        val pxPageMargin = TypedValue.applyDimension(                    //把Dp类型的滑动区域宽度，转换为px类型的滑动区域宽度
            TypedValue.COMPLEX_UNIT_DIP, dpPageMargin,
            resources.displayMetrics
        )
        ui.vpHeadbar.pageMargin = pxPageMargin.toInt()             //ViewPager设置滑动区域宽度

        // Keeps one header page on each side of the current one alive.
        ui.vpHeadbar.offscreenPageLimit = 1           //设置预加载页面数
        viewModel.UNAccessRoomAll.observe(this) { rooms ->
            if (rooms.isEmpty()) {
                XLogUtils.w(
                    "initPageAdapter: 从数据库查询的房间信息为空,直接返回",
                    TAG
                )
                toast(getString(R.string.please_add_room))
                return@observe
            }
            listRooms = rooms
            headPageAdapter = SettingNumberAdapter(rooms, initViewList(), this)
            ui.vpHeadbar.adapter = headPageAdapter //ViewPager绑定标题适配器

            //获取房间号
            var roomPosition = 0
            if (roomId.isNullOrEmpty().not()) {
                for ((index, value) in rooms.withIndex()) {
                    if (value.roomID == roomId) {
                        roomPosition = index
                        break
                    }
                }
            }
            // The fragments must exist before any family data arrives, because the accessFamily
            // observer below calls into them.
            initFragment(listRooms[roomPosition].roomID!!)
            ui.vpHeadbar.setCurrentItem(roomPosition, false)
            selectedRoom = listRooms[roomPosition]
            viewModel.requestFamliyData(selectedRoom!!)//请求家庭数据
        }

        // Runs only after a requestFamliyData call, and every such call in this class is preceded
        // by setting selectedRoom, so the `!!` holds here.
        viewModel.accessFamily.observe(this) {
            familyModelFragment.configRoomAndFamilyData(
                selectedRoom!!,
                it
            )
            equipmentModelFragment.configRoomAndFamilyData(
                selectedRoom!!,
                it
            )
        }
    }


    override fun initView() {
        // With swiping off, only the two tab clicks below change the lower page.
        ui.viewPager.setScrollable(false) //禁止滑动
        ui.llFamilyModel.setOnClickListener {
            ui.viewPager.setCurrentItem(0, true)
            changeItem(0)
        }
        ui.llEquipmentModel.setOnClickListener {
            ui.viewPager.setCurrentItem(1, true)
            changeItem(1)
        }
        initPageAdapter()
    }

    /**
     * 初始化房间标ViewList
     */
    fun initViewList(): List<View> {
        listViews = ArrayList()
        // Index 0 starts fully visible and index 1 half transparent; the rest keep the inflated
        // alpha until onPageSelected adjusts them.
        for (index in 0..listRooms.size) {
            val view = View.inflate(
                this,
                R.layout.item_family_people_title, null
            )
            if (index == 0) {
                view.alpha = 1f //页面可见
            } else if (index == 1) {
                view.alpha = 0.5f // 页面半透明
            }
            listViews.add(view)
        }
        return listViews
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in initData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; type 11 reloads the current room, and the `!!` throws if the
     * event arrives before any room has been selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshFamilyData(e: StringEvent) {
        if (e.type == 11) {
            viewModel.requestFamliyData(selectedRoom!!)
        }
    }

    /**
     * 0 highlights the family tab and 1 the equipment tab; any other value changes nothing.
     */
    fun changeItem(item: Int) {
        if (item == 0) {
            ui.tvFamilyBar.visibility = View.VISIBLE
            ui.tvEquipmentBar.visibility = View.INVISIBLE
            ui.tvFamilyModel.setTextColor(resources.getColor(R.color.per_bar_color))
            ui.tvEquipmentModel.setTextColor(resources.getColor(R.color.text_black))


        } else if (item == 1) {
            ui.tvFamilyBar.visibility = View.INVISIBLE
            ui.tvEquipmentBar.visibility = View.VISIBLE
            ui.tvFamilyModel.setTextColor(resources.getColor(R.color.text_black))
            ui.tvEquipmentModel.setTextColor(resources.getColor(R.color.per_bar_color))

        }
    }

    companion object
}
