package androidx.lifecycle;

/**
 * Stand-in for an AndroidX lifecycle type under a name no served artifact has: a view model.
 */
public abstract class d extends ViewModel {
}
