package app.ui;

import java.util.Arrays;

public final class StringFormatKt {
	

	public StringFormatKt() {
		
	}

	// formats with the first count arguments; expression names the value in the null check
	public static String formatString(Object[] args, int count, String format, String expression) {
		
		// Only the first count arguments reach the format; a count above args.length pads with
		// nulls.
		String result = String.format(format, Arrays.copyOf(args, count));
		bf.i_2.e(result, expression);
		return result;
		
	}
	
	
}
