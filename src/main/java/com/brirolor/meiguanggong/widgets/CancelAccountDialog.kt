package com.brirolor.meiguanggong.widgets

import android.widget.TextView
import com.brirolor.meiguanggong.R
import com.un.base.ui.widget.dialog.DefaultDialog
import com.un.base.utils.resString

/**
 * Asks once more before the account is cancelled; onConfirm runs only from the confirm button.
 */
class CancelAccountDialog(onConfirm: () -> Unit) : DefaultDialog(
    title = resString(R.string.mgg_tips),
    leftText = resString(R.string.cancel),
    rightText = resString(R.string.dialog_confirm),
    rightOnClick = onConfirm,
    content = { viewGroup, _ ->
        TextView(viewGroup.context).apply { text = resString(R.string.cancel_account_confirm) }
    }
)
