/*
 * Declares the state object behind one agenda edit. It holds a single Agenda together with its
 * recurrence, expenses, images, participants and GPS point. The alterar* methods change that
 * state, the validar* methods check it, and the to* methods turn it into transfer objects and into
 * one ToPersist set per child entity. The expense and recurrence setters take no child id, so they
 * act on a current expense or recurrence kept inside the aggregate. Methods that change expense
 * fields carry @AlteraInformacoes, while limparAlteracoes, rollbackDespesa and alterarDiferenca
 * carry @LimpaAlteracoes.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IAgendaV2Aggregate {

	void selecionarAgendaRecorrencia();
	boolean isTipoDespesaSelected(Long idTipoDespesa);
	/**
	 * The validation methods report problems by throwing ValidationException; the general and
	 * recurrence checks may also throw WSException.
	 */
	void validarDadosObrigatorios() throws ValidationException, WSException;
	void validarDadosObrigatoriosDespesa() throws ValidationException ;
	void validarDadosObrigatoriosRecorrencia() throws ValidationException, WSException;
	void validarDataRecorrencia() throws ValidationException, WSException;
	void alterarQuantidadePartiOutros(java.math.BigDecimal outrosParticipantesQuantidade);
	void alterarDescricao(String descricao);
	/**
	 * Times arrive as strings. These setters and the date setters declare WSException and
	 * ValidationException, unlike the plain setters around them.
	 */
	void alterarHoraInicio(String time24) throws WSException, ValidationException;
	void alterarHoraFim(String time24) throws WSException, ValidationException;
	List<AgendaV2ImagemTO> getAgendaImagemTOList();
	List<ComboTO> getClienteSelecionadoList();
	List<ComboTO> getContatoSelecionadoList();
	List<ComboTO> getProfissionalSelecionadoList();
	/**
	 * Each participant kind is set as a whole ComboTO list, and the matching getters return the
	 * current selections.
	 */
	void alterarClientesSelecionados(List<ComboTO> list);
	void alterarContatosSelecionados(List<ComboTO> list);
	void alterarModoRepeticao(long modoRepeticao);
	void alterarDataFim(Date date) throws WSException, ValidationException;
	void alterarDataInicio(Date date) throws WSException, ValidationException;
	AgendaRecorrencia toAgendaRecorrencia();
	void alterarRecorrenciaDataTermino(Date date);
	void alterarRecorrenciaQuantidadeTermino(long i);
	void alterarRecorrenciaRepeteCada(long i);
	BigDecimal buscarQuantidadePartiOutros();
	AgendaV2TO toAgendaTO();
	@LimpaAlteracoes
	void alterarDiferenca(BigDecimal abs);
	AgendaV2DespesaTO toAgendaV2DespesaTO();
	/**
	 * Recurrence weekdays are held as a set of integers, so a repeated day counts once.
	 */
	Set<Integer> getRecorrenciaDias();
	void alterarDiasRecorrencia(Set<Integer> diasSemana);
	/**
	 * Takes raw image bytes plus an extension and returns the resulting image TO; images are
	 * removed by a set of ids.
	 */
	AgendaV2ImagemTO adicionarImagem(byte[] bs, String extension);
	void removerImagens(Set<Long> ids);
	AgendaV2ImagemTO alterarImagemDescricao(long id, String descricao);
	void alterarPontoGps(PontoGpsTO pontoGps);
	@AlteraInformacoes
	void alterarTipoCobrancaDespesa(Long idTipoCobranca);
	@AlteraInformacoes
	void alterarValorDespesa(BigDecimal bigDecimal);
	@AlteraInformacoes
	void alterarTipoDespesa(Long idTipoDespesa);
	@AlteraInformacoes
	void alterarFornecedorDespesa(String string);
	@AlteraInformacoes
	void alterarNumeroDocumentoDespesa(String string);
	@AlteraInformacoes
	void alterarDataDespesa(Date timeInMillis) throws ValidationException;
	@AlteraInformacoes
	void alterarQuantidadeDespesa(BigDecimal bigDecimal);
	@AlteraInformacoes
	void alterarObservacaoDespesa(String string);
	void alterarReembolso(boolean selected);
	boolean isTipoCobrancaDespesaSelected(Long idTipoCobranca);
	@LimpaAlteracoes
	void limparAlteracoes();
	AgendaV2RecorrenciaTO getAgendaRecorrenciaTO();
	Agenda getAgenda();
	void alterarLocal(String local);
	void alterarImportante(boolean importante);
	void alterarRepetirNoDia(boolean repetirNoDia);
	long getIdAgenda();
	void alterarObservacao(String observacao);
	PontoGps getPontoGps();
	@LimpaAlteracoes
	void rollbackDespesa();
	/**
	 * Expenses can be listed, removed one at a time or by a set of ids, and selected by a nullable
	 * Long id.
	 */
	List<AgendaV2DespesaTO> buscarDespesaList();
	void removerDespesas(Set<Long> selectedList);
	void removerDespesa(long idAgendaDespesa);
	void selecionarAgendaDespesa(Long idAgendaDespesa);


	/**
	 * Each to* method receives a list of existing child entities and returns a ToPersist of the
	 * same entity type.
	 */
	ToPersist<AgendaUsuario> toAgendaUsuario(List<AgendaUsuario> persist);
	ToPersist<AgendaContatoPessoa> toAgendaContatoPessoa(List<AgendaContatoPessoa> persist);
	ToPersist<AgendaParceiro> toAgendaParceiro(List<AgendaParceiro> agendaParceiroList);
	ToPersist<AgendaImagem> toAgendaImagem(List<AgendaImagem> agendaImagemList);
	ToPersist<AgendaDespesa> toAgendaDespesa(List<AgendaDespesa> agendaDespesaList);
	void alerarProfissionalSelecionados(List<ComboTO> valueList);

}
