/*
 * Nests an empty ViewModel subclass that the loader factory builds.
 */
package androidx.loader.app;

import androidx.lifecycle.ViewModel;

/**
 * 加载器的模型
 */
class LoaderModel {

    /**
     * 加载器列表的模型
     */
    static class LoaderViewModel extends ViewModel {
        LoaderViewModel() {
        }
    }
}
