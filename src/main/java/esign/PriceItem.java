/*
 * Mutable price line holding code, name, unit price, quantity, discount, extra cost and note, plus
 * its list position and selection state.
 */
package esign;

import java.math.BigDecimal;

public class PriceItem
{
	/**
	 * Stays -1 until an id is passed to the full constructor or assigned.
	 */
	public int id = -1;
	public String code; 
	public String name;
	public BigDecimal unitPrice;
	public String unit;
	public BigDecimal quantity;
	public String group;
	public BigDecimal discount;
	public BigDecimal extraCost;
	public String note;
	
	public int position;
    public boolean selected;
    
    public PriceItem()
    {
    }
    
    public PriceItem(int id, String code, String name, BigDecimal unitPrice, String unit, 
    		BigDecimal quantity, String group, BigDecimal discount, BigDecimal extraCost, String note)
    {
    	this.id = id;
    	this.code = code;
    	this.name = name;
    	this.unitPrice = unitPrice;
    	this.unit = unit;
    	this.quantity = quantity;
    	this.group = group;
    	this.discount = discount;
    	this.extraCost = extraCost;    	
    	this.note = note;
    }
    
    public final BigDecimal computeTotal ()
    {
    	// A missing quantity or price gives zero. Otherwise the total is price times quantity
    	// only, e.g. 2.50 × 4 = 10.00, with discount and extra cost left out.
    	if (quantity == null || unitPrice == null) return new BigDecimal(0);
    	return unitPrice.multiply(quantity);
    }
    
    public final void copyTo (PriceItem clone)
    {
    	// Copies references field by field; BigDecimal and String are immutable, so the shared
    	// values cannot be changed through either item.
    	clone.id = id;
    	clone.code = code; 
    	clone.name = name;
    	clone.unitPrice = unitPrice;
    	clone.unit = unit;
    	clone.quantity = quantity;
    	clone.group = group;
    	clone.discount = discount;
    	clone.note = note;
    	clone.extraCost = extraCost;

    	clone.position = position;
    	clone.selected = selected;
    }
}
