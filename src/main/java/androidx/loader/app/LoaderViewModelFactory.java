package androidx.loader.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds no state, so one instance can serve any number of providers.
 */
final class LoaderViewModelFactory implements ViewModelProvider.Factory {
    LoaderViewModelFactory() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always returns a new LoaderModel.LoaderViewModel, so the
        // unchecked cast fails if another type is requested.
        return (T) new LoaderModel.LoaderViewModel();
    }
}
