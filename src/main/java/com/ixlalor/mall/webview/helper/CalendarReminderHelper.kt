/*
 * Adds a titled calendar event with one alert reminder through the system calendar provider, and
 * keeps it in a local calendar account that is created for the app on first use.
 * addCalendarReminder asks for calendar permission on the current activity. Once permission is
 * granted, addEvent deletes events with the same title, finds or creates the account's calendar,
 * inserts the event and then its reminder. createCalendarAccount and queryCalendarId match the
 * account by the same fixed account name and type, so those literals must stay identical in both
 * places. A failure at any step ends the flow without a message, and the success toast appears
 * only after the reminder row is stored.
 */
package com.ixlalor.mall.webview.helper

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.webview.R
import com.ixlalor.servicehelper.AppServiceHelper
import java.util.Calendar
import java.util.TimeZone
import kotlin.io.use

object CalendarReminderHelper {
    /**
     * Receives the permission result passed from deleteCalendarEvent; the body is empty, so the
     * result changes nothing.
     */
    private fun onResult(isOk: Boolean) {

    }

    //创建账户
    private fun createCalendarAccount(context: Context): Long {
        // The device's default time zone becomes the new calendar's time zone.
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, "oneplus")
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "com.ixlalor.com")
        value.put(
            CalendarContract.Calendars.ACCOUNT_TYPE,
            "com.android.oneplus"
        )
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "一加账户")
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961)
        value.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "com.ixlalor.com");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a sync adapter, so the URI sets
        // CALLER_IS_SYNCADAPTER and repeats the account name and type used in the row values.
        var calendarUri = Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString())
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "com.ixlalor.com")
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                "com.android.oneplus"
            ).build();
        // Stays -1 when the insert returns null or throws, and the exception itself is swallowed.
        var id: Long = -1
        try {
            val result = context.contentResolver.insert(calendarUri, value)
            // parseId reads the trailing path segment of the returned Uri, so a Uri ending in
            // /calendars/7 yields 7.
            id = if (result == null) -1 else ContentUris.parseId(result)
        } catch (e: Exception) {

        }
        return id
    }

    //检查是否已经添加了日程账户，如果没有添加先添加一个日程账户
    private fun getOrCreateCalendarId(context: Context): Int {
        // A negative id means no matching calendar exists. After a successful create, the id is
        // read back by a second query instead of taking the Long returned by the insert.
        var id = queryCalendarId(context)
        if (id < 0) {
            // 添加日历账户，再获取一遍
            id = if (createCalendarAccount(context) >= 0) queryCalendarId(context) else -1
        }
        return id
    }

    //查询日程账户Id
    private fun queryCalendarId(context: Context): Int {
        // Only the app's own account is matched, and the first such calendar returned is used.
        val query = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf("com.ixlalor.com", "com.android.oneplus"), null
        ) ?: return -1
        // Remains -1 for an empty cursor, and use closes the cursor on both paths.
        var calendarId = -1
        query.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        }
        return calendarId
    }

    //添加日程事件
    fun addCalendarReminder(context: Context,title:String,description:String,timeInMillis:Long,reminderMinute:Int){
        // When there is no current activity, nothing happens: no permission prompt is shown and no
        // event is added.
        val activity = AppServiceHelper.getCurrentActivity()
        activity?.let { act ->
            AppServiceHelper.requestCalendarPermissions(act)
            { isOk ->
                addEvent(act,title, context,timeInMillis,description,reminderMinute, isOk)
            }
        }
    }

    //添加事件
    private fun addEvent(
        activity: Activity,
        title: String,
        context: Context,
        timeInMillis: Long,
        description: String,
        reminderMinute: Int,
        isOk: Boolean
    ) {
        // A denied permission drops the request silently. When permission is granted, events with
        // this title are removed first, so repeating the request for one title does not pile up
        // copies.
        if (isOk) {
            // 先删除标题相同的日程
            deleteCalendarEvent(
               activity,title
            )
            // This lookup runs after the deletion, and a negative result means the account could
            // neither be found nor created.
            val calendarId = getOrCreateCalendarId(context)
            if (calendarId < 0) {
                // 添加日程账户失败，直接返回，不再尝试新增提醒事件
                return
            }

            // Start and end are the same instant, so the event has zero length; for example,
            // timeInMillis 1000000 gives DTSTART = DTEND = 1000000.
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = timeInMillis
            val start = mCalendar.time.time
            val end = mCalendar.time.time

            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            // 插入账户id
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            //开始时间
            event.put(CalendarContract.Events.DTSTART, start)
            //结束时间
            event.put(CalendarContract.Events.DTEND, end)
            //提醒
            event.put(CalendarContract.Events.HAS_ALARM, 1)
            // The provider requires a time zone for events that have DTSTART, and the device
            // default is used here.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            var newEvent: Uri? = null
            // An exception or a null Uri from this insert ends the flow with no reminder and no
            // message.
            try {
                val cr = context.contentResolver
                newEvent =
                    cr.insert(Uri.parse("content://com.android.calendar/events"), event)
                // 添加事件
            } catch (e: Exception) {
                return
            }

            if (newEvent == null) {
                return
            }

            val values = ContentValues()
            // 事件提醒的设定
            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
            values.put(CalendarContract.Reminders.MINUTES, reminderMinute)
            values.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            try {
                val cr = context.contentResolver
                val reminder = cr.insert(
                    Uri.parse("content://com.android.calendar/reminders"),
                    values
                )
                // Shown only when the insert returns a Uri without an exception.
                if (reminder != null) {
                    ToastUtils.show(R.string.notify_success)
                }
            } catch (e: Exception) {
                // When this insert fails, the event remains stored without its reminder.
                e.printStackTrace()
                Log.e("CalendarReminderHelper", "addEvent error: ${e.message}")
            }
        }
    }

    /**
     * Deletes every event visible through the provider whose title exactly equals title, in any
     * calendar and not only the app's own; an empty title deletes nothing.
     */
    fun deleteCalendarEvent(context: Context, title: String) {
        // This starts a permission request, but the query below runs immediately without waiting
        // for the result.
        AppServiceHelper.requestCalendarPermissions(AppServiceHelper.getCurrentActivity())
        { isOk ->
            onResult(isOk)
        }
        val resolver = context.contentResolver
        val eventUri = Uri.parse("content://com.android.calendar/events")
        // A null cursor returns at once, so nothing is deleted.
        val cursor = resolver.query(eventUri, null, null, null, null) ?: return
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val eventTitle: String? =
                        cursor.getString(cursor.getColumnIndex("title"))
                    // Events with a null title never match, because title is non-null.
                    if (!TextUtils.isEmpty(title) && title == eventTitle) {
                        val id =
                            cursor.getInt(cursor.getColumnIndex("_id"))
                        val deleteUri =
                            ContentUris.withAppendedId(eventUri, id.toLong())
                        // Each matching row is deleted by its own id while the same cursor keeps
                        // iterating, and rows holds the number of rows removed.
                        val rows = resolver.delete(deleteUri, null, null)
                        if (rows == -1) {
                            return
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CalendarReminderHelper", "deleteEvent error: ${e.message}")
        } finally {
            // The finally block closes the cursor on every exit, including the early return inside
            // the loop.
            cursor.close()
        }
    }
}
