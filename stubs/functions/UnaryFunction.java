package functions;

/** An invented name under which the clear-history dialog lambdas implement Kotlin's Function1; it is the io.l_2 that DialogClickListener takes, l() hands on to invoke(). */
public interface UnaryFunction<P1, R> extends io.l_2<P1, R> {
    @Override
    default R l(P1 p1) {
        return invoke(p1);
    }

    @Override
    R invoke(P1 p1);
}
