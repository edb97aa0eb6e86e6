package O000O00O.oOO0oo0;

import androidx.databinding.DataBindingComponent;

/**
 * The data-binding component type under its obfuscated name (lib_common/kits/pipe mappers and the
 * app.binding.layout bindings). StringPool.binding.BindingComponent extends it, so the component that the
 * other mappers pass fits these bindings too.
 */
public interface oOOooO0o extends DataBindingComponent {
}
