/*
 * Holds a URL's host, path and query strings exactly as given to the constructor, with no parsing
 * or checking.
 */
package com.amap.api.col.network;

public final class UrlParts {

    public String host;
    public String path;
    public String query;

    public UrlParts(String host, String path, String query) {
        this.host = host;
        this.path = path;
        this.query = query;
    }

    public final String getHost() {
        return host;
    }

    public final String getPath() {
        return path;
    }

    public final String getQuery() {
        return query;
    }

}
