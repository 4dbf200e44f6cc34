/*
 * Holds two values of possibly different types in final fields.
 */
package lib.base.logic.view.common.list.item;

public class PairItem<A, B> {
    public final A first;
    public final B second;

    public PairItem(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
