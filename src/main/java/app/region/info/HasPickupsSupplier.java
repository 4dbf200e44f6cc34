package app.region.info;

import com.app.common.model.api.MarkerId;

import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

/** Keeps the pickups of the zones at the container's point in its pickups field. */
public final class HasPickupsSupplier implements Supplier<Boolean> {
    public final RegionInfoContainer container;

    public HasPickupsSupplier(RegionInfoContainer container) {
        this.container = container;
    }

    @Override
    public Boolean get() {
        List<MarkerId> zones = container.getZones();
        // A null zone list is passed on as null. Otherwise the zones are copied into a set, so a
        // repeated zone counts once.
        container.pickups = new PickupItemsSupplier(container, zones == null ? null : new HashSet<>(zones)).get();
        // pickups is replaced on every call, so an empty result also clears earlier pickups.
        return !container.pickups.isEmpty();
    }
}
