/*
 * Exercises undoable figure edits and auto-scrolling. MoveResizeEdit and RemoveChildEdit are run
 * through execute, undo and redo against a Figure or ContainerFigure, checking that undo restores
 * the earlier geometry or child position, and NoOpEdit must refuse both execute and undo.
 * AutoexposeHelper is driven with locations in the root panel's coordinates around a 200 by 200
 * viewport. The test checks which points lie in its edge band and which way the view then moves.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.undo.CannotUndoException;

import org.junit.Test;

public class FigureEditsTest {

    @Test
    public void moveResizeExecutesUndoesAndRedoes() {
        Figure figure = new Figure();
        figure.setLocation(new Location(1, 2));
        figure.setSize(new Dimension(3, 4));
        Bounds target = new Bounds(new Location(10, 20), new Dimension(30, 40));
        MoveResizeEdit edit = new MoveResizeEdit(figure, new Manipulator("resize"), target);
        // Changing target after construction must not change where execute puts the figure.
        target.x = 99; // the edit keeps its own copy
        assertTrue(edit.canExecute());
        assertEquals("move / resize", edit.getPresentationName());

        edit.execute();
        assertEquals(10, figure.getLocation().x);
        assertEquals(new Dimension(30, 40), figure.getSize());
        edit.undo();
        assertEquals(1, figure.getLocation().x);
        assertEquals(2, figure.getLocation().y);
        assertEquals(new Dimension(3, 4), figure.getSize());
        edit.redo();
        assertEquals(20, figure.getLocation().y);

        // A "rotate" manipulator makes the edit refuse to execute, while "resize" or no
        // manipulator allows it.
        assertFalse(new MoveResizeEdit(figure, new Manipulator("rotate"), target).canExecute());
        assertTrue(new MoveResizeEdit(figure, null, target).canExecute());
    }

    @Test
    public void removedChildComesBackAtItsIndexAndLocation() {
        ContainerFigure parent = new ContainerFigure();
        Figure first = new Figure(), second = new Figure(), third = new Figure();
        parent.addChild(first, 0);
        parent.addChild(second, 1);
        parent.addChild(third, 2);
        second.setLocation(new Location(5, 6));

        RemoveChildEdit edit = new RemoveChildEdit();
        edit.parent = parent;
        edit.child = second;
        edit.execute();
        assertEquals(2, parent.children.size());
        // The child is moved after removal, so undo must restore both index 1 and the location (5,
        // 6) it had when the edit ran.
        second.setLocation(new Location(0, 0));
        edit.undo();
        assertSame(second, parent.children.get(1));
        assertEquals(5, second.getLocation().x);
        edit.redo();
        assertFalse(parent.children.contains(second));
        assertEquals("orphan child", edit.getPresentationName());
    }

    @Test(expected = CannotUndoException.class)
    public void noOpEditCanNeitherExecuteNorUndo() {
        assertFalse(NoOpEdit.INSTANCE.canExecute());
        assertFalse(NoOpEdit.INSTANCE.canUndo());
        // The expected CannotUndoException must come from this call; the two asserts above have to
        // pass first.
        NoOpEdit.INSTANCE.undo();
    }

    @Test
    public void autoexposeScrollsTowardsTheEdgeInTheBandOnly() throws Exception {
        JPanel view = new JPanel();
        view.setSize(1000, 1000);
        JViewport viewport = new JViewport();
        viewport.setView(view);
        // The viewport covers 10 to 210 on both axes of root, and view position (100, 100) leaves
        // room to scroll in every direction.
        viewport.setBounds(10, 10, 200, 200);
        JPanel root = new JPanel(null);
        root.add(viewport);
        viewport.setViewPosition(new Point(100, 100));

        AutoexposeHelper helper = new AutoexposeHelper(new ViewerPart(view));
        assertFalse(helper.needsAutoexpose(new Location(100, 100))); // inside the band
        assertFalse(helper.needsAutoexpose(new Location(5, 100)));   // outside the viewport
        // x = 20 is 10 px inside the west edge at 10, so it falls in the band.
        assertTrue(helper.needsAutoexpose(new Location(20, 100)));   // within 18 px of the west edge

        assertTrue(helper.autoexpose(new Location(20, 100)));        // only starts the clock
        // Waits past the delay the helper keeps before moving the view; the second call then
        // scrolls left.
        Thread.sleep(60);
        assertTrue(helper.autoexpose(new Location(20, 100)));
        assertTrue(viewport.getViewPosition().x < 100);
        assertEquals(100, viewport.getViewPosition().y);

        // (205, 205) is 5 px from both the east and south edges, so the view scrolls right and
        // down at once.
        helper.needsAutoexpose(new Location(205, 205));
        helper.autoexpose(new Location(205, 205));
        Thread.sleep(60);
        int x = viewport.getViewPosition().x;
        helper.autoexpose(new Location(205, 205));                   // south-east corner
        assertTrue(viewport.getViewPosition().x > x);
        assertTrue(viewport.getViewPosition().y > 100);
        // A point back in the interior stops auto-scrolling and returns false.
        assertFalse(helper.autoexpose(new Location(100, 100)));
    }
}
