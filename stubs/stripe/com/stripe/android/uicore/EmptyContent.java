/*
 * Stand-in for Stripe's composables (Stripe's SDK is not served): box lays out an empty box with
 * the composable's modifier; compose does so in a restart group that the composable's restart
 * lambda composes again.
 */
package com.stripe.android.uicore;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent {
    private EmptyContent() {
    }

    public static void box(Composer composer, Modifier modifier) {
        BoxKt.Box(modifier != null ? modifier : Modifier.Companion, composer, 0);
    }

    public static void compose(Composer composer, int key, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> restart) {
        Composer group = composer.startRestartGroup(key);
        box(group, modifier);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(restart);
        }
    }
}
