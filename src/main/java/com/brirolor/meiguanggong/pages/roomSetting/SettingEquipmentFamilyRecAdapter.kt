package com.brirolor.meiguanggong.pages.roomSetting

import android.content.Context
import com.brirolor.meiguanggong.database.entity.UNAccessFamily

/** The member rows of the order page, dragged to reorder. */
class SettingEquipmentFamilyRecAdapter(
    context: Context,
    list: List<UNAccessFamily>,
    familyModeOn: Boolean
) : SettingFamilyRecAdapter(context, list, familyModeOn)
