/*
 * Decides whether to run the add-contact flow for a logged-in user and, when it runs, either
 * writes the contact directly if contacts permission is already granted or shows AddContactDialog
 * to ask for it. addContact gates on login and on a stored version code, requestAddContact does
 * the permission branch inside a TaskFragment block, and setContact chains the two
 * AddContractsViewModel calls.
 */
package com.un.base.ui.page.customerservice

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.github.dfqin.grantor.PermissionsUtil
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.mvvm.ui.TaskFragment
import com.un.utils_.AppUtil
import com.un.utils_.toast
import unnamed.contactsPermissions

object ContactUtils {

    /**
     * Returns true exactly when requestAddContact was called, and a logged-out user always gets
     * false. With isTipOnce the flow runs only when the stored version differs from the current
     * one: stored 12 and current 13 runs it, stored 13 does not. In that mode no toast is shown.
     */
    fun addContact(
        fm: FragmentManager,
        isTipOnce: Boolean,
        showOverlay: Boolean = false,
        callback: ContactDialogCallback? = null
    ): Boolean {
        var showFlag = false

        if (loginConfig.login) {

            if (!isTipOnce) {
                requestAddContact(fm, true, showOverlay, callback)
                showFlag = true
            } else {
                if (appConfig.showContactDialogAccordVersion != AppUtil.getVersionCode()) {
                    requestAddContact(fm, false, showOverlay, callback)
                    showFlag = true
                }
            }
        }

        return showFlag
    }

    fun requestAddContact(
        manager: FragmentManager?,
        showToast: Boolean,
        showOverlay: Boolean,
        callback: ContactDialogCallback?
    ) {
        manager ?: return

        TaskFragment.factory(manager)
            .exec {

                // Saved before the permission check, so either branch counts as shown for this
                // version in addContact's isTipOnce test.
                appConfig.showContactDialogAccordVersion =
                    AppUtil.getVersionCode()

                if (PermissionsUtil.hasPermission(
                        requireContext(),
                        *contactsPermissions
                    )
                ) {

                    setContact(manager)
                    if (showToast) {
                        requireContext().resources.getString(
                            com.un.base.R.string.already_add_contact
                        ).toast()
                    }

                } else {
                    // 请求权限
                    AddContactDialog(showOverlay, callback).show(
                        manager,
                        "AddContactDialog"
                    )
                }
            }
    }

    fun setContact(fm: FragmentManager) {
        TaskFragment.factory(fm)
            .exec {
                // insertPhoneInContact runs on each value emitted by updatePhoneInContact, through
                // a ViewModel fetched again with getViewModel.
                getViewModel(
                    AddContractsViewModel::class.java
                )
                    .updatePhoneInContact()
                    .observe(this, Observer {
                        getViewModel(
                            AddContractsViewModel::class.java
                        ).insertPhoneInContact()
                    })
            }
    }
}
