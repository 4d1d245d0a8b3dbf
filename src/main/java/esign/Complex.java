package esign;

/**
 * A complex number, for powers whose result leaves the real numbers.
 */
public final class Complex {

    public final double re;
    public final double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public final Complex pow(double exponent) {
        return pow(new Complex(exponent, 0.0));
    }

    /**
     * exp(exponent * log(this)); zero raised to anything is zero.
     */
    public final Complex pow(Complex exponent) {
        // Zero has no logarithm, hence this case, which also makes zero to the power 0 give 0.
        if (re == 0.0 && im == 0.0)
            return new Complex(0.0, 0.0);
        // Polar form: log(this) = log|z| + i·arg z, with arg in (-π, π].
        double logAbs = Math.log(Math.hypot(re, im));
        double arg = Math.atan2(im, re);
        // E.g. (-8)^(1/3) gives about 1 + 1.732i, the principal root, not -2.
        double r = exponent.re * logAbs - exponent.im * arg;
        double phi = exponent.im * logAbs + exponent.re * arg;
        double abs = Math.exp(r);
        double imaginary = abs * Math.sin(phi);
        // Rounding leaves a tiny imaginary part where the true result is real, e.g. (-8)^2.
        if (Math.abs(imaginary) < 1e-12 * abs)
            imaginary = 0.0;
        return new Complex(abs * Math.cos(phi), imaginary);
    }

    public final String toString() {
        return re + (im < 0 ? "-" : "+") + Math.abs(im) + "i";
    }
}
