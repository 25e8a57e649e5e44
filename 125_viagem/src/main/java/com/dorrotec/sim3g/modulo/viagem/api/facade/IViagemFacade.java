/*
 * Defines the contract that a trip-editing layer exposes to a view. The trip and its four sections
 * (percurso, adiantamento, despesa, atendimento) each get their own listener add/remove pair,
 * initial-data loader, field setters and permission checks, and most of them also get
 * gravar/descartar/remover operations. The alterar* setters return void and take one field value
 * each. A caller therefore learns of derived or refreshed values only through registered listener
 * callbacks or through thrown exceptions. The listing listeners are registered separately from the
 * per-item listeners.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IViagemFacade {

	/**
	 * Each listener kind has a matching adicionar/remover pair taking the same listener type, so a
	 * view that registers an instance should pass that same instance to the remover when it
	 * detaches.
	 */
	public void adicionarViagemListener(IViagemListener viagemListener);

	public void removerViagemListener(IViagemListener viagemListener);

	public void adicionarAtendimentoListener(IViagemAtendimentoListener viagemAtendimentoListener);

	public void removerAtendimentoListener(IViagemAtendimentoListener viagemAtendimentoListener);

	public void adicionarAdiantamentoListener(IViagemAdiantamentoListener viagemAdiantamentoListener);

	public void removerAdiantamentoListener(IViagemAdiantamentoListener viagemAdiantamentoListener);

	public void adicionarDespesaListener(IViagemDespesaListener viagemDespesaListener);

	public void removerDespesaListener(IViagemDespesaListener viagemDespesaListener);

	public void adicionarPercursoListener(IViagemPercursoListener viagemPercursoListener);

	public void removerPercursoListener(IViagemPercursoListener viagemPercursoListener);

	/**
	 * The listagem listeners are a separate family from the per-item listeners above. They receive
	 * whole lists, removals by String id, sums and the trip balance.
	 */
	public void adicionarAdiantamentoListagemListener(IViagemAdiantamentoListagemListener viagemAdiantamentoListagemListener);

	public void removerAdiantamentoListagemListener(IViagemAdiantamentoListagemListener viagemAdiantamentoListagemListener);

	public void adicionarDespesaListagemListener(IViagemDespesaListagemListener viagemDespesaListagemListener);

	public void removerDespesaListagemListener(IViagemDespesaListagemListener viagemDespesaListagemListener);

	public void adicionarPercursoListagemListener(IViagemPercursoListagemListener viagemPercursoListagemListener);

	public void removerPercursoListagemListener(IViagemPercursoListagemListener viagemPercursoListagemListener);

	/**
	 * Identifiers on this interface are passed as String, while getIdViagem at the end returns a
	 * long. Callers therefore convert between the two forms.
	 */
	public DadosIniciaisViagemTO getDadosIniciaisViagem(String idUnidade) throws Exception;

	/**
	 * Percurso initial data is keyed by both the trip id and a km table id, so a caller needs both
	 * before opening a percurso.
	 */
	public DadosIniciaisViagemPercursoTO getDadosIniciaisPercurso(String idViagem, String idTabelaKm) throws Exception;

	public DadosIniciaisViagemAdiantamentoTO getDadosIniciaisAdiantamento(String idViagem, String idProfissional) throws Exception;

	public DadosIniciaisViagemDespesaTO getDadosIniciaisDespesa(String idViagem, String idDespesa) throws Exception;

	public DadosIniciaisViagemAtendimentoTO getDadosIniciaisAtendimento(String idViagem) throws Exception;

	/**
	 * The unit and professional setters declare a general Exception. The remaining trip setters
	 * declare only WSException.
	 */
	public void alterarViagemUnidade(final String idUnidade) throws Exception;

	public void alterarViagemProfissional(final String idProfissional, final String sigla) throws Exception;

	public void alterarViagemOrigem(final String sigla) throws WSException;

	public void alterarViagemDestino(final String idCidade) throws WSException;

	public void alterarViagemObservacao(final String observacao) throws WSException;

	/**
	 * Departure and arrival are each split into a Date setter and a separate String hour setter,
	 * so setting a full timestamp takes two calls.
	 */
	public void alterarViagemDataSaida(final Date dataHoraSaida) throws WSException;

	public void alterarViagemDataChegada(final Date dataHoraChegada) throws WSException;

	public void alterarViagemHoraSaida(final String horaSaida) throws WSException;

	public void alterarViagemHoraChegada(final String horaChegada) throws WSException;

	/**
	 * This setter, along with the percurso value and reimbursement-flag setters, declares no
	 * checked exception.
	 */
	public void alterarPercursoData(final Date data);

	public void alterarPercursoTipoViagem(final String tipoViagem) throws Exception;

	public void alterarPercursoTipoPavimentacao(final String tipoPavimentacao) throws Exception;

	public void alterarPercursoValor(final BigDecimal valor);

	public void alterarPercursoVeiculo(final String idVeiculo) throws Exception;

	/**
	 * The reimbursement type is passed as a raw byte flag rather than an id String.
	 */
	public void alterarPercursoIdnReembolso(final byte idnTipoReembolso);

	/**
	 * Initial km, final km and km travelled are three independent long setters, and each one may
	 * throw.
	 */
	public void alterarPercursoKmInicial(final long kmInicial) throws Exception;

	public void alterarPercursoKmFinal(final long kmFinal) throws Exception;

	public void alterarPercursoKmPercorridos(final long kmPercorridos) throws Exception;

	public void alterarAdiantamentoData(final Date data);

	/**
	 * The advance value setter is the only setter here that declares ValidationException
	 * specifically.
	 */
	public void alterarAdiantamentoValor(final BigDecimal valor) throws ValidationException;

	public void alterarDespesaData(final Date data);

	public void alterarDespesaTipoDespesa(final String idTipoDespesa) throws Exception;

	public void alterarDespesaNumeroDocumento(final String numDocumento);

	public void alterarDespesaTipoCobranca(final String idTipoCobranca) throws Exception;

	public void alterarDespesaQuantidade(final BigDecimal quantidade) throws Exception;

	public void alterarDespesaValor(final BigDecimal valor) throws Exception;

	public void alterarDespesaFornecedor(final String idFornecedor);

	public void alterarDespesaObservacao(final String observacao);

	public void alterarDespesaIdnReembolsavel(final byte idnReembolso);

	public void alterarDespesaKm(final BigDecimal kmDespesa);

	/**
	 * The permiteEditar* checks return a boolean answer. The void permiteAdicionar* and
	 * permiteVisualizar* checks can only signal refusal by throwing WSException.
	 */
	public boolean permiteEditarViagem(String idViagem) throws WSException;

	/**
	 * Each editable section exposes its own ObservarAlteracoes.IObservarAlteracoes handle: trip,
	 * percurso, adiantamento and despesa.
	 */
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesViagem();

	/**
	 * Validation before finishing is exposed separately from finalizarViagem. A caller can
	 * therefore check a trip without finishing it.
	 */
	public void validarFinalizarViagem() throws Exception;

	public void finalizarViagem() throws Exception;

	public void gravarViagem() throws Exception;

	/**
	 * Each section pairs gravar* (declares Exception) with descartarAlteracoes* (declares only
	 * WSException).
	 */
	public void descartarAlteracoesViagem() throws WSException;

	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPercurso();

	/**
	 * This method returns nothing, so permission is expressed only by whether WSException is
	 * thrown.
	 */
	public void permiteAdicionarPercurso() throws WSException;

	public boolean permiteEditarPercurso() throws WSException;

	public void permiteVisualizarPercurso() throws WSException;

	public void gravarPercurso() throws Exception;

	public void descartarAlteracoesPercurso() throws WSException;

	/**
	 * Removal takes the String id of the percurso entry rather than a transfer object.
	 */
	public void removerPercurso(final String idViagemPercurso) throws Exception;

	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesAdiantamento();

	public void permiteAdicionarAdiantamento() throws WSException;

	public boolean permiteEditarAdiantamento() throws WSException;

	public void permiteVisualizarAdiantamento() throws WSException;

	public void gravarAdiantamento() throws Exception;

	public void descartarAlteracoesAdiantamento() throws WSException;

	public void removerAdiantamento(final String idViagemAdiantamento) throws Exception;

	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesDespesa();

	public void permiteAdicionarDespesa() throws WSException;

	public boolean permiteEditarDespesa() throws WSException;

	public void permiteVisualizarDespesa() throws WSException;

	public void gravarDespesa() throws Exception;

	public void descartarAlteracoesDespesa() throws WSException;

	public void removerDespesa(final String idViagemDespesa) throws Exception;

	public boolean permiteEditarAtendimento() throws WSException;

	public void permiteVisualizarAtendimento() throws WSException;

	/**
	 * Atendimentos are linked by id only. This section has no field setters, no gravar and no
	 * descartar operation.
	 */
	public void adicionarAtendimento(final String idViagemAtendimento) throws Exception;

	public void removerAtendimento(final String idViagemAtendimento) throws Exception;

	/**
	 * The listing loaders take only the trip id and declare WSException, unlike the per-item
	 * loaders, which declare Exception.
	 */
	public DadosIniciaisViagemPercursoListagemTO getDadosIniciaisPercursoListagem(String idViagem) throws WSException;

	public DadosIniciaisViagemAdiantamentoListagemTO getDadosIniciaisAdiantamentoListagem(String idViagem) throws WSException;

	public DadosIniciaisViagemDespesaListagemTO getDadosIniciaisDespesaListagem(String idViagem) throws WSException;

	/**
	 * The three count getters return a long and declare no checked exception.
	 */
	public long getQuantidadePercursosVigem();

	public long getQuantidadeAdiantamentosVigem();

	public long getQuantidadeDespesasVigem();

	/**
	 * This check follows the same void, throw-on-refusal form as the other permiteAdicionar*
	 * methods.
	 */
	public void permiteAdicionarAtendimento() throws WSException;

	/**
	 * Gravar a viagem, seguido da exibição de uma confirmação, se for o caso.
	 * 
	 * @throws Exception
	 */
	public void gravarViagemComConfirmacao() throws Exception;

	/**
	 * Retornar o id da viagem alterada.
	 * 
	 * @return id da viagem.
	 */
	public long getIdViagem();

}
