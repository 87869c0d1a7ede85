/*
 * The screen that binds a list's rows and hears the requests their actions send (as the
 * ResponseHandler it also is).
 */
package com.pririnex.smartq.listeners;

public interface ViewBinder {
}
