// Stand-in for link_builder (com.klinker.android.link_builder): the served jar has no LinkMetadata,
// so all of its called members are written here instead.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** Turns the matches of each link's pattern in a TextView's text into coloured, tappable spans. */
public class LinkBuilder {
    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLinks(List<Link> links) {
        this.links.addAll(links);
        return this;
    }

    public void build() {
        CharSequence text = textView.getText();
        SpannableString spannable = new SpannableString(text);
        for (final Link link : links) {
            // Only each link's pattern is matched here; the library also links a link's literal
            // text, and highlights a link while it is pressed, which these spans never do.
            Matcher matcher = link.pattern.matcher(text);
            while (matcher.find()) {
                final String clickedText = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (link.onClickListener != null) {
                            link.onClickListener.onClick(clickedText, new LinkMetadata());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(link.textColor != 0 ? link.textColor : ds.linkColor);
                        ds.setUnderlineText(link.underlined);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
