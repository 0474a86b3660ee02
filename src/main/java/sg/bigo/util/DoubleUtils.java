package sg.bigo.util;

public class DoubleUtils {

	/**
	 * The value rounded to the given number of decimal places.
	 */
	public static double sum(double value, int scale) {
		double factor = Math.pow(10, scale);
		// sum(1.2345, 2) scales to 123.45, rounds to 123 and returns 1.23.
		return Math.round(value * factor) / factor;
	}

}
