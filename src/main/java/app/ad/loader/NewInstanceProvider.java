/*
 * Supplies a new NfFragmentScenesResultBinding on every get call, through one shared provider
 * instance.
 */
package app.ad.loader;

import javax.inject.Provider;

public final class NewInstanceProvider implements Provider {
  public static final class Holder {
    public static final NewInstanceProvider instance = new NewInstanceProvider();
  }

  @Override
  public Object get() {
    return new NfFragmentScenesResultBinding();
  }
}
