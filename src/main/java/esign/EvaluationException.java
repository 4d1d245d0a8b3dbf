package esign;

/**
 * Raised when an expression cannot be evaluated.
 */
public class EvaluationException extends RuntimeException {

    /**
     * Unchecked, so Variables implementations need not declare it.
     */
    public EvaluationException(String message) {
        super(message);
    }
}
