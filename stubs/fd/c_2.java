package fd;

/** Stand-in for the Facebook SDK's cloudbridge settings callback (R8 name; the SDK is not served): a is the instance handed to the settings request. */
public final class c_2 implements com.facebook.c_2.b_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public void a(Object response) {
    }
}
