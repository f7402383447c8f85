/*
 * Hands out a new SubjectRegistry on every get call, while SingletonHolder keeps one shared
 * RegistryProvider instance.
 */
package app.registry;

import javax.inject.Provider;

public final class RegistryProvider implements Provider {

  @Override
  public Object get() {
    return new SubjectRegistry();
  }

  public static final class SingletonHolder {

    public static final RegistryProvider INSTANCE = new RegistryProvider();
  }
}
