package esign;

import java.util.Stack;

/**
 * An operator of an expression. It takes its parameterCount operands from the
 * stack and pushes its result.
 */
public abstract class Operator {

    public int parameterCount;

    public final void checkStack(Stack stack) throws EvaluationException {
        // A null stack fails just like a short one. A count of 0 passes on any non-null stack.
        if (stack == null || stack.size() < parameterCount)
            throw new EvaluationException("Missing operand");
    }

    public abstract void apply(Stack stack) throws EvaluationException;
}
