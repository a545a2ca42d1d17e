// Stands in for AMap search's com.amap.api.services.core.PoiItem: one place found (name, address, position).
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet;
    private final LatLonPoint point;

    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    /** The place's name, as AMap's PoiItem prints itself. */
    @Override
    public String toString() {
        return title;
    }
}
