/*
 * Parses a UTC server timestamp and picks a label by comparing it with the current time and with
 * local midnight.
 */
package com.evratix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Server time shown to the user.
 */
public class TimeUtils {

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", UTC) as friendly local text: 刚刚, N分钟前, N小时前 (today),
     * 昨天 HH:mm, MM-dd (this year), else yyyy-MM-dd. Unparsable input comes back unchanged, null as "".
     */
    public static String getTimeFriendlyNormal(String serverTime) {
        if (serverTime == null) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = parser.parse(serverTime.trim());
        } catch (ParseException e) {
            return serverTime;
        }
        // A server time in the future gives a negative difference, which falls into the 刚刚 branch.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole minutes, rounded down: a gap of 125 seconds gives 2分钟前.
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar day = Calendar.getInstance();
        // day becomes today's local midnight; a time at or after it that is over an hour old is
        // counted in hours.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (!then.before(day)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Moving back one day makes day yesterday's midnight, so times from then up to today's
        // midnight show as 昨天.
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (!then.before(day)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // The year comes from yesterday's midnight. So on the first day of a year, older dates
        // from the previous year still show as MM-dd.
        String pattern = then.get(Calendar.YEAR) == day.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
