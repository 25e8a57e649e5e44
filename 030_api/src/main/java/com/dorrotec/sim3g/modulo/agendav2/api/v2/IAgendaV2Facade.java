/*
 * Declares the operations a screen calls to edit, save, list and remove agenda entries. These
 * cover times, dates, recurrence, participants, expenses, images and the GPS point. Results reach
 * the screen partly as return values and partly through five event delegators, one for each
 * listener interface: general, event, recurrence, expense and image. Query-named methods such as
 * buscarDespesasList and getAgendaImagemTOList return void, so they can report only through side
 * effects such as those delegators. Instances come from IAgendaV2FacadeFactory, and selecionar
 * takes a user id, an agenda id and a Calendar.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IAgendaV2Facade {

	/**
	 * Unlike the aggregate's versions, the time and date setters here declare a plain Exception.
	 */
	void alterarHoraFim(String time24) throws Exception;
	void alterarHoraInicio(String time24) throws Exception;
	void atualizarParticipantes();
	void alterarClientesSelecionados(List<ComboTO> clientes);
	void alterarContatosSelecionados(List<ComboTO> contatoTOList);
	void buscarAgendaRecorrencia();
	void alterarDataFim(Date date) throws Exception;
	void alterarDataInicio(Date date) throws Exception;
	void alterarDiasRecorrencia(Set<Integer> selectedList);
	void alterarDescricao(String descricao);
	void alterarModoRepeticao(long i);
	void alterarRecorrenciaDataTermino(Date date);
	void alterarRecorrenciaQuantidadeTermino(long i);
	void alterarRecorrenciaRepeteCada(long i);
	/**
	 * Takes no argument, while the aggregate's alterarDiferenca takes a BigDecimal.
	 */
	void alterarDiferenca();
	void alterarImagemDescricao(long id, String descricao);
	boolean adicionarImagem(byte[] capture, String extension) ;
	void removerImagens(Set<Long> selectedList);
	void removerItemTemporario();
	void alterarPontoGps(PontoGpsTO pontoGps);
	void alterarProfissionalSelecionados(List<ComboTO> profissionals);
	void alterarDataDespesa(Date time);
	void alterarFornecedorDespesa(String string);
	void alterarNumeroDocumentoDespesa(String string);
	void alterarTipoCobrancaDespesa(Long idTipoCobranca);
	void alterarValorDespesa(BigDecimal valor);
	void alterarObservacaoDespesa(String string);
	void alterarTipoDespesa(Long idTipoDespesa);
	void alterarReembolso(boolean selected);
	void alterarRepetirNoDia(boolean repetirNoDia);
	void alterarQuantidadeDespesa(BigDecimal quantidade);
	void alterarObservacao(String observacao);
	void alterarLocal(String local);
	void removerDespesas(Set<Long> selectedList);
	void confirmarRecorrencias(boolean importante) throws Exception;
	void rollbackDespesa();
	void removerDespesa(long idAgendaDespesa);
	/**
	 * Returns a long here, while the aggregate's selecionarAgendaDespesa returns nothing.
	 */
	long selecionarAgendaDespesa(Long idAgendaDespesa);
	void alterarUsuarioSelecionado(Long id);
	void alterarTipoAgenda(Set<Long> selectedList);
	void buscarDespesasList();
	void alterarQuantidadePartiOutros(BigDecimal bigDecimal);
	void alterarImportante(boolean selected);
	/**
	 * Both save methods return a long and may throw any Exception.
	 */
	long gravarAgenda() throws Exception;
	long gravarAgendaDespesa() throws Exception;
	List<IAgendaV2EventoTO> buscarEventoList();
	/**
	 * This overload adds a Calendar and a boolean forzar flag to the no-argument form.
	 */
	List<IAgendaV2EventoTO> buscarEventoList(Calendar calendar, boolean forzar);
	List<AgendaV2ImagemTO> buscarImagemList();
	void selecionar(Long idUsuario, long idAgenda, Calendar calendar) throws WSException;
	void getAgendaImagemTOList();
	List<ComboTO> buscarProfissionalList();
	List<TipoAgendaTO> buscarTipoAgendaList();
	AgendaV2TO getAgendaTO();
	EventDelegatorFactory.IEventDelegator<IAgendaV2Listener> getEventDelegatorAgenda();
	EventDelegatorFactory.IEventDelegator<IAgendaV2EventoListener> getEventDelegatorEvento();
	EventDelegatorFactory.IEventDelegator<IAgendaV2RecorrenciaListener> getEventDelegatorRecorrencia();
	EventDelegatorFactory.IEventDelegator<IAgendaV2DespesaListener> getEventDelegatorDespesa();
	EventDelegatorFactory.IEventDelegator<IAgendaV2ImagemListener> getEventDelegatorImagem();
	void buscarAgendamentos();
	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes();
	/**
	 * Event counts for a day, a week and a month, each taken from a Calendar and returned as an
	 * int.
	 */
	int buscarQuantidadeEventosDia(Calendar calendar);
	int buscarQuantidadeEventosSemana(Calendar calendar);
	int buscarQuantidadeEventosMes(Calendar calendar);
	/**
	 * Removal takes the agenda id, two recurrence flags and the selected date, and declares
	 * WSException.
	 */
	void removerAgenda(long idAgenda, boolean todasRecorrencia, boolean contemRecorrencia, Date dataSelecionada)throws WSException;
}
