/*
 * Shows one week as a vertical list inside a scroll view: for each of seven days a date label and,
 * when the calendar provider returns events at all, a block of rows built by ScheduleAdapter, each
 * opening its appointment on tap. inicioSemana is the only state kept between calls. The swipes
 * shift it by one week and redraw. reloadDisplay runs on every resume and calls
 * carregaAgendamentos before redrawing. Nothing is drawn until onCreateView has created laySemana.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaUpdateDisplayListener;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Calendario na versao SEMANA: os sete dias da semana (domingo a sabado), cada um com os seus
 * agendamentos. Deslizar para a esquerda avanca uma semana, para a direita volta uma.
 */
public class WeekCalendarFragmentBase extends CalendarFragmentBase implements AgendaUpdateDisplayListener {

	private AgendaActivity agendaActivity;
	/**
	 * First day shown. It keeps the time of day it was created with, because only the day of week
	 * is ever set and whole weeks are added.
	 */
	private Calendar inicioSemana;
	private LinearLayout laySemana;

	public WeekCalendarFragmentBase() {
		super();
		inicioSemana = Calendar.getInstance();
		// Moves to the Sunday of the current week as the default locale defines the week; where
		// weeks start on Monday, this is the Sunday after today.
		inicioSemana.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
	}

	public WeekCalendarFragmentBase(AgendaActivity agendaActivity) {
		this();
		this.agendaActivity = agendaActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A fragment recreated by the system comes through the no-argument constructor, so the
		// host is taken here, and it must be an AgendaActivity.
		if (agendaActivity == null) {
			agendaActivity = (AgendaActivity) getActivity();
		}
		View v = inflater.inflate(R2.layout.agenda_schedule_calendar, container, false);
		agendaActivity.getEventDelegator().addListener(this);
		RelativeLayout rlContent = (RelativeLayout) v.findViewById(R2.id.rlContent);

		ScrollView scroll = new ScrollView(agendaActivity);
		scroll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		laySemana = new LinearLayout(agendaActivity);
		laySemana.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(laySemana);

		rlContent.removeAllViews();
		rlContent.addView(scroll);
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
		exibeSemana();
	}

	private void exibeSemana() {
		if (laySemana == null) {
			return;
		}
		laySemana.removeAllViews();
		// Checked once per redraw. A null result skips every day's event block and leaves only the
		// seven date labels.
		boolean temAgendamentos = AndroidCalendar.getAllEvents(agendaActivity.getContentResolver()) != null;
		// A copy, so stepping through the days leaves inicioSemana unchanged. add rolls over month
		// ends, so a week starting on Sunday 29 March shows 29, 30 and 31 March, then 1 to 4
		// April.
		Calendar dia = (Calendar) inicioSemana.clone();
		for (int i = 0; i < 7; i++) {
			WsLabel lblDia = new WsLabel(agendaActivity, DateUtil.dateToString(dia.getTime()));
			laySemana.addView(lblDia);

			if (temAgendamentos) {
				List<Schedule> eventos = AndroidCalendar.getEvents(agendaActivity.getContentResolver(), (Calendar) dia.clone());
				LinearLayout layDia = new LinearLayout(agendaActivity);
				layDia.setOrientation(LinearLayout.VERTICAL);
				ScheduleAdapter adapter = new ScheduleAdapter(agendaActivity, eventos);
				for (int j = 0; j < adapter.getCount(); j++) {
					final Schedule schedule = adapter.getItem(j);
					// convertView is null, so every row is a new view. schedule is final, so each
					// click handler opens the appointment of its own row.
					View linha = adapter.getView(j, null, layDia);
					linha.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							abreAgendamento(agendaActivity, schedule);
						}
					});
					layDia.addView(linha);
				}
				laySemana.addView(layDia);
			}
			dia.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Override
	public void leftSwipe() {
		inicioSemana.add(Calendar.WEEK_OF_YEAR, 1);
		exibeSemana();
	}

	@Override
	public void rightSwipe() {
		inicioSemana.add(Calendar.WEEK_OF_YEAR, -1);
		exibeSemana();
	}
}
