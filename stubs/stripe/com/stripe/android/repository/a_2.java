/*
 * Stand-in for Stripe's ConsumersApiService (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.repository;

public interface a_2 {
}
