/*
 * A latitude and longitude record, so equality compares both components.
 */
package com.app.common.model.api;

public record GeoPoint(double lat, double lon) {
}
