package gk;

/** Stand-in for a library's internal one-argument function (R8 name; the decompiled jumbles use it to read cursor rows). */
public interface j_2 {
    Object apply(Object value);
}
