package esign;

/**
 * A line through p1 and p2 with a cached slope. Vertical and near-vertical lines (|slope| over
 * 100000) all get the slope 1.0000000200408773E21.
 */
public final class LineSegment {

	public double slope;
	public Vector2 p1;
	public Vector2 p2;
	
	private LineSegment(double m, Vector2 p1) {
		slope = m;
		this.p1 = p1;
		// p2 is placed one unit right along the slope, or 10 units straight up for the vertical
		// slope value.
		if (slope == 1.0000000200408773E21)
			this.p2 = new Vector2(this.p1.x, this.p1.y + 10);
		else
			this.p2 = new Vector2(this.p1.x + 1, this.p1.y + m);
	}
	
	public LineSegment(Vector2 p1, Vector2 p2) {
		this.p1 = p1;
		this.p2 = p2;
	
		slope = 1.0000000200408773E21;
		if (p1.x != p2.x) {
			slope = (p2.y - p1.y) / (p2.x - p1.x);
		}
		
		if (Math.abs(slope) > 100000) 
			slope = 1.0000000200408773E21;
	}
	
	
	public final String toString() {
		return "m: " + slope + "    p1: " + p1 + "     p2: " + p2;
	}
	
    public final double distanceTo (Vector2 pt)
    {
        return Math.sqrt(ptLineDistSq(p1.x, p1.y, p2.x, p2.y, pt.x, pt.y));
    }
    
    /**
     * Only the p1 side is bounded; points projecting beyond p2 still get their distance to the
     * infinite line.
     */
    public final double distanceToSegment (Vector2 pt)
    {
    	   // Return the distance between the line through p1 and p2 and point pt,
    	   // or -1 if the projection of pt falls before p1
        double c1, c2;
        double l2 = (p2.x - p1.x) * (p2.x - p1.x) +
                    (p2.y - p1.y) * (p2.y - p1.y);  // i.e. |w-v|^2 -  avoid a sqrt
        if (l2 == 0.0) 
            return -1;   // v == w case
        // Consider the line extending the segment, parameterized as v + t (w - v).
        // We find projection of point p onto the line. 
        // It falls where t = [(p-v) . (w-v)] / |w-v|^2
        c1 = -((p1.x-pt.x) * (p2.x -p1.x) + (p1.y-pt.y) * (p2.y-p1.y));
        // not on line segment
        if (c1 < 0) 
            return -1;
        
        // get the distance 
        c2 = ptLineDistSq(p1.x, p1.y, p2.x, p2.y, pt.x, pt.y);
        // Rounding can make the squared distance slightly negative, so it is clamped to zero.
        if (c2 < 0) 
            return 0.0;
        
        return Math.sqrt(c2);       
    }
    
    
    /**
     * Returns t with 0 at p1 and 1 at p2, e.g. p1=(0,0), p2=(4,0), pt=(1,5) gives 4/16 = 0.25.
     */
    public final double projectionFactor(Vector2 pt)
    {
        double c1;
        double l2 = (p2.x - p1.x) * (p2.x - p1.x) +
                    (p2.y - p1.y) * (p2.y - p1.y);  // i.e. |w-v|^2 -  avoid a sqrt
        if (l2 == 0.0) 
            return -1;   // v == w case
        // Consider the line extending the segment, parameterized as v + t (w - v).
        // We find projection of point p onto the line. 
        // It falls where t = [(p-v) . (w-v)] / |w-v|^2
        c1 = -((p1.x-pt.x) * (p2.x -p1.x) + (p1.y-pt.y) * (p2.y-p1.y));

        return c1/l2; 
    }

    
    private static double ptLineDistSq(double vx,double vy,double wx,double wy,double x,double y) {
        // Return the squared distance between the line through v and w and point (x, y)
    	double c1 = wx - vx;
        double c2 = wy - vy;

        double c3 = x - vx;
        double c4 = y - vy;

        double c5 = c3 * c1 + c4 * c2;
        double c6 = c1 * c1 + c2 * c2;

        // Squared length of pt - v minus its squared projection onto the line (Pythagoras).
        // v=(0,0), w=(2,0), pt=(1,3) gives 1+9-1 = 9, i.e. distance 3.
        // With v == w the line is the point v, so nothing is subtracted.
        double b = c6 == 0 ? 0 : c5 * c5 / c6;
        return c3 * c3 + c4 * c4 - b;
    }
    
    public static Vector2 intersectLines(LineSegment a, LineSegment b) {
        double a21 = a.p2.x - a.p1.x;
        double a22 = a.p2.y - a.p1.y;
        
        Vector2 t = solveIntersection(a, b);
        
        if (t == null)
            return null;
            
        return new Vector2(a.p1.x + t.y * a21, a.p1.y + t.y * a22);
    }
    
    public static Vector2 intersectSegments(LineSegment a, LineSegment b) {
        double a21 = a.p2.x - a.p1.x;
        double a22 = a.p2.y - a.p1.y;
        
        Vector2 t = solveIntersection(a, b);
        
        // The hit must lie between a's ends and at or beyond b.p1; b's far end isn't checked.
        if (t == null || t.x < 0 || t.y < 0 || t.y > 1)
            return null;
        
        return new Vector2(a.p1.x + t.y * a21, a.p1.y + t.y * a22);
    }
    
    public static double intersectionParam(LineSegment a, LineSegment b) {
        Vector2 t = solveIntersection(a, b);
        
        if (t == null || t.x < 0 || t.y < 0 || t.y > 1) 
            return -1;
        
        return t.y; //param along line a
    }
    
    
    public static Vector2 intersectSegmentsInclusive(LineSegment a, LineSegment b) {
        double a21 = a.p2.x - a.p1.x;
        double a22 = a.p2.y - a.p1.y;
        
        Vector2 t = solveIntersection(a, b);
        
        // Both parameters must lie in [0, 1], so hits exactly at endpoints count.
        if (t == null || t.x < 0 || t.x > 1 || t.y < 0 || t.y > 1)
            return null;
        
        return new Vector2(a.p1.x + t.y * a21, a.p1.y + t.y * a22);
    }
    
    
    /**
     * Returns the hit parameters, y along a and x along b, or null when the lines are parallel.
     * E.g. a (0,0)-(2,0) and b (1,-1)-(1,1) give det 4, both parameters 0.5, and the hit (1,0).
     */
    public static Vector2 solveIntersection(LineSegment a, LineSegment b) {
        double a21 = a.p2.x - a.p1.x;
        double a22 = a.p2.y - a.p1.y;
        
        double b21 = b.p2.x - b.p1.x;
        double b22 = b.p2.y - b.p1.y;
        
        double d1 = a.p1.x - b.p1.x;
        double d2 = a.p1.y - b.p1.y;
        
        double det = b22*a21-b21*a22;
        if (det == 0)
            return null;
        
        double sa = (-a22*d1 + a21*d2)/det;
        double sb = (-b22*d1 + b21*d2)/det; 
        
        return new Vector2(sa, sb);
    }
    
    /**
     * Builds the line parallel to p1-p2, shifted by distance along its normal. p1=(0,0), p2=(1,0)
     * and distance 2 start it at (0,-2).
     */
    public static LineSegment offsetLine(Vector2 p1, Vector2 p2, double distance) {
    	double mag = Math.sqrt(Math.pow(p2.x - p1.x, 2) + Math.pow(p2.y  - p1.y, 2));
    	double x = - (p2.x - p1.x) / mag;
    	double y = -(p2.y - p1.y) / mag;
    	
    	double offsetX = -y * distance;
    	double offsetY = x * distance;
    	
    	Vector2 q1 = new Vector2(p1.x + offsetX, p1.y + offsetY);
    	    	
    	double slope = 1.0000000200408773E21;
		if (p1.x != p2.x) {
			slope = (p2.y - p1.y) / (p2.x - p1.x);
		}
		
		if (Math.abs(slope) > 100000) 
			slope = 1.0000000200408773E21;
		
		
		return new LineSegment(slope, q1);
    	
    }
    
}
