/*
 * Mediates between a screen and one selected opportunity. A caller first runs
 * selecionarOportunidade, which builds or keeps an aggregate for the logged-in user. Later edits
 * go to that aggregate, and each change is sent back through listener delegators so the screen can
 * redraw. The repository supplies listings and combo lists and saves the aggregate on
 * confirmation. Changing the client or the opportunity type also reloads the dependent local or
 * stage list and may pick its first entry. Most editing methods read the held aggregate directly,
 * so they need a selection made and not cleared by removerItemTemporario.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeAnexoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeContatoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeHistoricoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListagemListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadePermissaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.DadosIniciaisOportunidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.aggregate.OportunidadeAggregateFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.query.OportunidadeQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OportunidadeFacadeAnd implements IOportunidadeFacadeAnd {

    /**
     * The opportunity being edited, shared by nearly every method; it is null until
     * selecionarOportunidade runs and again after removerItemTemporario.
     */
    private IOportunidadeAggregate          aggregate;
    private OportunidadeAggregateFactory    aggregateFactory;
    private OportunidadeRepository          repository;

    /**
     * Id of the user this facade was built for; it goes to the aggregate factory and to every
     * repository lookup that filters by user.
     */
    long                                    idUsuarioLogado;

    private IOportunidadeListagemListener   listenerListagem;
    private IOportunidadeListener           listener;

    private IOportunidadeAnexoListener      listenerAnexo;
    private IOportunidadeHistoricoListener  listenerHistorico;
    private IOportunidadeContatoListener    listenerContato;
    private IOportunidadePermissaoListener  listenerPermissao;

    public OportunidadeFacadeAnd(OportunidadeAggregateFactory aggregateFactory, OportunidadeRepository repository, long idUsuarioLogado) {
	super();
	this.aggregateFactory = aggregateFactory;
	this.repository = repository;
	this.idUsuarioLogado = idUsuarioLogado;

	// Each listener field holds a delegator from EventDelegatorFactory; calling a listener method
	// on it forwards the event to whatever was registered through the matching getEventDelegator
	// getter.
	this.listenerListagem = EventDelegatorFactory.createEventDelegator(IOportunidadeListagemListener.class);
	this.listener = EventDelegatorFactory.createEventDelegator(IOportunidadeListener.class);
	this.listenerAnexo = EventDelegatorFactory.createEventDelegator(IOportunidadeAnexoListener.class);
	this.listenerHistorico = EventDelegatorFactory.createEventDelegator(IOportunidadeHistoricoListener.class);
	this.listenerContato = EventDelegatorFactory.createEventDelegator(IOportunidadeContatoListener.class);
	this.listenerHistorico = EventDelegatorFactory.createEventDelegator(IOportunidadeHistoricoListener.class);
	this.listenerPermissao = EventDelegatorFactory.createEventDelegator(IOportunidadePermissaoListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeListagemListener> getEventDelegatorListagem() {
	// The stored object is cast to its delegator interface so callers can register listeners on
	// it; the field itself is typed as the listener interface used for firing events.
	return (EventDelegatorFactory.IEventDelegator) listenerListagem;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeListener> getEventDelegator() {
	return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeAnexoListener> getEventDelegatorAnexo() {
	return (EventDelegatorFactory.IEventDelegator) listenerAnexo;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeContatoListener> getEventDelegatorContato() {
	return (EventDelegatorFactory.IEventDelegator) listenerContato;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeHistoricoListener> getEventDelegatorHistorico() {
	return (EventDelegatorFactory.IEventDelegator) listenerHistorico;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadePermissaoListener> getEventDelegatorPermissao() {
	return (EventDelegatorFactory.IEventDelegator) listenerPermissao;
    }

    @Override
    public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes() {
	// Returns null when no opportunity is selected, since the held aggregate is cast as is.
	return (ObservarAlteracoes.IObservarAlteracoes) aggregate;
    }

    @Override
    public void buscarOportunidadeList(Long idCliente, Long idLocal) {
	// The list is scoped to the logged-in user plus the client and local filters, and it is pushed
	// to the listing listeners instead of being returned.
	List<OportunidadeListagemTO> oportunidadeList = repository.buscarOportunidadeList(idUsuarioLogado, idCliente, idLocal);
	listenerListagem.atualizarOportunidadeList(oportunidadeList);

    }

    @Override
    public void removerOportunidade(long idOportunidade) throws WSRuntimeException {

	// An opportunity that already has an order cannot be removed; the check throws with a message
	// key before the repository deletes anything.
	OportunidadeQueryBuilder queryBuiilder = new OportunidadeQueryBuilder();
	if (queryBuiilder.possuiPedido(idOportunidade)) {
	    throw new WSRuntimeException("standard.oportunidade.msg.oportunidade.pedido");
	}

	boolean removed = repository.removerOportunidade(idOportunidade);
	// Listing listeners are told only when the repository reports that a row was actually removed.
	if (removed) {
	    listenerListagem.removerOportunidade(idOportunidade);
	}
    }

    @Override
    public void selecionarOportunidade(Long idOportunidade) throws WSException {

	// A new aggregate is built when none is held or the held one is of another opportunity; the
	// same id keeps the held aggregate. A null id is passed to the factory as is.
	if (aggregate == null || idOportunidade == null) {
	    aggregate = aggregateFactory.create(idUsuarioLogado, idOportunidade);
	} else {
	    // Example: with an aggregate held for id 5, selecting 5 again keeps it with its unsaved
	    // edits, while selecting 7 replaces it.
	    if (Long.compare(aggregate.getIdOportunidade(), idOportunidade) != 0) {
		aggregate = aggregateFactory.create(idUsuarioLogado, idOportunidade);
	    }
	}
    }

    /**
     * Builds the form's initial data from the held aggregate plus combo lists loaded from the
     * repository, so an opportunity must be selected first.
     */
    public DadosIniciaisOportunidadeTO getDadosIniciais(boolean isEdicao) {

	Long idOportunidade = aggregate.getIdOportunidade();
	Long idParceiro = aggregate.getIdParceiro();
	Long idLocal = aggregate.getIdLocal();
	Long idLead = aggregate.getIdLead();
	String descricao = aggregate.getDescricao();
	Long idUsuarioCadastro = aggregate.getIdUsuarioCadastro();
	Long idTipoOportunidade = aggregate.getIdTipoOportunidade();
	BigDecimal valorTotal = aggregate.getValorTotal();
	BigDecimal valorGanho = aggregate.getValorGanho();
	Long idEtapa = aggregate.getIdEtapa();
	Date dataCadastro = aggregate.getDataCadastro();
	Date dataInicioPrevista = aggregate.getDataInicioPrevista();
	Date dataFimPrevista = aggregate.getDataFimPrevista();

	Long idUsuarioResponsavel;
	// When editing, the stored responsible user is shown; for a new opportunity the logged-in user
	// is proposed instead.
	if (isEdicao) {
	    idUsuarioResponsavel = aggregate.getIdUsuarioResponsavel();
	} else {
	    idUsuarioResponsavel = idUsuarioLogado;
	}

	// Locals depend on the aggregate's client and stages on its opportunity type, the same keys
	// that atualizarTela reloads when those fields change.
	List<ComboTO> profissionalList = repository.buscarProfissionalCadastroList(idUsuarioCadastro);
	List<ComboTO> parceiroList = repository.buscarParceiroList(idUsuarioLogado);
	List<ComboTO> localList = repository.buscarLocalList(idUsuarioLogado, idParceiro);
	List<ComboTO> leadList = repository.buscarLeadList();
	List<ComboTO> usuarioResponsavelList = repository.buscarUsuarioResponsavelList(idUsuarioLogado);
	List<ComboTO> tipoOportunidadeList = repository.buscarTipoOportunidadeList();
	List<ComboTO> etapaList = repository.buscarEtapaList(idTipoOportunidade);

	// Five lists go through ModelUtil.configureComboToList(list, true, true), while the
	// professional and stage lists are passed unconfigured, matching how atualizarTela sends the
	// stage list.
	DadosIniciaisOportunidadeTO to = new DadosIniciaisOportunidadeTO.Builder()//
		.idOportunidade(idOportunidade)//
		.profissionalCadastroList(profissionalList)//
		.parceiroList(ModelUtil.configureComboToList(parceiroList, true, true))//
		.localList(ModelUtil.configureComboToList(localList, true, true))//
		.leadList(ModelUtil.configureComboToList(leadList, true, true))//
		.usuarioResponsavelList(ModelUtil.configureComboToList(usuarioResponsavelList, true, true))//
		.tipoOportunidadeList(ModelUtil.configureComboToList(tipoOportunidadeList, true, true))//
		.etapaList(etapaList)//
		.idParceiro(idParceiro)//
		.idLocal(idLocal)//
		.idLead(idLead)//
		.descricao(descricao)//
		.idUsuarioCadastro(idUsuarioCadastro)//
		.idUsuarioResponsavel(idUsuarioResponsavel)//
		.idTipoOportunidade(idTipoOportunidade)//
		.valorTotal(valorTotal)//
		.valorGanho(valorGanho)//
		.idEtapa(idEtapa)//
		.dataCadastro(dataCadastro)//
		.dataInicioPrevista(dataInicioPrevista)//
		.dataFimPrevista(dataFimPrevista)//
		.build();
	return to;
    }

    public boolean isOportunidadePerdida() {

	// Returns false instead of failing when no opportunity is selected.
	boolean isOportunidadePerdida = aggregate != null ? aggregate.isOportunidadePerdida() : false;
	return isOportunidadePerdida;
    }

    @Override
    public boolean isPrivacidade() {

	/*
	 * aqui eh chamado a qualquer momento, nao somente quando o aggregate foi selecionado
	 */
	boolean valor = aggregate != null ? aggregate.isPrivacidade() : false;
	return valor;
    }

    @Override
    public void alterarOportunidadePerdida(String motivo) throws Exception {
	aggregate.alterarOportunidadePerdida(motivo);
    }

    @Override
    public void alterarCliente(Long idCliente) {

	aggregate.alterarCliente(idCliente);

	// The listener gets the client id read back from the aggregate, not the argument, so it
	// reflects what the aggregate stored.
	listener.atualizarCliente(aggregate.getIdParceiro());

	// Reloads the local list for the new client and may select its first local.
	atualizarTela(AtualizarTela.CLIENTE);
    }

    @Override
    public void alterarLocal(Long idLocal) {

	aggregate.alterarLocal(idLocal);

	listener.atualizarLocal(aggregate.getIdLocal());

	// LOCAL matches no branch in atualizarTela, so nothing is reloaded; this also keeps the call
	// from atualizarTela's client branch from looping back.
	atualizarTela(AtualizarTela.LOCAL);
    }

    @Override
    public void alterarDescricao(String descricao) {

	// Unlike the other editing methods, a missing aggregate is ignored here instead of failing.
	if (aggregate != null) {
	    aggregate.alterarDescricao(descricao);

	    listener.atualizarDescricao(descricao);
	}
    }

    @Override
    public void alterarProfissional(Long idProfissional) {

	aggregate.alterarProfissional(idProfissional);

	// The listener receives the responsible user read back from the aggregate after the change.
	listener.atualizarProfissional(aggregate.getIdUsuarioResponsavel());

	atualizarTela(AtualizarTela.PROFISSIONAL);
    }

    @Override
    public void alterarTipoOportunidade(Long idTipoOportunidade, boolean isEdicao) throws Exception {

	// isEdicao is forwarded to the aggregate; the call to atualizarTela then reloads the stages
	// for the new type and may select the first one.
	aggregate.alterarTipoOportunidade(idTipoOportunidade, isEdicao);

	listener.atualizarTipoOportunidade(aggregate.getIdTipoOportunidade());

	atualizarTela(AtualizarTela.TIPO_OPORTUNIDADE);
    }

    @Override
    public void alterarEtapa(Long idEtapa) {

	aggregate.alterarEtapa(idEtapa);

	listener.atualizarEtapa(aggregate.getIdEtapa());

	atualizarTela(AtualizarTela.ETAPA);
    }

    @Override
    public void alterarValorEstimado(BigDecimal valorEstimado) {
	// The value and date setters only update the aggregate; no listener event or list reload
	// follows.
	aggregate.alterarValorEstimado(valorEstimado);
    }

    @Override
    public void alterarValorGanho(BigDecimal valorGanho) {
	aggregate.alterarValorGanho(valorGanho);
    }

    @Override
    public void alterarPrevisaoInicio(Date previsaoInicio) {
	aggregate.alterarPrevisaoInicio(previsaoInicio);
    }

    @Override
    public void alterarPrevisaoTermino(Date previsaoTermino) {
	aggregate.alterarPrevisaoTermino(previsaoTermino);
    }

    @Override
    public void confirmarOportunidade(boolean gerarEmail, boolean isCliente) throws Exception {

	// Validation runs first so that incomplete data never reaches gravarOportunidade. Tracked
	// changes are cleared only after a successful save, so they remain if saving throws, and then
	// the listing gets the saved row.
	aggregate.validarDadosObrigatorios();

	repository.gravarOportunidade(aggregate, gerarEmail, isCliente);

	aggregate.limparAlteracoes();

	listenerListagem.atualizarOportunidade(aggregate.toOportunidadeListagemTO());
    }

    @Override
    public void removerItemTemporario() {

	// The next selecionarOportunidade builds a fresh aggregate; methods that read the aggregate
	// without a null check fail until then.
	aggregate = null;
    }

    /**
     * Reloads the lists that depend on a changed field; only the CLIENTE and TIPO_OPORTUNIDADE
     * cases do any work.
     */
    private void atualizarTela(AtualizarTela atualizarTela) {

	if (atualizarTela.in(AtualizarTela.CLIENTE)) {

	    Long idCliente = aggregate.getIdParceiro();
	    List<ComboTO> localList = repository.buscarLocalList(idUsuarioLogado, idCliente);

	    Long idLocal = null;
	    // When ModelUtil.listNotEmpty(localList, 1, true) holds, the first local goes through
	    // alterarLocal, which stores it and notifies listeners. Otherwise the default record's id,
	    // if any, is only shown to listeners and is not written to the aggregate.
	    if (ModelUtil.listNotEmpty(localList, 1, true)) {
		ComboTO comboTO = localList.get(0);
		this.alterarLocal(comboTO.getIdLong());
		idLocal = comboTO.getIdLong();
	    } else {
		Identity<ComboTO> registroPadrao = ModelUtil.getRegistroPadrao(localList);
		if (registroPadrao != null) {
		    idLocal = registroPadrao.longValue();
		}
	    }

	    // The list is sent before the selected id; in the first case listeners receive
	    // atualizarLocal twice, once from alterarLocal and once here.
	    listener.atualizarLocalList(ModelUtil.configureComboToList(localList, true, true));
	    listener.atualizarLocal(idLocal);
	}

	if (atualizarTela.in(AtualizarTela.TIPO_OPORTUNIDADE)) {

	    // The same pattern applies to stages, keyed by the aggregate's new type; alterarEtapa
	    // stores the first stage and notifies listeners.
	    List<ComboTO> etapaList = repository.buscarEtapaList(aggregate.getIdTipoOportunidade());

	    Long idEtapa = null;
	    if (ModelUtil.listNotEmpty(etapaList, 1, true)) {
		ComboTO comboTO = etapaList.get(0);
		this.alterarEtapa(comboTO.getIdLong());
		idEtapa = comboTO.getIdLong();
	    } else {
		Identity<ComboTO> registroPadrao = ModelUtil.getRegistroPadrao(etapaList);
		if (registroPadrao != null) {
		    idEtapa = registroPadrao.longValue();
		}
	    }

	    listener.atualizarEtapaList(etapaList);
	    listener.atualizarEtapa(idEtapa);

	}
    }

    @Override
    public void confirmarContatos(Set<Long> idsContatosSelecionadas) throws Exception {

	aggregate.alterarContatosSelecionados(idsContatosSelecionadas);

	// Reloading after storing the selection sends listeners the full contact list with the new
	// selection marked.
	buscarContatoList();
    }

    @Override
    public void buscarContatoList() {
	// Contacts are filtered by the aggregate's current client and local, so they follow the last
	// alterarCliente or alterarLocal.
	List<ComboTO> contatoPessoaList = repository.buscarContatoPessoaList(aggregate.getIdParceiro(), aggregate.getIdLocal());
	Set<Long> contatoSelecionadoList = aggregate.getContatoSelecionadoList();
	listenerContato.atualizarContatoList(contatoPessoaList, contatoSelecionadoList);
    }

    @Override
    public void buscarOportunidadeAnexoList() {
	List<OportunidadeAnexoTO> list = aggregate.getOportunidadeAnexoList();
	listenerAnexo.atualizarOportunidadeAnexoList(list);
    }

    @Override
    public void adicionarAnexo(File file) throws Exception {
	OportunidadeAnexoTO to = aggregate.adicionarAnexo(file);
	// Only the newly built attachment is sent to listeners, not the whole list.
	listenerAnexo.atualizarOportunidadeAnexo(to);
    }

    @Override
    public void removerAnexos(Set<Long> idsAnexosSelecionados) throws Exception {
	aggregate.removerAnexosSelecionados(idsAnexosSelecionados);
	// Listeners receive the same ids that were passed in, after the aggregate has removed them.
	listenerAnexo.removerAnexos(idsAnexosSelecionados);
    }

    @Override
    public void buscarOportunidadeHistoricoList() {
	List<OportunidadeHistoricoTO> list = aggregate.getOportunidadeHistoricoList();
	listenerHistorico.atualizarOportunidadeHistoricoList(list);
    }

    @Override
    public void adicionarComentario(String comentario) throws Exception {
	// The comment is stored only in the aggregate; no history event is sent here.
	aggregate.adicionarComentario(comentario);
    }

    @Override
    public List<ComboTO> buscarContatoPessoaList() {
	// Runs the same query as buscarContatoList but returns the result instead of sending it to
	// listeners.
	List<ComboTO> contatoPessoaList = repository.buscarContatoPessoaList(aggregate.getIdParceiro(), aggregate.getIdLocal());
	return contatoPessoaList;
    }

    @Override
    public void alterarContatosSelecionados(String comentario, List<ComboTO> selected) {
	aggregate.alterarContatosSelecionados(comentario, selected);
    }

    @Override
    public void adicionarOutrosProfissionais() {

	List<ComboTO> usuarioList = repository.buscarProfissionalList(idUsuarioLogado);
	// Candidate users come from the repository for the logged-in user, and the pre-checked ids
	// come from the aggregate.
	Set<Long> selecionados = aggregate.getUsuarioPermissaoList();

	listenerPermissao.atualizarUsuarioPermissaoList(usuarioList, selecionados);
    }

    @Override
    public void confirmarUsuarioPermissao(Set<Long> idsContatosSelecionadas) {
	aggregate.confirmarUsuarioPermissao(idsContatosSelecionadas);
    }

    @Override
    public void adicionarTodosProfissionaisComAcesso() {
	aggregate.adicionarTodosProfissionaisComAcesso();
	// After access is granted to all, listeners get an empty list and an empty selection.
	listenerPermissao.atualizarUsuarioPermissaoList(new ArrayList<>(), new HashSet<>());
    }

    @Override
    public void alterarLead(Long idSelected) {
	aggregate.alterarLead(idSelected);
	listener.atualizarLead(aggregate.getIdLead());
    }

    @Override
    public void updateAggregateWithLead(DadosIniciaisLeadTO dadosIniciaisLead) {

	// Copies the lead id, the responsible user (only when the lead has one) and the description
	// into the aggregate. Unlike alterarLead, no listener is notified. The argument and its LeadTO
	// are dereferenced, so neither may be null.
	LeadTO leadTO = dadosIniciaisLead.getLeadTO();
	aggregate.alterarLead(leadTO.getIdLead());
	if (leadTO.getUsuarioResponsavel() != null) {
	    aggregate.alterarProfissional(leadTO.getUsuarioResponsavel().getIdLong());
	}
	aggregate.alterarDescricao(leadTO.getDescricao());
    }

    private enum AtualizarTela {
	CLIENTE, LOCAL, PROFISSIONAL, TIPO_OPORTUNIDADE, ETAPA, LEAD;

	/**
	 * True when this constant equals any argument and false for no arguments; for example,
	 * CLIENTE.in(CLIENTE, LOCAL) is true.
	 */
	boolean in(AtualizarTela... telas) {

	    boolean z = false;
	    for (AtualizarTela tela : telas) {
		if (tela.equals(this)) {
		    z = true;
		    break;
		}
	    }
	    return z;
	}

    }

}
