package unnamed

import android.Manifest
import android.os.Build

val contactsPermissions = arrayOf(
    Manifest.permission.READ_CONTACTS,
    Manifest.permission.WRITE_CONTACTS
)

val cameraPermissions = arrayOf(
    Manifest.permission.CAMERA
)

val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/** 读写共享存储所需的权限：Android 13 起按媒体类型申请 */
@JvmName("storagePermissionsForSdk")
fun getStoragePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    ) else storagePermissions
