/*
 * Receives facade callbacks on behalf of the expense registration activity and keeps that
 * activity's expense list in step with them. The constructor builds an empty, full-size vertical
 * root layout that the activity takes through getRootView. Only two callbacks do any work: the
 * initial load replaces the activity's list, and a saved expense is appended to it. Every other
 * listener method has an empty body.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class AgendaDespesaFrame implements IAgendamentoListener{
	/**
	 * Built once in the constructor and never given children here; the activity obtains it through
	 * getRootView.
	 */
	private WsLinearLayout rootView;
	private AgendaCadastroDespesaActivity activity;

	/**
	 * initGUI runs inside the constructor, so getRootView returns a ready layout as soon as the
	 * object exists.
	 */
	public AgendaDespesaFrame(AgendaCadastroDespesaActivity activity) {
		this.activity = activity;
		initGUI();
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		rootView.setLayoutParams(layoutParams);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
	}

	public ViewGroup getRootView() {
	    return rootView;
	}

	@Override
	public void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> toList, String sk) {
	}

	@Override
	public void atualizaItemGravadoImagem(AgendaImagemTO agendaImagemTO) {
	}

    @Override
    public void atualizaDadosIniciais(List<AgendaDespesaTO> toList) {
    	// The received list replaces the activity's list as a whole; nothing is merged.
    	activity.setAgendaDespesaList(toList);
    }

    @Override
    public void atualizaItemGravadoDespesa(AgendaDespesaTO agendaDespesaTO) {
    	// The item is added to the same list object the activity returned, so that list must be
    	// non-null and modifiable. Setting it back afterwards lets the activity react to the
    	// change.
    	List<AgendaDespesaTO> lista = activity.getAgendaDespesaList();
        lista.add(agendaDespesaTO);
        activity.setAgendaDespesaList(lista);
    }

	@Override
	public void atualizaDetalhesDespesa(AgendaDespesaTO retorno) {
	}

	@Override
	public void atualizaAgendamentoGravado(long idAgendamento) {
	}

	@Override
	public void atualizaListAgendamento(List<AgendamentoTO> toList) {
	}

	@Override
	public void atualizaAgendamentoEdicao(AgendamentoTO to) {
	}

    public void atualizaDadosIniciaisLembrete(ArrayList<AgendaLembreteTO> toList) {
	}

	@Override
    public void atualizaAgendaTempoLembretes(List<ComboTO> retorno) {
	}

	@Override
	public void atualizaItemGravadoLembrete(AgendaLembreteTO agendaLembreteTO) {
	}

	@Override
	public void atualizaParticipantes(AgendaParticipanteTO to) {
	}

	@Override
	public void atualizaConvites(List<AgendaConviteTO> retorno) {
	}

	@Override
	public void atualizaDadosIniciasParticipantes(AgendaParticipanteTO to) {
	}

	@Override
	public void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> toList) {
	}

	@Override
	public void atualizaTipoDespesas(List<ComboTO> comboTOList) {
	}

	@Override
	public void atualizaRecorrencia(AgendaRecorrenciaTO agendaRecorrencia) {
	}

	@Override
	public void atualizaTiposRecorrencia(List<ComboTO> items) {	
	}
	
	@Override
	public void atualizaAgendamentos(List<AgendamentoTO> toList) {
	}
	
	@Override
	public void atualizaValidacao(String messageError) {
	}	
	
	@Override
	public void atualizaPontoGps(AgendaPontoGpsTO agendaPontoGps) {
	}
	
	@Override
	public void atualizaAgendamentosOutros(List<AgendamentoOutrosTO> toList) {
	}
	
	@Override
	public void atualizaValidacaoDataRecorrencia(boolean valida) {	
	}
	
	@Override
	public void atualizaErroDatas(String message) {
	}	

	@Override
	public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {
	}
}
