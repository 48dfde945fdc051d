/*
 * Shows and edits the family members of one room: the view model loads the room and its members,
 * and the load observer caches them in fields, fills the mode switch, rebuilds the list adapter
 * and works out whether the logged-in user is the householder. That flag gates both the
 * family-mode switch and the default-person button, which send the cached room, chosen member and
 * whole list back to the view model. Swipe deletes are filtered here before the view model is
 * asked to delete. Member refreshes go out as an EventBus string event, which this fragment also
 * receives and which clears its cached room and default member.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.FragmentFamilyModelBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.brirolor.meiguanggong.widgets.DefaultSwipMenu
import com.brirolor.meiguanggong.widgets.SpacesItemDecoration
import com.un.base.config.getUserConfig
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseFragment
import com.un.utils_.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyModelFragment : BaseFragment<FragmentFamilyModelBinding>(), SettingDefaultPeoListener {
    /**
     * Created on first access, so it only exists once a lifecycle method or a caller touches it.
     */
    private val viewModel: FamilyModelViewModel by lazy {
        viewModelProvider.get(FamilyModelViewModel::class.java)
    }

    var roomId: String? = null
    var defaultFamily: UNAccessFamily? = null
    var unAccessRoom: UNAccessRoom? = null
    var showBottom = false
    /**
     * Stays false until a load finds the logged-in user in the member list; it is never reset, so
     * a later load with no match keeps the old value.
     */
    var loginUserIsHouseHolder = false
    var viewModelInitSuccess = false

    companion object {

    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_family_model
    }

    override fun initView() {

    }


    lateinit var adapter: SettingFamilyRecAdapter
    var accessFamilyList: List<UNAccessFamily>? = mutableListOf()

    /**
     * Only records the room id and hands both values to the view model; the cached fields change
     * later, when its load observer fires.
     */
    fun configRoomAndFamilyData(roomItem: UNAccessRoom, family: List<UNAccessFamily>) {
        roomId = roomItem.roomID
        viewModel.configFamilysAndRoomInfo(roomItem, family)

    }

    fun initAddButton() {
        ui.tvAddFamily.setOnClickListener {
            val intent = Intent(requireContext(), SettingAddPersonActivity::class.java)
            intent.putExtra("room", unAccessRoom)
            intent.putExtra("isWiseCol", unAccessRoom?.isWiseCol ?: false)
            startActivity(intent)
        }
    }


    /**
     * Registers with EventBus before any observer is set up; onDestroy unregisters it.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        initRecycleView()
        initAddButton()
    }

    fun initRecycleView() {
        val loginMobile = getUserConfig().mobile
        val loginName = getUserConfig().userName
        viewModel.loadRoomSuccess.observe(this, {
            viewModel.unAccessRoom.value?.apply {
                unAccessRoom = this
                // A room type of 1 means family mode is on, so roomType 1 checks the switch and 0
                // unchecks it. Setting it here is not a press, so the listener below ignores it.
                ui.switchFamilyMode.isChecked = roomType == 1
            }
            viewModel.accessFamily.value?.apply {
                accessFamilyList = this
                // A new adapter is built on every load, taking the switch state as it now stands.
                adapter = SettingFamilyRecAdapter(
                    requireContext(),
                    this,
                    ui.switchFamilyMode.isChecked
                )
                adapter.setBtnClickListener(this@FamilyModelFragment)
                ui.rcAddFamily.adapter = adapter
                defaultFamily = viewModel.getDefalutFamily(this)
                // The first matching member decides the flag. Members are matched by mobile when
                // the login has a mobile, and by name only when it has none.
                for (familyMember in this) {
                    if (loginMobile != null) {
                        if (familyMember.mobile.equals(loginMobile)) {
                            loginUserIsHouseHolder = familyMember.houseType == 1
                            break
                        }
                    } else {
                        if (loginName != null && familyMember.name.equals(loginName)) {
                            loginUserIsHouseHolder = familyMember.houseType == 1
                            break

                        }
                    }
                }
            }
        })
        // Any member refresh is broadcast as event type 11 carrying this room id. The id must be
        // set by then, or the non-null assertion throws.
        viewModel.refreshFamily.observe(this, {
            EventBus.getDefault().post(StringEvent().apply {
                type = 11
                str = roomId!!
            })
        })

        ui.rcAddFamily?.apply {
            layoutManager = LinearLayoutManager(this@FamilyModelFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setHasFixedSize(true)
            addItemDecoration(
                SpacesItemDecoration(
                    0,
                    2,
                    0,
                    0
                )
            )
            setSwipeMenuCreator(DefaultSwipMenu(requireContext()))
            // The adapter position indexes the cached member list, and getOrNull skips stale
            // positions. The checks run in a set order: householder first, then the default
            // member, then the logged-in user; only a member that passes all three is deleted.
            setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge?.closeMenu()

                val direction = menuBridge?.direction; // 左侧还是右侧菜单。
                val menuPosition = menuBridge?.position; // 菜单在RecyclerView的Item中的Position。

                accessFamilyList?.getOrNull(adapterPosition)?.apply {
                    if (this.houseType == 1) {
                        ToastUtil.show(requireContext(), resString(R.string.host_dont_delete))
                    } else if (this.isdefaultSIP) {
                        ToastUtil.show(
                            requireContext(),
                            resString(R.string.default_dont_delete)
                        )
                    } else {
                        val currentMobile = getUserConfig().mobile
                        val currentName = getUserConfig().userName
                        // The logged-in user is found the same way as in the load loop, by mobile
                        // if known, else by name.
                        if (currentMobile != null) {
                            if (this.mobile == currentMobile) {
                                ToastUtil.show(
                                    requireContext(),
                                    resString(R.string.me_dont_delete)
                                )
                                return@setOnItemMenuClickListener
                            }
                        } else {
                            if (currentName != null && this.name == currentName) {
                                ToastUtil.show(
                                    requireContext(),
                                    resString(R.string.me_dont_delete)
                                )
                                return@setOnItemMenuClickListener
                            }

                        }
                        viewModel.deleteFamilyMember(this)
                    }
                }
            }
        }

        // A roomId argument, if present, replaces whatever id was set earlier.
        arguments?.apply {
            roomId = this.getString("roomId")
        }

        ui.switchFamilyMode.setOnCheckedChangeListener { compoundButton, checked ->
            if (compoundButton.isPressed) {
                if (loginUserIsHouseHolder) {
                    unAccessRoom?.apply {
                        // Nothing is sent unless both the room and the default member are cached;
                        // otherwise the switch moves but the room type does not change.
                        defaultFamily?.apply {
                            // The cached room is changed in place before it is passed on: checked
                            // gives 1, unchecked gives 0.
                            unAccessRoom?.roomType = if (checked) 1 else 0
                            viewModel.openFamilyModel(
                                unAccessRoom!!,
                                this,
                                accessFamilyList!!
                            )
                        }
                    }
                } else {
                    ToastUtil.show(
                        requireContext(),
                        requireContext().getString(R.string.only_house_holder_setting)
                    )
                    // Non-householders see a toast and the switch is put back to its earlier
                    // state.
                    ui.switchFamilyMode.isChecked = !checked
                }

            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFamily(e: StringEvent) {
        // Types 11 and 12 drop the cached room and default member until the next load refills
        // them; other types are ignored.
        if (e.type == 11 || e.type == 12) {
            roomId = e.str
            defaultFamily = null
            unAccessRoom = null
        }
    }

    /**
     * The position indexes the cached member list, so an out-of-range position throws. The room
     * type sent follows the switch as it now stands.
     */
    override fun clickDefaultPeo(position: Int) {
        if (loginUserIsHouseHolder) {
            unAccessRoom?.apply {
                unAccessRoom?.roomType = if (ui.switchFamilyMode.isChecked) 1 else 0
                viewModel.openFamilyModel(
                    this@apply,
                    accessFamilyList?.get(position)!!,
                    accessFamilyList!!
                )
            }
        } else {
            ToastUtil.show(
                requireContext(),
                requireContext().getString(R.string.only_house_holder_setting)
            )
        }
    }

}
