package esign;

import java.util.Stack;

/**
 * Evaluates the size expressions of floor patterns, e.g. "e0.length+2*e2.width" or
 * "abs(2*width-e0.width)<0.05". Numbers, + - * / ^, unary minus, parentheses, pi, and
 * sqrt sin cos tan abs; conditions with == != < <= > >= && || give 1 or 0.
 * Names are read through a Variables lookup.
 *
 * It also owns the pattern type of slot 4 of FloorPatterns.patternTypes: a key that is
 * an expression rather than a plain name.
 */
public final class ExpressionEvaluator {

    /** The type key of slot 4: patterns whose key is an expression. */
    public static final String EXPRESSION_KEY = "expression";
    /**
     * Slot 4 of FloorPatterns.patternTypes; typeIndex and typeKey must agree on it.
     */
    private static final int EXPRESSION_TYPE = 4;

    /** The values of the names in an expression. */
    public interface Variables {
        double get(String name) throws EvaluationException;
    }

    //{{{ type keys

    /**
     * The index of a built-in type key in FloorPatterns.patternTypes, 4 for a key that is
     * not a plain name, and -1 otherwise (a null key included).
     */
    public static int typeIndex(String key) {
        if (key == null)
            return -1;
        PatternType[] types = FloorPatterns.patternTypes;
        // Table keys win: a key found in the table takes its own index even if it is not a plain
        // name.
        for (int index = 0; index < types.length; index++)
            if (types[index] != null && key.equals(types[index].key))
                return index;
        // E.g. a plain name not in the table gives -1, while "2*width" gives 4.
        return isSimpleKey(key) ? -1 : EXPRESSION_TYPE;
    }

    /**
     * The type key the evaluator keeps for an index: EXPRESSION_KEY for 4, else null.
     */
    public static String typeKey(int index) {
        // Every other index gives null, a built-in one included.
        return index == EXPRESSION_TYPE ? EXPRESSION_KEY : null;
    }

    /**
     * True for a plain name of letters, digits and underscores that starts with a letter.
     */
    public static boolean isSimpleKey(String key) {
        // Character.isLetter also accepts non-ASCII letters.
        if (key == null || key.length() == 0 || !Character.isLetter(key.charAt(0)))
            return false;
        for (int i = 1; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_')
                return false;
        }
        return true;
    }

    //}}}

    //{{{ evaluation

    public static double evaluate(String expression, Variables variables) throws EvaluationException {
        // A null expression fails here; an empty one fails in parsePrimary as an empty name.
        if (expression == null)
            throw new EvaluationException("No expression");
        Parser parser = new Parser(expression, variables);
        // Precedence from lowest to highest: ||, &&, comparisons, + and -, * and /, unary sign, ^.
        double value = parser.parseOr();
        parser.skipSpaces();
        // Text left after a complete expression, e.g. "2 3", is an error at its position.
        if (parser.pos != expression.length())
            throw parser.error();
        return value;
    }

    /** The sizes of the elements a size name can name. */
    public interface ElementSizes {
        /** {length, width} of element index, or null when there is none. */
        double[] sizesOf(int index);
    }

    /**
     * The value of a size name: "length" and "width" are the own sizes, "eN.length" and
     * "eN.width" those of element N; without elements only the own sizes are known.
     */
    public static double sizeValue(String name, double length, double width, ElementSizes elements) throws EvaluationException {
        if (name.equals("length"))
            return length;
        if (name.equals("width"))
            return width;
        int dot = name.indexOf('.');
        String size = name.substring(dot + 1);
        // dot > 1 needs at least one character between the e and the dot, so "e.length" is
        // unknown.
        if (elements != null && name.startsWith("e") && dot > 1 && (size.equals("length") || size.equals("width"))) {
            double[] sizes;
            try {
                // A non-numeric index such as "ex.width" counts as an unknown name, not as a parse
                // error.
                sizes = elements.sizesOf(Integer.parseInt(name.substring(1, dot)));
            } catch (NumberFormatException e) {
                sizes = null;
            }
            if (sizes != null)
                return size.equals("length") ? sizes[0] : sizes[1];
        }
        throw new EvaluationException("Unknown name " + name);
    }

    /** Evaluates a condition: true when the expression is not zero. */
    public static boolean check(String condition, Variables variables) throws EvaluationException {
        // Any nonzero value counts as true, NaN included.
        return evaluate(condition, variables) != 0.0;
    }

    private static final class Parser {

        /**
         * Tolerance of ==, !=, <= and >= against rounding, e.g. 0.1+0.2==0.3 gives 1; < and > stay
         * strict.
         */
        private static final double EPSILON = 1e-9;

        private final String text;
        private final Variables variables;
        private int pos;

        private Parser(String text, Variables variables) {
            this.text = text;
            this.variables = variables;
        }

        private EvaluationException error() {
            return new EvaluationException("Invalid expression \"" + text + "\" at " + pos);
        }

        private void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
                pos++;
        }

        private boolean accept(String token) {
            skipSpaces();
            // Tokens match by prefix, so two-character operators must be tried before their
            // one-character prefixes, as "<=" is before "<".
            if (text.startsWith(token, pos)) {
                pos += token.length();
                return true;
            }
            return false;
        }

        private double parseOr() throws EvaluationException {
            double value = parseAnd();
            while (accept("||")) {
                double right = parseAnd();
                // Both sides are always evaluated, so an unknown name on the right throws even
                // when the left is true.
                value = (value != 0.0 || right != 0.0) ? 1.0 : 0.0;
            }
            return value;
        }

        private double parseAnd() throws EvaluationException {
            double value = parseComparison();
            while (accept("&&")) {
                double right = parseComparison();
                value = (value != 0.0 && right != 0.0) ? 1.0 : 0.0;
            }
            return value;
        }

        /**
         * Comparisons do not chain: "1<2<3" leaves "<3" unread, and evaluate fails.
         */
        private double parseComparison() throws EvaluationException {
            double left = parseSum();
            boolean result;
            // <= and >= also allow EPSILON, e.g. 1.0000000001 <= 1 gives 1.
            if (accept("=="))
                result = Math.abs(left - parseSum()) <= EPSILON;
            else if (accept("!="))
                result = Math.abs(left - parseSum()) > EPSILON;
            else if (accept("<="))
                result = left <= parseSum() + EPSILON;
            else if (accept(">="))
                result = left >= parseSum() - EPSILON;
            else if (accept("<"))
                result = left < parseSum();
            else if (accept(">"))
                result = left > parseSum();
            else
                return left;
            return result ? 1.0 : 0.0;
        }

        /**
         * Left-associative: 8-3-2 is 3.
         */
        private double parseSum() throws EvaluationException {
            double value = parseProduct();
            while (true) {
                if (accept("+"))
                    value += parseProduct();
                else if (accept("-"))
                    value -= parseProduct();
                else
                    return value;
            }
        }

        /**
         * Division by zero gives Infinity or NaN, not an error.
         */
        private double parseProduct() throws EvaluationException {
            double value = parseUnary();
            while (true) {
                if (accept("*"))
                    value *= parseUnary();
                else if (accept("/"))
                    value /= parseUnary();
                else
                    return value;
            }
        }

        /**
         * The sign binds looser than ^: -2^2 is -4.
         */
        private double parseUnary() throws EvaluationException {
            if (accept("-"))
                return -parseUnary();
            if (accept("+"))
                return parseUnary();
            return parsePower();
        }

        /**
         * Right-associative, because parseUnary reads the exponent: 2^3^2 is 2^9 = 512, and 2^-1
         * is 0.5.
         */
        private double parsePower() throws EvaluationException {
            double base = parsePrimary();
            if (!accept("^"))
                return base;
            double exponent = parseUnary();
            Stack stack = new Stack();
            stack.push(Double.valueOf(base));
            stack.push(Double.valueOf(exponent));
            // The base is pushed before the exponent and the result popped; anything other than a
            // Number is taken as a complex result and rejected.
            new PowerOperator().apply(stack);
            Object result = stack.pop();
            if (!(result instanceof Number))
                throw new EvaluationException("Complex result in \"" + text + "\"");
            return ((Number) result).doubleValue();
        }

        private double parsePrimary() throws EvaluationException {
            skipSpaces();
            if (accept("(")) {
                double value = parseOr();
                if (!accept(")"))
                    throw error();
                return value;
            }
            int start = pos;
            // A number may start with a dot, e.g. ".5"; several dots pass the scan and fail in
            // parseDouble.
            if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
                    pos++;
                // An exponent is taken only with digits after it; "2e" backs off to 2 and leaves
                // the e unread.
                if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
                    int mark = pos++;
                    if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+'))
                        pos++;
                    if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                        while (pos < text.length() && Character.isDigit(text.charAt(pos)))
                            pos++;
                    } else
                        pos = mark;
                }
                try {
                    return Double.parseDouble(text.substring(start, pos));
                } catch (NumberFormatException e) {
                    // pos goes back so that the error points at the number's start.
                    pos = start;
                    throw error();
                }
            }
            // Names may contain dots, so "e0.length" is read as one name.
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos))
                    || text.charAt(pos) == '_' || text.charAt(pos) == '.'))
                pos++;
            String name = text.substring(start, pos);
            if (name.length() == 0)
                throw error();
            // A name followed by "(" is a function of one argument.
            if (accept("(")) {
                double argument = parseOr();
                if (!accept(")"))
                    throw error();
                switch (name) {
                    case "sqrt": return Math.sqrt(argument);
                    case "sin":  return Math.sin(argument);
                    case "cos":  return Math.cos(argument);
                    case "tan":  return Math.tan(argument);
                    case "abs":  return Math.abs(argument);
                    default:
                        throw new EvaluationException("Unknown function " + name + " in \"" + text + "\"");
                }
            }
            // pi is checked before the lookup, so a variable named pi is never asked for.
            if (name.equals("pi"))
                return Math.PI;
            // Without a lookup only numbers, pi and functions can be used.
            if (variables == null)
                throw new EvaluationException("Unknown name " + name + " in \"" + text + "\"");
            return variables.get(name);
        }
    }

    //}}}

    //{{{ the shape a pattern is laid in

    /** The shape that tiles are laid in, see OverlapResolver. */
    public PolygonShape shape;
    /** Whether the shape's last point joins its first, so that it encloses an area. */
    public boolean closed;
    /**
     * Index of the segment's start point; it must be below the shape's point count.
     */
    private int referenceSegment;

    /**
     * Lays the pattern along the shape's edge from point index to point index + 1.
     */
    public final void setReferenceSegment(int index) {
        referenceSegment = index;
    }

    /** The direction of the reference segment, the angle the pattern is laid at. */
    public final double referenceAngle() {
        int count = shape.xs.length;
        // The segment after the last point wraps to point 0, e.g. with 4 points segment 3 runs
        // from point 3 to point 0.
        int next = (referenceSegment + 1) % count;
        // In radians from the x axis, within (-π, π].
        return Math.atan2(shape.ys[next] - shape.ys[referenceSegment], shape.xs[next] - shape.xs[referenceSegment]);
    }

    /** Whether the point lies inside the closed shape; an open shape contains nothing. */
    public final boolean contains(double x, double y) {
        // The flag and null checks come first, so an open or missing shape never throws here.
        if (!closed || shape == null)
            return false;
        java.awt.geom.Path2D.Double path = new java.awt.geom.Path2D.Double();
        path.moveTo(shape.xs[0], shape.ys[0]);
        for (int i = 1; i < shape.xs.length; i++)
            path.lineTo(shape.xs[i], shape.ys[i]);
        // closePath adds the edge from the last point to the first; Path2D.Double uses the
        // non-zero winding rule by default.
        path.closePath();
        return path.contains(x, y);
    }

    //}}}
}
