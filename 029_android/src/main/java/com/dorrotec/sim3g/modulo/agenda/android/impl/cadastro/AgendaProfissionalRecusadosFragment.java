/*
 * Builds the grid of professionals and guests who declined the appointment. It reads that list
 * from the hosting AgendaProfissionaisConvidadosActivity and shows it through
 * AgendaProfissionaisConvidadosGradeAdapter in three stretched, centered columns.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;

/**
 * Fragment para exibicao dos Prfissionais e Convidados que rejeitaram o Agendamento
 */
public class AgendaProfissionalRecusadosFragment extends Fragment {

	/**
	 * Host activity captured in onCreateView; it is both the context for the grid and the source
	 * of the declined list.
	 */
	private AgendaProfissionaisConvidadosActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast ties this fragment to AgendaProfissionaisConvidadosActivity; attached to any
		// other activity it throws ClassCastException.
		activity = (AgendaProfissionaisConvidadosActivity) getActivity();

		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);

		GridView agendaListAgendaLista = new GridView(activity);
		agendaListAgendaLista.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		agendaListAgendaLista.setGravity(Gravity.CENTER);
		agendaListAgendaLista.setNumColumns(3);
		agendaListAgendaLista.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// The declined list is read from the host each time the view is created.
		agendaListAgendaLista.setAdapter(new AgendaProfissionaisConvidadosGradeAdapter(activity, activity.getListaRecusados()));

		// The grid alone becomes the fragment view and fills its parent in both directions.
		return agendaListAgendaLista;
	}

}
