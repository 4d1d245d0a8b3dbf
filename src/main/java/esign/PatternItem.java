package esign;

/**
 * An item of a floor laid with a pattern, and the sizes chosen for it.
 */
public class PatternItem {

    /**
     * Public and replaceable, so the item's sizes follow whatever list is set.
     */
    public ElementList list;

    public PatternItem(ElementList list) {
        this.list = list;
    }
}
