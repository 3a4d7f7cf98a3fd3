package app.location.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Checks;
import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Supplies the ViewModelStore of the owner produced on demand, so the owner is looked up each time
 * the store is requested.
 */
public final class ViewModelStoreProducer extends LambdaBase implements NoArgFunction {
    public final NoArgFunction ownerProducer;

    public ViewModelStoreProducer(NoArgFunction ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }


    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // Fails fast if the owner returns no store.
        Checks.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
