/*
 * A money value with its currency; plus and minus return a new Amount in this amount's currency,
 * whatever the other one's currency is.
 */
package lib.base.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Amount {
    public final BigDecimal value;
    public final String currency;

    public Amount(BigDecimal value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public Amount plus(Amount other) {
        return new Amount(value.add(other.value), currency);
    }

    public Amount minus(Amount other) {
        return new Amount(value.subtract(other.value), currency);
    }

    @Override
    public String toString() {
        // Rounds a copy half up to two places, so a value of 12.345 prints as 12.35 after the
        // currency, while value itself keeps its full scale.
        return currency + " " + value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
