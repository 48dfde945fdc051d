/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * An SDK descriptor (name, version, package prefixes) that registers for log capture (cj's list);
 * as a ReportTarget its keywords are its packages, and its logging is on.
 */
package com.amap.api.col.network;

import java.util.Arrays;

public final class bv implements ReportTarget {
    public final String name;
    public final String version;
    public final String[] packages;

    public bv(String name, String version, String... packages) {
        this.name = name;
        this.version = version;
        this.packages = packages;
    }

    @Override
    public String[] getKeywords() {
        return packages;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void init() {
        cj.a(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof bv)) return false;
        bv other = (bv) o;
        return name.equals(other.name) && version.equals(other.version) && Arrays.equals(packages, other.packages);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + version.hashCode();
    }
}
