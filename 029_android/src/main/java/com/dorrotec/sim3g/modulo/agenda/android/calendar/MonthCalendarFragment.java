/*
 * Shows a month as a grid of Sunday-to-Saturday weeks, with the selected day's appointments listed
 * below it. onCreateView builds the label, the grid container and the list, and registers with the
 * activity's event delegator. reloadDisplay, also run on each resume, reloads appointments and
 * then calls exibeMes. exibeMes rebuilds the whole grid from mes and diaSelecionado. Tapping a day
 * changes diaSelecionado, and swiping changes mes; both only redraw. mes and diaSelecionado are
 * the state shared by these paths.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaUpdateDisplayListener;
import com.dorrotec.util.api.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calendario na versao MES: a grade dos dias do mes (semanas de domingo a sabado), cada dia com
 * o numero de agendamentos entre parenteses. Tocar um dia lista os seus agendamentos abaixo da
 * grade. Deslizar para a esquerda avanca um mes, para a direita volta um.
 */
public class MonthCalendarFragment extends CalendarFragmentBase implements AgendaUpdateDisplayListener {

	private AgendaActivity agendaActivity;
	/**
	 * Always on day 1: the constructor sets it, and adding whole months keeps it there. exibeMes
	 * counts the grid's first Sunday back from this day.
	 */
	private Calendar mes;
	/**
	 * The day listed below the grid. Swipes do not move it, so after a swipe it can lie outside
	 * the shown month and get no highlight while its list still shows.
	 */
	private Calendar diaSelecionado = Calendar.getInstance();
	private WsLabel lblMes;
	private LinearLayout layGrade;
	private ListView listView;

	public MonthCalendarFragment() {
		super();
		mes = Calendar.getInstance();
		mes.set(Calendar.DAY_OF_MONTH, 1);
	}

	public MonthCalendarFragment(AgendaActivity agendaActivity) {
		this();
		this.agendaActivity = agendaActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R2.layout.agenda_schedule_calendar, container, false);
		// Unlike the day view, the hosting activity replaces the constructor argument whenever it
		// is an AgendaActivity. If it is not and no argument was given, agendaActivity stays null
		// and the next line throws NullPointerException.
		if (getActivity() instanceof AgendaActivity) {
			agendaActivity = (AgendaActivity) getActivity();
		}
		agendaActivity.getEventDelegator().addListener(this);
		RelativeLayout rlContent = (RelativeLayout) v.findViewById(R2.id.rlContent);

		LinearLayout lay = new LinearLayout(agendaActivity);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		lblMes = new WsLabel(agendaActivity);
		lblMes.setGravity(Gravity.CENTER);
		lay.addView(lblMes);

		layGrade = new LinearLayout(agendaActivity);
		layGrade.setOrientation(LinearLayout.VERTICAL);
		lay.addView(layGrade);

		listView = new ListView(agendaActivity);
		listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		listView.setOnItemClickListener(new AdapterOnItemClickListener() {
			@Override
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				abreAgendamento(agendaActivity, (Schedule) parent.getItemAtPosition(position));
			}
		});
		lay.addView(listView);

		rlContent.removeAllViews();
		rlContent.addView(lay);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadDisplay();
	}

	@Override
	public void reloadDisplay() {
		carregaAgendamentos();
		exibeMes();
	}

	/**
	 * Returns an empty list when getAllEvents gives null. Otherwise getEvents gets a clone, so
	 * callers' calendars are never moved.
	 */
	private List<Schedule> getEventos(Calendar dia) {
		if (AndroidCalendar.getAllEvents(agendaActivity.getContentResolver()) == null) {
			return new ArrayList<Schedule>();
		}
		return AndroidCalendar.getEvents(agendaActivity.getContentResolver(), (Calendar) dia.clone());
	}

	private void exibeMes() {
		// Returns until onCreateView has built the grid, so an early reloadDisplay only loads
		// data.
		if (layGrade == null) {
			return;
		}
		lblMes.setText(new SimpleDateFormat("MM/yyyy").format(mes.getTime()));
		layGrade.removeAllViews();

		// Cloned so walking the grid never moves mes. For the offset below, a 1st on a Wednesday
		// has DAY_OF_WEEK 4, so SUNDAY (1) minus 4 moves it back three days.
		Calendar dia = (Calendar) mes.clone();
		// The grid starts on the Sunday on or before the 1st.
		dia.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - dia.get(Calendar.DAY_OF_WEEK));
		// A row is added while its first day is before the 1st or inside the month, and the first
		// row starting in the next month ends the loop. A 31-day month whose 1st is a Saturday
		// gets six rows: rows begin six days before the 1st, then on the 2nd, 9th, 16th, 23rd and
		// 30th.
		while (dia.get(Calendar.MONTH) == mes.get(Calendar.MONTH) || dia.before(mes)) {
			LinearLayout semana = new LinearLayout(agendaActivity);
			semana.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < 7; i++) {
				// Each cell needs its own clone because dia keeps advancing and the click listener
				// must keep this cell's day.
				final Calendar diaCelula = (Calendar) dia.clone();
				WsLabel celula = new WsLabel(agendaActivity);
				celula.setGravity(Gravity.CENTER);
				celula.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
				// Days outside the month get a blank cell with no listener, which still takes its
				// equal-width share of the row.
				if (diaCelula.get(Calendar.MONTH) == mes.get(Calendar.MONTH)) {
					// Events are looked up once per day of the month, 28 to 31 times per redraw,
					// plus once for the list below.
					int quantidade = getEventos(diaCelula).size();
					celula.setText(diaCelula.get(Calendar.DAY_OF_MONTH) + (quantidade > 0 ? " (" + quantidade + ")" : ""));
					if (DateUtil.compareTo(diaCelula.getTime(), diaSelecionado.getTime()) == 0) {
						celula.setBackgroundColor(Color.LTGRAY);
					}
					celula.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Redraws the whole grid so the highlight moves to the tapped day and
							// the list shows its appointments.
							diaSelecionado = diaCelula;
							exibeMes();
						}
					});
				}
				semana.addView(celula);
				dia.add(Calendar.DAY_OF_MONTH, 1);
			}
			layGrade.addView(semana);
		}

		listView.setAdapter(new ScheduleAdapter(agendaActivity, getEventos(diaSelecionado)));
	}

	@Override
	public void leftSwipe() {
		// Only the month moves: appointments are not reloaded, and diaSelecionado and its list
		// stay as they were.
		mes.add(Calendar.MONTH, 1);
		exibeMes();
	}

	@Override
	public void rightSwipe() {
		mes.add(Calendar.MONTH, -1);
		exibeMes();
	}
}
