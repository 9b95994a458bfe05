/*
 * Declares a final class whose only constructor is private, so nothing outside it can create an
 * instance.
 */
package xcrash.util;

public final class sixtysevenvneko {
    private sixtysevenvneko() {
    }
}
