/*
 * Declares a constant a set to 0 by defaultValue, an empty sub-interface, and a singleton a_3
 * printing "Modifier".
 */
package b0;

public interface a_2 {
    int a = defaultValue();

    static int defaultValue() {
        return 0;
    }

    interface b_2 extends a_2 {
    }

    final class a_3 implements a_2 {
        public static final a_2.a_3 b = new a_2.a_3();

        @Override
        public String toString() {
            return "Modifier";
        }
    }
}
