/*
 * Shows one month as a seven-column GridView: a row of weekday names, blank cells up to the first
 * weekday, then one cell per day with a dot for days that have events and a highlight for today. A
 * fling past a distance and speed threshold moves the Calendar one month forward or back and
 * notifies the OnCalendarChangedListener; the grid itself is rebuilt only when setEventDays hands
 * the adapter a new day-to-events map. The view and its adapter hold the same Calendar object, so
 * a change made through either is seen by both. An OnCalendarChangedListener must be registered
 * before atualizarDate, notifyDatasetChanged or any swipe, since each of them calls it.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WsCalendarView extends WsLinearLayout implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	/**
	 * Read when each instance is constructed, so every instance uses the activity current at
	 * construction.
	 */
	private final Activity mActivity = ActivityAtualHolder.getActivityAtual();
	
	/**
	 * Select which fling axis onFling reacts to; gestureType starts on horizontal swipes.
	 */
	public final static int NO_GESTURE = 0;
	public final static int LEFT_RIGHT_GESTURE = 1;
	public final static int UP_DOWN_GESTURE = 2;
	private int gestureType = LEFT_RIGHT_GESTURE;
	
	/**
	 * Field initializers run in textual order, so this must stay below mActivity to receive the
	 * activity rather than null.
	 */
	private final GestureDetector calendarGesture = new GestureDetector(mActivity, new GestureListener());
	/**
	 * A fling counts only when it travels more than 120 pixels along the chosen axis and moves
	 * faster than 200 pixels per second on that axis.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private Calendar cal;
	private GridView calendarGridView;

	private WsCalendarAdapter mAdapter;
	/**
	 * Keys are day-of-month numbers starting at 1, looked up by refreshDays; getEventCount reports
	 * how many days have an entry, not how many events there are.
	 */
	private Map<Integer, List<IAgendaV2EventoTO>> daysWithEvents = new LinkedHashMap<Integer, List<IAgendaV2EventoTO>>();
	
	private OnCalendarClickListener calendarClickListener;
	private OnCalendarLongClickListener calendarLongClickListener;
	private OnCalendarChangedListener calendarChangedListener;

	public WsCalendarView() {
		// Runs after the field initializers, so mActivity and the gesture detector are already set
		// when init builds the grid.
		super(ActivityAtualHolder.getActivityAtual());
		init();
		configureActions();
	}

	public static boolean isSameDay(Calendar dayOne, Calendar dayTwo) {
		// Only year and day-of-year are compared, so the time of day does not matter.
		return dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR) && dayOne.get(Calendar.DAY_OF_YEAR) == dayTwo.get(Calendar.DAY_OF_YEAR);
	}

	private void init() {
		cal = java.util.Calendar.getInstance();
		calendarGridView = new GridView(mActivity);
		ViewCompat.setNestedScrollingEnabled(calendarGridView, true);
		calendarGridView.setPadding(4, 0, 4, 0);	
		calendarGridView.setSelector(android.R.color.transparent);					   
		calendarGridView.setBackgroundColor(Color.TRANSPARENT);
		calendarGridView.setCacheColorHint(Color.TRANSPARENT);
		calendarGridView.setFastScrollEnabled(true);
		calendarGridView.setSmoothScrollbarEnabled(true);
		calendarGridView.setScrollingCacheEnabled(false);
		calendarGridView.setAnimationCacheEnabled(false);
		calendarGridView.setVerticalSpacing(2);
		calendarGridView.setHorizontalSpacing(2);
		// One column per weekday with Sunday in column 0, which the header row and refreshDays
		// both rely on.
		calendarGridView.setNumColumns(7);
		calendarGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);		
		calendarGridView.setDrawSelectorOnTop(true);
		mAdapter = new WsCalendarAdapter(mActivity);
		// The adapter keeps this same Calendar reference, so later changes to cal are visible to
		// it without another call.
		mAdapter.atualizarDate(cal);
		calendarGridView.setAdapter(mAdapter);
		addViewMatchMatch(calendarGridView);
	}

	public void configureActions() {
		calendarGridView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch on the grid goes to the gesture detector; when the detector reports
				// an event handled, returning true keeps the GridView from also acting on it.
				return calendarGesture.onTouchEvent(event);
			}
		});
	}
	
	public void setEventDays(final Map<Integer, List<IAgendaV2EventoTO>> daysWithEvents) {
		// The map is stored and the adapter rebuilt on the UI thread, so callers may use this from
		// a background thread; the map is kept by reference, not copied.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				WsCalendarView.this.daysWithEvents = daysWithEvents;
				WsCalendarView.this.mAdapter.atualizarItens(daysWithEvents);
			}
		});
	}

	public int getEventCount() {
		return daysWithEvents.size();
	}

	public void atualizarDate(Calendar cal) {
		// The grid is not recomputed here; the new month shows only after the next setEventDays.
		this.cal = cal;
		mAdapter.atualizarDate(cal);
		calendarChangedListener.onMonthChanged(cal);
	}

	public void notifyDatasetChanged() {
		// Hands the adapter the current Calendar again and re-announces the same month without
		// moving it.
		mAdapter.atualizarDate(cal);
		calendarChangedListener.onMonthChanged(cal);
	}

	/**
	 * Registers the listener called when a day is clicked.
	 * 
	 * @param calendarListener
	 */
	public void setOnCalendarClickListener(OnCalendarClickListener calendarListener) {
		if (calendarGridView != null) {
			// The grid is created in the constructor, so this check passes for any constructed
			// view; the view registers itself with the GridView and filters clicks before
			// forwarding them.
			calendarClickListener = calendarListener;
			calendarGridView.setOnItemClickListener(this);
		}
	}

	/**
	 * (wraps GridView.onItemClick)
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		if (calendarClickListener != null) {
			Day day = mAdapter.getItem(position);
			// Header cells and leading blank cells hold a Day with day 0, so clicks on them never
			// reach the listener.
			if (day.getDay() != 0) {
				calendarClickListener.onDayClicked(adapter, view, position, id, day);
			}
		}
	}

	public interface OnCalendarClickListener {

		/**
		 * This is a callback that happens when the user clicks on a day.
		 * @param adapter
		 *            The {@link AdapterView} where the click happened.
		 * @param view
		 *            The view that was clicked within the AdapterView.
		 * @param position
		 *            The position of the view in the AdapterView.
		 * @param id
		 *            The row id of the item that was clicked.
		 * @param day
		 *            The day that was clicked (day might have nothing in it, may not have any events, neither does the position or row id refer to the same day in all months).
		 */
		public abstract void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day);
	}

	public void setOnCalendarChangedListener(OnCalendarChangedListener calendarChangedListener) {
		this.calendarChangedListener = calendarChangedListener;
	}

	public interface OnCalendarChangedListener {
		/**
		 * This is a callback provided every time the Month shown in the CalendarView changes.
		 */
		public abstract void onMonthChanged(Calendar cal);
	}

	public void setOnCalendarLongClickListener(OnCalendarLongClickListener calendarListener) {
		if (calendarGridView != null) {
			calendarLongClickListener = calendarListener;
			calendarGridView.setOnItemLongClickListener(this);
		}
	}

	/**
	 * (wraps GridView.onItemLongClick)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (calendarLongClickListener != null) {
			Day day = mAdapter.getItem(position);
			if (day.getDay() != 0) {
				calendarLongClickListener.onDayLongClicked(parent, view, position, id, day);
				// Consuming the long press stops the GridView from also firing a normal click for
				// it; long presses on day-0 cells return false.
				return true;
			}
		}
		return false;
	}

	public interface OnCalendarLongClickListener {
		public abstract void onDayLongClicked(AdapterView<?> parent, View view, int position, long id, Day day);
	}

	private void previousMonth() {
		// January, the actual minimum month, wraps to December of the previous year with the day
		// reset to 1; other months step MONTH back and keep the day of month.
		if (cal.get(Calendar.MONTH) == cal.getActualMinimum(Calendar.MONTH)) {
			cal.set((cal.get(Calendar.YEAR) - 1), cal.getActualMaximum(Calendar.MONTH), 1);
		} else {
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
		}
		// Only the listener is told; the adapter sees the change through the shared Calendar, but
		// its cells stay on the old days until setEventDays rebuilds them.
		calendarChangedListener.onMonthChanged(cal);
	}

	private void nextMonth() {
		// December wraps to January of the next year on day 1, mirroring previousMonth.
		if (cal.get(Calendar.MONTH) == cal.getActualMaximum(Calendar.MONTH)) {
			cal.set((cal.get(Calendar.YEAR) + 1), cal.getActualMinimum(Calendar.MONTH), 1);
		} else {
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
		}
		calendarChangedListener.onMonthChanged(cal);
	}

	class WsCalendarAdapter extends BaseAdapter {
		/**
		 * Used in the weekday arithmetic of refreshDays; at 0 the number of leading blanks equals
		 * DAY_OF_WEEK minus 1, so Sunday is the first column.
		 */
		static final int FIRST_DAY_OF_WEEK = 0; // Sunday = 0, Monday = 1
		/**
		 * One entry per cell including the weekday header row; its length, not dayList's size, is
		 * the cell count the GridView sees.
		 */
		public String[] days = new String[0];
		/**
		 * Index i holds the Day for cell i, with day 0 for header and blank cells; entries past
		 * days.length are never requested.
		 */
		List<Day> dayList = new ArrayList<Day>();
		Activity mActivity;
		Calendar cal;
		private Map<Integer, List<IAgendaV2EventoTO>> daysWithEvents = new LinkedHashMap<Integer, List<IAgendaV2EventoTO>>();

		public WsCalendarAdapter(Activity mActivity) {
			this.mActivity = mActivity;
		}

		public void atualizarDate(Calendar cal) {
			this.cal=cal;
		}
		
		public void atualizarItens(Map<Integer, List<IAgendaV2EventoTO>> daysWithEvents) {
			this.daysWithEvents = daysWithEvents;
			// refreshDays reads cal's weekday as the weekday of the 1st, so the day must be set to
			// 1 first; this also moves the shared Calendar to day 1, and cal must already be set
			// through atualizarDate.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			refreshDays();
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return days.length;
		}

		@Override
		public Day getItem(int position) {
			return dayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			// A new cell view is built on each call and convertView is not reused, so every redraw
			// reflects the current dayList.
			WsLinearLayout mContentView = new WsLinearLayout(mActivity);
			mContentView.setOrientation(LinearLayout.VERTICAL);
			mContentView.setGravity(Gravity.CENTER);	
			final Day day = dayList.get(position);
			// The first seven positions are the weekday header row, all backed by day-0 entries
			// from refreshDays.
			if (position >= 0 && position < 7) {			
				mContentView.setBackgroundColor(Color.parseColor("#f5f5f5"));
				final WsLinearLayout layoutText = new WsLinearLayout(mActivity);
				layoutText.setBackgroundColor(Color.WHITE);				
				layoutText.setBackgroundColor(Color.WHITE);
				layoutText.setGravity(Gravity.CENTER);
				final WsLabel lblDia = new WsLabel(mActivity);
				lblDia.setTextColor(Color.argb(255, 0, 121, 107));
				lblDia.setTypeface(null, Typeface.NORMAL);
				if (WsAndroidViewConfiguration.isTablet()) {
					lblDia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				} else {
					lblDia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
				}
				lblDia.setGravity(Gravity.CENTER);
				layoutText.addViewWrapMatch(lblDia);
				final SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
				final Calendar date = Calendar.getInstance();
				// Position 0 maps to DAY_OF_WEEK 1 (Sunday) and position 6 to 7 (Saturday),
				// matching the Sunday-first columns; e.g. position 2 sets Tuesday and shows its
				// default-locale abbreviation upper-cased.
				date.set(Calendar.DAY_OF_WEEK, position + 1);
				final String dia = sdf.format(date.getTime()).toUpperCase();
				// Sunday and Saturday headers get the same colour that day cells use for weekends.
				if (position == 0 || position == 6) {
					lblDia.setTextColor(Color.parseColor("#9e9e9e"));
				}
				lblDia.setText(dia);
				mContentView.addViewMatchWrap(layoutText);
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				mContentView.setLayoutParams(param);
			} else {
				if (day.getDay() == 0) {
					// Leading blank cells are hidden rather than dropped from the adapter's count.
					mContentView.setVisibility(View.GONE);
				} else {
					mContentView.setPadding(1, 1, 1, 1);
					mContentView.setBackgroundColor(Color.parseColor("#f5f5f5"));
					final WsLinearLayout layoutText = new WsLinearLayout(mActivity);
					layoutText.setOrientation(LinearLayout.VERTICAL);
					layoutText.setGravity(Gravity.CENTER);
					layoutText.setBackgroundColor(Color.WHITE);
					final WsLabel lblDia = new WsLabel(mActivity);
					lblDia.setPadding(0, 0, 0, 4);
					lblDia.setTypeface(null, Typeface.NORMAL);
					if (WsAndroidViewConfiguration.isTablet()) {
						lblDia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
					} else {
						lblDia.setTextSize(
								WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
					}
					lblDia.setGravity(Gravity.CENTER);
					layoutText.addViewWrapWrap(lblDia, 0f);
					final WsLinearLayout layoutEvento = new WsLinearLayout(mActivity);
					// INVISIBLE rather than GONE keeps the dot's space, so cells with and without
					// events keep the same label position.
					layoutEvento.setVisibility(View.INVISIBLE);
					layoutEvento.setBackground(getShapeCircle(Color.argb(255, 0, 121, 107)));
					layoutText.addView(layoutEvento, new LinearLayout.LayoutParams(15,
							15, 0f));
					mContentView.addViewMatchMatch(layoutText, 0f);
					if (day.hasEvents())
						layoutEvento.setVisibility(View.VISIBLE);
					lblDia.setText(String.valueOf(day.getDay()));
					final Calendar calValidate = Calendar.getInstance();
					// Day.month is the 0-based month taken from Calendar.MONTH, so it goes
					// straight into set; the weekday of this date decides the weekend colour.
					calValidate.set(day.getYear(), day.getMonth(), day.getDay());
					final boolean isWeekend = (calValidate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) || (calValidate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
					if (isWeekend) {
						lblDia.setTextColor(Color.parseColor("#9e9e9e"));
					}
					final Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
					// Today is found by comparing year, 0-based month and day with a fresh
					// Calendar in the default time zone and locale.
					final boolean isCurrentDate = ((day.getYear() == cal.get(Calendar.YEAR)) && (day.getMonth() == cal.get(Calendar.MONTH)) && (day.getDay() == cal.get(Calendar.DAY_OF_MONTH)));
					if (isCurrentDate) {
						layoutText.setBackgroundColor(Color.parseColor("#e3f2fd"));						
					}
				}
				// Six rows of day cells share the grid's height less 55 pixels; e.g. a 655-pixel
				// grid gives (655 - 55) / 6 = 100 pixels per cell, while the header row wraps its
				// content.
				final int heightGrid = ((GridView) parent).getHeight();
				final AbsListView.LayoutParams param = new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, (heightGrid - 55) / 6);
				mContentView.setLayoutParams(param);				
			}
			
			return mContentView;
		}

		public ShapeDrawable getShapeCircle(int color) {
			// The intrinsic size is 50 by 20, but the cell adds the drawable to a 15 by 15 pixel
			// view, whose bounds set the drawn size.
			final ShapeDrawable oval = new ShapeDrawable(new OvalShape());
			oval.setIntrinsicHeight(20);
			oval.setIntrinsicWidth(50);
			oval.getPaint().setColor(color);
			oval.setPadding(8, 8, 8, 8);
			return oval;
		}

		/**
		 * Rebuilds days and dayList from cal, which must be on day 1 so DAY_OF_WEEK is the weekday
		 * of the 1st (1 = Sunday to 7 = Saturday). The cell count is 7 header cells plus firstDay
		 * - 1 blanks plus the month's days. E.g. a 30-day month starting Wednesday: firstDay = 4,
		 * days gets 30 + 7 + 3 = 40 slots, the first loop adds 11 blanks, removing index 10 leaves
		 * 10, and the last loop puts days 1 to 30 at positions 10 to 39.
		 */
		public void refreshDays() {
			dayList.clear();
			int year;
			int month;
			int dayNumber = 1;
			int firstDay;
			int lastDay;
			int i;
			lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			lastDay += 7;
			firstDay = cal.get(Calendar.DAY_OF_WEEK);
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			if (firstDay == 1) {
				days = new String[lastDay + FIRST_DAY_OF_WEEK];
			} else {
				days = new String[lastDay + (firstDay - (FIRST_DAY_OF_WEEK + 1))];
			}
			if (firstDay > 1) {
				for (i = 0; i < (firstDay - FIRST_DAY_OF_WEEK) + 7; i++) {
					days[i] = "";
					final Day d = new Day(0, 0, 0, null);
					dayList.add(d);
				}
			} else {
				for (i = 0; i < 7; i++) {
					days[i] = "";
					final Day d = new Day(0, 0, 0, null);
					dayList.add(d);
				}
				// The final loop then starts at index 0 and overwrites the header strings in days,
				// but only the array's length is read; dayList keeps its seven blanks first, so
				// position 7 holds day 1.
				i = 1;
			}
			if (i > 0) {
				if (dayList.size() > 0) {
					if (i != 1) {
						// The first loop added firstDay + 7 entries; removing one leaves firstDay
						// + 6, so day 1 lands at position firstDay + 6, in its weekday's column of
						// the second row.
						dayList.remove(i - 1);
					}
				}
			}
			for (i = i - 1; i < days.length; i++) {
				// A day with no key yields null events, which hasEvents treats as no events.
				final List<IAgendaV2EventoTO> mEvents = daysWithEvents
						.get(dayNumber);
				final Day d = new Day(dayNumber, month, year, mEvents);
				days[i] = "" + dayNumber;
				dayNumber++;
				dayList.add(d);
			}
		}
	}

	/**
	 * Cell value: day is 0 for header and blank cells, and month is 0-based as returned by
	 * Calendar.MONTH.
	 */
	public static class Day {
		int day;
		int month;
		int year;
		private List<IAgendaV2EventoTO> mEvents;

		Day(int day, int month, int year, List<IAgendaV2EventoTO> mEvents) {
			this.day = day;
			this.month = month;
			this.year = year;
			this.mEvents = mEvents;
		}

		public int getDay() {
			return day;
		}

		public int getMonth() {
			return month;
		}

		public int getYear() {
			return year;
		}

		public java.util.Calendar getDate() {
			// Starts from now, so the returned Calendar keeps the current time of day; only year,
			// month and day are replaced.
			final java.util.Calendar date = java.util.Calendar.getInstance();
			date.set(java.util.Calendar.YEAR, year);
			date.set(java.util.Calendar.MONTH, month);
			date.set(java.util.Calendar.DAY_OF_MONTH, day);
			return date;
		}

		public boolean isCurrentDate() {
			return isSameDay(getDate(), java.util.Calendar.getInstance());
		}
		
		public List<IAgendaV2EventoTO> getEvents() {
			return mEvents;
		}

		public boolean hasEvents() {
			return mEvents != null && mEvents.size() > 0;
		}
	}
	
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		
	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	    		    	
	    	// Item listeners are detached while the fling is judged and reattached on every exit
	    	// path, including flings that match nothing; the view's own null checks then decide
	    	// whether anything is forwarded.
	    	calendarGridView.setOnItemClickListener(null);
			calendarGridView.setOnItemLongClickListener(null);
	    	
	    	if (gestureType == LEFT_RIGHT_GESTURE) {
		    	// A leftward swipe moves forward; e.g. x from 400 to 200 at 300 pixels per second
		    	// gives 200 > 120 and 300 > 200, so nextMonth runs, while the mirrored rightward
		    	// swipe calls previousMonth.
		    	if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {        		
	        		nextMonth();
	        		calendarGridView.setOnItemClickListener(WsCalendarView.this);
					calendarGridView.setOnItemLongClickListener(WsCalendarView.this);
	        		return true;
	    		}
	    		else {
	        		if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {        			
	            		previousMonth();
	            		calendarGridView.setOnItemClickListener(WsCalendarView.this);
						calendarGridView.setOnItemLongClickListener(WsCalendarView.this);
	            		return true;
	        		}   			
	    		}
	    	}
	    	else if (gestureType == UP_DOWN_GESTURE) {
	    		// The same test on the y axis: an upward swipe moves forward and a downward one
	    		// moves back.
	    		if(e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {        		
	        		nextMonth();
	        		calendarGridView.setOnItemClickListener(WsCalendarView.this);
					calendarGridView.setOnItemLongClickListener(WsCalendarView.this);
	        		return true;
	    		}
	    		else {
	        		if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {        			
	            		previousMonth();
	            		calendarGridView.setOnItemClickListener(WsCalendarView.this);
	    				calendarGridView.setOnItemLongClickListener(WsCalendarView.this);
	            		return true;
	        		}   			
	    		}
	    	}   		
	    	calendarGridView.setOnItemClickListener(WsCalendarView.this);
			calendarGridView.setOnItemLongClickListener(WsCalendarView.this);
	        // Returning false leaves non-matching flings to the GridView's normal handling.
	        return false;
	    	
	    }

	}

	public Calendar getDate() {
		// Returns the shared Calendar itself, so changes the caller makes to it also move the
		// view's and adapter's month.
		return cal;
	}
	
}
