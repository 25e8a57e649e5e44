/*
 * Facade contract for the agenda that mixes two styles. Void calls such as getUsuario,
 * getTiposAgendamento(boolean) and getConvitesPendentes have matching update callbacks on
 * IAgendaListener, reached through getEventDelegator. Other calls return data directly: report
 * rows, report ids, the type id array and the pending invite list. Most members declare Exception
 * or WSException, so callers must handle failures; getConvitesPendentesList,
 * getMensagemSyncronizacaoOutlook and buscaDetalhesConvite are the exceptions in how they report.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioAniversarioTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioDetalhadoAgendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public interface IAgendaFacade {

    public EventDelegatorFactory.IEventDelegator<IAgendaListener> getEventDelegator();

    public abstract void preencheDadosIniciais() throws Exception;

    public abstract void getUsuario(long idUsuario) throws Exception;

    /**
     * Declared void and taking two dates, agenda ids and two flags; getConvitesPendentesList
     * returns a list of the same TO type and declares no exception.
     */
    public abstract void getConvitesPendentes(Date data, Date dataNew, Long[] idsAgendas, boolean tipoAgendaFixo, boolean permiteVisualizar) throws Exception;

    /**
     * The two getTiposAgendamento forms differ by more than their arguments. This one takes
     * isGrupo and returns nothing, while the next takes nothing and returns the type ids as
     * Long[].
     */
    public abstract void getTiposAgendamento(boolean isGrupo) throws WSException;

    public abstract Long[] getTiposAgendamento() throws WSException;

    public abstract Long getIdRelatorioAgendamento() throws WSException;

    public abstract Long getIdRelatorioAniversario() throws WSException;

    public abstract List<AgendaConvitePendenteTO> getConvitesPendentesList();

	public boolean isPermiteIntegracaoOutlook() throws WSException;

	/**
	 * Written without public, which interface methods are anyway.
	 */
	List<RelatorioAniversarioTO> getDadosRelatorioAniversarioTO(long usuarioId, String[] unidadesSelecionadas) throws Exception;
	
	/**
	 * Each exibirCampo flag is a boxed Boolean, so a caller can pass null as well as true or
	 * false. The String[] arguments carry the selected filters as text.
	 */
	public List<RelatorioDetalhadoAgendaTO> getDadosRelatorioDetalhadoAgendamentoTO(long usuarioId, Date dataInicial, Date dataFinal, String[] tipos,
																					String[] clientesSelecionados, String[] contatosSelecionados,
																					String[] profissionaisSelecionados, String[] situacoesSelecinadas,
																					String[] prioridadesSelecionadas, String[] codigoUnidadesSelecionas,
																					final Boolean exibirCampo10, final Boolean exibirCampo11, final Boolean exibirCampo12, final Boolean exibirCampo13, final Boolean exibirCampo14, final Boolean exibirCampo15, final Boolean exibirCampo16, final Boolean exibirCampo17, final Boolean exibirCampo18, final Boolean exibirCampo19, final Boolean exibirCampo20, final Boolean exibirCampo21, final Boolean exibirCampo22, final Boolean exibirCampo23, final Boolean exibirCampo24) throws Exception;

	public String getMensagemSyncronizacaoOutlook();
	
	public abstract AgendaConvitePendenteTO buscaDetalhesConvite(long idConvite) throws Exception;

    
}
