/*
 * Checks the FloorPatterns builders. builders() finds by reflection each method that returns a
 * PatternDefinition from a single String key, calls it with its own name, and adds the builders
 * that also take sizes. Every result must pass validateDefinition and carry no NaN coordinates.
 * Other tests pin the exact origin, p1 and p2 that some builders give, how values naming later
 * elements are resolved, the mapping of type names, indexes and keys in patternIndex and
 * appendPatternKey, how createPattern sets sides, corners and mirroring per type, and the messages
 * validateDefinition raises for a broken element.
 */
package esign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FloorPatternsTest {

    /**
     * Tolerance for coordinates computed from decimal sizes.
     */
    static final double EPS = 1e-9;

    static void assertPoint(double x, double y, Vector2 p) {
        assertEquals(x, p.x, EPS);
        assertEquals(y, p.y, EPS);
    }

    /** Every builder that takes only a key, by name. */
    static ArrayList<Object[]> builders() throws Exception {
        ArrayList<Object[]> all = new ArrayList<>();
        FloorPatterns patterns = new FloorPatterns();
        // getDeclaredMethods lists private methods too, which setAccessible then opens; inherited
        // methods are not listed.
        for (Method m : FloorPatterns.class.getDeclaredMethods()) {
            if (m.getReturnType() != PatternDefinition.class || !Arrays.equals(m.getParameterTypes(), new Class[] { String.class }))
                continue;
            m.setAccessible(true);
            // Static builders are invoked with a null receiver, instance builders on one shared
            // FloorPatterns.
            Object owner = Modifier.isStatic(m.getModifiers()) ? null : patterns;
            // The method name doubles as the key, and the first entry names the builder in failure
            // messages.
            all.add(new Object[] { m.getName(), m.invoke(owner, m.getName()) });
        }
        // the builders that take sizes as well
        all.add(new Object[] { "createTileVariant 1", patterns.createTileVariant(1, "v", 0.3, 0.1) });
        all.add(new Object[] { "createTileVariant 2", patterns.createTileVariant(2, "v", 0.3, 0.1) });
        all.add(new Object[] { "createKorkSquare", patterns.createKorkSquare("k", 0.3) });
        all.add(new Object[] { "createKorkRectangle", patterns.createKorkRectangle("k", 0.3, 0.15) });
        all.add(new Object[] { "createKorkBorder", patterns.createKorkBorder("k", 0.3) });
        all.add(new Object[] { "createKorkEdge", patterns.createKorkEdge("k", 0.3) });
        all.add(new Object[] { "createSquareTile", FloorPatterns.createSquareTile("s", Math.PI / 6) });
        all.add(new Object[] { "createRotatedTile", patterns.createRotatedTile("r", 0.3, 0.1) });
        return all;
    }

    @Test
    public void everyBuilderRunsAndPassesValidateDefinition() throws Exception {
        ArrayList<Object[]> all = builders();
        // Guards against the reflective scan matching too few methods, for example after a
        // signature change.
        assertTrue(all.size() >= 100);
        for (Object[] builder : all) {
            PatternDefinition pattern = (PatternDefinition) builder[1];
            try {
                // validateDefinition reports problems as AssertionError; it is caught so the
                // failure also names the builder.
                FloorPatterns.validateDefinition(pattern);
            } catch (AssertionError e) {
                fail(builder[0] + ": " + e.getMessage());
            }
            // NaN here would mean a coordinate expression did not resolve to a number.
            for (int i = 0; i < pattern.elementCount(); i++) {
                PatternElement e = pattern.element(i);
                for (double v : new double[] { e.origin.x, e.origin.y, e.p1.x, e.p1.y, e.p2.x, e.p2.y })
                    assertFalse(builder[0] + " e" + i, Double.isNaN(v));
            }
        }
    }

    @Test
    public void buildersGiveTheValuesOfTheirComments() {
        PatternDefinition stripe = FloorPatterns.createStripePattern("s");
        // Stripe element: p1 along x is the brick length 0.49 and p2 along y its width 0.07; the
        // half brick halves the length to 0.245.
        assertPoint(0.49, 0, stripe.element(0).p1);
        assertPoint(0, 0.07, stripe.element(0).p2);
        assertPoint(0.245, 0.07, FloorPatterns.createHalfBrickPattern("h").element(0).p2);
        PatternDefinition ladder = FloorPatterns.createLadderPattern2("l");
        assertPoint(0.56, 0, ladder.element(0).p1);
        assertPoint(0, 0.49, ladder.element(1).p2);
        assertPoint(0.74, 0, FloorPatterns.createTripleLadderPattern("t").element(0).p1);
    }

    @Test
    public void moreBuildersGiveTheValuesOfTheirComments() {
        FloorPatterns patterns = new FloorPatterns();
        PatternDefinition plank = FloorPatterns.buildObjectFlorPlank("p");
        assertPoint(1.016, 0, plank.element(0).p1);
        // Plank p2 has a negative x, so p2 need not lie on the y axis.
        assertPoint(-0.102, 0.102, plank.element(0).p2);
        PatternDefinition fixture = patterns.createRectangleFixture("f");
        assertPoint(0.102, 0.102, fixture.element(0).origin);
        assertPoint(0.407, 0, fixture.element(0).p1);
        PatternDefinition jaso = patterns.buildJasoHalfRow("j");
        // Every element of the row shares p1 (0.70, 0) and p2 (0.35, 0.28).
        for (int i = 0; i < jaso.elementCount(); i++) {
            assertPoint(0.70, 0, jaso.element(i).p1);
            assertPoint(0.35, 0.28, jaso.element(i).p2);
        }
        PatternDefinition oldGerman = FloorPatterns.buildOldGerman("g");
        for (int i = 0; i < 2; i++) {
            assertPoint(0.49, 0, oldGerman.element(i).p1);
            assertPoint(0, 0.07, oldGerman.element(i).p2);
        }
    }

    @Test
    public void valuesNamingLaterElementsAreFilledInWhenTheyAreAdded() {
        // Elements whose values name elements added later must still end with p1 (0.70, 0) and p2
        // (0.35, 0.28) once the pattern is built.
        PatternDefinition offset = new FloorPatterns().createOffsetPattern("o");
        for (int i = 0; i < 3; i++) {
            assertPoint(0.70, 0, offset.element(i).p1);
            assertPoint(0.35, 0.28, offset.element(i).p2);
        }
        // the tailored third element is cut to 2*e0.width
        assertEquals(0.28, offset.element(2).shape.xs[2], EPS);
    }

    @Test
    public void patternTypesAndKeys() {
        // Type names map to indexes: "boxed" to 8, the expression type "length*2" to 4, and null
        // to -1.
        assertEquals(8, FloorPatterns.patternIndex("boxed"));
        assertEquals(4, FloorPatterns.patternIndex("length*2"));
        assertEquals(-1, FloorPatterns.patternIndex(null));

        ArrayList tokens = new ArrayList();
        // Type 1 appends three tokens, the key, null and the key again, while types 3 and 4 append
        // only the key.
        assertEquals("double_herringbone", FloorPatterns.appendPatternKey(1, "k", tokens));
        assertEquals(Arrays.asList("k", null, "k"), tokens);
        tokens.clear();
        assertEquals("irregular", FloorPatterns.appendPatternKey(3, "k", tokens));
        assertEquals(Arrays.asList("k"), tokens);
        tokens.clear();
        assertEquals(ExpressionEvaluator.EXPRESSION_KEY, FloorPatterns.appendPatternKey(4, "k", tokens));
        assertEquals(Arrays.asList("k"), tokens);
        tokens.clear();
        // The unknown type 42 returns null and must leave tokens untouched.
        assertNull(FloorPatterns.appendPatternKey(42, "k", tokens));
        assertTrue(tokens.isEmpty());
    }

    @Test
    public void createPatternShapesEachType() {
        PatternElement herringbone = FloorPatterns.createPattern("herringbone", "i.png").element(0);
        // sides is a four-entry flag array; herringbone sets the first and last.
        assertArrayEquals(new boolean[] { true, false, false, true }, herringbone.constraint.sides);
        assertFalse(herringbone.mirrored);
        assertEquals(0.49, herringbone.length(), EPS);
        assertPoint(0.49, 0, herringbone.p1);

        PatternDefinition expression = FloorPatterns.createPattern("length*2", "i.png");
        PatternElement e = expression.element(0);
        // "length*2" yields an element of length 0.64 and width 0.32, twice as long as wide, and
        // leaves flag bit 2 clear on the pattern.
        assertEquals(0.64, e.length(), EPS);
        assertEquals(0.32, e.width(), EPS);
        assertArrayEquals(new boolean[] { true, true, false, true }, e.constraint.sides);
        assertArrayEquals(new boolean[] { true, true, false, false }, e.constraint.corners);
        assertEquals(0, expression.flags & 2);

        PatternElement boxed = FloorPatterns.createPattern("boxed", "i.png").element(0);
        assertArrayEquals(new boolean[] { true, true, false, true }, boxed.constraint.sides);
        assertTrue(boxed.mirrored);
        // A null image name is accepted.
        assertTrue(FloorPatterns.createPattern("ladder_2", null).element(0).mirrored);
    }

    @Test
    public void validateDefinitionRefusesABadElement() {
        PatternDefinition pattern = FloorPatterns.createStripePattern("s");
        // A zero p1 must fail with a message mentioning P1.
        pattern.element(0).p1 = new Vector2(0, 0);
        try {
            FloorPatterns.validateDefinition(pattern);
            fail();
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("P1"));
        }
        pattern = FloorPatterns.createStripePattern("s");
        // A stripe element must not be tailored, so setting the flag has to fail validation.
        pattern.element(0).tailored = true;
        try {
            FloorPatterns.validateDefinition(pattern);
            fail();
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("tailored"));
        }
    }
}
