/*
 * Tests the region-info chain. RegionInfoLoader turns pushed position states into state names and
 * optional responses, fetched through RegionInfoCache. RegionInfoMapper turns a state and an
 * optional response into a RegionInfoContainer. Loader tests log both outputs into one list, so
 * the order of emissions is asserted too. The fixture zone has one square marker with a pickup
 * property and a property with no types, and one linked item.
 */
package app.region.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.client.api.RegionInfoApi;
import com.app.client.api.RegionInfoServer;
import com.app.client.controller.ControllerHost;
import com.app.client.controller.cache.RegionInfoCache;
import com.app.client.controller.region.state.DefaultStateProvider;
import com.app.client.controller.region.state.model.RegionState;
import com.app.client.response.ItemInfo;
import com.app.client.response.RegionInfoResponse;
import com.app.client.response.RegionItem;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.Location;
import com.app.common.model.api.LocationInfo;
import com.app.common.model.api.MarkerId;
import com.app.common.model.api.MarkerProperty;
import com.app.common.model.api.PropertyType;
import com.app.common.model.api.ZoneMarker;
import com.app.common.util.Pair;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.Test;

public class RegionInfoTest {
    final MarkerId gates = new MarkerId("gates");
    final MarkerProperty gate = new MarkerProperty("gate", Set.of(PropertyType.PICKUP));
    final ItemInfo rank = new ItemInfo("rank", List.of(gates));
    /**
     * The marker square spans 0..1 on both axes, so at(0.5, 0.5) lies inside it and at(1.5, 0.5)
     * does not.
     */
    final RegionInfoResponse.Zone airport = new RegionInfoResponse.Zone("z1", "Airport", "AIRPORT",
            List.of(new ZoneMarker(gates, List.of(new GeoPoint(0, 0), new GeoPoint(1, 0), new GeoPoint(1, 1),
                    new GeoPoint(0, 1)), List.of(gate, new MarkerProperty("kiosk", null)))), List.of(rank));
    final RegionInfoResponse response = new RegionInfoResponse(List.of(airport));
    final PublishSubject<RegionState> states = PublishSubject.create();
    final List<String> log = new ArrayList<>();

    static RegionState at(double lat, double lon) {
        return new RegionState(new LocationInfo(new Location(lat, lon)));
    }

    RegionInfoLoader loader(RegionInfoApi api) {
        RegionInfoLoader loader = new RegionInfoLoader(new DefaultStateProvider(states, s -> true),
                new ControllerHost<>(new RegionInfoCache(api)), () -> null);
        // State names are logged without their shared prefix, so STATE_REGION_INFO_LOADING becomes
        // LOADING.
        loader.state.subscribe(s -> log.add(s.replace("STATE_REGION_INFO_", "")));
        loader.stream.subscribe(p -> log.add(((Optional<?>) p.second).isPresent() ? "response" : "empty"));
        return loader;
    }

    @Test
    public void loaderLoadsOnMissAnswersFreshCacheAtOnceAndClearsWithoutPosition() {
        // With a 1 km radius, at(3, 3) is far from every marker corner, so the server answers that
        // point with a response holding no zones.
        loader(new RegionInfoServer(List.of(airport), 1));
        states.onNext(at(0.5, 0.5));
        states.onNext(new RegionState(null));
        states.onNext(at(0.5, 0.5));
        states.onNext(at(3, 3));
        // A miss logs empty and LOADING, then OK and the response. A null position logs empty,
        // then CLEAR. The same point again comes from the cache, with the response and OK but no
        // LOADING. A point in no zone still loads and ends in OK_EMPTY with a present response.
        assertEquals(List.of("empty", "LOADING", "OK", "response", "empty", "CLEAR", "response", "OK",
                "empty", "LOADING", "OK_EMPTY", "response"), log);
    }

    @Test
    public void loaderErrorEmitsEmptyAndSetsError() {
        Exception down = new Exception("server down");
        RegionInfoLoader loader = loader(location -> Single.error(down));
        states.onNext(at(0.5, 0.5));
        // A failed fetch goes LOADING, then logs an empty response before ERROR, and the loader
        // keeps the very exception thrown.
        assertEquals(List.of("empty", "LOADING", "empty", "ERROR"), log);
        assertSame(down, loader.error);
    }

    RegionInfoContainer map(RegionState state, Optional<?> response) {
        // blockingSingle requires the mapper's stream to emit exactly one container.
        return RegionInfoMapper.INSTANCE.apply(new Pair<>(state, response)).blockingSingle();
    }

    @Test
    public void mappedContainerAnswersZonesItemsAndPickupsAtItsPoint() {
        RegionInfoContainer in = map(at(0.5, 0.5), Optional.of(response));
        assertEquals(List.of(gates), in.getZones());
        assertEquals(List.of(new RegionItem(rank, "z1", "Airport", "AIRPORT", List.of(gates))), in.getRegionItems());
        assertTrue(in.hasPickups());
        // Only the property typed PICKUP counts; the kiosk property with null types is left out.
        assertEquals(Set.of(gate), in.pickups);
        RegionInfoContainer out = map(at(1.5, 0.5), Optional.of(response));
        assertNull(out.getZones());
        assertNull(out.getRegionItems());
        assertFalse(out.hasPickups());
        // An empty response and a null position both map to the shared EMPTY instance.
        assertSame(RegionInfoContainer.EMPTY, map(at(0.5, 0.5), Optional.empty()));
        assertSame(RegionInfoContainer.EMPTY, map(new RegionState(null), Optional.of(response)));
    }
}
