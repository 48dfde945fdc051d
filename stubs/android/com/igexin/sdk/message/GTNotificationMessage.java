/*
 * Plain stand-in for the GeTui push SDK's GTNotificationMessage (the SDK is not served by any
 * registry reachable here). The app only logs it.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
