/*
 * Scrolls the owner's viewport while the mouse sits in a border band of the viewport's visible
 * area, as during a drag. needsAutoexpose and autoexpose both compute the client area in absolute
 * coordinates and check whether the point lies inside it but outside the area shrunk by
 * viewportMargin. needsAutoexpose also resets the timer, so the next autoexpose call starts timing
 * anew.
 */
package esign;

public final class AutoexposeHelper extends AutoexposeHelperBase implements Autoexposer {
    
    private static final Margin DEFAULT_MARGIN = new Margin(18);
    /**
     * Time of the previous scroll step in milliseconds; 0 means no step has been timed yet.
     */
    private long lastTime = 0;
    
    private Margin viewportMargin = DEFAULT_MARGIN;
    
    
    public AutoexposeHelper(ViewerPart source) {
        super(source);
    }
    
    
    @Override
    public final boolean needsAutoexpose(Location mouseLoc) {
        lastTime = 0;
        Viewport view = findViewport(owner);
        Bounds bounds = Bounds.SHARED;
        view.getClientArea(bounds);
        view.translateToParent(bounds);
        view.translateToAbsolute(bounds);
        
        if(! bounds.contains(mouseLoc) || bounds.shrink(viewportMargin).contains(mouseLoc))
            return false;
        
        return true;
    }
    
    @Override
    public final boolean autoexpose(Location moveLoc) {
        Viewport view = findViewport(owner);
        Bounds bounds = Bounds.SHARED;
        view.getClientArea(bounds);
        view.translateToParent(bounds);
        view.translateToAbsolute(bounds);
        
        if(! bounds.contains(moveLoc) || bounds.shrink(viewportMargin).contains(moveLoc))
            return false;
        
        // Scroll distance grows with elapsed time: 30 ms since the last step gives a step of 10.
        // Right after a reset the first call sees about 0 ms, so it returns true without
        // scrolling, which still reports that autoexpose goes on.
        int step = 0;
        if(lastTime == 0)
            lastTime = System.currentTimeMillis();
        
        long diff = System.currentTimeMillis() - lastTime;
        if(diff > 0) {
            step = (int)diff / 3;
            lastTime = System.currentTimeMillis();
        }
        if(step == 0)
            return true;
        bounds.shrink(viewportMargin);
        
        int edgeOfScreen = bounds.getPosition(moveLoc);
        Location scrollPoint = view.getViewLocation();
        
        // Vertical and horizontal flags are tested separately, so a point in a corner scrolls
        // diagonally.
        if ((edgeOfScreen & Bounds.SOUTH) != 0) {
            scrollPoint.y += step;
        } else if ((edgeOfScreen & Bounds.NORTH) != 0) {
            scrollPoint.y -= step;
        }
        if ((edgeOfScreen & Bounds.EAST) != 0) {
            scrollPoint.x += step;
        } else if ((edgeOfScreen & Bounds.WEST) != 0) {
            scrollPoint.x -= step;
        }
        view.setViewLocation(scrollPoint);
        
        return true;
    }
    
    public final String toString() {
        return "ViewportAutoexposeHelper for: " + owner;
    }
}
