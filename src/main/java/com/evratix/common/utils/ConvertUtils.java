package com.evratix.common.utils;

import android.content.Context;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Unit, number and text conversions.
 */
public class ConvertUtils {

    /** A count for display: below ten thousand as is, otherwise in 万 with one decimal, e.g. 12345 gives "1.2万". */
    public static String numberConvert(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f万", number / 10000f);
    }

    /** Yuan to fen, rounded to the nearest fen. */
    public static long yuan2fen(float yuan) {
        return Math.round(yuan * 100d);
    }

    /** Fen to yuan; null counts as 0. */
    public static double fen2yuan(Long fen) {
        return fen == null ? 0 : fen / 100d;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes the matches of the links in the text view's text tappable.
     *
     * @param keepSpans true keeps the spans the text already carries, false starts from its plain string
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean keepSpans) {
        if (textView == null || links == null || links.isEmpty()) {
            return;
        }
        if (!keepSpans) {
            textView.setText(textView.getText().toString());
        }
        LinkBuilder.on(textView).addLinks(links).build();
    }

    /** A deep copy of a Serializable object, made through object streams. */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            try {
                return (T) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("can't clone " + object.getClass().getName(), e);
        }
    }
}
