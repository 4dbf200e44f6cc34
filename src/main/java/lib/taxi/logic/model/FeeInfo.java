/*
 * Holds only a fee's display name; fee lists pair it with an Amount.
 */
package lib.taxi.logic.model;

public class FeeInfo {
    public final String name;

    public FeeInfo(String name) {
        this.name = name;
    }
}
