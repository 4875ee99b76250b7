/*
 * Converts between Date and epoch milliseconds as a Long in both directions, passing null through
 * as null.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

import java.util.Date;

public class DateConverter {

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
