/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The encoder JsonPackStage is built with. Its work lies behind the encoded header template that
 * JsonPackStage cannot read (no decoder here), so it has no members.
 */
package com.amap.api.col.network;

public final class ReportEncoder {
}
