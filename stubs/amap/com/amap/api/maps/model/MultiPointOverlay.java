// Stand-in for the AMap SDK: many points shown with one icon. It keeps its items (AMap looks
// them up for point clicks) and leaves the map's list when removed; nothing draws it.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MultiPointOverlay {
    private final Collection<Object> owner;
    private final MultiPointOverlayOptions options;
    private final List<MultiPointItem> items = new ArrayList<>();

    public MultiPointOverlay(Collection<Object> owner, MultiPointOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void setItems(List<MultiPointItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void remove() {
        owner.remove(this);
    }
}
