/*
 * Builds one of three objects on each get() call, chosen by switchId: case 0 builds an A from a
 * saved-state handle and payment-launch inputs, case 1 builds a
 * com.stripe.android.link.repositories.k_2, and any other id builds an X. The seven provider
 * fields are untyped slots whose meaning depends on switchId, so one field may hold a
 * SavedStateHandle, a key function or a Context. Callers must wire providers in the order the
 * chosen branch expects. A mismatch only fails with a ClassCastException when get() runs, and
 * nothing is cached, so each call builds a fresh object.
 */
package com.stripe.android.customersheet.injection;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.networking.X;
import com.stripe.android.networking.Z;
import com.stripe.android.payments.paymentlauncher.v;
import com.stripe.android.paymentsheet.A;
import com.stripe.android.paymentsheet.Y;

import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

final public class SwitchingViewModelFactory implements dagger.internal.Factory {
  final public int switchId;

  final public javax.inject.Provider handleProvider;

  final public javax.inject.Provider configProvider;

  final public javax.inject.Provider bacsFactoryProvider;

  final public javax.inject.Provider launcherFactoryProvider;

  final public javax.inject.Provider integerProvider;

  final public javax.inject.Provider interceptorProvider;

  final public javax.inject.Provider reporterProvider;

  /**
   * The parameter names describe only the case-0 roles; for the other ids the same positions carry
   * different inputs, as each branch of get() shows.
   */
  public SwitchingViewModelFactory(dagger.internal.Provider savedStateHandleProvider,
      dagger.internal.Provider paymentConfigurationProvider,
      dagger.internal.Provider bacsMandateConfirmationLauncherFactoryProvider,
      dagger.internal.Provider stripePaymentLauncherAssistedFactoryProvider,
      dagger.internal.Provider initStateProvider, dagger.internal.Provider intentConfirmationInterceptorProvider,
      dagger.internal.Provider errorReporterProvider, int switchId) {
    this.switchId = switchId;
    this.handleProvider = savedStateHandleProvider;
    this.configProvider = paymentConfigurationProvider;
    this.bacsFactoryProvider = bacsMandateConfirmationLauncherFactoryProvider;
    this.launcherFactoryProvider = stripePaymentLauncherAssistedFactoryProvider;
    this.integerProvider = initStateProvider;
    this.interceptorProvider = intentConfirmationInterceptorProvider;
    this.reporterProvider = errorReporterProvider;
  }

  // Rethrows any throwable without declaring it.
  static final private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so no throws clause is demanded, while
    // the original throwable, checked or not, is thrown as it is; the method never returns
    // normally.
    throw (T) thrown;
  }

  @Override
  final public Object get() {
    // A failure from any provider or constructor is rethrown as the same object, so callers see
    // the original exception type rather than a wrapper.
    try {
      switch (switchId) {
        case 0: {
          // Every provider except configProvider is resolved before any checkNotNullParameter call, so a failing
          // provider surfaces before those calls run.
          SavedStateHandle savedStateHandle = (SavedStateHandle)handleProvider.get();
          com.stripe.android.paymentsheet.paymentdatacollection.bacs.m bacsMandateFactory = (com.stripe.android.paymentsheet.paymentdatacollection.bacs.m)bacsFactoryProvider.get();
          v stripePaymentLauncherFactory = (v)launcherFactoryProvider.get();
          Integer initState = (Integer)integerProvider.get();
          Y intentInterceptor = (Y)interceptorProvider.get();
          com.stripe.android.payments.core.analytics.f_2 errorReporter = (com.stripe.android.payments.core.analytics.f_2)reporterProvider.get();
          Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
          // configProvider is handed to A as a provider rather than resolved, so no payment
          // configuration is read during this call.
          Intrinsics.checkNotNullParameter(configProvider, "paymentConfigurationProvider");
          Intrinsics.checkNotNullParameter(bacsMandateFactory, "bacsMandateConfirmationLauncherFactory");
          Intrinsics.checkNotNullParameter(stripePaymentLauncherFactory, "stripePaymentLauncherAssistedFactory");
          Intrinsics.checkNotNullParameter(intentInterceptor, "intentConfirmationInterceptor");
          Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
          // initState goes in wrapped in androidx.lifecycle.l_2 together with the argument 14, and
          // the two nulls fill positions that no provider supplies.
          return new A(intentInterceptor, configProvider, bacsMandateFactory, stripePaymentLauncherFactory, null, savedStateHandle, new androidx.lifecycle.l_2(initState, 14), errorReporter, null);
        }

        case 1: {
          // The slots are reused in order here: the first two yield functions, bacsFactoryProvider
          // yields a Z, and the rest reach k_2 in the order they are read.
          kotlin.jvm.functions.Function0 publishableKeyProvider = (kotlin.jvm.functions.Function0)handleProvider.get();
          kotlin.jvm.functions.Function0 stripeAccountIdProvider = (kotlin.jvm.functions.Function0)configProvider.get();
          Z apiRequestFactory = (Z)bacsFactoryProvider.get();
          com.stripe.android.repository.a_2 elementsRepository = (com.stripe.android.repository.a_2)launcherFactoryProvider.get();
          kotlin.coroutines.CoroutineContext workContext = (kotlin.coroutines.CoroutineContext)integerProvider.get();
          Locale locale = (Locale)interceptorProvider.get();
          com.stripe.android.payments.core.analytics.f_2 errorReporter = (com.stripe.android.payments.core.analytics.f_2)reporterProvider.get();
          return new com.stripe.android.link.repositories.k_2(publishableKeyProvider, stripeAccountIdProvider, apiRequestFactory, elementsRepository, workContext, locale, errorReporter);
        }

        default: {
          // Reached by any id other than 0 and 1, such as the 2 that GooglePayComponentFactory
          // passes; the seven slot values go to X unchanged and in slot order.
          Context context = (Context)handleProvider.get();
          kotlin.jvm.functions.Function0 publishableKeyProvider = (kotlin.jvm.functions.Function0)configProvider.get();
          kotlin.coroutines.CoroutineContext workContext = (kotlin.coroutines.CoroutineContext)bacsFactoryProvider.get();
          Set productUsage = (Set)launcherFactoryProvider.get();
          com.stripe.android.networking.g_2 apiRequestFactory = (com.stripe.android.networking.g_2)integerProvider.get();
          com.stripe.android.core.networking.c_2 analyticsRequestExecutor = (com.stripe.android.core.networking.c_2)interceptorProvider.get();
          com.stripe.android.core.d_2 defaultDeviceInfo = (com.stripe.android.core.d_2)reporterProvider.get();
          return new X(context, publishableKeyProvider, workContext, productUsage, apiRequestFactory, analyticsRequestExecutor, defaultDeviceInfo);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
}
