/*
 * Shows the appointments of a single day as a list under a date label. onCreateView builds the
 * label and list inside rlContent and registers the fragment with the activity's event delegator.
 * Each onResume or reloadDisplay first reloads appointments through carregaAgendamentos, then
 * redraws through exibeDia. Swipes shift the shown day and only redraw. Tapping a row passes its
 * Schedule to abreAgendamento.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import java.util.Calendar;
import java.util.List;

/**
 * Calendario na versao DIA: os agendamentos de um dia, um por linha. Deslizar para a esquerda
 * avanca um dia, para a direita volta um dia.
 */
public class DayCalendarFragment extends CalendarFragmentBase implements AgendaUpdateDisplayListener {

	private AgendaActivity agendaActivity;
	/**
	 * The day shown; it starts at the current moment and keeps that time of day as swipes move it
	 * one day at a time.
	 */
	private Calendar dia = Calendar.getInstance();
	private WsLabel lblDia;
	private ListView listView;

	public DayCalendarFragment() {
		super();
	}

	/**
	 * With the no-argument constructor agendaActivity stays null until onCreateView takes it from
	 * getActivity().
	 */
	public DayCalendarFragment(AgendaActivity agendaActivity) {
		super();
		this.agendaActivity = agendaActivity;
	}

	/**
	 * The color ("#RRGGBB") with the given alpha (0-255) as a drawable. An invalid color gives
	 * white.
	 */
	public static Drawable convertColor(String color, int alpha) {
		int cor;
		try {
			cor = Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			cor = Color.WHITE;
		}
		// Keeps only the red, green and blue of the parsed color and replaces its alpha;
		// convertColor("#FF0000", 128) gives argb(128, 255, 0, 0), a half-transparent red.
		return new ColorDrawable(Color.argb(alpha, Color.red(cor), Color.green(cor), Color.blue(cor)));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast throws ClassCastException if the hosting activity is not an AgendaActivity.
		if (agendaActivity == null) {
			agendaActivity = (AgendaActivity) getActivity();
		}
		View v = inflater.inflate(R2.layout.agenda_schedule_calendar, container, false);
		agendaActivity.getEventDelegator().addListener(this);
		RelativeLayout rlContent = (RelativeLayout) v.findViewById(R2.id.rlContent);

		LinearLayout lay = new LinearLayout(agendaActivity);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		lblDia = new WsLabel(agendaActivity);
		lblDia.setGravity(Gravity.CENTER);
		lay.addView(lblDia);

		listView = new ListView(agendaActivity);
		listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		listView.setOnItemClickListener(new AdapterOnItemClickListener() {
			@Override
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				abreAgendamento(agendaActivity, (Schedule) parent.getItemAtPosition(position));
			}
		});
		lay.addView(listView);

		// Whatever the inflated layout put inside rlContent is replaced by the label and list
		// built above.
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
		exibeDia();
	}

	private void exibeDia() {
		// Does nothing until onCreateView has built the views, so a reloadDisplay that arrives
		// earlier only loads data.
		if (listView == null) {
			return;
		}
		lblDia.setText(DateUtil.dateToString(dia.getTime()));
		// When getAllEvents returns null the list is empty. Otherwise getEvents gets a clone, so
		// it cannot move the shown day.
		List<Schedule> eventos = AndroidCalendar.getAllEvents(agendaActivity.getContentResolver()) != null
				? AndroidCalendar.getEvents(agendaActivity.getContentResolver(), (Calendar) dia.clone())
				: new java.util.ArrayList<Schedule>();
		listView.setAdapter(new ScheduleAdapter(agendaActivity, eventos));
	}

	@Override
	public void leftSwipe() {
		// Calendar.add carries into the month, so from the 31st of a 31-day month this moves to
		// the 1st of the next. Appointments are not reloaded here, unlike reloadDisplay.
		dia.add(Calendar.DAY_OF_MONTH, 1);
		exibeDia();
	}

	@Override
	public void rightSwipe() {
		dia.add(Calendar.DAY_OF_MONTH, -1);
		exibeDia();
	}
}
