/*
 * Shows a month calendar in a popup so the user can pick one day, and reports that day as a
 * java.util.Date to an optional listener. The constructor builds the content, scrolls the calendar
 * to the given date, wires the previous and next month arrows and fills the month title. It then
 * starts a background job that marks every day since 2010 with a scheme color. Month changes
 * refresh the title, and a user tap hands the date to the listener and closes the popup.
 */
package com.evvelor.lib.bodyfat.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class CalendarDialog extends BasePopupWindow
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    ImageView ivMonthBefore;
    ImageView ivMonthNext;
    CalendarView mCalendarView;
    /**
     * Optional: until setOnDateSelectListener is called it stays null, and a tap then only closes
     * the popup.
     */
    OnDateSelectListener mOnDateSelectListener;
    TextView mTvDate;

    public CalendarDialog(Context context, Date start_bf_date) {
        super(context);
        // BasePopup 3.x no longer asks onCreateContentView for the content; set it here.
        setContentView(onCreateContentView());
        // Runs after setContentView because initDialogView reads getContentView to find every
        // child view.
        initDialogView(start_bf_date);
    }
    private void initDialogView(Date date) {
        View mContentView = getContentView();
        mCalendarView = (CalendarView) mContentView.findViewById(R.id.calendar_view);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(date);
        int year = calendarNow.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 while the calendar view takes months from 1, so March
        // arrives as 2 and is passed as 3.
        int month = calendarNow.get(Calendar.MONTH) + 1;
        int day = calendarNow.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(year, month, day);
        ivMonthBefore = mContentView.findViewById(R.id.dialog_calendar_before);
        ivMonthBefore.setOnClickListener(v -> {
            if (mCalendarView != null) {
                mCalendarView.scrollToPre(true);
            }
        });
        ivMonthNext = mContentView.findViewById(R.id.dialog_calendar_next);
        ivMonthNext.setOnClickListener(v -> {
            if (mCalendarView != null) {
                mCalendarView.scrollToNext(true);
            }
        });
        mTvDate = mContentView.findViewById(R.id.dialog_calendar_date);
        String dateStr = Utils.Companion.getDateStr(date, "MMM, yyyy", Locale.US);
        Locale locale = Locale.getDefault();
        // Only when the default locale is both Chinese language and China region does the title
        // switch to the numeric yyyy-MM pattern; both patterns are formatted with Locale.US.
        if (Locale.CHINA.getLanguage().equals(locale.getLanguage()) && Locale.CHINA.getCountry().equals(locale.getCountry())) {
            dateStr = Utils.Companion.getDateStr(date, "yyyy-MM", Locale.US);
        }
        mTvDate.setText(dateStr);
        initScheme();

    }

    // Marks every day from 2010 up to today on the calendar view.
    private void initScheme() {
        Observable.just("")
                .map(new Function<String, Map<String, com.haibin.calendarview.Calendar>>() {
                    @Override
                    public Map<String, com.haibin.calendarview.Calendar> apply(String s) throws Exception {
                        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                        // Only the year is replaced, so the walk starts on today's month and day
                        // in 2010; because cld is created before now, the last pass still covers
                        // today.
                        Calendar cld = Calendar.getInstance();
                        cld.set(Calendar.YEAR, 2010);
                        Calendar now = Calendar.getInstance();
                        now.setTime(new Date());
                        while (true) {
                            if (cld.after(now)) {
                                break;
                            }
                            int year = cld.get(Calendar.YEAR);
                            int month = cld.get(Calendar.MONTH) + 1;
                            int day = cld.get(Calendar.DAY_OF_MONTH);
                            // Each day is keyed by the toString of a second calendar built from
                            // the same fields as the value, so a day appears only once in the map.
                            map.put(getSchemeCalendar(year, month, day,
                                    0xFF36D8C0, "").toString(),
                                    getSchemeCalendar(year, month, day,
                                            0xFF36D8C0, ""));
                            cld.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Observer<Map<String, com.haibin.calendarview.Calendar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, com.haibin.calendarview.Calendar> stringCalendarMap) {
                        if (mCalendarView == null) {
                            return;
                        }
                        mCalendarView.setSchemeDate(stringCalendarMap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a calendar-view day entry that carries the mark color and text; initScheme always
     * passes an empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Not an override here; the constructor calls it itself to build the popup content from
     * bf_dialog_calendar.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.bf_dialog_calendar);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Date date = new Date();
        date.setTime(calendar.getTimeInMillis());
        // Only selections flagged as clicks notify the listener and dismiss; selections with
        // isClick false leave the popup open.
        if (isClick) {
            if (mOnDateSelectListener != null) {
                mOnDateSelectListener.onDateSelect(date);
            }
            dismiss(true);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Day is forced to 1 so the current day of the month cannot spill over: on the 31st, a
        // change to month 4 would otherwise give April 31, which rolls to May 1 and shows the
        // wrong month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        Date date = calendar.getTime();
        String dateStr = Utils.Companion.getDateStr(date, "MMM, yyyy", Locale.US);
        Locale locale = Locale.getDefault();
        if (Locale.CHINA.getLanguage().equals(locale.getLanguage()) && Locale.CHINA.getCountry().equals(locale.getCountry())) {
            dateStr = Utils.Companion.getDateStr(date, "yyyy-MM", Locale.US);
        }
        // mTvDate is assigned only after the month listener and scrollToCalendar are set up, so a
        // month change reported during that setup finds it null.
        if (mTvDate != null) {
            mTvDate.setText(dateStr);
        }
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor.
     */
    public CalendarDialog setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
        return this;
    }

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }
}
