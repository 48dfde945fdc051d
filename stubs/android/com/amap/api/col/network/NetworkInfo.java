/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The device's network facts: Android no longer gives apps the MAC address, so it is ""; the IP
 * address is the first non-loopback IPv4 address of the device's interfaces.
 */
package com.amap.api.col.network;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class NetworkInfo {
    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
