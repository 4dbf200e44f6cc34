/*
 * A marker interface, with no methods, for a source of states of type S.
 */
package com.app.client.controller.region;

public interface StateProvider<S> {
}
