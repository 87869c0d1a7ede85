@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Packs many unrelated one-argument callbacks into one Function1: invoke switches on selector,
 * casts input and target unchecked to the types that case needs, and acts on them. Several
 * selectors reach a helper (createLauncher, handleBackPressed, applySemantics, onCompletion) that
 * switches on selector again, so each such selector must match a helper case or fall into that
 * helper's default. A target or input of the wrong type fails with ClassCastException at the cast,
 * and any selector not listed, including those above 28, runs the final default branch.
 */
package androidx.compose.ui.platform

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.fragment.FragmentNavigator

import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.P1
import com.stripe.android.paymentsheet.X1
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.paymentsheet.ui.e2

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.update

import org.json.JSONObject

/**
 * A one-argument function whose behaviour is chosen by [selector]; [target] is the captured value.
 */
class n0(
    private val target: Any?,
    private val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Selector 11 always wraps host in A; otherwise (16 from invoke) the dagger.Lazy target is
     * resolved and its f is wrapped in B, falling back to A(host) when f is null.
     */
    fun createLauncher(host: com.stripe.android.view.y): com.stripe.android.C {
        when (selector) {
            11 -> {
                return com.stripe.android.A(host)
            }
            else -> {
                val launcher = ((target as dagger.Lazy<*>).get() as com.stripe.android.payments.core.authentication.b_2).f
                return if (launcher != null) com.stripe.android.B(launcher) else com.stripe.android.A(host)
            }
        }
    }

    /**
     * Selector 22 passes n.a to b on the w held in the activity's c; any other selector, 24 from
     * invoke, calls i() on the k0() result.
     */
    fun handleBackPressed(callback: OnBackPressedCallback) {
        when (selector) {
            22 -> ((target as BacsMandateConfirmationActivity).c.value as com.stripe.android.paymentsheet.paymentdatacollection.bacs.w)
                .b(com.stripe.android.paymentsheet.paymentdatacollection.bacs.n.a)
            else -> (target as BaseSheetActivity).k0().i()
        }
    }

    /**
     * Selector 1 calls r.e with the f_2 target's a; any other, 25 from invoke, calls r.d with h()
     * of the e0 target's e.a.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        when (selector) {
            1 -> androidx.compose.ui.semantics.r.e(receiver, (target as androidx.compose.ui.semantics.f_2).a)
            else -> androidx.compose.ui.semantics.r.d(receiver, (target as com.stripe.android.paymentsheet.ui.e0).e.a.h())
        }
    }

    /**
     * Called from invoke for selectors 6, 9 and 10; 10 takes the default branch, cancelling the
     * ListenableFuture target without interruption. A null throwable means normal completion.
     */
    fun onCompletion(throwable: Throwable?) {
        when (selector) {
            6 -> {
                // A failure is reported to h as U(throwable) first; the close below runs on
                // success too.
                if (throwable != null) {
                    (target as androidx.datastore.core.T).h.b(androidx.datastore.core.U(throwable))
                }
                val store = target as androidx.datastore.core.T
                // isInitialized avoids creating j's value only to close it.
                if (store.j.isInitialized()) {
                    (store.j.value as androidx.datastore.core.okio.i_2).close()
                }
            }
            9 -> {
                val future = target as androidx.work.n
                // Success requires the future to be done already, else require throws
                // IllegalArgumentException; cancellation cancels it allowing interruption; other
                // failures go to k, unwrapped to their cause when one exists.
                if (throwable == null) {
                    require(future.a.isDone)
                } else if (throwable is CancellationException) {
                    // java.util.concurrent.CancellationException is what coroutine cancellation
                    // throws on the JVM, so a cancelled job lands here.
                    future.a.cancel(true)
                } else {
                    // Example: a wrapper whose cause is an IOException passes the IOException; an
                    // exception without a cause passes itself.
                    future.a.setException(throwable.cause ?: throwable)
                }
            }
            else -> {
                (target as com.google.common.util.concurrent.ListenableFuture<*>).cancel(false)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        when (selector) {
            // trySend never suspends and its result is not checked, so a send that fails on a full
            // or closed channel has no effect.
            0 -> {
                (target as Channel<Unit>).trySend(Unit)
                return Unit
            }
            1 -> {
                applySemantics(input as SemanticsPropertyReceiver)
                return Unit
            }
            2 -> {
                // The request is rebuilt with its first field null and b to e kept, and the value
                // of loader.a's result is returned.
                val request = input as androidx.compose.ui.text.font.K
                val loader = target as androidx.compose.ui.text.font.q
                return loader.a(
                    androidx.compose.ui.text.font.K(null, request.b, request.c, request.d, request.e)
                ).value
            }
            3 -> {
                android.support.v4.media.f_2.B(input)
                Intrinsics.checkNotNullParameter(null, "setting")
                throw NullPointerException()
            }
            4 -> {
                val container = input as FragmentContainerView
                val manager = target as FragmentManager?
                val fragment = manager?.findFragmentById(container.id)
                if (fragment != null && !manager!!.isStateSaved) {
                    val transaction = androidx.fragment.app.a_2(manager)
                    transaction.j(fragment)
                    transaction.h(false)
                }
                return Unit
            }
            5 -> {
                val constraints = input as androidx.compose.ui.unit.Constraints
                val root = target as LayoutNode
                root.remeasure(constraints)
                return Unit
            }
            6 -> {
                onCompletion(input as Throwable?)
                return Unit
            }
            7 -> {
                val key = input as String
                // True when key is absent from b(), so keys already present are filtered out.
                return !(target as androidx.navigation.s).argumentsNames.contains(key)
            }
            8 -> {
                val entry = input as androidx.navigation.k_2
                val navigator = target as FragmentNavigator
                return androidx.core.view.n(navigator, entry, 2)
            }
            9 -> {
                onCompletion(input as Throwable?)
                return Unit
            }
            10 -> {
                onCompletion(input as Throwable?)
                return Unit
            }
            11 -> {
                return createLauncher(input as com.stripe.android.view.y)
            }
            12 -> {
                val key = input as String
                val json = target as JSONObject
                // get throws JSONException for a missing key, and a nested object becomes its JSON
                // text; key "a" mapped to 5 gives Pair("a", "5").
                return Pair(key, json.get(key).toString())
            }
            13 -> {
                val sheetValue = input as ModalBottomSheetValue
                // Any value but Hidden is allowed (true); Hidden is refused with false only when
                // q0.b(L_2) holds, after the view model's state is updated.
                if (sheetValue == ModalBottomSheetValue.Hidden) {
                    val activity = target as CustomerSheetActivity
                    val viewModel = activity.l0()
                    if ((viewModel.Z_2.b.invoke() as com.stripe.android.customersheet.q0).b(viewModel.L_2)) {
                        // update may rerun its lambda on concurrent changes, so the mapping stays
                        // free of side effects; only m0 entries are copied through m0.d, others
                        // are kept.
                        viewModel.Y_2.update { states ->
                            states.map { state ->
                                if (state is com.stripe.android.customersheet.m0) {
                                    com.stripe.android.customersheet.m0.d(
                                        state, null, null, null, null, null, false, false, null, null, false, null,
                                        null, false, true, null, 917503
                                    )
                                } else {
                                    state
                                }
                            }
                        }
                        return false
                    }
                    return true
                }
                return true
            }
            14 -> {
                val state = input as com.stripe.android.customersheet.L
                return com.stripe.android.customersheet.L.a(state, null, target as PaymentSelection?, 29)
            }
            15 -> {
                val signUpState = input as com.stripe.android.link.ui.signup.a_2
                val viewModel = target as com.stripe.android.link.ui.inline.o
                // Y is cleared once, outside update, whose lambda can run more than once.
                viewModel.Y.value = null
                viewModel.f.update { current ->
                    val state = current as com.stripe.android.link.ui.inline.r
                    // Exhaustive over a_2: primary-field input and email verification keep
                    // state.a, while InputtingRemainingFields rebuilds it through o.c from M, Q_2
                    // and X.
                    val userInput = when (signUpState) {
                        com.stripe.android.link.ui.signup.a_2.InputtingPrimaryField,
                        com.stripe.android.link.ui.signup.a_2.VerifyingEmail -> state.a
                        com.stripe.android.link.ui.signup.a_2.InputtingRemainingFields -> com.stripe.android.link.ui.inline.o.c(
                            viewModel,
                            viewModel.M.b.invoke() as String,
                            viewModel.Q_2.b.invoke() as String,
                            viewModel.X.b.invoke() as String
                        )
                    }
                    com.stripe.android.link.ui.inline.r.a(state, userInput, false, false, signUpState, 126)
                }
                return Unit
            }
            16 -> {
                return createLauncher(input as com.stripe.android.view.y)
            }
            17 -> {
                val data = input as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.m
                val viewModel = target as X1
                // A null a becomes an empty string, so G never gets a null lastFour.
                val lastFour = data.a ?: ""
                val metadata = viewModel.A.value as PaymentMethodMetadata?
                val intent = metadata?.a
                // True only when metadata and its a both exist and v2() returns false.
                val intentFlagUnset = intent != null && !intent.v2()
                val cardBrand = data.b
                val scope = viewModel.viewModelScope
                val interactor = com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.G(
                    lastFour, cardBrand, "", intentFlagUnset, viewModel.H, scope
                )
                // L gets P1 built on the same interactor that the screen passed to B_2.c wraps.
                io.opencensus.trace.export.b_2.L(
                    viewModel.viewModelScope, null, null,
                    P1(interactor, viewModel, null), 3
                )
                val screen = com.stripe.android.paymentsheet.navigation.l_2(interactor)
                viewModel.B_2.c(screen)
                return Unit
            }
            18 -> {
                val navHost = input as androidx.navigation.x
                val activity = target as AddressElementActivity
                // Adds the InputAddress route with no arguments, its content coming from
                // e_2(activity, 0).
                androidx.datastore.a_2.j(
                    navHost, "InputAddress", null,
                    composableLambdaInstance(11906891, true, com.stripe.android.paymentsheet.addresselement.e_2(activity, 0)),
                    126
                )
                val builder = NavArgumentBuilder()
                // f_2.b configures the builder; its one argument goes with the second route, whose
                // {country} placeholder is filled when navigating.
                com.stripe.android.paymentsheet.addresselement.f_2.b.invoke(builder)
                val argument = builder.build()
                androidx.datastore.a_2.j(
                    navHost, "Autocomplete?country={country}",
                    listOf(androidx.navigation.e_2(argument)),
                    composableLambdaInstance(1704615618, true, com.stripe.android.paymentsheet.addresselement.e_2(activity, 1)),
                    124
                )
                return Unit
            }
            19 -> {
                val complete = input as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.f_2
                val interactor = (target as com.stripe.android.paymentsheet.navigation.l_2).a as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.G
                // Enabled while the interactor's current C value has b false; read once per call.
                val enabled = !(interactor.c.a.value as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.C).b
                val isComplete = complete is com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2
                val label = com.stripe.android.paymentsheet.navigation.k_2.a
                // The first argument is false here and for selector 21, true for selector 20;
                // isComplete holds only for an e_2 input.
                return com.google.firebase.crashlytics.internal.model.Z.G(
                    false, enabled,
                    com.stripe.android.paymentsheet.ui.b1(isComplete, false, label)
                )
            }
            20 -> {
                val state = input as com.stripe.android.paymentsheet.verticalmode.G
                val screen = target as com.stripe.android.paymentsheet.navigation.p
                // Selector 21 below has the same shape, reading m from an L interactor and using
                // l_2(screen, 28) instead of 27.
                val interactorFlag = (screen.a as com.stripe.android.paymentsheet.verticalmode.i_2).i
                val onClick = androidx.lifecycle.l_2(screen, 27)
                return com.google.firebase.crashlytics.internal.model.Z.G(
                    true, interactorFlag,
                    com.stripe.android.paymentsheet.ui.b1(state.c, state.e, onClick)
                )
            }
            21 -> {
                val state = input as e2
                val screen = target as com.stripe.android.paymentsheet.navigation.t
                val interactorFlag = (screen.a as com.stripe.android.paymentsheet.ui.L).m
                val onClick = androidx.lifecycle.l_2(screen, 28)
                return com.google.firebase.crashlytics.internal.model.Z.G(
                    false, interactorFlag,
                    com.stripe.android.paymentsheet.ui.b1(state.c, state.e, onClick)
                )
            }
            22 -> {
                handleBackPressed(input as OnBackPressedCallback)
                return Unit
            }
            23 -> {
                val selectedLpm = input as com.stripe.android.lpmfoundations.luxe.g_2
                val interactor = target as com.stripe.android.paymentsheet.ui.e_2
                val action = com.stripe.android.paymentsheet.ui.c_2(selectedLpm.a)
                (interactor as com.stripe.android.paymentsheet.ui.w).a(action)
                return Unit
            }
            24 -> {
                handleBackPressed(input as OnBackPressedCallback)
                return Unit
            }
            25 -> {
                applySemantics(input as SemanticsPropertyReceiver)
                return Unit
            }
            26 -> {
                val paymentMethods = input as List<PaymentMethod>
                val interactor = target as com.stripe.android.paymentsheet.verticalmode.i_2
                // One l0 per payment method in list order, using the interactor's d and b; an
                // empty list gives an empty list.
                return paymentMethods.map { method ->
                    com.stripe.android.paymentsheet.verticalmode.l0.a(method, interactor.d, interactor.b)
                }
            }
            27 -> {
                val state = input as com.stripe.android.paymentsheet.state.P?
                val interactor = target as com.stripe.android.paymentsheet.verticalmode.w
                // False only when l is set and both state and state.b are non-null; l true with a
                // null state gives true.
                return !(interactor.l && state != null && state.b != null)
            }
            28 -> {
                val isEnabled = input as Boolean
                val args = target as com.stripe.android.paymentsheet.verticalmode.y
                // isEnabled takes the second position; the other fields come from a, e, b, c and g
                // of the captured arguments.
                return com.stripe.android.paymentsheet.verticalmode.n0(args.a, isEnabled, args.e, args.b, args.c, args.g)
            }
            else -> {
                // Handles every selector not matched above: passes c.a.b to a, then calls b.
                val interactor = target as com.stripe.android.paymentsheet.verticalmode.c_2
                val paymentMethod = interactor.c.a.b
                interactor.a.invoke(paymentMethod)
                interactor.b.invoke()
                return Unit
            }
        }
    }
}
