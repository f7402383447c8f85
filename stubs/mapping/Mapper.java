package mapping;

/** Stand-in for a library's internal one-argument function (invented name, no public counterpart) that the decompiled jumbles implement. */
public interface Mapper {
    Object apply(Object value);
}
