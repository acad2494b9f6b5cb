/*
 * Room type converters that store a Joda DateTime as epoch milliseconds and rebuild it, in the
 * default time zone, when read.
 */
package es.braratra.common.db;

import androidx.room.TypeConverter;

import org.joda.time.DateTime;

public class DateTypeConverter {
    @TypeConverter
    public static DateTime toDate ( long date )
    {
        return new DateTime(date);
    }
    @TypeConverter
    public static long toLong(DateTime date)
    {
        return date.getMillis();
    }
}
