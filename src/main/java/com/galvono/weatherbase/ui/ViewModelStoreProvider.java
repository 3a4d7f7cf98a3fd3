/*
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns when invoked, so a
 * lazily created view model lives in that owner's store; the owner must be a ViewModelStoreOwner
 * or the cast throws.
 */
package com.galvono.weatherbase.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
