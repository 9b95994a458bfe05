package androidx.navigation

/**
 * DSL marker interface for [NavDestination] subclasses
 */
@DslMarker
annotation class NavDestinationDsl
