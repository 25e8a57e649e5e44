/*
 * Listener for agenda facade events that owns a vertical, full-size root layout and an
 * expense-type spinner. The constructor builds the root layout at once. atualizaTipoDespesas is
 * the only method with behavior: it runs the incoming ComboTO list through
 * ModelUtil.configureComboToList and gives the result to the spinner. Every IAgendamentoListener
 * callback here has an empty body, so facade events reach this frame and are ignored.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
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

/**
 * Componentees Android
 */
public class AgendaCadastroDespesaFrame implements IAgendamentoListener {

    /**
     * Expense-type choices; their data is replaced on each atualizaTipoDespesas call.
     */
    private WsSpinner cmbTipoDespesa;

    private WsLinearLayout rootView;

    /**
     * Owning activity, used as the context for each view this frame creates.
     */
    private AgendaCadastroDespesaActivity activity;

    public AgendaCadastroDespesaFrame(AgendaCadastroDespesaActivity activity) {
        this.activity = activity;
        initGUI();
    }

    /**
     * Root fills its parent, takes the screen background color and stacks its children vertically.
     */
    private void initGUI() {
        this.rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Passes both flags of configureComboToList as true and replaces the spinner data with the
     * list it returns.
     */
    public void atualizaTipoDespesas(List<ComboTO> comboTOList){

        List<ComboTO> comboTOTipoDespesaList = ModelUtil.configureComboToList(comboTOList, true, true);
        cmbTipoDespesa.setDados(comboTOTipoDespesaList);
    }

    /**
     * From here on every callback is empty, so participant, reminder, image, recurrence, GPS and
     * validation events change nothing in this frame.
     */
    @Override
    public void atualizaParticipantes(AgendaParticipanteTO to) {
    }

    @Override
    public void atualizaDadosIniciasParticipantes(AgendaParticipanteTO to) {
    }

    @Override
    public void atualizaItemGravadoDespesa(AgendaDespesaTO agendaDespesaTO) {
    }

    @Override
    public void atualizaConvites(List<AgendaConviteTO> retorno) {
    }

    /**
     * Overload taking an ArrayList; like the List version below, it does nothing.
     */
    public void atualizaDadosIniciaisLembrete(ArrayList<AgendaLembreteTO> toList) {
    }

    @Override
    public void atualizaAgendaTempoLembretes(List<ComboTO> retorno) {
    }

    @Override
    public void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> toList) {
    }

    @Override
    public void atualizaItemGravadoLembrete(AgendaLembreteTO agendaLembreteTO) {
    }

    /**
     * The initial expense list is also ignored here.
     */
    @Override
    public void atualizaDadosIniciais(List<AgendaDespesaTO> toList) {
    }

    @Override
    public void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> toList, String sk) {
    }

    @Override
    public void atualizaItemGravadoImagem(AgendaImagemTO agendaImagemTO) {
    }

    @Override
    public void atualizaDetalhesDespesa(AgendaDespesaTO retorno) {
    }

    @Override
    public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {
    }

    @Override
    public void atualizaAgendamentoGravado(long idAgendamento) {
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
    public void atualizaListAgendamento(List<AgendamentoTO> toList) {
    }

    @Override
    public void atualizaAgendamentoEdicao(AgendamentoTO to) {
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

	/**
	 * Date errors reported by the facade are ignored as well.
	 */
	@Override
	public void atualizaErroDatas(String message) {
	}
}
