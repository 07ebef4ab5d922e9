// Stand-in for Spannable (com.drake.spannable): sets spans on the matches of a literal text.
// The replacement block returns the span for each match (a CharSequence replaces the matched text,
// an array or list sets several spans, null leaves the match as it is).
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Applies the spans made by [replacement] to every occurrence of [oldValue]. */
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    replace(oldValue, ignoreCase, false, replacement)

/** Like replaceSpan, on the first occurrence only. */
fun CharSequence.replaceSpanFirst(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    replace(oldValue, ignoreCase, true, replacement)

private fun CharSequence.replace(old: String, ignoreCase: Boolean, firstOnly: Boolean, replacement: (MatchResult) -> Any?): CharSequence {
    if (old.isEmpty()) return this
    val regex = Regex(Regex.escape(old), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
    val matches = regex.findAll(this).let { if (firstOnly) it.take(1) else it }.toList()
    if (matches.isEmpty()) return this
    val out = SpannableStringBuilder(this)
    for (m in matches.asReversed()) {
        val start = m.range.first
        val end = m.range.last + 1
        val spans = replacement(m)
        if (spans is CharSequence) {
            out.replace(start, end, spans)
            continue
        }
        when (spans) {
            null -> {}
            is Array<*> -> spans.forEach { s -> s?.let { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            is Iterable<*> -> spans.forEach { s -> s?.let { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            else -> out.setSpan(spans, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return out
}
