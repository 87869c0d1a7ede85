@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Navigation's types under the short names the merged lambda (n0) uses: s NavDeepLink, k_2
 * NavBackStackEntry, x NavGraphBuilder; e_2 names the address screen's route argument (its
 * "{country}").
 */
package androidx.navigation

typealias s = NavDeepLink

typealias k_2 = NavBackStackEntry

typealias x = NavGraphBuilder

fun e_2(argument: NavArgument): NamedNavArgument = NamedNavArgument("country", argument)
