package esign;

/**
 * The sizes chosen for the elements of one pattern definition, its template. They start
 * as the elements' nominal sizes.
 */
public final class ElementList {

    /** The chosen length and width of one element. */
    public static final class Size {
        public double length;
        public double width;

        public Size(double length, double width) {
            this.length = length;
            this.width = width;
        }

        public final double getLength() {
            return length;
        }

        public final double getWidth() {
            return width;
        }
    }

    public PatternDefinition template;
    /**
     * Empty until setDefinition, so element() gives an empty array before then.
     */
    private Size[] sizes = new Size[0];

    public final void setDefinition(PatternDefinition definition) {
        template = definition;
        // A new definition drops the earlier sizes and starts again from the nominal ones.
        sizes = new Size[definition.elementCount()];
        for (int i = 0; i < sizes.length; i++)
            sizes[i] = new Size(definition.element(i).length(), definition.element(i).width());
    }

    public final Size element(int index) {
        return sizes[index];
    }

    public final Size[] element() {
        return sizes;
    }

    /**
     * Gives the other list a copy of the template whose elements have the chosen sizes,
     * and a copy of the sizes.
     */
    public final void copyTo(ElementList other) {
        // setDefinition must have run first, since template is null before. The template itself is
        // left unchanged.
        PatternDefinition copy = new PatternDefinition();
        copy.key = template.key;
        copy.name = template.name;
        copy.family = template.family;
        // These fields are copied as references; only the elements and sizes are new.
        copy.image = template.image;
        copy.fixedShape = template.fixedShape;
        copy.resolved = template.resolved;
        copy.flags = template.flags;
        // The other list gets its own Size objects, so later changes to one list do not reach the
        // other.
        other.sizes = new Size[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            PatternElement element = new PatternElement();
            element.copyFrom(template.element(i));
            element.setLength(sizes[i].length);
            element.setWidth(sizes[i].width);
            copy.elements.add(element);
            other.sizes[i] = new Size(sizes[i].length, sizes[i].width);
        }
        other.template = copy;
    }
}
