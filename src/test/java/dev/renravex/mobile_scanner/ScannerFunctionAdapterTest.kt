/*
 * Checks the two behaviours ScannerFunctionAdapter has as a callable, chosen by its second
 * constructor argument: with 0 it builds a BarcodeScanner holding the very options object passed
 * in, or the object in d_2.g when given null; with 1 it adds the given permission listener to the
 * binding passed first and returns Unit.
 */
package dev.renravex.mobile_scanner

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import io.flutter.plugin.common.PluginRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ScannerFunctionAdapterTest {
    @Test
    fun scannerFactoryUsesTheGivenOptionsOrTheDefaultOnes() {
        val factory = ScannerFunctionAdapter(Unit, 0)
        val qrOnly = BarcodeScannerOptions(256)
        assertSame(qrOnly, (factory(qrOnly) as BarcodeScanner).options)
        assertSame(com.google.mlkit.vision.barcode.internal.d_2.g, (factory(null) as BarcodeScanner).options)
    }

    @Test
    fun permissionListenerIsAddedToTheActivityBinding() {
        val binding = io.flutter.embedding.engine.d_2()
        val listener = PluginRegistry.RequestPermissionsResultListener { _, _, _ -> true }
        assertEquals(Unit, ScannerFunctionAdapter(binding, 1)(listener))
        assertEquals(setOf(listener), binding.b)
    }
}
