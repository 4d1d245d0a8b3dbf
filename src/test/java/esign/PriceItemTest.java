/*
 * Checks that computeTotal multiplies unit price by quantity, 12.50 × 3 giving 37.50, and gives
 * zero without a quantity.
 */
package esign;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class PriceItemTest {

    @Test
    public void totalIsUnitPriceTimesQuantityAndZeroWithoutAFactor() {
        PriceItem item = new PriceItem(1, "P1", "Oak", new BigDecimal("12.50"), "m2",
                new BigDecimal("3"), "wood", null, null, null);
        assertEquals(new BigDecimal("37.50"), item.computeTotal());
        item.quantity = null;
        // signum is compared instead of equals, so a zero of any scale passes.
        assertEquals(0, item.computeTotal().signum());
    }
}
