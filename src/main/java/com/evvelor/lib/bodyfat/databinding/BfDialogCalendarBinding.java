/*
 * Binds the bf_dialog_calendar layout, a LinearLayout root holding a CalendarLayout and a
 * CalendarView from the com.haibin.calendarview library, plus a date TextView and two ImageViews.
 * inflate creates the tree, and bind resolves the five children in declaration order, throwing on
 * the first absent one. The dialog therefore gets every widget as a non-null final field. Calendar
 * state lives in those widgets, not in this class, which keeps only references to them.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.evvelor.lib.bodyfat.R;

public final class BfDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CalendarLayout. The layout element with ID calendar_layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView dialogCalendarBefore;

  @NonNull
  public final TextView dialogCalendarDate;

  @NonNull
  public final ImageView dialogCalendarNext;

  private BfDialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView dialogCalendarBefore, @NonNull TextView dialogCalendarDate,
      @NonNull ImageView dialogCalendarNext) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dialogCalendarBefore = dialogCalendarBefore;
    this.dialogCalendarDate = dialogCalendarDate;
    this.dialogCalendarNext = dialogCalendarNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view stops the search at once. For example, if dialog_calendar_date is absent,
    // calendar_layout, calendar_view and dialog_calendar_before are found first. id then stays
    // R.id.dialog_calendar_date, and dialog_calendar_next is never looked up.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_before;
      ImageView dialogCalendarBefore = rootView.findViewById(id);
      if (dialogCalendarBefore == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_date;
      TextView dialogCalendarDate = rootView.findViewById(id);
      if (dialogCalendarDate == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_next;
      ImageView dialogCalendarNext = rootView.findViewById(id);
      if (dialogCalendarNext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new BfDialogCalendarBinding((LinearLayout) rootView, calendarLayout, calendarView,
          dialogCalendarBefore, dialogCalendarDate, dialogCalendarNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
