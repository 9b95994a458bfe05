package androidx.loader.sixtysevenyipbgxcw;

import androidx.annotation.NonNull;
import androidx.lifecycle.d;
import androidx.lifecycle.g;

final class sixtysevenhuzycbkyp implements g.sixtysevenvneko {
    sixtysevenhuzycbkyp() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends d> T sixtysevenyipbgxcw(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always returns a new sixtysevenvneko.sixtysevenhuzycbkyp, so the
        // unchecked cast fails if another type is requested.
        return (T) new sixtysevenvneko.sixtysevenhuzycbkyp();
    }
}
