/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat, reads the
 * current year, month and day from Calendar, and gives month lengths with leap-year handling. Each
 * call builds its own formatter with the default locale and time zone, so calls share no formatter
 * state. Timestamps arrive as decimal strings, and toLong throws NumberFormatException on
 * non-numeric text. The parse methods throw ParseException when the text does not match the
 * pattern.
 */
package com.un.base.ui.widget.dialog.selectDateTime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtil {

    fun fetchCurrentDateString(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(Date())
    }

    fun fetchCurrentMonthAndDayString(): String {
        val simpleDateFormat = SimpleDateFormat("MM-dd")
        return simpleDateFormat.format(Date())
    }

    fun msTimeStampToSdfDate(timeStamp: String) : String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // timeStamp must be milliseconds since the epoch, not seconds, and is shown in the default
        // time zone.
        return simpleDateFormat.format(Date(timeStamp.toLong()))
    }

    fun msTimeStampToSdfDateTime(timeStamp: String) : String{


        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(Date(timeStamp.toLong()))
    }

    @Throws(ParseException::class)
    fun sdfDateTimeToMilliTimeStamp(sdfDateString: String) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdfDateString).time

    /**
     * This also throws ParseException on unmatched text. The result is the start of that day in
     * the default time zone.
     */
    fun sdfDateToMilliTimeStamp(sdfDateString: String) =
        SimpleDateFormat("yyyy-MM-dd").parse(sdfDateString).time

    /**
     * 根据传入的时间戳，来获取日期字符串，格式自定
     */
    fun msTimeStampToSdfDate(format: String, timeStamp: String) : String {

        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date(timeStamp.toLong()))
    }

    /**
     * 获取传入的sdfDateString 格式化字符串的时间戳
     */
    @Throws(ParseException::class)
    fun sdfDateToMilliTimeStamp(format: String, sdfDateString: String) =
        SimpleDateFormat(format).parse(sdfDateString).time

    /**
     * 获取现在时间
     *
     * @return 按传入的 format 格式化的字符串
     */
    fun fetchCurrentDateString(format: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date())
    }

    fun fetchCurrentMonthFromCalendar(): Int {
        // Calendar.MONTH is zero-based, so January reads 0 and is returned as 1, which matches
        // what getDayCountByMonth expects.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    fun fetchCurrentYearFromCalendar(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    fun fetchCurrentDayOfMonthFromCalendar(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Gregorian rule: 1900 is divisible by 100 but not by 400, so false; 2000 is divisible by 400,
     * so true; 2024 is divisible by 4 only, so true.
     */
    fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

    /**
     * month is 1-based and isLeapYear affects only February; for example, getDayCountByMonth(2,
     * isLeapYear(2000)) gives 29. Any month outside 1 to 12, including 0, throws
     * IllegalArgumentException.
     */
    fun getDayCountByMonth(month: Int, isLeapYear: Boolean = false) = when (month) {
        1 -> 31
        2 -> if (isLeapYear) 29 else 28
        3 -> 31
        4 -> 30
        5 -> 31
        6 -> 30
        7 -> 31
        8 -> 31
        9 -> 30
        10 -> 31
        11 -> 30
        12 -> 31
        else -> {
            throw IllegalArgumentException("月份只能是1月到12月")
        }
    }
}
