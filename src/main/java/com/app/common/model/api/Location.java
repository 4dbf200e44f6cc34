/*
 * A latitude and longitude record; GeoUtils turns it into a GeoPoint with the same values.
 */
package com.app.common.model.api;

public record Location(double lat, double lon) {
}
