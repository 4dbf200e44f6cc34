/*
 * A named item with the list of marker ids it refers to, as carried in a zone's items.
 */
package com.app.client.response;

import com.app.common.model.api.MarkerId;

import java.util.List;

public class ItemInfo {
    public final String name;
    public final List<MarkerId> markerIds;

    public ItemInfo(String name, List<MarkerId> markerIds) {
        this.name = name;
        this.markerIds = markerIds;
    }
}
