/*
 * An item paired with the id, name and type of its zone and its marker ids. equals and hashCode
 * both go through one key list of all five fields.
 */
package com.app.client.response;

import com.app.common.model.api.MarkerId;

import java.util.Arrays;
import java.util.List;

public class RegionItem {
    public final ItemInfo info;
    public final String zoneId;
    public final String zoneName;
    public final String zoneType;
    public List<MarkerId> markerIds;

    public RegionItem(ItemInfo info, String zoneId, String zoneName, String zoneType, List<MarkerId> markerIds) {
        this.info = info;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.zoneType = zoneType;
        this.markerIds = markerIds;
    }

    /**
     * Arrays.asList accepts null entries, and List equality compares element by element; info is
     * compared by reference, since ItemInfo keeps Object's equals.
     */
    private List<Object> key() {
        return Arrays.asList(info, zoneId, zoneName, zoneType, markerIds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegionItem that && key().equals(that.key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public String toString() {
        return info.name + " in " + zoneName;
    }
}
