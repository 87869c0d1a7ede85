/*
 * Stand-in for the Flutter embedding: the short name under which the app's compiled code names
 * the method channel's type. MethodChannel is one.
 */
package io.flutter.plugin.common;

public abstract class q {
}
