/*
 * Checks LineSegment's slope, projection, distance, intersection and offset helpers on small
 * axis-aligned segments.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LineSegmentTest {

    @Test
    public void examplesOfTheComments() {
        // A vertical segment is expected to get this exact finite slope rather than infinity.
        assertEquals(1.0000000200408773E21, new LineSegment(new Vector2(1, 0), new Vector2(1, 5)).slope, 0);
        LineSegment x = new LineSegment(new Vector2(0, 0), new Vector2(4, 0));
        // (1, 5) projects to x = 1 on a segment of length 4, factor 0.25.
        assertEquals(0.25, x.projectionFactor(new Vector2(1, 5)), 1e-12);
        assertEquals(3, new LineSegment(new Vector2(0, 0), new Vector2(2, 0)).distanceTo(new Vector2(1, 3)), 1e-12);
        // A point projecting before p1 gives -1.
        assertEquals(-1, x.distanceToSegment(new Vector2(-1, 2)), 0);
        assertEquals(2, x.distanceToSegment(new Vector2(9, 2)), 1e-12);

        LineSegment a = new LineSegment(new Vector2(0, 0), new Vector2(2, 0));
        LineSegment b = new LineSegment(new Vector2(1, -1), new Vector2(1, 1));
        // The vertical b crosses a at its midpoint, so both parameters are 0.5.
        Vector2 t = LineSegment.solveIntersection(a, b);
        assertEquals(0.5, t.x, 1e-12);
        assertEquals(0.5, t.y, 1e-12);
        Vector2 hit = LineSegment.intersectLines(a, b);
        assertEquals(1, hit.x, 1e-12);
        assertEquals(0, hit.y, 1e-12);
        assertEquals(0.5, LineSegment.intersectionParam(a, b), 1e-12);
        // The parameter is measured along the first argument: x = 1 on length 4 gives 0.25.
        assertEquals(0.25, LineSegment.intersectionParam(x, b), 1e-12);       // along x, not b
        // Null when the crossing at x = 3 lies past a's end at 2, and for parallel segments.
        assertNull(LineSegment.intersectSegmentsInclusive(a, new LineSegment(new Vector2(3, -1), new Vector2(3, 1))));
        assertNull(LineSegment.solveIntersection(a, new LineSegment(new Vector2(0, 1), new Vector2(2, 1))));

        // Offsetting the unit segment along x by 2 moves it to y = -2.
        LineSegment offset = LineSegment.offsetLine(new Vector2(0, 0), new Vector2(1, 0), 2);
        assertEquals(0, offset.p1.x, 1e-12);
        assertEquals(-2, offset.p1.y, 1e-12);
        assertEquals(-2, offset.p2.y, 1e-12);
    }
}
