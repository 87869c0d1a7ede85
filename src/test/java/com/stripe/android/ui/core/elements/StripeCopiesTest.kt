/*
 * Calls the card-form and form-field lambda holders, a completion-event collector, the card-scan
 * result handler and the injection factories directly, comparing each output with a value worked
 * out by hand. Inputs are built inline; a small Field class with fixed answers feeds the
 * selectors, validators and the collector. The last test builds the API repository from two
 * component factories, one with logging on and one with it off, then uses a switching view-model
 * factory whose last argument selects what it builds, and checks the providers each result holds.
 */
package com.stripe.android.ui.core.elements

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import com.pririnex.compass.time.eat.R
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.injection.CoreCommonModule
import com.stripe.android.core.injection.CoroutineContextModule
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.customersheet.injection.DelegatingProvider
import com.stripe.android.customersheet.injection.PaymentConfigurationKeyFactory
import com.stripe.android.customersheet.injection.SwitchingViewModelFactory
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.injection.GooglePayComponentFactory
import com.stripe.android.model.CardBrand
import com.stripe.android.networking.X
import com.stripe.android.payments.core.injection.PaymentLauncherModule
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import com.stripe.android.stripecardscan.cardscan.exception.UnknownScanException
import com.stripe.android.uicore.elements.B
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.R0
import com.stripe.android.uicore.elements.T0
import com.stripe.android.uicore.elements.Y0
import com.stripe.android.uicore.forms.FormFieldEntry
import dagger.internal.d_2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StripeCopiesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Answers with the fixed validity and error it was given, and c returns true only when focus
     * is absent; the tests below rely on these fixed answers.
     */
    private class Field(val valid: Boolean, val error: B?) : T0 {
        override fun a() = valid
        override fun h() = error
        override fun c(hasFocus: Boolean) = !hasFocus
    }

    @Test
    fun cardFormLambdasMapBrandsExpiriesHintsAndSettings() {
        with(CardFormLambda) {
            // American Express maps to the code 'amex'; an unknown brand gives a null value under
            // the other identifier, both entries complete.
            assertEquals(IdentifierSpec.f to FormFieldEntry("amex", true), BRAND_CODE_MAPPER(CardBrand.AmericanExpress))
            assertEquals(IdentifierSpec.g to FormFieldEntry(null, true), BRAND_MAPPER(CardBrand.Unknown))
            // Worked example: '5/27' splits into month '05', zero-padded, and year '2027' from
            // '27'; an incomplete entry or a null value gives '-1' and false for either part.
            assertEquals(IdentifierSpec.B to FormFieldEntry("05", true), EXPIRY_MONTH_MAPPER(FormFieldEntry("5/27", true)))
            assertEquals(IdentifierSpec.C to FormFieldEntry("2027", true), EXPIRY_YEAR_MAPPER(FormFieldEntry("5/27", true)))
            assertEquals(IdentifierSpec.B to FormFieldEntry("-1", false), EXPIRY_MONTH_MAPPER(FormFieldEntry("12", false)))
            assertEquals(IdentifierSpec.C to FormFieldEntry("-1", false), EXPIRY_YEAR_MAPPER(FormFieldEntry(null, false)))
            // American Express has its own CVC hint; Visa gets the general number hint.
            assertEquals(R.string.stripe_cvc_amex_hint, CVC_HINT_MAPPER(CardBrand.AmericanExpress))
            assertEquals(R.string.stripe_cvc_number_hint, CVC_HINT_MAPPER(CardBrand.Visa))
            // Spaces are trimmed from both ends.
            assertEquals("4242", TRIM_MAPPER(" 4242 "))
            assertTrue(VALID_CHECKER(Y0))
            assertEquals(R0(CardBrand.Visa.g(), false, null, 10), FIELD_STATE_MAPPER(CardBrand.Visa))
            assertEquals("16", REGEX_REPLACER(Regex("[A-Z]").find("1G")!!))
            assertEquals("true", VALUE_TO_STRING(true))
            val semantics = SemanticsConfiguration()
            // The action marks the given semantics configuration as a heading.
            SEMANTICS_ACTION(semantics)
            assertTrue(semantics.contains(SemanticsProperties.Heading))
            // The JSON config ignores unknown keys, coerces input values and uses '#class' as the
            // class discriminator.
            val json = Json { JSON_CONFIG_CLASS(this) }.configuration
            assertEquals(listOf(true, "#class", true), listOf(json.ignoreUnknownKeys, json.classDiscriminator, json.coerceInputValues))
        }
    }

    @Test
    fun formFieldLambdasShowErrorsBuildEntriesAndPickTheBrand() {
        val error = B(7)
        with(FormFieldLambda) {
            // The error is passed through only when the first argument is true; with false the
            // result is null even for an invalid field.
            assertSame(error, FIELD_ERROR_SELECTOR(true, Field(false, error)))
            assertNull(FIELD_ERROR_SELECTOR(false, Field(false, error)))
            assertEquals(FormFieldEntry("4242", true), FIELD_VALUE_MAPPER(true, "4242"))
            assertEquals(listOf(true, false), listOf(FIELD_VALIDATOR(Field(false, error), false), FIELD_VALIDATOR(Field(false, error), true)))
            // The first brand in the list is picked; an empty list falls back to the default
            // given.
            assertEquals(CardBrand.Visa, FIELD_CHOICE_SELECTOR(listOf(CardBrand.Visa, CardBrand.MasterCard), CardBrand.Unknown))
            assertEquals(CardBrand.Unknown, FIELD_CHOICE_SELECTOR(emptyList(), CardBrand.Unknown))
        }
        val number = IdentifierSpec("card[number]")
        // The three pairs are arranged so each mapper's answer is distinguishable: the number spec
        // appears only in the second slot of the first pair, B in the first slot of the second,
        // and 'card[cvc]' in the first slot of the third.
        val owner = M(M.Fields(M.Field(IdentifierSpec.f, number), M.Field(IdentifierSpec.B, IdentifierSpec.C), M.Field(IdentifierSpec("card[cvc]"), number)))
        val entry = FormFieldEntry("x", true)
        assertEquals(number to entry, IdentifierSpecMapper.fromFirstField(owner)(entry))
        assertEquals(IdentifierSpec.B to entry, IdentifierSpecMapper.fromSecondField(owner)(entry))
        assertEquals(IdentifierSpec("card[cvc]") to entry, IdentifierSpecMapper.fromThirdField(owner)(entry))
    }

    @Test
    fun cardNumberCompletionIsReportedForEachFullStateAfterTheFirst() = runBlocking {
        var reports = 0
        // Five states are collected in this coroutine scope while the callback counts its calls;
        // this sequence must give exactly 2 reports.
        val states = flowOf(Y0, Field(false, null), Y0, Field(true, null), Y0)
        EventCollectorSuspendFunction.create(g0(states)) { reports++ }.invoke(this)
        assertEquals(2, reports)
    }

    @Test
    fun cardScanResultGoesToTheListenerOrFailsWhenTheIntentHasNone() {
        val results = mutableListOf<CardScanSheetResult>()
        // Results arrive in call order: the completed scan with its card number, then, for an
        // intent with no result extra, a Failed result carrying an UnknownScanException.
        val callback = CardScanResultHandler.create(N { results.add(it) })
        callback(Intent().putExtra("CardScanActivityResult", CardScanSheetResult.Completed("4242424242424242")))
        callback(Intent())
        assertEquals("4242424242424242", (results[0] as CardScanSheetResult.Completed).pan)
        val failure = (results[1] as CardScanSheetResult.Failed).error
        assertTrue(failure is UnknownScanException)
        assertEquals("No data in the result intent", failure.message)
    }

    @Test
    fun injectionBuildsTheApiRepositoryFromItsProvidersInEitherMode() {
        // Lambdas are passed as providers so the repository can be checked to hold these very
        // instances.
        val key: () -> Any = { "pk_test" }
        val account: () -> Any = { "acct_1" }
        val tokens = setOf("PaymentSheet")
        val googlePay = GooglePayComponentFactory(
            CoroutineContextModule(), CoreCommonModule(), context, true, key, account, tokens,
            GooglePayPaymentMethodLauncher.Config("FR", "Time to Eat"),
        )
        val launcher = GooglePayComponentFactory(
            PaymentLauncherModule(), CoroutineContextModule(), CoreCommonModule(), context, false, key, account, tokens, true,
        )
        // The first factory is built with true and the second with false, and each repository
        // passes that setting to its own logger and to its analytics executor's logger.
        for ((factory, logs) in listOf(googlePay to true, launcher to false)) {
            val repository = factory.createApiRepository()
            assertEquals(listOf(context, key, tokens), listOf(repository.context, repository.publishableKeyProvider, repository.productUsageTokens))
            // Work runs on Dispatchers.IO in both cases.
            assertEquals(Dispatchers.IO, repository.workContext[kotlin.coroutines.ContinuationInterceptor])
            assertEquals(logs, repository.logger.enabled)
            assertEquals(listOf(context, key, tokens), repository.paymentAnalyticsRequestFactory.let { listOf(it.context, it.publishableKeyProvider, it.productUsageTokens) })
            assertEquals(logs, (repository.analyticsRequestExecutor as DefaultAnalyticsRequestExecutor).logger.enabled)
        }
        // The launcher's repository provider yields one with the same context, key and tokens,
        // with logging off.
        val fromSwitch = launcher.repositoryProvider.get() as X
        assertEquals(listOf(context, key, tokens, false), listOf(fromSwitch.context, fromSwitch.publishableKeyProvider, fromSwitch.productUsageTokens, fromSwitch.logger.enabled))

        val handle = SavedStateHandle()
        val configuration = javax.inject.Provider { PaymentConfiguration("pk_live", null) }
        // Every constructor argument goes through p; the last plain integer selects what get()
        // builds, index 0 giving the object checked as confirmation and index 1 the one checked as
        // link.
        val p = { value: Any -> d_2.a(value) }
        val confirmation = SwitchingViewModelFactory(
            p(handle), configuration.let { d_2.a(it) }, p(object : com.stripe.android.paymentsheet.paymentdatacollection.bacs.m {}),
            p(object : com.stripe.android.payments.paymentlauncher.v {}), p(0xFF112233.toInt()),
            p(object : com.stripe.android.paymentsheet.Y {}), p(object : com.stripe.android.payments.core.analytics.f_2 {}), 0,
        ).get() as com.stripe.android.paymentsheet.A
        assertSame(handle, confirmation.savedStateHandle)
        // The status bar colour goes in as a value and is read back by invoking a function.
        assertEquals(0xFF112233.toInt(), confirmation.statusBarColor.invoke())
        val link = SwitchingViewModelFactory(
            p(key), p(account), p(fromSwitch), p(object : com.stripe.android.repository.a_2 {}), p(fromSwitch.workContext), p(Locale.FRANCE),
            p(object : com.stripe.android.payments.core.analytics.f_2 {}), 1,
        ).get() as com.stripe.android.link.repositories.k_2
        assertEquals(listOf(key, account, fromSwitch, Locale.FRANCE), listOf(link.publishableKeyProvider, link.stripeAccountIdProvider, link.stripeRepository, link.locale))

        // With index 0 the key factory returns the configuration's publishable key; the delegating
        // provider returns what its lambda makes.
        assertEquals("pk_live", PaymentConfigurationKeyFactory(configuration, 0).get())
        assertEquals("made", DelegatingProvider({ "made" }, 3).get())
    }
}
