// Stand-in for link_builder (com.klinker.android.link_builder): the served jar has no LinkMetadata,
// so all of its called members are written here instead.
package com.klinker.android.link_builder;

import java.util.regex.Pattern;

/** Which text to turn into a link (every match of a pattern), how it looks and what a tap does. */
public class Link {
    final Pattern pattern;
    int textColor;
    boolean underlined = true;
    OnClickListener onClickListener;

    public Link(Pattern pattern) {
        this.pattern = pattern;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Link setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String clickedText, LinkMetadata metadata);
    }
}
