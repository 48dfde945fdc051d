package unnamed

import android.Manifest

/** The runtime permissions the contacts pages ask for together. */
val contactsPermissions: Array<String> = arrayOf(
    Manifest.permission.READ_CONTACTS,
    Manifest.permission.WRITE_CONTACTS
)
