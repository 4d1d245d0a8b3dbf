package esign;

import java.util.ArrayList;

/**
 * A section of a quote and its items.
 */
public class Section {

    public String title;
    /**
     * A raw list, so nothing limits what is added; it starts empty rather than null.
     */
    public ArrayList items = new ArrayList();
}
