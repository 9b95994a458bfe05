package androidx.fragment.app;

/**
 * Stand-in for an AndroidX fragment type under a name no served artifact has: a Fragment.
 */
public class sixtysevenkmnjymq extends Fragment {
}
