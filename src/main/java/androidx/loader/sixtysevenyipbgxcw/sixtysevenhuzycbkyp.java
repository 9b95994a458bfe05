package androidx.loader.sixtysevenyipbgxcw;

import androidx.annotation.sixtysevenvuqxph;
import androidx.lifecycle.d;
import androidx.lifecycle.g;

final class sixtysevenhuzycbkyp implements g.sixtysevenvneko {
    sixtysevenhuzycbkyp() {
    }

    @sixtysevenvuqxph
    @SuppressWarnings("unchecked")
    @Override
    public <T extends d> T sixtysevenyipbgxcw(@sixtysevenvuqxph Class<T> modelClass) {
        // Ignores modelClass and always returns a new sixtysevenvneko.sixtysevenhuzycbkyp, so the
        // unchecked cast fails if another type is requested.
        return (T) new sixtysevenvneko.sixtysevenhuzycbkyp();
    }
}
