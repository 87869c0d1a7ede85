/*
 * Guava's ListenableFuture under the short name the merged lambda (n0, selector 10) cancels it by.
 */
package com.google.common.util.concurrent

typealias h_2 = ListenableFuture<*>
