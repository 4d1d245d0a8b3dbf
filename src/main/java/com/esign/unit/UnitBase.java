package com.esign.unit;

import java.math.BigDecimal;

/**
 * The units of one quantity, each with the decimal places it allows and its size in the
 * smallest unit.
 */
public final class UnitBase {

    /** Lengths: whole millimetres, centimetres to one place, metres to three. */
    public static final UnitBase LENGTH = new UnitBase(new String[] { "mm", "cm", "m" },
            new int[] { 0, 1, 3 }, new BigDecimal[] { BigDecimal.ONE, BigDecimal.TEN, new BigDecimal(1000) });

    /**
     * The three arrays are parallel: index i of each describes the same unit.
     */
    public final String[] allowableUnitStrings;
    private final int[] digits;
    private final BigDecimal[] sizes;

    public UnitBase(String[] allowableUnitStrings, int[] digits, BigDecimal[] sizes) {
        this.allowableUnitStrings = allowableUnitStrings;
        this.digits = digits;
        this.sizes = sizes;
    }

    /** The index of the unit, or -1 when it is none of this base. */
    public int indexOf(String unit) {
        for (int i = 0; i < allowableUnitStrings.length; i++)
            if (allowableUnitStrings[i].equals(unit))
                return i;
        return -1;
    }

    public int getNumOfDigits(String unit) {
        // The unit must belong to this base; indexOf gives -1 for any other, and the array access
        // then throws.
        return digits[indexOf(unit)];
    }

    /** The size of one unit in the smallest unit. */
    BigDecimal sizeOf(String unit) {
        return sizes[indexOf(unit)];
    }
}
