/*
 * Runs a small demonstration of the region-info flow. One airport zone is served through a
 * RegionInfoCache wrapped in a ControllerHost. A loader is built over a PublishSubject of region
 * states whose options predicate accepts every state. Three positions are then pushed in turn, and
 * the loader's states and the containers mapped from its stream are printed as they arrive.
 */
package app.region.info.example;

import app.region.info.RegionInfoLoader;
import app.region.info.RegionInfoMapper;

import com.app.client.api.RegionInfoServer;
import com.app.client.controller.ControllerHost;
import com.app.client.controller.cache.RegionInfoCache;
import com.app.client.controller.region.state.DefaultStateProvider;
import com.app.client.controller.region.state.model.RegionState;
import com.app.client.response.ItemInfo;
import com.app.client.response.RegionInfoResponse.Zone;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.Location;
import com.app.common.model.api.LocationInfo;
import com.app.common.model.api.MarkerId;
import com.app.common.model.api.MarkerProperty;
import com.app.common.model.api.PropertyType;
import com.app.common.model.api.ZoneMarker;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

/** The caller's part: a loader over a region-info server, fed three positions; prints states and containers. */
public class RegionInfoExample {
    public static void main(String[] args) {
        MarkerId gates = new MarkerId("airport-gates");
        // Corners span latitude 24.95 to 24.97 and longitude 46.69 to 46.71; the first corner is
        // not repeated at the end, since ZoneMatcher.isInMarker pairs the last corner with the
        // first itself.
        List<GeoPoint> square = List.of(new GeoPoint(24.95, 46.69), new GeoPoint(24.97, 46.69),
                new GeoPoint(24.97, 46.71), new GeoPoint(24.95, 46.71));
        // The single item lists the gate marker's id, and Zone derives its markerIds from its
        // markers, so both hold airport-gates.
        Zone airport = new Zone("z1", "Airport", "AIRPORT", List.of(new ZoneMarker(gates, square,
                List.of(new MarkerProperty("Gate 3 pickup", Set.of(PropertyType.PICKUP))))),
                List.of(new ItemInfo("Airport taxi rank", List.of(gates))));
        // Observers are attached below before any onNext, because a PublishSubject delivers an
        // item only to the observers subscribed when it is emitted.
        PublishSubject<RegionState> states = PublishSubject.create();
        RegionInfoLoader loader = new RegionInfoLoader(new DefaultStateProvider(states, s -> true),
                new ControllerHost<>(new RegionInfoCache(new RegionInfoServer(List.of(airport), 5))), () -> null);
        loader.state.subscribe(s -> System.out.println("state " + s));
        loader.stream.flatMap(RegionInfoMapper.INSTANCE).subscribe(c -> System.out.println(c.isIncomplete()
                ? "container: empty"
                : "container: zones " + c.getZones() + ", items " + c.getRegionItems() + ", hasPickups "
                        + c.hasPickups() + " " + c.pickups));
        // The first position lies inside the gate square; the second is north of it at latitude
        // 24.99; null gives a state whose LocationInfo has no location, so StateChecks.hasPosition
        // is false for it.
        for (Location at : new Location[] {new Location(24.96, 46.70), new Location(24.99, 46.70), null}) {
            System.out.println("-- position " + at);
            states.onNext(new RegionState(new LocationInfo(at)));
        }
    }
}
