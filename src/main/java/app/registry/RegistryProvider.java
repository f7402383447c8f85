package app.registry;

import wn.a_2;

public final class RegistryProvider implements a_2 {

  /**
   * Each call builds a new SubjectRegistry; SingletonHolder shares only the provider.
   */
  @Override
  public Object get() {
    return new SubjectRegistry();
  }

  public static final class SingletonHolder {

    public static final RegistryProvider INSTANCE = new RegistryProvider();
  }
}
