package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.esign.x3d.X3DBrowser;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JPanel;

import org.junit.Test;

public class B3DCameraTest {

    static CameraEvent event(int type) {
        CameraEvent e = new CameraEvent();
        e.type = type;
        return e;
    }

    static CameraEvent cursor(double x, double y, double heading) {
        CameraEvent e = new CameraEvent();
        e.cursor = new Vector2(x, y);
        e.heading = heading;
        return e;
    }

    /** Sets the camera on the view, in SYNC mode (zoom 2), with the panel's size and an overview. */
    static void sync(B3DCamera camera, X3DView view, Dimension size, double scale, Vector2 origin) {
        // The view comes first, then the panel size, the mode and the overview.
        camera.listener.setView(view);
        CameraEvent resized = new CameraEvent();
        resized.size = size;
        camera.listener.resized(resized);
        camera.listener.setMode(event(2));
        CameraEvent overview = new CameraEvent();
        overview.scale = scale;
        overview.origin = origin;
        camera.listener.setOverview(overview);
    }

    @Test
    public void followsTheCursorAndDrawsItsFootprint() {
        // The camera starts at height 5 with a rotation of angle 0.
        Viewpoint node = new Viewpoint(new Point3f(0, 5, 0), new Rotation(new float[] { 0, 1, 0, 0 }), "plan camera");
        X3DBrowser browser = new X3DBrowser();
        B3DCamera camera = new B3DCamera(browser, new NodeContext(node));
        Scene scene = new Scene();
        // An array, so the anonymous panel can count repaints that the test reads afterwards.
        int[] repaints = { 0 };
        JPanel panel = new JPanel() {
            public void repaint() {
                repaints[0]++;
            }
        };
        // An identity transform, so panel and world coordinates coincide in this test.
        X3DView view = new X3DView(scene, panel, new Transform(1, 0, 0, 1, 0, 0));
        sync(camera, view, new Dimension(200, 200), 1, new Vector2(0, 0));

        // zoom 2 about the panel centre (100, 100): the region spans -100 to 300, and at its
        // centre the dome adds its full amplitude of 10
        camera.listener.setCursor(cursor(100, 100, 0));
        assertEquals(100, node.getPosition().x, 1e-4);
        assertEquals(10, node.getPosition().y, 1e-4);
        assertEquals(100, node.getPosition().z, 1e-4);
        // straight above the centre it looks straight down: a quarter turn about x
        float[] down = node.getOrientation().toArray();
        assertEquals(1, Math.abs(down[0]), 1e-4);
        assertEquals(Math.PI / 2, down[3], 1e-4);

        // at the region's edge (p.x = -100) the dome adds nothing
        camera.listener.setCursor(cursor(0, 100, 0));
        assertEquals(-100, node.getPosition().x, 1e-4);
        assertEquals(0, node.getPosition().y, 1e-4);

        // event(1) pauses the camera and event(0) resumes it.
        camera.listener.pause(event(1));
        camera.listener.setCursor(cursor(100, 100, 0));
        assertEquals(-100, node.getPosition().x, 1e-4);          // paused: no pose sent
        camera.listener.pause(event(0));

        camera.listener.setMode(event(1));                       // OFF: scale alone, eye at ground + avatar
        camera.listener.setCursor(cursor(30, 40, 0));
        assertEquals(30, node.getPosition().x, 1e-4);
        assertEquals(0, node.getPosition().y, 1e-4);
        assertEquals(40, node.getPosition().z, 1e-4);

        camera.listener.setMode(event(2));
        camera.listener.setCursor(cursor(100, 100, 0));
        camera.setActive(true);
        GroundGrid grid = scene.getOverlayLayer().overlay;
        assertNotNull(grid);
        // The footprint is a square, four corners each half a side away from the cursor at (100,
        // 100) in x and in y.
        assertEquals(4, grid.points[0].length);
        // Height 10 times the tangent of half the 45-degree field of view, 10 * tan(PI / 8), about
        // 4.142.
        double half = 10 * Math.tan(Math.PI / 8);
        for (int i = 0; i < 4; i++) {
            assertEquals(half, Math.abs(grid.points[0][i] - 100), 1e-3);
            assertEquals(half, Math.abs(grid.points[1][i] - 100), 1e-3);
        }
        assertTrue(scene.changed);
        assertTrue(repaints[0] > 0);
        assertEquals(100, view.cursor.x);                        // 0.5 * 100 + 50
        // The browser's viewpoint shares the node's position object.
        assertSame(node.getPosition(), browser.getViewpoint().getPosition());

        // Reset, so the next assertTrue shows that setActive(false) set it again.
        scene.changed = false;
        camera.setActive(false);
        assertNull(scene.getOverlayLayer().overlay);
        assertTrue(scene.changed);
    }

    @Test
    public void putsTheCursorBackUnderTheCameraThroughTheViewsTransform() {
        Viewpoint node = new Viewpoint(new Point3f(0, 5, 0), new Rotation(new float[] { 0, 1, 0, 0 }), "plan camera");
        B3DCamera camera = new B3DCamera(new X3DBrowser(), new NodeContext(node));
        // world to panel of an overview of scale 0.5 and origin (10, 20)
        X3DView view = new X3DView(new Scene(), new JPanel(), new Transform(2, 0, 0, 2, -20, -40));
        sync(camera, view, new Dimension(300, 200), 0.5, new Vector2(10, 20));

        // the panel's centre: the world point under it, and the cursor back at the centre
        camera.listener.setCursor(cursor(150, 100, 0));
        // The inverse of the view's transform: x = (150 + 20) / 2 = 85 and z = (100 + 40) / 2 =
        // 70.
        assertEquals(85, node.getPosition().x, 1e-4);
        assertEquals(70, node.getPosition().z, 1e-4);
        camera.refreshCamera();
        // Through the transform again: 2 * 85 - 20 = 150 and 2 * 70 - 40 = 100.
        assertEquals(new Point(150, 100), view.cursor);

        camera.listener.setMode(event(1));                       // OFF: where the camera stands
        camera.listener.setCursor(cursor(40, 60, 0));
        // (40 + 20) / 2 = 30 and (60 + 40) / 2 = 50.
        assertEquals(30, node.getPosition().x, 1e-4);
        assertEquals(50, node.getPosition().z, 1e-4);
        camera.refreshCamera();
        assertEquals(new Point(40, 60), view.cursor);
    }
}
