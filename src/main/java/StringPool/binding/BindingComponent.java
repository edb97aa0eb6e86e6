package StringPool.binding;

import O000O00O.oOO0oo0.oOOooO0o;

/**
 * The component type that the module mappers and the bindings pass (a renamed DataBindingComponent);
 * assignment-compatible with androidx.databinding.DataBindingComponent and with its obfuscated name.
 */
public interface BindingComponent extends oOOooO0o {
}
