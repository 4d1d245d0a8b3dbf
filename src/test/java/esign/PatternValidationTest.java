/*
 * Tests pattern checking, validation, overlap resolution and preview rendering in JUnit. Each test
 * builds patterns with the FloorPatterns factory methods and breaks one size or position. It then
 * checks the boolean result together with either the resolved flag or the messages and levels left
 * in a ValidationContext. The shared RESOURCES supplies the message texts, so the expected message
 * string depends on the strings bundle on the test classpath. The last test writes a PNG into a
 * temporary directory and samples rows of its pixels.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.esign.util.MessageResources;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PatternValidationTest {

    /**
     * Built during class initialisation; if ResourceBundle.getBundle finds no bundle named strings
     * it throws MissingResourceException, and every test in the class fails.
     */
    static final MessageResources RESOURCES = new MessageResources(ResourceBundle.getBundle("strings"));

    /** Two elements, e1 must be as wide as e0. */
    static ElementList matchedList() {
        PatternDefinition pattern = FloorPatterns.createDiagonalPattern("diagonal");
        ElementList list = new ElementList();
        list.setDefinition(pattern);
        return list;
    }

    @Test
    public void checkListAndValidateCheckTheConditions() {
        ElementList good = matchedList();
        // checkList both returns its verdict and records it on the list's template, so the flag is
        // asserted right after the return value.
        assertTrue(PatternValidator.checkList(good));
        assertTrue(good.template.resolved);

        ElementList bad = matchedList();
        // A width of 0.2 makes element 1 differ from e0, breaking the condition length==e0.length
        // && width==e0.width quoted in the expected message, so checkList returns false and leaves
        // resolved false.
        bad.element(1).width = 0.2;
        assertFalse(PatternValidator.checkList(bad));
        assertFalse(bad.template.resolved);

        ValidationContext context = new ValidationContext();
        PatternValidator validator = new PatternValidator();
        // validatorFor picks the validator for this list, and validate is given element index 1;
        // it reports failure and adds exactly one message to the context.
        assertFalse(validator.validatorFor(bad).validate(bad, 1, context, RESOURCES));
        assertEquals(1, context.messages.size());
        // The message names the pattern, the element index and the condition text that failed.
        assertEquals("Pattern diagonal, element 1: the size does not meet length==e0.length && width==e0.width",
                context.messages.get(0));
        // levels runs parallel to messages, so index 0 holds the level of the single message.
        assertEquals(1, context.levels.get(0));
    }

    @Test
    public void validateAllNeedsEveryListToPass() {
        ElementList bad = matchedList();
        bad.element(1).length = 0.3;
        ElementContainer container = new ElementContainer();
        container.elements.add(new PatternItem(matchedList()));
        // An item with a null list; the final assertTrue shows validateAll passes over it rather
        // than failing.
        container.elements.add(new PatternItem(null));
        container.otherElements.add(new PatternItem(bad));
        ValidationContext context = new ValidationContext();
        // Only the broken list, placed in otherElements, fails, so the false result with one
        // message shows otherElements is checked as well as elements.
        assertFalse(new FloorPatterns().validateAll(container, new PatternValidator(), context, RESOURCES));
        assertEquals(1, context.messages.size());

        container.otherElements.clear();
        assertTrue(new FloorPatterns().validateAll(container, new PatternValidator(), new ValidationContext(), RESOURCES));
    }

    @Test
    public void applyPatternResolvesOverlaps() {
        FloorPatterns patterns = new FloorPatterns();
        PatternDefinition stripe = FloorPatterns.createStripePattern("s");
        // An unchanged stripe pattern resolves, and applyPattern records that on the definition.
        assertTrue(patterns.applyPattern(new PatternValidator(), stripe));
        assertTrue(stripe.resolved);
        assertTrue(patterns.applyPattern(new PatternValidator(), FloorPatterns.createHerringbonePattern2("h")));

        // the rows step by less than the width, so the tiles overlap
        PatternDefinition overlapping = FloorPatterns.createStripePattern("o");
        overlapping.element(0).p2 = new Vector2(0, 0.05);
        assertFalse(patterns.applyPattern(new PatternValidator(), overlapping));
        assertFalse(overlapping.resolved);

        // a size that breaks its condition leaves the pattern unresolved
        PatternDefinition unresolved = FloorPatterns.createStripePattern("u");
        unresolved.element(0).constraint.setCondition("width==0.1");
        assertFalse(patterns.applyPattern(new PatternValidator(), unresolved));
    }

    @Test
    public void previewShowsStaggeredBricksBesideTheFile() throws Exception {
        File dir = Files.createTempDirectory("preview").toFile();
        PatternDefinition pattern = FloorPatterns.createHalfBrickPattern("half");
        // The PNG goes next to the given file with only the last extension replaced, a.b.xml
        // becoming a.b.png, and that path is stored in pattern.image.
        assertTrue(FloorPatterns.renderPreviewImage(new PatternValidator(), pattern, new File(dir, "a.b.xml")));
        File png = new File(dir, "a.b.png");
        assertEquals(png.getPath(), pattern.image);
        BufferedImage image = ImageIO.read(png);
        assertEquals(80, image.getWidth());
        assertEquals(40, image.getHeight());
        // Along one row of bricks the joints fall at other columns than along the next row.
        int rowHeight = (int) Math.round(0.07 * 80 / 1.816);
        // y = 40 - 3/2 - 1 = 38 lies in the bottom row; y - rowHeight = 35 samples the row above
        // it.
        int y = 40 - rowHeight / 2 - 1;
        StringBuilder first = new StringBuilder(), second = new StringBuilder();
        for (int x = 0; x < 80; x++) {
            first.append(dark(image.getRGB(x, y)) ? '|' : '.');
            second.append(dark(image.getRGB(x, y - rowHeight)) ? '|' : '.');
        }
        // Both rows must contain a joint, so a blank image cannot pass the inequality check that
        // follows.
        assertTrue(first.indexOf("|") >= 0 && second.indexOf("|") >= 0);
        assertFalse(first.toString().equals(second.toString()));
    }

    private static boolean dark(int rgb) {
        // Dark means the red, green and blue bytes sum below 384, an average below 128; the alpha
        // byte is ignored.
        return ((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF) < 3 * 128;
    }
}
