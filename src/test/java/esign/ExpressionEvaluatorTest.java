/*
 * Checks PatternElement.evaluate on arithmetic, functions, comparisons and references to other
 * elements, the EvaluationException it raises for bad input, and PowerOperator applied directly to
 * an operand stack.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionEvaluatorTest {

    private static double eval(PatternElement element, String expression) {
        return element.evaluate(expression);
    }

    @Test
    public void elementExpressions() {
        PatternDefinition pattern = new PatternDefinition();
        PatternElement e0 = new PatternElement();
        e0.setLength(0.49);
        e0.setWidth(0.07);
        pattern.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.constraint.length = 0.25;
        e1.constraint.width = 0.125;

        // e0.length and e0.width are expected to read the 0.49 and 0.07 set on the pattern's
        // element 0, giving 0.63, while bare length and width read e1's own constraint.
        assertEquals(0.49 + 2 * 0.07, eval(e1, "e0.length+2*e0.width"), 1e-12);
        assertEquals(0.25 * Math.sqrt(2), eval(e1, "length*sqrt(2)"), 1e-12);
        assertEquals(-0.125 / 2, eval(e1, "-width/2"), 1e-12);
        assertEquals(9, eval(e1, "(1+2)*3"), 0);
        // ^ is power, not bitwise xor: 2^3 is 8.
        assertEquals(8, eval(e1, "2^3"), 1e-12);
        assertEquals(0.5, eval(e1, "cos(pi/3)"), 1e-12);
        // Comparisons and logic yield 1 or 0: abs(0.25-0.49) = 0.24 is below 0.3 and length==0.25
        // holds, so the whole expression gives 1.
        assertEquals(1, eval(e1, "abs(2*width-e0.length)<0.3 && (length==0.25 || width>1)"), 0);
        assertEquals(0, eval(e1, "length!=0.25"), 0);
    }

    @Test
    public void badExpressionsRaiseEvaluationExceptionNamingThem() {
        PatternElement element = new PatternElement();
        // Each must throw, and the message must contain the whole expression or, for foo and log,
        // the unknown name.
        for (String bad : new String[] { "2*", "foo+1", "(1", "(-8)^0.5", "log(2)" }) {
            try {
                element.evaluate(bad);
                fail(bad);
            } catch (EvaluationException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("foo") || e.getMessage().contains(bad) || e.getMessage().contains("log"));
            }
        }
    }

    @Test
    public void powerOperatorGoesComplexForANegativeBase() throws Exception {
        java.util.Stack stack = new java.util.Stack();
        stack.push(Double.valueOf(-8));
        stack.push(Double.valueOf(1.0 / 3));
        // The cube root of -8 is taken on the complex plane: the principal root 2(cos(pi/3) + i
        // sin(pi/3)) is 1 + i*sqrt(3).
        new PowerOperator().apply(stack);
        Complex root = (Complex) stack.pop();
        assertEquals(1.0, root.re, 1e-9);
        assertEquals(Math.sqrt(3), root.im, 1e-9);
        try {
            // The pop left the stack empty, so apply must throw EvaluationException.
            new PowerOperator().apply(stack);
            fail();
        } catch (EvaluationException e) {
            // one operand missing
        }
    }
}
