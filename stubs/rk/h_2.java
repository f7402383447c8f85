package rk;

/** Stand-in for a Remote Config step (R8 name; Remote Config is not served) that the jumble runs in the background through c(). */
public interface h_2 {
    Object c();
}
