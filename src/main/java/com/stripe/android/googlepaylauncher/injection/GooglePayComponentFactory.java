/*
 * Wires the providers that produce a Stripe API repository X in one of two modes, fixed by
 * whichever constructor runs: switchId 0 takes a Google Pay launcher config, and switchId 1 takes
 * a PaymentLauncherModule. Each constructor builds a chain of providers, each one made from
 * providers assigned above it, into the same set of fields, but the two modes store different
 * things in a given field. The three create methods branch on switchId to read the right fields,
 * and createApiRepository composes the other two. Field names match neither mode reliably, so read
 * the constructor of the mode in question.
 */
package com.stripe.android.googlepaylauncher.injection;

import android.content.Context;

import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.k_2;
import com.stripe.android.customersheet.injection.SwitchingViewModelFactory;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config;
import com.stripe.android.networking.X;
import com.stripe.android.payments.core.injection.PaymentLauncherModule;
import com.stripe.android.t;

import dagger.internal.d_2;
import dagger.internal.Provider;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

final public class GooglePayComponentFactory {
  final public dagger.internal.Provider apiProvider;

  final public dagger.internal.Provider configFactory;

  final public dagger.internal.Provider contextProvider;

  /**
   * This field is not final, but only the two main constructors set it, to 0 or 1; any other value
   * would send every create method down its mode-1 branch.
   */
  public int switchId;

  final public dagger.internal.Provider executorProvider;

  final public dagger.internal.Provider interactorProvider;

  final public dagger.internal.Provider keyProvider;

  final public dagger.internal.Provider launcherProvider;

  final public dagger.internal.Provider paymentProvider;

  final public dagger.internal.Provider stripeRequestProvider;

  final public dagger.internal.Factory paymentLauncherProvider;

  final public dagger.internal.Factory repositoryProvider;

  final public dagger.internal.Factory resultProvider;

  final public Context appContext;

  final public Set productUsageTokens;

  final public kotlin.jvm.functions.Function0 callbackProvider;

  /**
   * Holds stripeAccountIdProvider in mode 0 and the PaymentLauncherModule in mode 1.
   */
  final public Object holder;

  final public dagger.internal.d_2 contextFactory;

  final public dagger.internal.Factory defaultKeyProvider;

  final public dagger.internal.d_2 loggingFactory;

  final public dagger.internal.Provider deviceInfoProvider;

  final public dagger.internal.Provider tokensFactory;

  // The trailing index is ignored; the delegated constructor sets the switch id.
  public GooglePayComponentFactory(CoroutineContextModule module, CoreCommonModule coreCommonModule,
      Context appContext, Boolean isPaymentLauncher, kotlin.jvm.functions.Function0 publishableKeyProvider,
      kotlin.jvm.functions.Function0 stripeAccountIdProvider, Set productUsageTokens,
      Config config, int index) {
    this(module, coreCommonModule, appContext, isPaymentLauncher, publishableKeyProvider, stripeAccountIdProvider,
        productUsageTokens, config);
  }

  public GooglePayComponentFactory(CoroutineContextModule module, CoreCommonModule coreCommonModule,
      Context appContext, Boolean isPaymentLauncher, kotlin.jvm.functions.Function0 publishableKeyProvider,
      kotlin.jvm.functions.Function0 stripeAccountIdProvider, Set productUsageTokens,
      Config config) {
    // In mode 0, contextProvider wraps the Google Pay config and contextFactory wraps the app
    // Context; later providers read both, so these assignments must stay ahead of their readers.
    this.switchId = 0;
    this.callbackProvider = publishableKeyProvider;
    this.holder = stripeAccountIdProvider;
    this.appContext = appContext;
    this.productUsageTokens = productUsageTokens;
    this.contextProvider = dagger.internal.d_2.a(config);
    this.contextFactory = dagger.internal.d_2.a(appContext);
    this.executorProvider = new com.stripe.android.core.utils.g_2(contextFactory, 7);
    this.keyProvider = dagger.internal.DoubleCheck.provider(executorProvider);
    this.stripeRequestProvider = dagger.internal.DoubleCheck.provider(new k_2(contextProvider, keyProvider, 4));
    // In mode 0 the work context from the coroutine module goes into apiProvider, and the next two
    // lines put the provider built from coreCommonModule and isPaymentLauncher into
    // deviceInfoProvider; case 0 of the create methods reads exactly these two fields.
    this.apiProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.c_2.a(module));
    this.loggingFactory = dagger.internal.d_2.a(isPaymentLauncher);
    this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.b_2.a(coreCommonModule, loggingFactory));
    this.paymentLauncherProvider = d_2.a(publishableKeyProvider);
    this.defaultKeyProvider = d_2.a(stripeAccountIdProvider);
    this.configFactory = dagger.internal.DoubleCheck.provider(new t(paymentLauncherProvider, defaultKeyProvider, contextProvider, 0));
    // paymentProvider combines the same two providers that createAnalyticsRequestExecutor reads in
    // case 0.
    this.paymentProvider = k_2.a(deviceInfoProvider, apiProvider);
    this.tokensFactory = d_2.a(productUsageTokens);
    // This provider is built from the context, the publishable key function and the token set, the
    // same three inputs mode 1 uses for paymentLauncherProvider; here another wrapper goes around
    // it before it feeds repositoryProvider.
    this.resultProvider = t.a(contextFactory, paymentLauncherProvider, tokensFactory);
    Provider singletonResultProvider = dagger.internal.DoubleCheck.provider(resultProvider);
    this.repositoryProvider = new k_2(paymentProvider, singletonResultProvider, 6);
    this.interactorProvider = dagger.internal.DoubleCheck.provider(repositoryProvider);
    // launcherProvider is the last link and depends on the config, the context, deviceInfoProvider
    // and interactorProvider, so it must be built after all of them.
    this.launcherProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.googlepaylauncher.g_2(contextFactory, contextProvider, deviceInfoProvider, interactorProvider, 0));
  }

  // The trailing index is ignored; the delegated constructor sets the switch id.
  public GooglePayComponentFactory(PaymentLauncherModule paymentLauncherModule, CoroutineContextModule module,
      CoreCommonModule coreCommonModule, Context appContext, Boolean isPaymentLauncher,
      kotlin.jvm.functions.Function0 publishableKeyProvider, kotlin.jvm.functions.Function0 stripeAccountIdProvider,
      Set productUsageTokens, Boolean enableLogging, int index) {
    this(paymentLauncherModule, module, coreCommonModule, appContext, isPaymentLauncher, publishableKeyProvider,
        stripeAccountIdProvider, productUsageTokens, enableLogging);
  }

  public GooglePayComponentFactory(PaymentLauncherModule paymentLauncherModule, CoroutineContextModule module,
      CoreCommonModule coreCommonModule, Context appContext, Boolean isPaymentLauncher,
      kotlin.jvm.functions.Function0 publishableKeyProvider, kotlin.jvm.functions.Function0 stripeAccountIdProvider,
      Set productUsageTokens, Boolean enableLogging) {
    // In mode 1 the work context goes into contextProvider and the coreCommonModule provider goes
    // into executorProvider, the pair that mode 0 kept in apiProvider and deviceInfoProvider; this
    // is why the create methods switch fields.
    this.switchId = 1;
    this.appContext = appContext;
    this.callbackProvider = publishableKeyProvider;
    this.productUsageTokens = productUsageTokens;
    this.holder = paymentLauncherModule;
    this.contextProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.c_2.a(module));
    this.contextFactory = dagger.internal.d_2.a(isPaymentLauncher);
    this.executorProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.b_2.a(coreCommonModule, contextFactory));
    // Here keyProvider holds the app Context, while loggingFactory and deviceInfoProvider below
    // hold the publishable key function and the token set.
    this.keyProvider = dagger.internal.d_2.a(appContext);
    this.stripeRequestProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.core.injection.c_2(module, 0));
    this.apiProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.core.injection.a_2(paymentLauncherModule, 1));
    this.loggingFactory = dagger.internal.d_2.a(publishableKeyProvider);
    this.deviceInfoProvider = dagger.internal.d_2.a(productUsageTokens);
    this.paymentLauncherProvider = t.a(keyProvider, loggingFactory, deviceInfoProvider);
    this.defaultKeyProvider = new com.stripe.android.payments.core.injection.b_2(paymentLauncherModule, keyProvider, 1);
    // configFactory is declared as Provider but holds a d_2 here, which lets the next line cast it back
    // for the c_2 constructor.
    this.configFactory = dagger.internal.d_2.a(enableLogging);
    this.paymentProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.payments.core.injection.c_2(paymentLauncherModule, keyProvider, contextFactory, contextProvider, stripeRequestProvider, apiProvider, paymentLauncherProvider, loggingFactory, deviceInfoProvider, defaultKeyProvider, (dagger.internal.d_2)configFactory));
    this.tokensFactory = dagger.internal.DoubleCheck.provider(new com.stripe.android.payments.core.injection.b_2(paymentLauncherModule, keyProvider, 0));
    this.resultProvider = dagger.internal.d_2.a(stripeAccountIdProvider);
    // Built from the same two providers that createAnalyticsRequestExecutor reads in mode 1, this
    // value fills the analytics-executor slot below.
    k_2 requestExecutorFactory = com.stripe.android.core.networking.k_2.a(executorProvider, contextProvider);
    dagger.internal.Provider localKeyProvider = keyProvider;
    dagger.internal.d_2 localLoggingFactory = loggingFactory;
    dagger.internal.Provider localContextProvider = contextProvider;
    dagger.internal.Provider localExecutorProvider = executorProvider;
    // switchId 2 sends SwitchingViewModelFactory to its default branch, which reads its slots in
    // order. keyProvider gives the Context, loggingFactory the key function, contextProvider the
    // work context, deviceInfoProvider the token set, paymentLauncherProvider the request factory,
    // requestExecutorFactory the analytics executor and executorProvider the device info;
    // reordering these arguments causes a ClassCastException on get().
    this.repositoryProvider = new SwitchingViewModelFactory(localKeyProvider, localLoggingFactory, localContextProvider, deviceInfoProvider, paymentLauncherProvider, requestExecutorFactory, localExecutorProvider, 2);
    // The two payments.n providers take identical inputs and differ only in the trailing 0 or 1;
    // both read repositoryProvider, so they must follow it.
    this.interactorProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.payments.n(localKeyProvider, localLoggingFactory, repositoryProvider, localExecutorProvider, localContextProvider, 0));
    this.launcherProvider = dagger.internal.DoubleCheck.provider(new com.stripe.android.payments.n(keyProvider, loggingFactory, repositoryProvider, executorProvider, contextProvider, 1));
  }

  // Rethrows any throwable without declaring it.
  static final private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final DefaultAnalyticsRequestExecutor createAnalyticsRequestExecutor()
        {
    // Case 0 reads deviceInfoProvider and apiProvider, and any other id reads executorProvider and
    // contextProvider; these are where each constructor stored the same pair, so a new executor
    // with matching inputs is built in either mode.
    switch (switchId) {
      case 0: {
        dagger.internal.Provider deviceInfoSource = this.deviceInfoProvider;
        dagger.internal.Provider workContextSource = this.apiProvider;
        return new DefaultAnalyticsRequestExecutor((com.stripe.android.core.d_2)deviceInfoSource.get(), (kotlin.coroutines.CoroutineContext)workContextSource.get());
      }

      default: {
        dagger.internal.Provider deviceInfoSource = this.executorProvider;
        dagger.internal.Provider workContextSource = this.contextProvider;
        return new DefaultAnalyticsRequestExecutor((com.stripe.android.core.d_2)deviceInfoSource.get(), (kotlin.coroutines.CoroutineContext)workContextSource.get());
      }
    }
  }

  public final com.stripe.android.networking.g_2 createRequestFactory() {
    try {
      // Both branches build the request factory from the same three fields, and both constructors
      // set those fields from the same arguments, so the mode does not matter here.
      switch (switchId) {
        case 0: {
          return new com.stripe.android.networking.g_2(this.appContext, this.callbackProvider, this.productUsageTokens);
        }

        default: {
          return new com.stripe.android.networking.g_2(this.appContext, this.callbackProvider, this.productUsageTokens);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final X createApiRepository() {
    try {
      switch (switchId) {
        case 0: {
          // Work context and device info come from this mode's own fields, while the sibling
          // methods build a new request factory and analytics executor on each call, so repeated
          // calls never share them.
          CoroutineContext workContext = (CoroutineContext)this.apiProvider.get();
          com.stripe.android.networking.g_2 requestFactory = createRequestFactory();
          DefaultAnalyticsRequestExecutor defaultAnalyticsRequestExecutor = createAnalyticsRequestExecutor();
          com.stripe.android.core.d_2 deviceInfo = (com.stripe.android.core.d_2)this.deviceInfoProvider.get();
          // The publishable key reaches X as the function callbackProvider itself, not as a value
          // read now.
          return new X(this.appContext, this.callbackProvider, workContext, this.productUsageTokens, requestFactory, defaultAnalyticsRequestExecutor, deviceInfo);
        }

        default: {
          // In mode 1, contextProvider yields the work context and executorProvider yields the
          // value cast to com.stripe.android.core.d_2.
          CoroutineContext workContext = (CoroutineContext)this.contextProvider.get();
          com.stripe.android.networking.g_2 requestFactory = createRequestFactory();
          DefaultAnalyticsRequestExecutor defaultAnalyticsRequestExecutor = createAnalyticsRequestExecutor();
          com.stripe.android.core.d_2 deviceInfo = (com.stripe.android.core.d_2)this.executorProvider.get();
          return new X(this.appContext, this.callbackProvider, workContext, this.productUsageTokens, requestFactory, defaultAnalyticsRequestExecutor, deviceInfo);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
}
