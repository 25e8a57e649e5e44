/*
 * Facade contract for one appointment and its parts: reminders, expenses, images, recurrence,
 * participants, invites and the GPS point. Many void methods report through IAgendamentoListener
 * via getEventDelegator, and combo lists go to IAgendaCadastroPrincipalListener via
 * getEventDelegatorPrincipal. The parts are addressed by String chave keys. Members such as
 * confirmaDespesas, clearTempImages, confirmarImagens, getDepesas and getParticipantes take no
 * arguments, so they act on state the facade keeps between calls. setUsuarioLogado and
 * setIdAgendamento feed that state.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IAgendamentoFacade {

	/**
	 * Takes the user id and an isGrupo flag, and returns nothing. The listener's
	 * atualizaAgendamentoGravado(long) is the callback that carries a saved id.
	 */
	public abstract void gravar(AgendamentoTO agendamento, boolean isGrupo, long idUsuario) throws Exception;

	public abstract void getAgendamentos(AgendamentoTO filtrob) throws Exception;

	public abstract void getConvites(Long[] idsAgendaSelected, boolean permiteCancelarPendentes) throws Exception;

	/**
	 * verificaDatas has no showMessages flag. Message text reaches the listener as Strings through
	 * atualizaErroDatas and atualizaValidacao.
	 */
	public abstract void verificaConflitos(AgendamentoTO agendamento, boolean showMessages) throws Exception;

	public abstract void verificaDatas(AgendamentoTO agendamento) throws Exception;

	public abstract void getListAgendamento(AgendamentoTO filtro) throws Exception;

	/**
	 * Removes a reminder by its String chave rather than a numeric id, and declares no checked
	 * exception.
	 */
	public abstract void removeLembrete(String chave);

	public abstract void getAgendamentosOutros(AgendamentoOutrosTO filtro) throws Exception;

	public abstract void getLembretes(boolean isNovo) throws Exception;
	
	public abstract void gravarLembretesResumo(long idUsuario, long idAgendamentoCheckListLembreteResumo) throws Exception;

	public abstract void removeDespesa(String chave);

	/**
	 * Takes no appointment id, so it acts on the appointment already bound to the facade. The
	 * isGrupo and isRecorrente flags choose the scope.
	 */
	public abstract void cancelarAgendamento(boolean isGrupo, boolean isRecorrente, String justificativa) throws Exception;

	public abstract void removeImagem();

	public abstract void setUsuarioLogado(ContextoUsuario contexto);

	public abstract boolean isAgendamentoUsuarioGerador(long idUsuario) throws Exception;

	/**
	 * A single method handles both answers: aceitar true accepts and false refuses. The three long
	 * ids are primitives and cannot be null.
	 */
	public abstract void aceiteRecusaConvites(boolean aceitar, long idUsuario, long idAgendamento, long idAgendaConvite, String justificativa)
			throws Exception;

	public abstract void alteraRecorrencia(AgendaRecorrenciaTO recorrencia) throws Exception;

	public abstract void alteraParticipantes(AgendaParticipanteTO participanteTO);

	/**
	 * The only member here that declares RepositoryException rather than Exception or WSException.
	 */
	public abstract void preencheRecorrencia(String chave) throws RepositoryException;

	/**
	 * Captions are stored and read by image chave, and neither call declares an exception.
	 */
	public abstract void gravarLegendaImagem(String chave, String legenda);

	public abstract String buscarLegendaImagem(String chave);

	public abstract void alteraDespesa(String chave, AgendaDespesaTO despesaTO) throws Exception;

	public abstract void alteraLembrete(String string, AgendaLembreteTO lembTO) throws Exception;

	public abstract void alteraImagem(String key, AgendaImagemTO agendaImagem) throws Exception;

	public abstract List<ComboTO> getUsuariosComboTO() throws Exception;

	public abstract List<ComboTO> getUsuariosMostrandoUsuarioLogadoComboTO() throws Exception;

	public abstract EventDelegatorFactory.IEventDelegator<IAgendamentoListener> getEventDelegator();

	/**
	 * Second delegator, typed to the listener whose methods each receive one List<ComboTO>. It
	 * sits beside carregaCombosAgendaPrincipal.
	 */
	public abstract EventDelegatorFactory.IEventDelegator<IAgendaCadastroPrincipalListener> getEventDelegatorPrincipal();

	public abstract void carregaCombosAgendaPrincipal() throws Exception;

	public abstract void getValidaDataRecorrencia(Date dataInicial, long usuarioId) throws Exception;

	public abstract void setIdAgendamento(Long substring);
	

	public abstract void tempoLembreteList() throws Exception;

	public abstract void getPontoGps();

	public abstract void getImagens(String chave) throws Exception;

	public abstract List<DataComemorativaTO> getFeriadosList() throws Exception;

	public abstract void updateAgendamento(AgendamentoTO agendamentoTO) throws Exception;

	public abstract void getDepesas();

	public abstract void getRecorrencia();

	public abstract void getAgendamento(Context outrosContext) throws Exception;

	public abstract void getParticipantes();

	public abstract void alteraImagemList(List<AgendaImagemTO> agendaImagem) throws Exception;

	public abstract void clearTempImages();

	/**
	 * Returns the list directly, while getListAgendamento is void and the listener's
	 * atualizaListAgendamento takes a List<AgendamentoTO>.
	 */
	public abstract List<AgendamentoTO> getListAgendamentoTO(AgendamentoTO loadingTO) throws Exception;

	public abstract void preencheDadosIniciais() throws Exception;

	/**
	 * Both searches take a text filter and declare WSException. The listener has
	 * atualizaTipoCobrancas and atualizaTipoDespesas, each taking a List<ComboTO>.
	 */
	public abstract void buscaTipoCobrancas(String filtro) throws WSException;

	public abstract void buscaTipoDepesas(String filtro) throws WSException;

	/**
	 * Takes and returns AgendamentoTO lists, unlike getFeriadosList, which returns
	 * DataComemorativaTO.
	 */
	public abstract List<AgendamentoTO> getListFeriado(List<AgendamentoTO> agendamentosTO) throws Exception;

	/**
	 * Returns invites directly, whereas getConvites is void and atualizaConvites carries a
	 * List<AgendaConviteTO>.
	 */
	public abstract List<AgendaConviteTO> getAgendaConvites(Long[] agendamentoIds, boolean isAgendaGroup) throws Exception;

	public abstract void tiposRecorrenciaList();

	public abstract String getTipoAgenda(Long tipoAgendaId) throws Exception;

	public abstract UsuarioResumoTO getUsuarioAniversario(Long usuarioReponsavelUnidadeAgendaId) throws Exception;

	public abstract void confirmaDespesas();

	public abstract AgendaImagemTO getImagem(String chave);

	/**
	 * Takes full image bytes and thumbnail bytes separately, and returns a String, the same type
	 * as the chave keys the other image methods take.
	 */
	public abstract String adicionarImagemAgendamento(byte[] image, byte[] thumbnail) throws Exception;

	/**
	 * isThumb picks the thumbnail or the full bytes. No exception is declared, unlike
	 * getImageByChave, which also returns bytes by key but may throw.
	 */
	public abstract byte[] buscarImagemAgendamento(String chave, boolean isThumb);

	/**
	 * Takes several keys at once and returns an int, unlike removeImagem, which takes none.
	 */
	public abstract int removerImagem(String[] chaves) throws Exception;

	public abstract void confirmarImagens();
	
	/**
	 * Returns a Set, so no id appears twice.
	 */
	public abstract Set<Long> buscarImagensAtualizadas() throws Exception;

	public abstract AgendaDespesaTO buscaDetalhesDespesa(long idDespesa) throws Exception;
	
	public byte[] getImageByChave(final String chave) throws Exception;
	

}
