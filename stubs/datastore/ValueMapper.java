package datastore;

/** Stand-in for a data store library's internal one-argument function (invented name, no public counterpart) that the decompiled jumbles implement. */
public interface ValueMapper {
    Object apply(Object value);
}
