package esign;

import java.util.ArrayList;

/**
 * The pattern items of a floor: its own items and the other items it holds.
 */
public class ElementContainer {

    public ArrayList elements = new ArrayList();
    /**
     * Counted and read apart from elements.
     */
    public ArrayList otherElements = new ArrayList();

    public int getCount() {
        return elements.size();
    }

    public PatternItem getElement(int index) {
        // The cast holds only while elements holds PatternItems; an index out of range throws.
        return (PatternItem) elements.get(index);
    }

    public int getOtherCount() {
        return otherElements.size();
    }

    public PatternItem getOtherElement(int index) {
        return (PatternItem) otherElements.get(index);
    }
}
