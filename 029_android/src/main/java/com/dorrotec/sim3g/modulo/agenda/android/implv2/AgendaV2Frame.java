/*
 * Builds the agenda screen: a toolbar, an empty strip used as the tutorial anchor, a tab strip, a
 * four-page pager (day, week, month, event list) and a floating add button, all inside a
 * coordinator layout. The constructor's order matters: views are built first, then the action bar
 * is fetched, then listeners are attached, then events are loaded. Page and range changes ask the
 * activity for events and counts, then set the title and subtitle on the UI thread. Event taps
 * open or remove the event through the activity, and taps on empty slots open the creation menu
 * for the tapped date. The page index (0 to 3) is shared by the page listener and the tutorial
 * lookup.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCalendarView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsWeekView;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Listener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AgendaV2Frame implements IAgendaV2Listener, ITutorialFrame {

    /**
     * Keeps the events grouped for the list tab; atualizarEventos refills it and builds a fresh
     * adapter from its header list.
     */
    AgendaV2EventoAdapter.AgendaEventosDados eventosDados = new AgendaV2EventoAdapter.AgendaEventosDados();
    CoordinatorLayout mCoordinator;
    FloatingActionButton floatingButton;
    /**
     * Owning activity: it supplies event lists and counts, and receives title changes and
     * open/remove requests.
     */
    private final AgendaV2Activity mActivity;
    private TabLayout tabs;
    private FrameLayout mContentView;
    /**
     * Touch swiping is off unless setCanScroll(true) is called, so pages change through the tabs
     * or changePage.
     */
    private ScrollableViewPager mViewPager;
    private WsWeekView mWeekViewDia;
    private WsWeekView mWeekViewSemana;
    private WsCalendarView calendarView;
    /**
     * Empty strip under the toolbar, used only as the view each tutorial's screen and feature
     * steps point at.
     */
    private WsLinearLayout layTourGuide;
    private RecyclerView mRecyclerViewEventos;
    /**
     * Replaced by each atualizarEventos call; atualizarTituloEventos reads the event count from
     * whichever adapter is current.
     */
    private AgendaV2EventoAdapter mAdapter;
    private  WsPagerAdapter mPagerAdapter;
    private AgendaMenuItens menuItens ;
    private DisplayMetrics dm;
    /**
     * 4dp converted to pixels once in the constructor and used as page padding; applyDimension
     * multiplies by density, so at density 2.0 this is 8 px, and the int cast drops any fraction.
     */
    private int dpi_4;
    /**
     * Fetched after initGUI; the title methods read it for the subtitle, so they must not run
     * before the constructor assigns it.
     */
    private ActionBar actionBar;

    /**
     * initGUI must come before configureActions because the listeners attach to views it creates.
     * atualizarAgendamentos comes last because it needs the week views, the calendar and the list
     * adapter to exist.
     */
    public AgendaV2Frame(AgendaV2Activity mActivity) {
        this.mActivity = mActivity;
        this.dm = mActivity.getResources().getDisplayMetrics();
        this.dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        menuItens = new AgendaMenuItens(mActivity);
        initGUI();
        this.actionBar = mActivity.getSupportActionBar();
        configureActions();
        atualizarAgendamentos();
    }

    /**
     * Root FrameLayout holding the coordinator; the activity is expected to install this as its
     * content.
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * Page order in the adapter fixes the indices 0 day, 1 week, 2 month, 3 list. onPageSelected
     * and getTutorialTO compare against these numbers, so reordering the addView calls changes
     * which page each branch handles.
     */
    private void initGUI() {
        mContentView = new FrameLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setId(R2.id.id_10);
        layout.setOrientation(WsLinearLayout.VERTICAL);

        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity,  "", null));

        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // Created before the page builders run, because each builder registers its tab title with
        // mPagerAdapter.
        mPagerAdapter = new WsPagerAdapter();
        mPagerAdapter.addView(dia());
        mPagerAdapter.addView(semana());
        mPagerAdapter.addView(mes());
        mPagerAdapter.addView(eventos());

        mViewPager = new ScrollableViewPager(mActivity);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setId(R2.id.id_1);

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // With 47dp side padding and clipToPadding off, the scrollable tabs can scroll into the
        // padded edges instead of being cut at them.
        int dpi_47 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, dm);
        tabs = new TabLayout(mActivity);
        tabs.setId(R2.id.id_11);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setBackgroundColor(Color.parseColor("#bdbdbd"));
        tabs.setPadding(dpi_47, 0, dpi_47, 0);
        tabs.setClipToPadding(false);
        // Binds the tabs to the pager so tab titles come from the adapter and tapping a tab
        // changes the page.
        tabs.setupWithViewPager(mViewPager);

        layout.addViewMatchWrap(tabs);
        // Weight 1 lets the pager take all the height left under the toolbar, tour strip and tabs.
        layout.addViewMatchMatch(mViewPager, 1);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout,WsParamsUtils.MATCH_MATCH);

        DisplayMetrics dm1 = mActivity.getResources().getDisplayMetrics();
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm1);
        floatingButton = new FloatingActionButton(mActivity);
        floatingButton.setId(R2.id.id_0);
        floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);
        // The button opens the creation menu for the current moment, not for the date shown on the
        // active page.
        floatingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                menuItens.showMenu(Calendar.getInstance());
            }
        });
        mCoordinator.addView(floatingButton);
        // The layout params are read after addView because the coordinator only generates its own
        // LayoutParams type when the child is added; before that, this cast would fail.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
        // Pins the button to the bottom end corner, 8dp in from both edges.
        p.gravity = Gravity.END | Gravity.BOTTOM;
        p.rightMargin = dpi_8;
        p.bottomMargin = dpi_8;
        mContentView.addView(mCoordinator,WsParamsUtils.MATCH_WRAP);
    }

    /**
     * Returns the pager index, 0 to 3 in the order set in initGUI.
     */
    public int getCurrentPage() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Builds the one-day page. The local mContentView shadows the field of the same name: it is
     * this page's container, not the screen root.
     */
    private WsLinearLayout dia() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setPadding(dpi_4, 0, dpi_4, dpi_4);
        mContentView.setId(R2.id.id_2);
        // After a configuration change the view is redrawn and sent back to its own first visible
        // day, so the shown date survives the change.
        mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged(){
            @Override
            public void execute(WsLinearLayout layout) {
                mWeekViewDia.notifyDatasetChanged();
                mWeekViewDia.goToDate(mWeekViewDia.getFirstVisibleDay());
            }
        });
        mPagerAdapter.atualizarTituloPageAdapter(mContentView, "standard.agenda.agendav2.dia", null);

        // Formatters for the axis labels. A formatting exception is printed and yields an empty
        // label, so the view still draws.
        mWeekViewDia = new WsWeekView(mActivity, new WsWeekView.DateTimeInterpreter() {
            @Override
            public String interpretTime(int hour) {
                // Uses today's date with the given hour and minute 0, so hour 8 becomes "08:00" in
                // the HH:mm pattern.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    return sdf.format(calendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String interpretWeekDay(Calendar date) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                    return sdf.format(date.getTime()).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String interpretDay(Calendar date) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
                    return sdf.format(date.getTime()).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

        });

        // Opens scrolled to 8 o'clock, with a single day visible and the current-time line drawn.
        mWeekViewDia.goToHour(8);
        mWeekViewDia.setNumberOfVisibleDays(1);
        mWeekViewDia.setShowNowLine(true);
        mWeekViewDia.setHourSeparatorHeight(1);
        mWeekViewDia.setShowDistinctPastFutureColor(true);
        mWeekViewDia.setShowDistinctWeekendColor(true);
        // 12sp in pixels, which follows the user's font scale; the week page uses 10sp.
        mWeekViewDia.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mContentView.addViewMatchMatch(mWeekViewDia, 1);

        return mContentView;
    }

    /**
     * Builds the seven-day page the same way as dia(). Horizontal fling is off and X scrolling is
     * slowed to 0.1, and week-to-week moves are done in the OnWeekChanged.direction handler in
     * configureActions.
     */
    private WsLinearLayout semana() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setPadding(dpi_4, 0, dpi_4, dpi_4);
        mContentView.setId(R2.id.id_3);
        mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged(){
            @Override
            public void execute(WsLinearLayout layout) {
                mWeekViewSemana.notifyDatasetChanged();
                mWeekViewSemana.goToDate(mWeekViewSemana.getFirstVisibleDay());
            }
        });
        mPagerAdapter.atualizarTituloPageAdapter(mContentView, "standard.agenda.agendav2.semana", null);

        mWeekViewSemana = new WsWeekView(mActivity, new WsWeekView.DateTimeInterpreter() {
            @Override
            public String interpretTime(int hour) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    return sdf.format(calendar.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String interpretWeekDay(Calendar date) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                    return sdf.format(date.getTime()).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String interpretDay(Calendar date) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
                    return sdf.format(date.getTime()).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

        });

        mWeekViewSemana.goToHour(8);
        mWeekViewSemana.setXScrollingSpeed(0.1f);
        mWeekViewSemana.setNumberOfVisibleDays(7);
        // Week mode is on here; agendaSemana turns it off only around its goToDate call.
        mWeekViewSemana.setWeek(true);
        mWeekViewSemana.setHorizontalFlingEnabled(false);
        mWeekViewSemana.setShowDistinctPastFutureColor(true);
        mWeekViewSemana.setShowDistinctWeekendColor(true);
        mWeekViewSemana.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm));

        mContentView.addViewMatchMatch(mWeekViewSemana, 1);

        return mContentView;
    }

    /**
     * Builds the month page with a calendar grid, whose events and month are set later through
     * atualizarCalendarioMes and agendaMes.
     */
    private WsLinearLayout mes() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setPadding(dpi_4, 0, dpi_4, dpi_4);
        mContentView.setId(R2.id.id_4);
        mPagerAdapter.atualizarTituloPageAdapter(mContentView, "standard.agenda.agendav2.mes", null);

        calendarView = new WsCalendarView();
        mContentView.addViewMatchMatch(calendarView, 1);

        return mContentView;
    }

    /**
     * Builds the list page. The 150dp bottom padding with clipToPadding off lets the last rows
     * scroll up above the bottom edge, where the floating button sits.
     */
    private WsLinearLayout eventos() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setPadding(dpi_4, 0, dpi_4, dpi_4);
        mContentView.setId(R2.id.id_5);
        mPagerAdapter.atualizarTituloPageAdapter(mContentView, "standard.agenda.agendav2.eventos", null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewEventos = new RecyclerView(mActivity);
        mRecyclerViewEventos.setLayoutManager(layoutManager);
        mRecyclerViewEventos.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewEventos.setClipToPadding(false);
        mRecyclerViewEventos.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mRecyclerViewEventos.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, mActivity.getResources().getDisplayMetrics()));
        // Starts with an empty list; atualizarEventos later swaps in an adapter built from grouped
        // data.
        mAdapter = new AgendaV2EventoAdapter(mActivity, new ArrayList<>());
        mRecyclerViewEventos.setAdapter(mAdapter);

        mContentView.addViewMatchMatch(mRecyclerViewEventos, 1);

        return mContentView;
    }

    /**
     * Wires every listener. Each handler either delegates to the activity (fetch, open, remove),
     * opens menuItens, or refreshes the title and subtitle.
     */
    private void configureActions() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                if (mActivity.btnDiaAtual != null) {
                    mActivity.btnDiaAtual.setVisible(true);
                }

                if (page == 0) {
                    agendaDia(Calendar.getInstance());
                }

                if (page == 1) {
                    agendaSemana(Calendar.getInstance());
                }

                if (page == 2) {
                    agendaMes(Calendar.getInstance());
                }

                // The list page hides that same button again inside atualizarTituloEventos.
                if (page == 3) {
                    atualizarTituloEventos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // On the day page all three week-change callbacks are left empty.
        mWeekViewDia.setOnWeekChanged(new WsWeekView.OnWeekChanged() {
            @Override
            public void next(Calendar mLastVisibleDay) {

            }

            @Override
            public void previous(Calendar mFirstVisibleDay) {

            }

            @Override
            public void direction(int direction) {

            }
        });

        mWeekViewDia.setScrollListener(new WsWeekView.ScrollListener() {
            @Override
            public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
                // A clone is passed so the title Runnable, which may run later on the UI thread,
                // formats this day even if the week view later changes its own Calendar.
                Calendar firstVisibleDay = (Calendar) newFirstVisibleDay.clone();
                atualizarTituloDia(firstVisibleDay);
            }
        });

        mWeekViewDia.setMonthChangeListener(new WsWeekView.MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends IAgendaV2EventoTO> onMonthChange(int newYear, int newMonth) {
                Calendar dateMax = Calendar.getInstance();
                dateMax.set(Calendar.DAY_OF_MONTH, 1);
                dateMax.set(Calendar.YEAR, newYear);
                dateMax.set(Calendar.MONTH, newMonth);

                Calendar date = Calendar.getInstance();
                int dayNow = date.get(Calendar.DAY_OF_MONTH);

                // The clamp runs before the year and month are set. Otherwise a lenient Calendar
                // would roll over: on the 31st, moving to a non-leap February without the clamp
                // would land in March. With it, day 28 is set first and the date stays in
                // February.
                if (dayNow > dateMax.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    date.set(Calendar.DAY_OF_MONTH, dateMax.getActualMaximum(Calendar.DAY_OF_MONTH));
                }

                date.set(Calendar.YEAR, newYear);
                date.set(Calendar.MONTH, newMonth);

                List<IAgendaV2EventoTO> list = mActivity.buscarEventoList(date);

                // Refreshes the title from the view's first visible day, not from the requested
                // month.
                atualizarTituloDia(mWeekViewDia.getFirstVisibleDay());

                return list;
            }
        });

        // On both week views, a tap on an event opens it and a long press hands it to
        // removerAgenda. A tap or long press on an empty slot opens the creation menu at that
        // slot's date.
        mWeekViewDia.setOnEventClickListener(new WsWeekView.EventClickListener() {
            @Override
            public void onEventClick(IAgendaV2EventoTO event, RectF eventRect) {
                mActivity.abrirTela(event);
            }
        });

        mWeekViewDia.setEventLongPressListener(new WsWeekView.EventLongPressListener() {
            @Override
            public void onEventLongPress(IAgendaV2EventoTO event, RectF eventRect) {
                mActivity.removerAgenda(event);
            }
        });

        mWeekViewDia.setEmptyViewClickListener(new WsWeekView.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClicked(Calendar date) {
                menuItens.showMenu(date);
            }
        });

        mWeekViewDia.setEmptyViewLongPressListener(new WsWeekView.EmptyViewLongPressListener() {
            @Override
            public void onEmptyViewLongPress(Calendar date) {
                menuItens.showMenu(date);
            }
        });

        mWeekViewSemana.setOnWeekChanged(new WsWeekView.OnWeekChanged() {
            @Override
            public void next(Calendar mLastVisibleDay) {}

            @Override
            public void previous(Calendar mFirstVisibleDay) {}

            // Moves a whole week per gesture. Direction -1 goes forward: the last visible day plus
            // one, then back (DAY_OF_WEEK - 1) days to that week's Sunday. For example, last
            // visible Saturday plus one is Sunday, with DAY_OF_WEEK 1, so nothing more is
            // subtracted.
            @Override
            public void direction(int direction) {
                if (direction == -1) {
                    Calendar day = mWeekViewSemana.getLastVisibleDay();
                    day.add(Calendar.DAY_OF_WEEK, 1);
                    day.add(Calendar.DAY_OF_WEEK, -(day.get(Calendar.DAY_OF_WEEK) - 1));
                    mWeekViewSemana.goToDate(day);
                    atualizarTituloSemana(day);
                } else if (direction == 1) {
                    // Direction 1 goes back: the first visible Sunday minus one is Saturday, with
                    // DAY_OF_WEEK 7, and minus six more lands on the previous Sunday. Any other
                    // direction value does nothing.
                    Calendar day = mWeekViewSemana.getFirstVisibleDay();
                    day.add(Calendar.DAY_OF_WEEK, -1);
                    day.add(Calendar.DAY_OF_WEEK, -(day.get(Calendar.DAY_OF_WEEK) - 1));
                    mWeekViewSemana.goToDate(day);
                    atualizarTituloSemana(day);
                }
            }
        });

        // Sets the title before fetching, then clamps the day of month the same way as the day
        // page so the date stays inside the requested month.
        mWeekViewSemana.setMonthChangeListener(new WsWeekView.MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends IAgendaV2EventoTO> onMonthChange(int newYear, int newMonth) {
                atualizarTituloSemana(mWeekViewSemana.getFirstVisibleDay());

                Calendar dateMax = Calendar.getInstance();
                dateMax.set(Calendar.DAY_OF_MONTH, 1);
                dateMax.set(Calendar.YEAR, newYear);
                dateMax.set(Calendar.MONTH, newMonth);

                Calendar date = Calendar.getInstance();
                int dayNow = date.get(Calendar.DAY_OF_MONTH);

                if (dayNow > dateMax.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    date.set(Calendar.DAY_OF_MONTH, dateMax.getActualMaximum(Calendar.DAY_OF_MONTH));
                }

                date.set(Calendar.YEAR, newYear);
                date.set(Calendar.MONTH, newMonth);

                return mActivity.buscarEventoList(date);
            }
        });

        mWeekViewSemana.setOnEventClickListener(new WsWeekView.EventClickListener() {
            @Override
            public void onEventClick(IAgendaV2EventoTO event, RectF eventRect) {
                mActivity.abrirTela(event);
            }
        });

        mWeekViewSemana.setEventLongPressListener(new WsWeekView.EventLongPressListener() {
            @Override
            public void onEventLongPress(IAgendaV2EventoTO event, RectF eventRect) {
                mActivity.removerAgenda(event);
            }
        });

        mWeekViewSemana.setEmptyViewClickListener(new WsWeekView.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClicked(Calendar date) {
                menuItens.showMenu(date);
            }
        });

        mWeekViewSemana.setEmptyViewLongPressListener(new WsWeekView.EmptyViewLongPressListener() {
            @Override
            public void onEmptyViewLongPress(Calendar date) {
                menuItens.showMenu(date);
            }
        });

        // When the grid shows another month, that month's events are fetched, grouped by day into
        // the grid, and the title is updated.
        calendarView.setOnCalendarChangedListener(new WsCalendarView.OnCalendarChangedListener() {
            @Override
            public void onMonthChanged(Calendar date) {
                List<IAgendaV2EventoTO> eventosList = mActivity.buscarEventoList(date);
                atualizarCalendarioMes(eventosList);
                atualizarTituloMes(date);
            }
        });

        calendarView.setOnCalendarClickListener(new WsCalendarView.OnCalendarClickListener() {
            @Override
            public void onDayClicked(AdapterView<?> adapterView, View view, int i, long l, WsCalendarView.Day day) {
                // Cloned so the time adjustments below do not change the Calendar held by the
                // grid's Day.
                Calendar date = (Calendar) day.getDate().clone();
                // A day with events shows its event list, titled with the long weekday and date.
                // An empty day opens the creation menu instead.
                if (day.hasEvents()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault());
                    menuItens.showItensMenu(AppMessages.get("standard.agenda.agendav2.eventos.de", sdf.format(date.getTime())), day, date);
                } else {
                    // Only today gets a suggested start time; other days pass their cloned date
                    // through unchanged. Minutes under 41 become :30 of the same hour, and minutes
                    // of 41 or more become :00 of the next hour, so 14:10 gives 14:30 and 14:50
                    // gives 15:00.
                    if(day.isCurrentDate()){
                        int horaInicio = date.get(Calendar.HOUR_OF_DAY);
                        int minutos = date.get(Calendar.MINUTE);
                        // desconsidera horas depois de meia noite para horarios iniciais
                        if(horaInicio >= 23 && minutos > 0 && minutos < 41){
                            // Between 23:01 and 23:40 the date moves to the next day at hour 0,
                            // and the :30 rule then gives 00:30 of the next day. 23:00 exactly
                            // stays at 23:30.
                            date.add(Calendar.DAY_OF_MONTH,1);
                            horaInicio = 0;
                        }
                        if(minutos < 41 ){
                            minutos = 30;
                        }else{
                            horaInicio = date.get(Calendar.HOUR_OF_DAY) + 1;
                            minutos = 0;
                        }
                        // Catches the next-hour case from 23:41 on, where the hour would be 24: it
                        // moves to the next day at 00:00.
                        if(horaInicio > 23 ){
                            date.add(Calendar.DAY_OF_MONTH,1);
                            horaInicio = 0;
                        }
                        date.set(Calendar.HOUR_OF_DAY, horaInicio);
                        date.set(Calendar.MINUTE, minutos);
                        date.set(Calendar.HOUR_OF_DAY, horaInicio);
                        date.set(Calendar.MINUTE, minutos);
                    }
                    menuItens.showMenu(date);                }
            }
        });

        // A long press always opens the creation menu, even on a day that has events.
        calendarView.setOnCalendarLongClickListener(new WsCalendarView.OnCalendarLongClickListener() {
            @Override
            public void onDayLongClicked(AdapterView<?> adapterView, View view, int i, long l, WsCalendarView.Day day) {
                Calendar date = (Calendar) day.getDate().clone();
                menuItens.showMenu(date);
            }
        });

    }

    /**
     * Moves to the page with the scroll animation; this, like a tab tap, fires onPageSelected.
     */
    public void changePage(int page) {
        mViewPager.setCurrentItem(page, true);
    }

    /**
     * Posted to the UI thread because RecyclerView may only be touched there. The adapter is
     * rebuilt rather than notified, and mAdapter is updated so the list-page count reads the new
     * one.
     */
    private void atualizarEventos(final List<IAgendaV2EventoTO> eventos) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eventosDados.atualizarItens(eventos);
                mAdapter = new AgendaV2EventoAdapter(mActivity, eventosDados.getHeaderList());
                mRecyclerViewEventos.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Groups events by the day of month of their start time only, so events on the same day number
     * share a key whatever their month. For example, two events on the 3rd and one on the 10th
     * give {3:[a,b], 10:[c]}. LinkedHashMap keeps the days in the order first met.
     */
    private void atualizarCalendarioMes(List<IAgendaV2EventoTO> eventos) {
        Map<Integer, List<IAgendaV2EventoTO>> daysWithEvents = new LinkedHashMap<>();
        for (IAgendaV2EventoTO weekViewEvent : eventos) {
            int day = weekViewEvent.getStartTime().get(Calendar.DAY_OF_MONTH);
            List<IAgendaV2EventoTO> list = daysWithEvents.get(day);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(weekViewEvent);
            daysWithEvents.put(day, list);
        }
        calendarView.setEventDays(daysWithEvents);
    }

    /**
     * Moves the day view and its title to the given day.
     */
    public void agendaDia(Calendar dia) {
        mWeekViewDia.goToDate(dia);
        atualizarTituloDia(dia);
    }

    /**
     * The date is always written in full in Brazilian Portuguese, whatever the device locale, with
     * the first letter capitalized. The subtitle shows the activity's event count for that day.
     */
    private void atualizarTituloDia(final Calendar dia) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Locale brasil = new Locale("pt", "BR");
                DateFormat f2 = DateFormat.getDateInstance(DateFormat.FULL, brasil);
                String title = f2.format(dia.getTime());
                title = StringUtils.capitalize(title);
                mActivity.setTitle(title);
                actionBar.setSubtitle(AppMessages.get("standard.agenda.agendav2.quantidade.eventos", Integer.valueOf(mActivity.buscarQuantidadeEventosDia(dia))));
            }
        });
    }

    /**
     * Moves to the Sunday of the date's week: a Wednesday (DAY_OF_WEEK 4) goes back 3 days. The
     * input is cloned so the caller's Calendar is untouched. Week mode is off during goToDate and
     * switched back on after it.
     */
    public void agendaSemana(final Calendar date) {
        Calendar mFirstWeekDay = (Calendar) date.clone();
        mFirstWeekDay.add(Calendar.DAY_OF_WEEK, -(date.get(Calendar.DAY_OF_WEEK) - 1));
        mWeekViewSemana.setWeek(false);
        mWeekViewSemana.goToDate(mFirstWeekDay);
        mWeekViewSemana.setWeek(true);

        atualizarTituloSemana(mFirstWeekDay);
    }

    /**
     * Title is the localized week label, then WEEK_OF_YEAR, then "Month yyyy". WEEK_OF_YEAR
     * follows the default locale's week rules.
     */
    private void atualizarTituloSemana(final Calendar date) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = AppMessages.get("standard.agenda.modo.vizualizacao.semana") + " " + date.get(Calendar.WEEK_OF_YEAR) + " - " + getMonthForInt(date, "MMMM yyyy");
                mActivity.setTitle(title);
                actionBar.setSubtitle(AppMessages.get("standard.agenda.agendav2.quantidade.eventos", Integer.valueOf(mActivity.buscarQuantidadeEventosSemana(date))));
            }
        });
    }

    /**
     * Sends the grid to the given month and updates the title. Its onMonthChanged listener is what
     * loads the events.
     */
    public void agendaMes(final Calendar date) {
        calendarView.atualizarDate(date);
        atualizarTituloMes(date);
    }

    private void atualizarTituloMes(final Calendar date) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = getMonthForInt(date, "MMMM yyyy");
                mActivity.setTitle(title);
                actionBar.setSubtitle(AppMessages.get("standard.agenda.agendav2.quantidade.eventos", Integer.valueOf(mActivity.buscarQuantidadeEventosMes(date))));
            }
        });
    }

    /**
     * Formats with the given pattern in the device locale and capitalizes only the first
     * character, so a lower-case month name from the locale starts upper-case.
     */
    private String getMonthForInt(Calendar date, String pattern) {
        String monthString;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        monthString = sdf.format(date.getTime());
        return StringUtils.capitalize(monthString);
    }

    /**
     * Runs on the UI thread without posting, since it is reached from onPageSelected. The count is
     * taken from the current adapter, so it reflects the last atualizarEventos.
     */
    public void atualizarTituloEventos() {
        if (mActivity.btnDiaAtual != null) {
            mActivity.btnDiaAtual.setVisible(false);
        }
        mActivity.setTitle(AppMessages.get("standard.agenda.agendav2.eventos"));
        actionBar.setSubtitle(AppMessages.get("standard.agenda.agendav2.quantidade.eventos", Integer.valueOf(mAdapter.getItensCount())));
    }

    /**
     * Makes both week views and the month grid reload through their listeners, and rebuilds the
     * list from the activity's full event list.
     */
    public void atualizarAgendamentos() {
        mWeekViewDia.notifyDatasetChanged();
        mWeekViewSemana.notifyDatasetChanged();
        calendarView.notifyDatasetChanged();
        atualizarEventos(mActivity.buscarEventosList());
    }

    /**
     * Picks the tutorial for the visible page by index; any index outside 0 to 3 returns null.
     */
    @Override
    public TutorialTO getTutorialTO() {
        // PEGAR ID DA ABA QUE ESTA SENDO EXIBIDA E CARREGAR O TUTORIAL BASEADO NECESSIDADE
        TutorialTO tutorialTO = null;
        int page = mViewPager.getCurrentItem();
        if (page == 0) {
            tutorialTO = getTutorialAbaDia();
        } else if (page == 1) {
            tutorialTO = getTutorialAbaSemana();
        } else if (page == 2) {
            tutorialTO = getTutorialAbaMes();
        } else if (page == 3) {
            tutorialTO = getTutorialAbaEventos();
        }

        return tutorialTO;
    }

    /**
     * Unlike the other tabs, this one appends to the activity's configList instead of a new list,
     * so any entries already in it are passed to WSTutorial.build along with the feature, screen
     * and day-view steps added here.
     */
    private TutorialTO getTutorialAbaDia() {
        List<WSTutorialConfiguracao> configList = mActivity.configList;

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(layTourGuide)
                        .codigo(EWSTutorialFuncionalidade.AGE_AGENDAV2).build()
        );

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(layTourGuide)
                        .codigo(EWSTutorialTela.AGE_AGENDAV2_AbaDia).build()
        );

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(mWeekViewDia)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaDia_layDia)
                        .gravity(Gravity.CENTER_VERTICAL)
                        .build());

        return WSTutorial.build(EWSTutorialFuncionalidade.AGE_AGENDAV2, configList);
    }

    /**
     * Two steps: the screen step anchored to the tour strip and the control step on the week view,
     * centred vertically.
     */
    private TutorialTO getTutorialAbaSemana() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(layTourGuide)
                        .codigo(EWSTutorialTela.AGE_AGENDAV2_AbaSemana).build()
        );

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(mWeekViewSemana)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaSemana_laySemana)
                        .gravity(Gravity.CENTER_VERTICAL)
                        .build());

        return WSTutorial.build(EWSTutorialFuncionalidade.AGE_AGENDAV2, configList);
    }

    /**
     * Same two-step pattern, with the control step anchored to the month grid.
     */
    private TutorialTO getTutorialAbaMes() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(layTourGuide)
                        .codigo(EWSTutorialTela.AGE_AGENDAV2_AbaMes).build()
        );

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(calendarView)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaMes_layMes)
                        .gravity(Gravity.CENTER_VERTICAL)
                        .build());

        return WSTutorial.build(EWSTutorialFuncionalidade.AGE_AGENDAV2, configList);
    }

    /**
     * Same two-step pattern; the list step sets no gravity, unlike the other control steps.
     */
    private TutorialTO getTutorialAbaEventos() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(layTourGuide)
                        .codigo(EWSTutorialTela.AGE_AGENDAV2_AbaEventos).build()
        );

        configList.add(
                WSTutorialConfiguracao
                        .builder
                        .view(mRecyclerViewEventos)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaEventos_lstEventos)
                        .build());

        return WSTutorial.build(EWSTutorialFuncionalidade.AGE_AGENDAV2, configList);
    }

    /**
     * ViewPager whose own touch paging can be switched off. With canScroll false, both overrides
     * return false without calling super, so swipes are neither handled nor intercepted and
     * touches go on to the page's children. setCanScroll(true) restores normal ViewPager
     * behaviour.
     */
    public class ScrollableViewPager extends ViewPager {

        private boolean canScroll = false;

        public ScrollableViewPager(Context context) {
            super(context);
        }

        public void setCanScroll(boolean canScroll) {
            this.canScroll = canScroll;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

    }

}
