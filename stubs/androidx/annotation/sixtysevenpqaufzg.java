package androidx.annotation;

/**
 * Stand-in for an AndroidX annotation under a name no served artifact has: a marker with no effect.
 */
public @interface sixtysevenpqaufzg {
}
