/*
 * Stack operator that raises one value to the power of another, taking real numbers and complex
 * values in any combination. apply pops the exponent and then the base, and pushes the result. In
 * the three cases that involve a Complex operand, a result whose imaginary part is exactly zero is
 * returned as a Double.
 */
package esign;

import java.util.Stack;

public final class PowerOperator extends Operator {
    
    private static Object operate(Object a, Object b) throws EvaluationException {
    	if ((a instanceof Complex) && (b instanceof Complex)) {
    		return powComplexWithComplex((Complex) a, (Complex) b);
    	}
    	
    	if ((a instanceof Complex) && (b instanceof Number)) {
    		return powComplexWithNumber((Complex) a, (Number) b);
    	}
    		
    	if ((a instanceof Number) && (b instanceof Complex)) {
    		return powNumberWithComplex((Number) a, (Complex) b);
    	}

    	if ((a instanceof Number) && (b instanceof Number)) {
    		return powNumbers((Number) a, (Number) b);
    	}
    	
    		throw new EvaluationException("Invalid parameter type");
    }
    
    public PowerOperator() {
        parameterCount = 2;
    }
    
    @Override
    public final void apply(Stack stack) throws EvaluationException {
        checkStack(stack);

        // The exponent was pushed last, so it is popped first: with 2 pushed and then 3, a is 2, b
        // is 3 and the result is 8.0.
        Object b = stack.pop();
        Object a = stack.pop();
        stack.push(operate(a, b));
    }
    
    
    private static Object powNumbers (Number x, Number y)
    {
    	// A negative base with a fractional exponent has no real power, so it goes through
    	// Complex: -8 to the 0.5 takes this branch. -2 to the 3.0 passes the integer check and
    	// uses Math.pow, giving -8.0.
    	if (x.doubleValue() < 0 && y.doubleValue() != y.intValue()) {
    		Complex z = new Complex(x.doubleValue(), 0.0);
    		return z.pow(y.doubleValue());
    	}
    	return new Double(Math.pow(x.doubleValue(), y.doubleValue()));
    }

    private static Object powComplexWithComplex (Complex a, Complex b)
    {
    	Complex r = a.pow(b);
    	if (r.im == 0.0) return new 	Double(r.re); 
    	
    	return r;
    }
    
    private static Object powComplexWithNumber (Complex a, Number b)
    {
    	Complex r = a.pow(b.doubleValue());
    	if (r.im == 0.0) return new 	Double(r.re); 
    	
    	return r;
    }
    
    private static Object powNumberWithComplex (Number a, Complex b)
    {
    	Complex x = new Complex(a.doubleValue(), 0.0);
    	Complex r = x.pow(b);
    	if (r.im == 0.0) return new 	Double(r.re); 
    	
    	return r;
    }
}
