/*
 * Stand-in for the data binding runtime (androidx.databinding, not served by any registry): the base
 * of every generated binding. It holds the bound root view and remembers which binding a root
 * belongs to, so DataBindingUtil.getBinding finds it again.
 */
package androidx.databinding;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final WeakHashMap<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        BOUND.put(root, this);
    }

    public View getRoot() {
        return mRoot;
    }

    public void executePendingBindings() {
    }
}
