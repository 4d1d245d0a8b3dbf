package com.esign.unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A number in one of the units of a unit base, e.g. 125 mm.
 */
public final class UnitValue implements Comparable {

    public BigDecimal decimalValue;
    public String unitString;
    public final UnitBase unitBase;

    public UnitValue(BigDecimal decimalValue, String unitString, UnitBase unitBase) {
        this.decimalValue = decimalValue;
        this.unitString = unitString;
        this.unitBase = unitBase;
    }

    /** The number in the value's own unit. */
    public BigDecimal toBigDecimal() {
        return decimalValue;
    }

    /** Compares the two values in the smallest unit. */
    public int compareTo(Object other) {
        // Comparing in the smallest unit makes 1 cm equal to 10 mm, as 1 × 10 = 10 × 1.
        return inSmallestUnit().compareTo(((UnitValue) other).inSmallestUnit());
    }

    /** Adds the difference, given in any unit, rounded to the places of this value's unit. */
    public void add(UnitValue difference) {
        // E.g. 1.5 cm plus 3 mm: 3 mm is 0.3 cm, so the sum is 1.8 at scale 1.
        decimalValue = decimalValue.add(difference.in(unitString)).setScale(unitBase.getNumOfDigits(unitString), RoundingMode.HALF_UP);
    }

    public void sub(UnitValue difference) {
        decimalValue = decimalValue.subtract(difference.in(unitString)).setScale(unitBase.getNumOfDigits(unitString), RoundingMode.HALF_UP);
    }

    private BigDecimal inSmallestUnit() {
        return decimalValue.multiply(unitBase.sizeOf(unitString));
    }

    private BigDecimal in(String unit) {
        // Exact division; with this base's sizes 1, 10 and 1000 the quotient terminates, e.g. 125
        // mm is 0.125 m.
        return inSmallestUnit().divide(unitBase.sizeOf(unit));
    }

    public String toString() {
        return decimalValue + unitString;
    }
}
