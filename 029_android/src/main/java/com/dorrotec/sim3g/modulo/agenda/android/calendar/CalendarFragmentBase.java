package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.WsExpandableListViewAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.AgendaCadastroPrincipalActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;

import java.util.List;

/**
 * Base of the agenda's calendar views. A horizontal fling on the view moves the calendar: a fling
 * to the left calls leftSwipe (forward), a fling to the right calls rightSwipe (back).
 */
public abstract class CalendarFragmentBase extends Fragment {

	private static final int DISTANCIA_MINIMA_SWIPE = 120;

	private IAgendamentoFacade facadeAgendamento;

	public abstract void leftSwipe();

	public abstract void rightSwipe();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final GestureDetector detector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null || e2 == null) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				float dy = e2.getY() - e1.getY();
				if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > DISTANCIA_MINIMA_SWIPE) {
					if (dx < 0) {
						leftSwipe();
					} else {
						rightSwipe();
					}
					return true;
				}
				return false;
			}
		});
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
	}

	/**
	 * Loads the appointments of the selected professional (the logged-in user when none was
	 * chosen yet) and of the agenda types checked in the menu, adds the holidays and hands the
	 * list to AndroidCalendar. A failure is handled and leaves the previous list.
	 */
	protected void carregaAgendamentos() {
		try {
			long idUsuarioLogado = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			if (facadeAgendamento == null) {
				facadeAgendamento = ServiceManager.get(IAgendamentoFacadeFactory.class).createFrom(0L, idUsuarioLogado);
			}
			if (CalendarProfissionalSelection.getIdProfissionalSelecionado() == 0) {
				CalendarProfissionalSelection.setIdProfissionalSelecionado(idUsuarioLogado);
			}
			AgendamentoTO to = new AgendamentoTO();
			to.setUsuarioResponsavel(CalendarProfissionalSelection.getIdProfissionalSelecionado());
			if (WsExpandableListViewAgenda.getSelecteds() != null) {
				to.setIdsTipoAgenda(WsExpandableListViewAgenda.getSelecteds());
			}
			List<AgendamentoTO> toList = facadeAgendamento.getListAgendamentoTO(to);
			AndroidCalendar.setAgendamentoList(facadeAgendamento.getListFeriado(toList));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Opens the appointment's edit screen. Holidays and entries from other modules have id 0 and
	 * open nothing.
	 */
	protected void abreAgendamento(AgendaActivity agendaActivity, Schedule schedule) {
		long idAgendamento = Long.parseLong(schedule.Id);
		if (idAgendamento == 0) {
			return;
		}
		Intent intent = new Intent(agendaActivity, AgendaCadastroPrincipalActivity.class);
		intent.putExtra("idAgendamento", Long.valueOf(idAgendamento));
		intent.putExtra("tipoAgenda", 0);
		((ActionBarActivity) agendaActivity).iniciarActivity(intent);
	}
}
