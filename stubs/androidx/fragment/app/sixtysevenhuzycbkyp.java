package androidx.fragment.app;

/**
 * Stand-in for an AndroidX dialog fragment type under a name no served artifact has: a
 * DialogFragment.
 */
public class sixtysevenhuzycbkyp extends DialogFragment {
}
