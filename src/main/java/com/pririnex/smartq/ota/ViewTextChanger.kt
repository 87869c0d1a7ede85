/*
 * Walks a view hierarchy and replaces the text or hints of text widgets with what f_2.W returns
 * for them, keeping the styling it can carry over. translateView starts the walk in a
 * main-dispatcher coroutine through ViewTranslationJob, which calls translateTree. translateTree
 * goes depth-first through ViewGroup children. It hands hints to the hint translators, unstyled
 * text to TextViewTranslator, and styled text to translateSpans, which re-attaches spans at their
 * old offsets. After each widget is handled, logUntranslated checks its resulting string in the
 * background through the two loggers.
 */
package com.pririnex.smartq.ota

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.work.impl.model.f_2
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.StringResourceIds
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewTextChanger {

    /**
     * Returns at once without waiting for the walk. If the walk throws, ViewTranslationJob cancels
     * the scope of this coroutine.
     */
    fun translateView(rootLayout: View) {
        CoroutineScope(Dispatchers.Main).launch {
            ViewTranslationJob(this@ViewTextChanger, rootLayout).translate(this)
        }
    }

    /**
     * Handles this view first and then awaits each child in index order, so siblings are processed
     * one at a time and never concurrently.
     */
    suspend fun translateTree(view: View) {
        // Branch order matters because AutoCompleteTextView extends EditText, which extends
        // TextView, and when takes the first match. Moving the TextView case up would make edit
        // fields have their typed text replaced instead of their hint.
        when (view) {
            is AutoCompleteTextView -> {
                // A blank or missing hint ends the call for this view only. No children are
                // missed, since a TextView subclass can never also be a ViewGroup.
                if (view.hint.isNullOrBlank()) return
                withContext(Dispatchers.Main) {
                    AutoCompleteHintTranslator(view).translate()
                }
                // Logs the hint as it reads after the replacement, not the one from before it.
                logUntranslated(view.hint.toString())
            }

            is EditText -> {
                if (view.hint.isNullOrBlank()) return
                withContext(Dispatchers.Main) {
                    EditTextHintTranslator(view).translate()
                }
                logUntranslated(view.hint.toString())
            }

            is TextView -> {
                if (view.text.isNullOrBlank()) return
                val text = SpannableString.valueOf(view.text)
                var isTextTranslated = false
                // Plain, unstyled text is replaced directly; anything styled keeps its spans
                if ((view.paintFlags and Paint.UNDERLINE_TEXT_FLAG) != Paint.UNDERLINE_TEXT_FLAG) {
                    val spannable = SpannableString(text)
                    // Only these seven span types block direct replacement. Text that carries only
                    // other spans, such as TypefaceSpan, still goes through TextViewTranslator as
                    // a plain string.
                    if (spannable.getSpans(
                            0,
                            spannable.length,
                            UnderlineSpan::class.java
                        ).isEmpty()
                        && spannable.getSpans(0, spannable.length, StyleSpan::class.java).isEmpty()
                        && spannable.getSpans(0, spannable.length, URLSpan::class.java).isEmpty()
                        && spannable.getSpans(
                            0,
                            spannable.length,
                            ClickableSpan::class.java
                        ).isEmpty()
                        && spannable.getSpans(
                            0,
                            spannable.length,
                            BackgroundColorSpan::class.java
                        ).isEmpty()
                        && spannable.getSpans(
                            0,
                            spannable.length,
                            ForegroundColorSpan::class.java
                        ).isEmpty()
                        && spannable.getSpans(
                            0,
                            spannable.length,
                            RelativeSizeSpan::class.java
                        ).isEmpty()
                    ) {
                        withContext(Dispatchers.Main) {
                            TextViewTranslator(view).translate()
                        }
                        isTextTranslated = true
                    }

                }
                // Text drawn with the underline paint flag, or carrying any of the listed spans,
                // goes to translateSpans so that its styling can be rebuilt.
                if (!isTextTranslated) translateSpans(view)
                logUntranslated(view.text.toString())
            }
        }
        if (view is ViewGroup) for (index in 0 until view.childCount) {
            translateTree(view.getChildAt(index))
        }
    }

    /**
     * Re-attaches the old spans at the same character offsets in the new string. Any failure
     * leaves the view as it was, because the text is assigned only in the last step and every
     * throwable is swallowed.
     */
    suspend fun translateSpans(view: TextView) {
        try {
            val original: Spanned = SpannableString.valueOf(view.text)
            // Querying with Any collects every span type; the loop below decides which ones
            // survive.
            val spans = original.getSpans(0, original.length, Any::class.java)
            val translated = SpannableString.valueOf(f_2.W(original.toString()))

            val finalSpannable = SpannableStringBuilder(translated)

            for (span in spans) {
                val start = original.getSpanStart(span)
                var end = original.getSpanEnd(span)
                val flags = original.getSpanFlags(span)
                // A span that starts past the end of a shorter translation has no text left to style.
                if (start > translated.length) continue
                // Example: a span over 6..11 in an 11-character original becomes 6..8 when the
                // result has 8 characters. A span starting at 9 is skipped above.
                if (end > translated.length) {
                    end = translated.length
                }
                // Clickable spans, URLSpan included, are re-attached as the same objects. Kinds
                // outside both checks, such as BackgroundColorSpan or RelativeSizeSpan, are
                // dropped.
                if (span is ClickableSpan)
                    finalSpannable.setSpan(span, start, end, flags)
                if (span is StyleSpan || span is UnderlineSpan || span is ForegroundColorSpan || span is TypefaceSpan) {
                    // Style spans are attached as fresh copies. Where copySpan returns null, that
                    // span is left out.
                    copySpan(span)?.let { finalSpannable.setSpan(it, start, end, flags) }
                }
            }
            // Only this assignment touches the view, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                view.text = finalSpannable
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Does nothing when the device language is English or the text is blank. Otherwise both checks
     * run in a new IO-dispatcher coroutine that the caller does not wait for.
     */
    fun logUntranslated(text: String) {
        if (Locale.getDefault().language == "en") return
        if (text.isBlank()) return
        try {
            CoroutineScope(Dispatchers.IO).launch {
                BuildConfigTranslationLogger(text).log()
                // CURRENT_LANG_MAP gives a field name for the text. The int in that static field
                // of StringResourceIds is read by reflection and used as the resource id to
                // compare against.
                BuildConfig.CURRENT_LANG_MAP[text]?.let { UntranslatedStringLogger(StringResourceIds::class.java.getField(it).getInt(null), text).log() }
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds a new span of the same kind and setting. Returns null for StyleSpan with NORMAL
         * or BOLD_ITALIC, for TypefaceSpan with a family not listed, and for every other span
         * type.
         */
        fun copySpan(span: Any): CharacterStyle? {
            var newSpan: CharacterStyle? = null
            if (span is StyleSpan) {
                when (span.style) {
                    Typeface.BOLD -> {
                        newSpan = StyleSpan(Typeface.BOLD)
                    }

                    Typeface.ITALIC -> {
                        newSpan = StyleSpan(Typeface.ITALIC)
                    }

                    Typeface.NORMAL -> {}
                }
            } else if (span is UnderlineSpan) {
                newSpan = UnderlineSpan()
            } else if (span is ForegroundColorSpan) {
                newSpan = ForegroundColorSpan(span.foregroundColor)
            } else if (span is TypefaceSpan) {
                // Only these five families are reproduced; any other family leaves newSpan null.
                when (span.family) {
                    "default" -> newSpan =
                        TypefaceSpan("default")

                    "serif" -> newSpan =
                        TypefaceSpan("serif")

                    "sans-serif" -> newSpan =
                        TypefaceSpan("sans-serif")

                    "monospace" -> newSpan =
                        TypefaceSpan("monospace")

                    "default-bold" -> newSpan =
                        TypefaceSpan("default-bold")
                }
            }
            return newSpan
        }
    }

}
