/*
 * Covers TreeQuery over an Index of hierarchical Keys, Rectangle2 union, containment and
 * intersection, and how Rectangle2 and VertexArrayProperty scale their points in applyValue.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IndexAndPropertiesTest {

    @Test
    public void queryFindsEveryMatchingKeyOnceSorted() {
        Key floor = new Key(null, "floor");
        Key oak = new Key(floor, "oak");
        Key beech = new Key(floor, "beech");
        Key smoked = new Key(oak, "smoked");
        Index index = new Index();
        index.put(floor, "3 floor");
        index.put(oak, "1 oak");
        // Putting the same pair twice must not yield a duplicate result.
        index.put(oak, "1 oak");
        index.put(smoked, "2 smoked");
        index.put(beech, "0 beech");
        index.put(new Key(null, "wall"), "9 wall");

        TreeQuery query = new TreeQuery(index);
        // Results are ordered by their string values, hence the numeric prefixes.
        query.comparator = (a, b) -> ((String) ((Result) a).value).compareTo((String) ((Result) b).value);
        List found = query.findItems(floor);
        List values = new ArrayList();
        for (Object result : found)
            values.add(((Result) result).value);
        // floor returns itself and every descendant, including smoked through oak, but not the
        // separate root wall.
        assertEquals(Arrays.asList("0 beech", "1 oak", "2 smoked", "3 floor"), values);

        // oak gives oak and smoked.
        assertEquals(2, query.findItems(oak).size());
        assertTrue(query.findItems(new Key(null, "roof")).isEmpty());
    }

    @Test
    public void rectangleMathsAndCorners() {
        Rectangle2 union = new Rectangle2(0, 0, 2, 2).union(new Rectangle2(1, 1, 3, 1));
        assertEquals(4, union.width, 0);
        assertEquals(2, union.height, 0);
        Rectangle2 r = new Rectangle2(0, 0, 2, 2);
        assertTrue(r.contains(0, 0));
        // Edges are half-open: (0, 0) is inside and x = 2 is not.
        assertFalse(r.contains(2, 1));
        assertTrue(r.intersects(1, 1, 2, 2));
        // Touching along x = 2 and a zero width both count as no intersection.
        assertFalse(r.intersects(2, 0, 1, 1));
        assertFalse(r.intersects(1, 1, 0, 1));

        Rectangle2 corners = new Rectangle2(1, 2, 3, 4);
        corners.applyValue(2);
        // applyValue(2) on x 1, y 2, width 3, height 4 gives corner xs 1*2 and (1+3)*2 as {2, 2,
        // 8, 8} and ys 2*2 and (2+4)*2 as {4, 12, 12, 4}.
        assertEquals(Arrays.toString(new double[] { 2, 2, 8, 8 }), Arrays.toString(corners.points[0]));
        assertEquals(Arrays.toString(new double[] { 4, 12, 12, 4 }), Arrays.toString(corners.points[1]));
        Rectangle2 empty = new Rectangle2(1, 2, 0, 4);
        empty.applyValue(2);
        // A zero width leaves points null.
        assertNull(empty.points);
    }

    @Test
    public void vertexArrayAppliesANewValueOnce() {
        VertexArrayProperty property = new VertexArrayProperty();
        property.setCoordinates(new double[] { 1, 2 }, new double[] { 3, 4 });
        property.applyValue(3);
        double[][] first = property.points;
        // points[0] holds xs {1, 2} times 3 and points[1] ys {3, 4} times 3, hence 6 and 9.
        assertEquals(6, first[0][1], 0);
        assertEquals(9, first[1][0], 0);
        property.applyValue(3);
        // The same value again keeps the same array instance, while a new value 0.5 scales the
        // original coordinates: 4*0.5 = 2.
        assertSame(first, property.points);
        property.applyValue(0.5);
        assertEquals(2, property.points[1][1], 0);
    }
}
