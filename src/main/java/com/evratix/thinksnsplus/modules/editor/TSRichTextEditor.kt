/*
 * A WebView subclass whose companion helper renders an HTML string into a given editor instance.
 */
package com.evratix.thinksnsplus.modules.editor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows rich text (HTML).
 */
class TSRichTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    companion object {
        fun loadContent(editor: TSRichTextEditor, content: String?) {
            // Null content is turned into an empty string, so the view is cleared instead of
            // receiving null. No base URL is given, so relative links have nothing to resolve
            // against.
            editor.loadDataWithBaseURL(null, content ?: "", "text/html", "utf-8", null)
        }
    }
}
