/*
 * Keeps one named entry in the device address book in a set shape, using the Android contacts
 * provider. insertPhoneInContact looks up contacts by display name. When none exist it writes a
 * whole new raw contact with insertContact; otherwise it adds only the numbers each matching
 * contact lacks, through insertPhoneNumbers. updatePhoneInContact runs the same display-name
 * lookup and rewrites or removes each Phone data row whose normalized number is a key in the
 * update map. Both entry points do their provider work inside launchIo and return a LiveData that
 * is set to true when that work finishes, including when no contact matches or an exception is
 * caught.
 */
package com.un.base.ui.page.customerservice

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.un.base.bean.ContacterParam
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.BitmapUtil
import com.un.utils_.MyLiveData
import com.un.utils_.XLogUtils

/**
 * The only state is app, which every method uses to reach the content resolver and resources; each
 * call builds its own cursors and ContentValues.
 */
class AddContractsViewModel(
    val app: Application,
) : BaseViewModel(app) {

    // Maps a stored number to its replacement; the value "delete" removes the number instead
    fun getDefaultUpdateValues(): Map<String, String> {
        // Lookups in updatePhoneInContact use the exact key, so keys must already be free of
        // spaces and dashes to match the normalized stored numbers.
        return LinkedHashMap<String, String>().apply {
            put("95000188", "95000100")
            put("055100000001", "delete")
        }
    }


    /**
     * Default input of insertPhoneInContact: a given name from app_name, a photo decoded from the
     * app icon and four mobile numbers. That name is also the default firstName of
     * updatePhoneInContact, so both entry points search for the same display name unless callers
     * pass another.
     */
    fun createDefaultContact(): ContacterParam {
        val context = app
        return ContacterParam().apply {
            id = "95000100"
            firstName = context.getString(com.un.base.R.string.app_name)
            photoBitmap = BitmapFactory.decodeResource(
                context.resources,
                com.un.base.R.drawable.ic_app_icon
            )
            // This first number equals the replacement value in getDefaultUpdateValues, so a
            // number rewritten by an update run matches one this contact would insert.
            mobilePhoneNumber.add("95000100")
            mobilePhoneNumber.add("051600000001")
            mobilePhoneNumber.add("051600000002")
            mobilePhoneNumber.add("051600000003")


        }
    }

    //修改通讯录中的电话号码呢！
    fun updatePhoneInContact(
        firstName: String = app.getString(com.un.base.R.string.app_name),
        updateValues: Map<String, String> = getDefaultUpdateValues(),
        userLoading: Boolean = false
    ): LiveData<Boolean> {
        // Returned at once; callers observe it because the work below runs later in the IO
        // coroutine.
        val myLiveData = MyLiveData<Boolean>()
        launchIo(showLoading = userLoading) {
            val context: Context = app
            val contentResolver = context.contentResolver
            // Matches every aggregated contact whose display name equals firstName exactly; more
            // than one can match, and each is handled in turn.
            var contactCursor = contentResolver
                .query(
                    ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(ContactsContract.Contacts._ID),
                    ContactsContract.Data.DISPLAY_NAME + "=?",
                    arrayOf(firstName),
                    null
                )
            // No match still posts true, so observers cannot tell "nothing to change" from
            // "changed".
            if (contactCursor == null || contactCursor.count < 1) {
                contactCursor?.close()
                myLiveData.value = true
                XLogUtils.d("===========没有该联系人名称==========")
                return@launchIo
            }
            try {
                while (contactCursor.moveToNext()) {
                    var contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    XLogUtils.d("========contactId=========$contactId")
                    // contactId comes from the _ID column just read and is put into the selection
                    // as text, not as a bound argument.
                    var phoneCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null,
                        null
                    )
                    // A contact with no phone rows is skipped after its cursor is closed.
                    if (phoneCursor == null || phoneCursor.count < 1) {
                        XLogUtils.d("=======未查询到联系人=======")
                        phoneCursor?.close()
                        continue
                    }
                    while (phoneCursor.moveToNext()) {
                        val cNumber =
                            phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        XLogUtils.d("============通讯录中联系人号码===========$cNumber")
                        if (cNumber.isNotEmpty()) {
                            // Example: a stored "9500 0188" or "9500-0188" normalizes to
                            // "95000188", which is a map key, so it is replaced with "95000100".
                            val normalized = cNumber.replace(" ", "").replace("-", "")
                            // Numbers absent from the map are left unchanged; continue moves on to
                            // the next phone row.
                            val target = updateValues[normalized] ?: continue
                            // The stored (unnormalized) number is used to match the row
                            if (target == "delete") {
                                // Both helpers match on contact id, Phone mime type and the exact
                                // stored number, so every phone row of this contact holding that
                                // number is affected.
                                deletePhoneNumber(contactId, cNumber)
                            } else {
                                updatePhoneNumber(contactId, cNumber, target)
                            }
                        }
                    }
                    // Each contact's phone cursor is closed before the next contact is queried.
                    phoneCursor.close()
                }
            } catch (ex: Exception) {
                XLogUtils.e(ex)
            } finally {
                // Runs after the loop or after a logged exception, so observers get true in both
                // cases; the contact cursor is closed here for the same reason.
                myLiveData.value = true
                contactCursor.close()
            }
        }
        return myLiveData
    }

    /**
     * Deletes from the generic Data table; the MIMETYPE condition limits the match to phone rows,
     * so a non-phone row holding the same value in the same column is not touched.
     */
    fun deletePhoneNumber(contactId: String, phoneNumber: String) {
        val contentResolver = app.contentResolver
        contentResolver.delete(
            ContactsContract.Data.CONTENT_URI, // 目标表
            "${ContactsContract.Data.CONTACT_ID}=? AND ${ContactsContract.Data.MIMETYPE}=? AND ${ContactsContract.CommonDataKinds.Phone.NUMBER}=?",
            arrayOf(contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phoneNumber)
        )
    }

    /**
     * Changes only the NUMBER column of matching phone rows; type and label stay as they were. If
     * no row matches, update affects nothing and its count is ignored.
     */
    fun updatePhoneNumber(contactId: String, oldNumber: String, newNumber: String) {
        val context = app
        val contentResolver = context.contentResolver
        val values = ContentValues()
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, newNumber)
        val whereClause = ContactsContract.Data.CONTACT_ID + "=? AND " +
                ContactsContract.Data.MIMETYPE + "=? AND " +
                ContactsContract.CommonDataKinds.Phone.NUMBER + "=?"
        val whereArgs = arrayOf(
            contactId,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            oldNumber
        )
        contentResolver.update(
            ContactsContract.Data.CONTENT_URI, values, whereClause,
            whereArgs
        )
    }

    /**
     * Adds one mobile Phone row per number to an existing raw contact; an empty list returns
     * before any provider call.
     */
    fun insertPhoneNumbers(rawContactId: String, insertNumbers: ArrayList<String>) {
        if (insertNumbers.isEmpty()) return
        XLogUtils.d("=======无需写入数据库=======")
        val context = app
        val contentResolver = context.contentResolver
        val values = ContentValues()
        // This URI addresses the same table as ContactsContract.Data.CONTENT_URI.
        val dataUri = Uri.parse("content://com.android.contacts/data")
        // One ContentValues is reused; each pass overwrites the same four keys, so nothing from
        // the previous number carries over.
        insertNumbers.forEach { phoneNumber ->
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
            values.put(
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            )
            contentResolver.insert(dataUri, values)
        }

    }

    /**
     * 添加联系人
     * userLoading 是否显示等待圈
     */
    fun insertPhoneInContact(
        contactParam: ContacterParam =  createDefaultContact(),
        userLoading: Boolean = false
    ): MyLiveData<Boolean> {
        val myLiveData = MyLiveData<Boolean>()

        // Order of work: contacts by display name, then the first raw contact with a non-empty id,
        // then that contact's existing numbers, then insertion of only the missing numbers.
        launchIo(showLoading = userLoading) {

            val context = app
            val contentResolver = context.contentResolver
            val uri = ContactsContract.Contacts.CONTENT_URI
            val projection = arrayOf(ContactsContract.Contacts._ID)
            var selection = ContactsContract.Data.DISPLAY_NAME + "=?"
            val selectionArgs = arrayOf(contactParam.firstName)
            val contactCursor = contentResolver.query(uri, projection, selection, selectionArgs, null)

            // With no contact of this name, a complete new contact is built from contactParam
            // before true is posted.
            if (contactCursor == null || contactCursor.count < 1) {
                contactCursor?.close()
                insertContact(contactParam)
                myLiveData.value = true
                XLogUtils.d("===========没有该联系人名称直接插入==========")
                return@launchIo
            }

            var rawContactCursor: Cursor? = null
            try {
                while (contactCursor.moveToNext()) {
                    val contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    XLogUtils.d("========contactId=========$contactId")
                    // Look up the raw contact belonging to this contact
                    selection = ContactsContract.RawContacts.CONTACT_ID + "=?"
                    // The previous contact's raw-contact cursor is closed before the variable is
                    // reassigned; the last one is closed in finally.
                    rawContactCursor?.close()
                    rawContactCursor = contentResolver.query(
                        ContactsContract.RawContacts.CONTENT_URI,
                        arrayOf(ContactsContract.RawContacts._ID, ContactsContract.RawContacts.DELETED),
                        selection,
                        arrayOf(contactId),
                        null
                    )
                    var rawContactId = ""
                    // A contact without raw contacts ends the whole job after inserting a new
                    // contact, so any later matching contacts are not visited; finally still runs.
                    if (rawContactCursor == null || rawContactCursor.count < 1) {
                        insertContact(contactParam)
                        myLiveData.value = true
                        XLogUtils.d("===========没有该联系人名称直接插入==========")
                        return@launchIo
                    }
                    // Takes the first raw contact whose _ID is non-empty. When an aggregate has
                    // several raw contacts, the numbers go to that one only. DELETED is only
                    // logged, not checked.
                    while (rawContactCursor.moveToNext()) {
                        rawContactId = rawContactCursor.getString(rawContactCursor.getColumnIndex(ContactsContract.RawContacts._ID))
                        if (rawContactId.isEmpty()) continue

                        XLogUtils.d("====ccc=" + rawContactCursor.getInt(rawContactCursor.getColumnIndex(ContactsContract.RawContacts.DELETED)))
                        break
                    }
                    val phoneCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null,
                        null
                    )
                    // With no phone rows, every number in contactParam goes to the chosen raw
                    // contact.
                    if (phoneCursor == null || phoneCursor.count < 1) {
                        XLogUtils.d("=======未查询到联系人=======")
                        phoneCursor?.close()
                        insertPhoneNumbers(rawContactId, contactParam.mobilePhoneNumber)
                        continue
                    }

                    val existingNumbers = ArrayList<String>()

                    while (phoneCursor.moveToNext()) {
                        var cNumber =
                            phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        XLogUtils.d("============通讯录中联系人号码===========$cNumber")
                        if (cNumber.isNotEmpty()) {
                            // Normalized as in updatePhoneInContact, so a stored "9500 0100"
                            // counts as already present for "95000100".
                            cNumber = cNumber.replace(" ", "").replace("-", "")
                            existingNumbers.add(cNumber)
                        }
                    }
                    // Drop the numbers the contact already has
                    val toInsert = ArrayList(contactParam.mobilePhoneNumber)
                    // Wanted numbers are compared as given, without normalization. Example: with
                    // the default four numbers and a stored "9500 0100", toInsert ends up holding
                    // the other three. remove drops one occurrence per existing number.
                    existingNumbers.forEach {
                        if (toInsert.contains(it)) {
                            toInsert.remove(it)
                        }
                    }
                    insertPhoneNumbers(rawContactId, toInsert)
                    phoneCursor.close()
                }
            } catch (ex: Exception) {
                XLogUtils.e(ex)
            } finally {
                myLiveData.value = true
                contactCursor.close()
                rawContactCursor?.close()
            }
            // Reached after the try completes or after a caught exception, but not on the early
            // returns.
            myLiveData.value = true
        }
        return myLiveData
    }

    /**
     * Creates a raw contact with an empty insert, then attaches Data rows to its id. The name row
     * is always written; address, birthday, organization, note and photo rows are written only
     * when present; then one mobile row per number. Each block clears values afterwards so that
     * keys from one row kind do not leak into the next.
     */
    fun insertContact(contactParam: ContacterParam) {
        val context = app
        val resolver = context.contentResolver
        val uri = Uri.parse("content://com.android.contacts/raw_contacts")
        val values = ContentValues()
        //插入空值
        val rawContactUri = resolver.insert(uri, values)
        //获取新行的ID
        val rawContactId = ContentUris.parseId(rawContactUri!!)
        //和新行相关的数据值的Uri地址为content://com.android.contacts/data
        val dataUri = Uri.parse("content://com.android.contacts/data")

        //插入联系人名字
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
        values.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )
        // Only the given name is written; the provider builds the display name from it, and that
        // display name is what the DISPLAY_NAME lookups compare against.
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contactParam.firstName)

        resolver.insert(dataUri, values)
        values.clear()

        //插入联系人地址
        if (!TextUtils.isEmpty(contactParam.address)) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
            )
            values.put(
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME
            )
            values.put(
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                contactParam.address
            )
            resolver.insert(dataUri, values)
            values.clear()
        }

        //插入联系人生日
        if (!TextUtils.isEmpty(contactParam.birthday)) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
            )
            values.put(
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY
            )
            // The birthday string is stored as given; no format check is made here.
            values.put(
                ContactsContract.CommonDataKinds.Event.START_DATE,
                contactParam.birthday
            )
            resolver.insert(dataUri, values)
            values.clear()

        }

        //插入联系人公司
        if (!TextUtils.isEmpty(contactParam.company) || !TextUtils.isEmpty(contactParam.title)) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
            )
            if (!TextUtils.isEmpty(contactParam.company)) {
                values.put(ContactsContract.CommonDataKinds.Organization.DATA, contactParam.company)
                values.put(ContactsContract.CommonDataKinds.Organization.TYPE, 1)
            }
            if (!TextUtils.isEmpty(contactParam.title)) {
                values.put(ContactsContract.CommonDataKinds.Organization.TITLE, contactParam.title)
            }
            values.put(ContactsContract.CommonDataKinds.Organization.TYPE, 1)
            resolver.insert(dataUri, values)
            values.clear()
        }

        //插入联系人备注信息
        if (!TextUtils.isEmpty(contactParam.remark)) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
            )
            values.put(ContactsContract.CommonDataKinds.Note.NOTE, contactParam.remark)
            resolver.insert(dataUri, values)
            values.clear()
        }

        //插入联系人头像
        if (contactParam.photoBitmap != null) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
            )
            // BitmapUtil.bitmapToByte supplies the bytes stored in the PHOTO column.
            values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, BitmapUtil.bitmapToByte(contactParam.photoBitmap))
            resolver.insert(dataUri, values)
            values.clear()
        }

        // Every number in the list is inserted, repeats included; unlike the path in
        // insertPhoneInContact, nothing here checks what the address book already holds.
        for (i in contactParam.mobilePhoneNumber.indices) {
            val mobilePhoneNumber = contactParam.mobilePhoneNumber[i]
            //插入联系人电话号码
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, mobilePhoneNumber)
            values.put(
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            )
            resolver.insert(dataUri, values)
            values.clear()
        }
    }
}
