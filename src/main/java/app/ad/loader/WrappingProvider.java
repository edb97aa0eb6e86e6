/*
 * Fetches a binding from the wrapped provider and returns it as is, after null checks on the owner
 * module and on the fetched result.
 */
package app.ad.loader;

import java.util.Objects;

import javax.inject.Provider;
import runtime.jvm.internal.NullChecks;
import app.crypto.xor.ByteStringDecoder;

public final class WrappingProvider implements Provider {
  public final NfFragmentScenesPreBinding owner;
  public final Provider<NfFragmentScenesResultBinding> provider;

  public WrappingProvider(NfFragmentScenesPreBinding owner,
      Provider<NfFragmentScenesResultBinding> provider) {
    this.owner = owner;
    this.provider = provider;
  }

  @Override
  public Object get() {
    NfFragmentScenesPreBinding module = this.owner;
    NfFragmentScenesResultBinding result = provider.get();
    // The owner is checked only after provider.get has run, so that call still happens when owner
    // is null.
    Objects.requireNonNull(module);
    NullChecks.checkNotNull(result, ByteStringDecoder.decode(new byte[]{}, 224));
    ByteStringDecoder.decode(new byte[]{}, 13);
    return result;
  }
}
