/*
 * Wraps two unrelated operations behind one single-argument function, chosen by the arity fixed at
 * construction. Arity 0 takes the argument as optional BarcodeScannerOptions and returns the
 * result of a call on an MlKitContext component. Any other arity casts receiver, adds the argument
 * to it as a permissions result listener and returns Unit.
 */
package dev.renravex.mobile_scanner

import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import io.flutter.plugin.common.PluginRegistry

class ScannerFunctionAdapter(private val receiver: Any, private val arity: Int) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    return when (arity) {
      // defaultBarcodeScannerFactory: falls back to the default options when none are given
      0 -> {
        val options = p1 as BarcodeScannerOptions?
        if (options == null) {
          MlKitContext.getInstance().get(com.google.mlkit.vision.barcode.internal.c_2::class.java)
            .a(com.google.mlkit.vision.barcode.internal.d_2.g)
        } else {
          MlKitContext.getInstance().get(com.google.mlkit.vision.barcode.internal.c_2::class.java).a(options)
        }
      }
      // addRequestPermissionsResultListener
      else -> {
        // A receiver or argument of the wrong type throws ClassCastException here.
        val binding = receiver as io.flutter.embedding.engine.d_2
        binding.b.add(p1 as PluginRegistry.RequestPermissionsResultListener)
        Unit
      }
    }
  }
}
