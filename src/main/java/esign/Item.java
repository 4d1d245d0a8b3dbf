package esign;

/**
 * An item of a quote section: a price item, written by ChildListConverter.
 */
public class Item extends PriceItem {
}
