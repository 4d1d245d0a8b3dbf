package esign;

/**
 * Something that can be moved by an offset, from one coordinate system to another.
 */
public interface Translatable {

    /**
     * Integer offsets, such as the pixel positions Viewport passes.
     */
    void translate(int dx, int dy);
}
