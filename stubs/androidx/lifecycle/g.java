package androidx.lifecycle;

/**
 * Stand-in for an AndroidX lifecycle type under a name no served artifact has: the view-model
 * provider's factory contract.
 */
public final class g {

    private g() {
    }

    public interface sixtysevenvneko {
        <T extends d> T sixtysevenyipbgxcw(Class<T> modelClass);
    }
}
