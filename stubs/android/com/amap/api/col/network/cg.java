/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The phone ROMs ch tells apart: a() is the Build.MANUFACTURER of the maker's phones (Other: ""),
 * and the ROM version ch finds is kept with it (a(full), a(main), b(text)).
 */
package com.amap.api.col.network;

public enum cg {
    MIUI("Xiaomi"), Flyme("Meizu"), EMUI("HUAWEI"), ColorOS("OPPO"), FuntouchOS("vivo"),
    SmartisanOS("smartisan"), AmigoOS("GIONEE"), EUI("LeMobile"), Sense("HTC"), LG("LGE"),
    Google("Google"), NubiaUI("nubia"), Other("");

    private final String manufacturer;
    private String version;
    private int mainVersion;
    private String versionText;

    cg(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String a() {
        return manufacturer;
    }

    public void a(String version) {
        this.version = version;
    }

    public void a(int mainVersion) {
        this.mainVersion = mainVersion;
    }

    public void b(String versionText) {
        this.versionText = versionText;
    }
}
