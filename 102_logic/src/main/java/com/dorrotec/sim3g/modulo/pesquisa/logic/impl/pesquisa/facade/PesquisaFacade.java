/*
 * Runs one survey's editing session for a screen. The constructor wraps the survey in a
 * change-observing proxy and creates four event delegators. Later calls share three "current"
 * fields: a survey result, a question result inside it, and an option inside that. Reads go
 * through the Buscas* query helpers and return transfer objects. Writes go through a persistir*
 * chain: saving an option also saves its question result, and saving a result also saves the
 * survey, each in its own begin/commit/rollback transaction. After each edit the listeners are
 * told whether the question is answered so the screen can refresh.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaFiltro;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaFiltroTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaTabelaOrigemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaPerguntaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaResultadoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception.RespostaTransmitidaException;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciasPesquisaTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaRespostaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoOpcaoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.IPesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query.BuscasPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.query.BuscasPesquisaPerguntaResposta;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.IPesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.query.BuscasPesquisaPerguntadoResultadoOpcao;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.query.PesquisaPerguntaResultadoOpcaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.IPesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.query.BuscasPesquisaPerguntaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.query.BuscasPesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.IPesquisaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query.BuscasPesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query.PesquisaResultadoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements IPesquisaFacade. Each instance is bound to one survey, user, attendance and client
 * given at construction. It keeps state between calls, so edit methods need
 * getDadosIniciaisPesquisaResultadoTO to have set the current result first, and most then pick the
 * question through getPesquisaPerguntaResultado.
 */
public class PesquisaFacade implements IPesquisaFacade {

	/**
	 * Current question result, wrapped by ObservarAlteracoes. Nearly every edit resets it through
	 * getPesquisaPerguntaResultado, and the discard methods set it to null, so code that reads it
	 * afterwards must select a question again.
	 */
	private IPesquisaPerguntaResultadoEntity pesquisaPerguntaResultado;
	/**
	 * Current option. The save methods read this field instead of taking a parameter, which is why
	 * the save loops assign each option here before calling
	 * persistirPesquisaPerguntaResultadoOpcao.
	 */
	private IPesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcao;
	/**
	 * Current survey result. Its primary key scopes every question-result and option lookup, so
	 * almost all methods fail if it has not been set yet.
	 */
	private IPesquisaResultadoEntity pesquisaResultado;

	/**
	 * Context fixed at construction. The user is stamped on each new result. The client, when not
	 * null, is set only on new results.
	 */
	private Identity<UsuarioEntity> usuarioLogado;
	private Identity<AtendimentoEntity> atendimento;
	private Identity<ClienteEntity> cliente;

	/**
	 * The survey behind an observer proxy, so the repository add and limparAlteracoes act on its
	 * tracked changes.
	 */
	private IPesquisaEntity pesquisa;
	/**
	 * Each listener field also implements IEventDelegator; the getEventDelegator* getters cast to
	 * that view so screens can attach the real listeners.
	 */
	private IPesquisaListener listenerPesquisa;
	private IPesquisaResultadoListener listenerPesquisaResultado;
	private IPesquisaPerguntaListener listenerPesquisaPergunta;
	private IPesquisaTabelaOrigemListener listenerPesquisaTabelaOrigem;
	/**
	 * Options queued for deletion by removerPesquisaPerguntaResultadoOpcaoEntity. They are deleted
	 * from storage only when deletarPergunaResultadoOpcaoRemovidos runs, and that method empties
	 * the queue after a successful commit.
	 */
	private List<PesquisaPerguntaResultadoOpcaoEntity> perguntaResultOpcaoRemovidos;

	/**
	 * Only stores references and builds proxies. Nothing is read from storage here, so the current
	 * result, question result and option all start as null.
	 */
	public PesquisaFacade(final PesquisaEntity pesquisa, final Identity<UsuarioEntity> usuarioLogado,final Identity<AtendimentoEntity> atendimento, final Identity<ClienteEntity> cliente) throws WSException {
		
		this.usuarioLogado = usuarioLogado;
		this.atendimento = atendimento;
		this.cliente = cliente;
		//Defini a pesquisa
		this.pesquisa = ObservarAlteracoes.criarObservador(IPesquisaEntity.class, pesquisa);
		//define um listeber para a pesquisa
		this.listenerPesquisa = EventDelegatorFactory.createEventDelegator(IPesquisaListener.class);
		// One delegator per listener interface: survey, result, question and origin-table picker
		// events travel on separate channels.
		this.listenerPesquisaResultado = EventDelegatorFactory.createEventDelegator(IPesquisaResultadoListener.class);
		this.listenerPesquisaPergunta = EventDelegatorFactory.createEventDelegator(IPesquisaPerguntaListener.class);
		this.listenerPesquisaTabelaOrigem = EventDelegatorFactory.createEventDelegator(IPesquisaTabelaOrigemListener.class);
		// The removal queue starts empty; capacity 0 only sets the initial size.
		this.perguntaResultOpcaoRemovidos = new ArrayList<PesquisaPerguntaResultadoOpcaoEntity>(0);
	}

	/**
	 * The raw cast relies on the delegator made by EventDelegatorFactory being an IEventDelegator
	 * as well as the listener interface.
	 */
	public EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegatorPesquisa() {
		return (EventDelegatorFactory.IEventDelegator) listenerPesquisa;
	}

	/**
	 * String key of the tracked survey. The buscar* helpers fall back to it when the id they are
	 * given is missing or new.
	 */
	public String getIdPesquisa() {
		return pesquisa.getPkString();
	}

	/**
	 * Gives callers the change-tracking view of the survey, so they can check or clear pending
	 * survey changes.
	 */
	@Override
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisa() {
		return (ObservarAlteracoes.IObservarAlteracoes) pesquisa;
	}

	/**
	 * Survey header plus its results filtered by client or location through the four-argument
	 * buscarPesquisaResultadoTOList. An idLocal of 0 yields an empty result list.
	 */
	public DadosIniciaisPesquisaTO getDadosIniciaisPesquisaTO(final long idCliente,long idLocal) throws Exception {
		final Identity<PesquisaEntity> idPesquisa = pesquisa.getIdentity();
		return new DadosIniciaisPesquisaTO(buscarPesquisaTO(idPesquisa.toString()),
				buscarPesquisaResultadoTOList(idPesquisa.toString(),pesquisa.getESglModeloPesquisa(),idCliente,idLocal));
	}

	/**
	 * Same header, but the result list holds every result of the survey with no filter.
	 */
	public DadosIniciaisPesquisaTO getDadosIniciaisPesquisaTO() throws Exception {
		final Identity<PesquisaEntity> idPesquisa = pesquisa.getIdentity();
		return new DadosIniciaisPesquisaTO(buscarPesquisaTO(idPesquisa.toString()),
				buscarPesquisaResultadoTOList(idPesquisa.toString()));
		
	}

	/**
	 * Discards pending survey changes in the repository, reloads the current question result from
	 * the database by its key, and tells the result listener whether that question still has
	 * options. Every failure inside the try, including having no current question result, comes
	 * out as WSException.
	 */
	public void descartarAlteracoesPesquisa() throws WSException {

		Repository.get(PesquisaEntity.class).descartarAlteracoes();

		try {
			final PesquisaPergResultado ipk = DAOFactory
					.getDao(
							PesquisaPergResultado.class).findByPk(
							pesquisaPerguntaResultado.getPK());
			// The field now holds an entity built from the reloaded row instead of the observer
			// proxy. Edits made through the old proxy are no longer reachable from this facade.
			pesquisaPerguntaResultado = new PesquisaPerguntaResultadoEntity(
					ipk);
			// True only for a non-null, non-empty option list; the listener uses it as the
			// answered flag for the question.
			final boolean temOpcoes = pesquisaPerguntaResultado.getPesqPergResultOpcaoList() != null
					&& pesquisaPerguntaResultado.getPesqPergResultOpcaoList()
							.size() > 0;
			listenerPesquisaResultado.atualizarPesquisaPergunta(
					pesquisaPerguntaResultado.getPesquisaPergunta().toString(),
					temOpcoes);

			pesquisa.limparAlteracoes();

		} catch (Exception e) {
			throw new WSException(e);

		}

	}

	/**
	 * Saves the observed survey in its own transaction. On failure it rolls back and rethrows
	 * before limparAlteracoes, so the survey's changes stay pending for another attempt.
	 */
	private void persistirPesquisa() throws Exception {
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

			Repository.get(PesquisaEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) pesquisa);

			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}

		// atualiza
		pesquisa.limparAlteracoes();
	}

	/**
	 * Exposes the question-listener delegator with the same raw cast as the other getters.
	 */
	public EventDelegatorFactory.IEventDelegator<IPesquisaPerguntaListener> getEventDelegatorPergunta() {
		return (EventDelegatorFactory.IEventDelegator) listenerPesquisaPergunta;
	}

	/**
	 * Change-tracking view of the current question result; it is null until a question has been
	 * selected.
	 */
	@Override
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaPerguntaResultado() {
		return (ObservarAlteracoes.IObservarAlteracoes) this.pesquisaPerguntaResultado;
	}

	/**
	 * Builds the question screen for the current result: every active non-header question
	 * (idnCabecalho 0) with its possible answers, and its stored answers when editing. It also
	 * returns a zero-based start index.
	 */
	public DadosIniciaisPesquisaPerguntaTO getDadosIniciaisPesquisaPerguntaTO(
			final String numeroPergunta) throws Exception {

		// The result counts as being edited when its key gives an identity that is not new. A
		// freshly built result has a new identity, so buscarPerguntaTO skips the stored-answer
		// lookup for its questions.
		final Identity<PesquisaResultadoEntity> pesquisaResultadoIdentity = Identity
				.createFrom(pesquisaResultado.getPkString());
		// avisa se a pesquisa é uma edicao
		final boolean isPesquisaEdicao = !((pesquisaResultadoIdentity == null) || pesquisaResultadoIdentity.isNew());

		final Identity<PesquisaEntity> idPesquisa = pesquisa.getIdentity();
		final List<PerguntaTO> perguntaTOList = new ArrayList<PerguntaTO>(0);
		final List<PesquisaPerguntaTO> pesqPerguntaTOLista = buscarPerguntaTOList(idPesquisa, (byte) 0);

		if (pesqPerguntaTOLista != null) {
			for (PesquisaPerguntaTO pesquisaPerguntaTO : pesqPerguntaTOLista) {
				perguntaTOList.add(buscarPerguntaTO(pesquisaPerguntaTO,isPesquisaEdicao));
			}
		}
		// A null numeroPergunta becomes 0. A non-numeric string makes Integer.valueOf throw
		// NumberFormatException.
		Integer np = (numeroPergunta != null) ? Integer.valueOf(numeroPergunta) : new Integer(0);

		// Converts the one-based question number to an index: "3" gives 2, while "0", negatives or
		// null give 0.
		int indice = (np.intValue() > 0) ? np.intValue() - 1 : 0;

		return new DadosIniciaisPesquisaPerguntaTO(pesquisa.toTO(),
				pesquisaResultado.toTO(), perguntaTOList, isPesquisaEdicao,
				indice);
	}

	/**
	 * Removes the current question result from the current result in memory and from the
	 * repository, then reports the question unanswered and clears the current question-result and
	 * option fields.
	 */
	public void descartarAlteracoesPesquisaPerguntaResultado()
			throws WSException {

		final Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado = Identity
				.createFrom(pesquisaPerguntaResultado.getPK());
		try {
			pesquisaResultado
					.removerPesquisaPergResultado(idPesquisaPergResultado);
			// getMonitorado unwraps the proxy so the repository receives the underlying entity
			// rather than the observer.
			Repository
					.get(PesquisaPerguntaResultadoEntity.class)
					.remove(
							(PesquisaPerguntaResultadoEntity) ObservarAlteracoes
									.getMonitorado(pesquisaPerguntaResultado));
			// Must run before the fields are nulled, because it reads the question id from the
			// current question result.
			listenerPesquisaResultado
					.atualizarPesquisaPergunta(pesquisaPerguntaResultado
							.getPesquisaPergunta().toString(), false);
			pesquisaPerguntaResultado = null;
			pesquisaPerguntaResultadoOpcao = null;

		} catch (Exception e) {
			throw new WSException(e);
		}

		if (pesquisaPerguntaResultado != null) {
			pesquisaPerguntaResultado.limparAlteracoes();
		}

	}

	public EventDelegatorFactory.IEventDelegator<IPesquisaResultadoListener> getEventDelegatorResultado() {
		return (EventDelegatorFactory.IEventDelegator) listenerPesquisaResultado;
	}

	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaResultado() {
		return (ObservarAlteracoes.IObservarAlteracoes) pesquisaResultado;
	}

	/**
	 * Opens a result for the screen. A non-blank id loads that result from the survey and marks it
	 * as an edit. Otherwise a new result is built with the current date and time and the logged
	 * user, then added to the survey in memory only. Either way it becomes the current result, and
	 * header and other questions are then loaded for it.
	 */
	public DadosIniciaisPesquisaResultadoTO getDadosIniciaisPesquisaResultadoTO(final String idPesquisaResultado,final String idAtendimento)
		throws Exception {

		PesquisaResultadoEntity pesquisaResultadoEntity;
		boolean isPesquisaEdicao = false;
		boolean isPesquisaNova = false;
		
		// Ids that are null or only whitespace count as missing, so "  " starts a new result.
		if (!(idPesquisaResultado == null || idPesquisaResultado.trim().length() == 0)) {
			//Resultado da pesquisa;
			pesquisaResultadoEntity = pesquisa.getPesquisaResultado(idPesquisaResultado);
			isPesquisaEdicao = true;
		} else {
			// The repository returns a builder that is cast to PesquisaResultadoBuilder. The
			// entity it creates is attached to the survey here but not saved until a persistir*
			// call.
			final PesquisaResultadoBuilder pesquisaResultadoBuilder = (PesquisaResultadoBuilder) Repository.get(PesquisaResultadoEntity.class).createNew();
			pesquisaResultadoEntity = pesquisaResultadoBuilder
					.dataInicioEntrevista(DateUtil.newDate())
					.horaInicioEntrevista(TimeUtils.newTime())
					.create();
			pesquisaResultadoEntity.setUsuario(usuarioLogado);
			pesquisa.addPesquisaResultado(pesquisaResultadoEntity);
			isPesquisaNova = true;
		}
		// The proxy is created after the branch, so existing and new results are change-tracked
		// the same way.
		pesquisaResultado = ObservarAlteracoes
		.criarObservador(IPesquisaResultadoEntity.class,pesquisaResultadoEntity);

		//ao criar nova pesquisa resultado define atendimento
		if (idAtendimento != null) {
			// idAtendimento must be numeric or Long.parseLong throws. The attendance is looked up
			// even for an existing result, but only a new result takes it.
			final AtendimentoQueryBuilder queryBuilder = new AtendimentoQueryBuilder();
			queryBuilder.field("idAtendimento", Long.parseLong(idAtendimento));
			final Atendimento aa = (Atendimento) (Object) queryBuilder.getUniqueResult();
			if (isPesquisaNova) {
				pesquisaResultado.setAtendimento(aa);
			}
		}
		
		//Define o cliente somente se a pesquisa for nova e exista o cliente
		if (cliente != null && isPesquisaNova) {
			pesquisaResultado.setCliente(cliente);
		}
		
		// Header questions (idnCabecalho 1) and the others are fetched separately and passed to
		// the screen as two lists, both limited to active questions.
		final Identity<PesquisaEntity> idPesquisa = pesquisa.getIdentity();

		List<PerguntaTO> perguntaCabecalhoTOList = new ArrayList<PerguntaTO>(0);
		List<PesquisaPerguntaTO> pesqPerguntaCabecalhoTOLista = buscarPerguntaTOList(idPesquisa, (byte) 1);
		if (pesqPerguntaCabecalhoTOLista != null) {
			for (PesquisaPerguntaTO pesquisaPerguntaTO : pesqPerguntaCabecalhoTOLista) {
				// int 0 = OUTROS 1 = CABECALHO
				final PerguntaTO perguntaTO = buscarPerguntaTO(pesquisaPerguntaTO, isPesquisaEdicao);
				perguntaCabecalhoTOList.add(perguntaTO);
			}
		}

		final List<PerguntaTO> perguntaTOList = new ArrayList<PerguntaTO>(0);
		final List<PesquisaPerguntaTO> pesqPerguntaTOLista = buscarPerguntaTOList(idPesquisa, (byte) 0);
		if (pesqPerguntaTOLista != null) {
			for (PesquisaPerguntaTO pesquisaPerguntaTO : pesqPerguntaTOLista) {
				// int 0 = OUTROS 1 = CABECALHO
				final PerguntaTO perguntaTO = buscarPerguntaTO(pesquisaPerguntaTO,isPesquisaEdicao);
				perguntaTOList.add(perguntaTO);
			}
		}

		// isPesquisaEdicao stays false for new results, so the screen treats them as not yet
		// answered.
		return new DadosIniciaisPesquisaResultadoTO(pesquisa.toTO(),
				pesquisaResultado.toTO(), perguntaCabecalhoTOList,
				perguntaTOList, isPesquisaEdicao);
	}

	/**
	 * Synchronized on the facade, so two description updates on the same instance do not
	 * interleave.
	 */
	public synchronized void alterarPesquisaResultadoDescricao(final String descricao) throws Exception {
		
		if (pesquisaResultado != null) {
			final String pesquisaResultadoDescricao = pesquisaResultado.getDescricao();

			// Updates only when at least one side is non-blank and the two differ: blank to text,
			// text to blank, or text to other text ignoring case. For example, stored "Lote A" and
			// new "lote a" change nothing, while stored "Lote A" and new "" clear it. Two blanks
			// change nothing.
			if ((((descricao != null) && (descricao.trim().length() != 0)) || ((pesquisaResultadoDescricao != null) && (pesquisaResultadoDescricao
					.trim().length() != 0)))
					&& ((descricao == null)
							|| (descricao.trim().length() <= 0)
							|| (pesquisaResultadoDescricao == null)
							|| (pesquisaResultadoDescricao.trim().length() <= 0) || (!pesquisaResultadoDescricao
							.equalsIgnoreCase(descricao)))) {
				pesquisaResultado.setDescricao(descricao);
				// Both the result listener and the survey listener get the new TO, so the detail
				// view and the survey's result list show the same description.
				listenerPesquisaResultado.atualizarPesquisaResultado(pesquisaResultado.toTO());
				listenerPesquisa.atualizarPesquisaResultado(pesquisaResultado.toTO());
			}
		}
	}

	/**
	 * Discards the current result. If the lookup finds it in storage, it is deleted through
	 * removerPesquisaResultado, which throws for transmitted results. It is then removed from the
	 * repository, and all three current fields are cleared.
	 */
	public void descartarAlteracoesPesquisaResultado() throws Exception {

		final PesquisaResultadoTO pesquisaResultadoTO = buscarPesquisaResultadoTO(pesquisaResultado.getPkString());

		if (pesquisaResultadoTO != null) {
			// An empty idLocal makes removerPesquisaResultado refresh the survey's unfiltered
			// result list.
			removerPesquisaResultado(pesquisaResultado.getPkString(),"");
		}
		
		// getMonitorado hands the repository the underlying entity, not the proxy.
		Repository.get(PesquisaResultadoEntity.class).remove(
				(PesquisaResultadoEntity) ObservarAlteracoes
						.getMonitorado(pesquisaResultado));
		
		// After this, every edit method needs a result reopened through
		// getDadosIniciaisPesquisaResultadoTO.
		pesquisaResultado = null;
		pesquisaPerguntaResultado = null;
		pesquisaPerguntaResultadoOpcao = null;
		pesquisa.limparAlteracoes();
		
		if (pesquisaResultado != null) {
			pesquisaResultado.limparAlteracoes();
		}
		
	}

	/**
	 * Checks required questions before finishing. Header questions are registered in an
	 * EmptyEntityValidator keyed by question number. For the other questions, one flag is
	 * collected per required question. If any flag is true, a LogicException carries the numbers
	 * of the unanswered questions.
	 */
	public void validaFinalizarPesquisaResultado() throws Exception {

		final Identity<PesquisaEntity> pesquisaEntity = Identity.createFrom(getIdPesquisa());
		final List<PesquisaPerguntaTO> pesquisaPerguntaTOCabecalhoList = buscarPerguntaTOList(pesquisaEntity, (byte) 1);
		final List<PesquisaPerguntaTO> pesquisaPerguntaTOList = buscarPerguntaTOList(pesquisaEntity, (byte) 0);
		boolean primeiraVez = true;
		// Validators are added per header question under its number, as a string.
		EntityValidatorTemplate val = new EmptyEntityValidator();
		//valida primeiro cabecalho
		for (PesquisaPerguntaTO pesquisaPerguntaTO : pesquisaPerguntaTOCabecalhoList) {

			// Selecting each header question makes it the current question result, creating an
			// empty in-memory one when missing. That lets buscarPerguntaTO see unsaved edits for
			// it.
			selecionarPergunta(pesquisaPerguntaTO.getPk());
			// Passing true forces the stored-answer lookup even when the result was created in
			// this session.
			final PerguntaTO perguntaTO = buscarPerguntaTO(pesquisaPerguntaTO, true);
			final PesquisaPerguntaResultadoTO pesquisaPerguntaResultadoTO = perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoTO();


			if (perguntaTO.getPesquisaPerguntaTO().isIdnObrigatorio()) {
				//valida textbox
				if ("TX".equals(perguntaTO.getPesquisaPerguntaTO().getSglComponente())) {
					String resultado = (pesquisaPerguntaResultadoTO == null) ? null	: pesquisaPerguntaResultadoTO.getValor();
					// A text answer of "", "0" or "0,00" counts as empty, so a required field left
					// at a zero value is treated as unanswered.
					if ((resultado != null)	&& (resultado.equals("") || resultado.equals("0") || resultado.equals("0,00"))) {
						resultado = null;
					}

					val.get(String.valueOf(perguntaTO.getPesquisaPerguntaTO().getNumeroPergunta())).add(new NotNullValidator()).value(resultado);
					
				} else {

					// An empty option list is turned into null so the list validator treats it as
					// missing.
					List list = (perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoOpcaoTOList().size() == 0) ? null : perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoOpcaoTOList();
					val.get(String.valueOf(perguntaTO.getPesquisaPerguntaTO().getNumeroPergunta())).add(new NotListEmpityValidator("validation.object.notnull")).value(list);
				}
			}
		}
		// listaNaoResp collects every unanswered non-header question, required or not.
		// isPerguntaNaoRespondida holds one flag per required question. The message text comes
		// from the first list, but only a true flag in the second raises the error.
		List<PesquisaPerguntaTO> listaNaoResp = new ArrayList<PesquisaPerguntaTO>();
		List<Boolean> isPerguntaNaoRespondida = new ArrayList<Boolean>(0);
		// valida perguntas
		for (PesquisaPerguntaTO pesquisaPerguntaTO : pesquisaPerguntaTOList) {

			// These questions are not selected first, so their answered state comes from storage,
			// plus the current question result only when it belongs to the same question.
			final PerguntaTO perguntaTO = buscarPerguntaTO(pesquisaPerguntaTO, true);
			final PesquisaPerguntaResultadoTO pesquisaPerguntaResultadoTO = perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoTO();

			if (perguntaTO.isPerguntaRespondida() == false){
				listaNaoResp.add(pesquisaPerguntaTO);
			}
			if (perguntaTO.getPesquisaPerguntaTO().isIdnObrigatorio()) {
				// valida textbox
				if ("TX".equals(perguntaTO.getPesquisaPerguntaTO()
						.getSglComponente())) {
					String resultado = (pesquisaPerguntaResultadoTO == null) ? null
							: pesquisaPerguntaResultadoTO.getValor();
					if (resultado != null) {
						if (resultado.equals("") || resultado.equals("0")
								|| resultado.equals("0,00")) {
							resultado = null;
						}
					}
					isPerguntaNaoRespondida.add(resultado == null);
					
		        } else {
		    		// For choice questions, an option list that is null or empty marks a required
		    		// question as unanswered.
		    		isPerguntaNaoRespondida.add((perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoOpcaoTOList() == null) || (perguntaTO.getPesquisaPerguntaResultadoTO().getPesquisaPerguntaResultadoOpcaoTOList().size() == 0));
		        }
				
		    }
		}
	    // For example, with required questions 2 and 5 and optional question 7 all unanswered, the
	    // argument is "2, 5, 7.", in the order the query returned them. If only question 7 is
	    // unanswered, nothing is thrown.
	    if (isPerguntaNaoRespondida.contains(true)) {
	    	StringBuilder builder = new StringBuilder();
	    	for (PesquisaPerguntaTO pergunta : listaNaoResp) {
	        	builder.append(pergunta.getNumeroPergunta());
	        	// A reference comparison with the last list element picks the full stop; every
	        	// other number is followed by a comma and a space.
	        	if (pergunta == listaNaoResp.get(listaNaoResp.size() - 1))
	        		builder.append(".");
	        	else
	        		builder.append(", ");
	        }
	    	 throw new LogicException("standard.pesquisa.resultado.perguntas.naorespondidas", new Object[] {builder.toString()});
	    }
	}

	/**
	 * Saves first so the validation queries see the current answers. It then validates, marks the
	 * result finished, saves again and clears tracked changes before sending the success message
	 * key. A failed validation leaves the first save committed and the result not finished.
	 */
	@ControleAcessoHorarioLaboral
	public void finalizarPesquisaResultado() throws Exception {		
		persistirPesquisaResultado();		
		validaFinalizarPesquisaResultado();
		// The finished mark is set on the entity through the proxy and stored by the second save.
		pesquisaResultado.finalizarPesquisaResultado();
		persistirPesquisaResultado();
		if (pesquisaPerguntaResultado != null) {
				pesquisaPerguntaResultado.limparAlteracoes();
		}
		
		pesquisaResultado.limparAlteracoes();
				
		listenerPesquisaResultado.finalizarPesquisaResultado("standard.pesquisa.resultado.msg.finalizar.sucesso");

		
	}

	/**
	 * Saves the current result in its own transaction, then the survey in a second one through
	 * persistirPesquisa, then sends the survey's full result list to the survey listener. If the
	 * survey save fails, the result save is already committed.
	 */
	private void persistirPesquisaResultado() throws Exception {
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

			Repository.get(PesquisaResultadoEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) pesquisaResultado);

			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		// atualiza a pesquisa
		persistirPesquisa();
		
		// The refresh is unfiltered, regardless of any client or location filter used to open the
		// survey.
		listenerPesquisa.atualizarPesquisaResultadoLista(buscarPesquisaResultadoTOList(pesquisa.getPkString()));
	}

	/**
	 * Change-tracking view of the current option; it is null between saves in the gravar* loops.
	 */
	@Override
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaPerguntaResultadoOpcao() {
		return (ObservarAlteracoes.IObservarAlteracoes) this.pesquisaPerguntaResultadoOpcao;
	}

	/**
	 * Builds the origin-table picker for one question. It loads the active question by id and
	 * number, its stored answer and checked options from buscarRespostasTO, and message keys
	 * chosen by the question's origin table name. A null or unmatched table name leaves every
	 * label empty and the code column hidden.
	 */
	public DadosIniciasPesquisaTabelaOrigem getDadosIniciaisPesquisaTabelaOrigem(final String idPesquisa,
																				 final String idPesquisaPergunta,
																				 final String numeroPergunta) throws Exception {

		// Same parsing as above: null becomes 0, non-numeric text throws.
		Integer np = (numeroPergunta != null) ? Integer.valueOf(numeroPergunta): new Integer(0);
		final PesquisaPerguntaTO pesquisaPerguntaTO = buscarPesquisaPerguntaTO(idPesquisaPergunta, np.intValue());
		final PesquisaPerguntaResultadoRespostasTO perguntaPerguntaResultadoTO = buscarRespostasTO(pesquisaPerguntaTO);
		final List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPergResulOpcaoTOList = perguntaPerguntaResultadoTO.getPesquisaPerguntaResultadoOpcaoTOList();

		String lblTitulo = "";
		String lblTituloList = "";
		String lbldescricao = "";
		String lblCodigo = "";
		boolean isExibeCodigo = false;
		// Only the "PM" component turns on multiple selection; every other component opens the
		// picker as single selection. getSglComponente must not return null here.
		boolean isMultiplaSelecao = pesquisaPerguntaTO.getSglComponente().equals("PM");

		// Cultures and harvests set no code key and hide the code column; the other tables show
		// it.
		if (pesquisaPerguntaTO.getNomeTabelaOrigem() != null) {
			if (EPesquisaFiltro.CIDADE.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {

				lblTitulo = "standard.pesquisa.cidade.lbl.titulo";
				lblTituloList = "standard.pesquisa.cidade.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.cidade.lbl.codigo";
				lblCodigo = "standard.pesquisa.cidade.lbl.descricao";
				isExibeCodigo = true;
			} else if (EPesquisaFiltro.CULTURA.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {

				lblTitulo = "standard.pesquisa.cultura.lbl.titulo";
				lblTituloList = "standard.pesquisa.cultura.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.cultura.lbl.descricao";
				lblCodigo = "";
				isExibeCodigo = false;
			} else if (EPesquisaFiltro.PARCEIRO.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {
				lblTitulo = "standard.pesquisa.cliente.lbl.titulo";
				lblTituloList = "standard.pesquisa.cliente.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.cliente.lbl.descricao";
				lblCodigo = "standard.pesquisa.cliente.lbl.codigo";
				isExibeCodigo = true;
			} else if (EPesquisaFiltro.PRODUTO.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {
				lblTitulo = "standard.pesquisa.produto.lbl.titulo";
				lblTituloList = "standard.pesquisa.produto.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.produto.lbl.descricao";
				lblCodigo = "standard.pesquisa.produto.lbl.codigo";
				isExibeCodigo = true;
			} else if (EPesquisaFiltro.SAFRA.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {
				lblTitulo = "standard.pesquisa.safra.lbl.titulo";
				lblTituloList = "standard.pesquisa.safra.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.safra.lbl.descricao";
				lblCodigo = "";
				isExibeCodigo = false;
			} else if (EPesquisaFiltro.UNIDADE_FEDERATIVA.equals(pesquisaPerguntaTO.getNomeTabelaOrigem())) {
				lblTitulo = "standard.pesquisa.unidadefederativa.lbl.titulo";
				lblTituloList = "standard.pesquisa.unidadefederativa.lbl.titulo.lista";
				lbldescricao = "standard.pesquisa.unidadefederativa.lbl.descricao";
				lblCodigo = "standard.pesquisa.unidadefederativa.lbl.codigo";
				isExibeCodigo = true;
			}
		}
		// The picker TO combines this method's labels and flags with the answer, option list and
		// origin list that buscarRespostasTO returned with empty labels.
		final com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoTO = new com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO(
				lblTitulo, lblTituloList, lblCodigo, lbldescricao,
				pesquisaPerguntaTO.getNomeTabelaOrigem(), isMultiplaSelecao,
				isExibeCodigo,
				perguntaPerguntaResultadoTO.getPesquisaPerguntaResultadoTO(),
				pesquisaPergResulOpcaoTOList,
				perguntaPerguntaResultadoTO.getPesquisaTabelaOrigemTOList());
		return new DadosIniciasPesquisaTabelaOrigem(pesquisaPerguntaTO,
				pesquisaPerguntaResultadoTO);
	}

	/**
	 * Replaces the options of one question from screen data: selects or creates its question
	 * result, rewrites its options, and deletes the question result from storage when the screen
	 * sent an empty answer-id list.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoLista(final PesquisaDadosTela dados)
			throws Exception {

		final String idPesquisaPergunta = dados.getPesquisaPerguntaTO().getPk();
		getPesquisaPerguntaResultado(idPesquisaPergunta);
		
		if (pesquisaPerguntaResultado != null) {
			alterarPesquisaPerguntaResultadoOpcao(dados,pesquisaPerguntaResultado.getPkString());
			// Only an explicitly empty list triggers the removal; a null answer list keeps the
			// question result.
			if (dados.getIdPesquisaPergRespostaList() != null && dados.getIdPesquisaPergRespostaList().size() == 0) {
				removerPesquisaPerguntaResultado(pesquisaPerguntaResultado.getPkString());
			}
		}

		// Only non-header questions are reported to the result listener with an answered flag,
		// computed from the options still held by the current question result.
		if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
			final boolean temOpcoes =  pesquisaPerguntaResultado.getPesqPergResultOpcaoList() != null && pesquisaPerguntaResultado.getPesqPergResultOpcaoList().size() > 0;
			listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),temOpcoes);
		}
	}

	/**
	 * Drops every answer of the current result. Each question result is deleted from storage, then
	 * the result itself if stored. After that, all pending repository changes are discarded and
	 * tracked changes on the current question result and option are cleared.
	 */
	@Override
	public void descartarAlteracoesPesquisaPerguntaResultadoOpcao() throws Exception {

		final List<PesquisaPerguntaResultadoEntity> pesquisaPergResultadoList = pesquisaResultado.getPesquisaPergResultadoList();

		for (PesquisaPerguntaResultadoEntity pesquisaPerguntaResultadoEntity : pesquisaPergResultadoList) {
			removerPesquisaPerguntaResultado(pesquisaPerguntaResultadoEntity.getPkString());
		}
		
		// The lookup tells whether the result exists in storage; only a stored result goes through
		// removerPesquisaResultado and its transmitted check.
		final PesquisaResultadoTO pesquisaResultadoTO = buscarPesquisaResultadoTO(pesquisaResultado.getPkString());
		
		if (pesquisaResultadoTO != null) {
			removerPesquisaResultado(pesquisaResultado.getPkString(), "");
		}
		
		// Runs after the deletes have committed, so it only affects changes still pending in the
		// repository.
		Repository.descartarTodasAlteracoes();
		pesquisaPerguntaResultado.limparAlteracoes();
		if (pesquisaPerguntaResultadoOpcao != null) {
			pesquisaPerguntaResultadoOpcao.limparAlteracoes();
		}
	}

	/**
	 * Makes a question current within the current result. It reuses the question result the result
	 * already holds, or builds one linked to both the question and the result and adds it to the
	 * result without saving. Any failure, such as no current result, comes out as WSException.
	 */
	private void getPesquisaPerguntaResultado(final String idPesquisaPergunta)
			throws WSException {
		
		try {
			final Identity<PesquisaResultadoEntity> pesquisaResultadoIdentity = Identity.createFrom(pesquisaResultado.getPkString());
			final Identity<PesquisaPerguntaEntity> pesquisaPerguntaIdentity = Identity.createFrom(idPesquisaPergunta);
			PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity = pesquisaResultado.getPesquisaPerguntaResultado(pesquisaPerguntaIdentity);
			
			// Null means the current result has no answer for this question yet, so a blank one is
			// created in memory.
			if (pesquisaPergResultadoEntity == null) {

				PesquisaPerguntaResultadoBuilder pesquisaPergResultadoBuilder = (PesquisaPerguntaResultadoBuilder) Repository.get(PesquisaPerguntaResultadoEntity.class).createNew();
				pesquisaPergResultadoEntity = pesquisaPergResultadoBuilder.setPesquisaPergunta(pesquisaPerguntaIdentity).setPesquisaResultado(pesquisaResultadoIdentity).create();
				pesquisaResultado.addPesquisaPergResultado(pesquisaPergResultadoEntity);				
			} 
			// A new proxy is built on every call, even when the same question was already current.
			pesquisaPerguntaResultado = ObservarAlteracoes.criarObservador(IPesquisaPerguntaResultadoEntity.class,pesquisaPergResultadoEntity);
						
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	// tabela origem
	public EventDelegatorFactory.IEventDelegator<IPesquisaTabelaOrigemListener> getEventDelegatorTabelaOrigem() {
		return (EventDelegatorFactory.IEventDelegator) listenerPesquisaTabelaOrigem;
	}

	/**
	 * Searches the origin table named by nomeTabelaOrigem using strBusca. Each row becomes an
	 * unchecked TO with its key, code and description. The list is sorted, rows whose key is in
	 * the selected list are checked, and the list goes to the picker listener. An unmatched table
	 * name sends an empty list.
	 */
	@Override
	public void atualizarTabelaOrigemLista(String nomeTabelaOrigem,String strBusca,
			final List<String> pesquisaTabelaOrigemSelecionados) throws WSException {
		
		final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList = new ArrayList<PesquisaTabelaOrigemTO>(0);
		
		if (EPesquisaFiltro.CIDADE.equals(nomeTabelaOrigem)) {

			// For cities, the code column carries the abbreviation of the city's
			// UnidadeFederativa.
			final QueryBuilder queryCidade = new QueryBuilder( Cidade.class);
			queryCidade.field(EPesquisaFiltroTabelaOrigem.CIDADE.getStrBusca(),	strBusca, true);

			for (Cidade cidade : (List<Cidade>) queryCidade.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(cidade.getPK()),				
																				null, 
																				cidade.getUnidadeFederativa().getSigla(), 
																				cidade.getDescricao(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}

		} else if (EPesquisaFiltro.CULTURA.equals(nomeTabelaOrigem)) {

			final QueryBuilder queryCidade = new QueryBuilder(Cultura.class);
			queryCidade.field(	EPesquisaFiltroTabelaOrigem.CULTURA.getStrBusca(),
								strBusca,
								true);
			// Cultures, like harvests below, fill only the description; their code stays null.
			for (Cultura cultura : (List<Cultura>) queryCidade.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(cultura.getPK()),
						null, 
						null,
						cultura.getDescricao(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}


		} else if (EPesquisaFiltro.PARCEIRO.equals(nomeTabelaOrigem)) {

			final QueryBuilder queryParceiro = new QueryBuilder(Parceiro.class);
			queryParceiro.field(EPesquisaFiltroTabelaOrigem.PARCEIRO.getStrBusca(),
								strBusca,
								true);

			// Partners use their registration number as the code and the partner name as the
			// description.
			for (Parceiro parceiro : (List<Parceiro>) queryParceiro.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(parceiro.getPK()),
						null,
						parceiro.getNumeroMatricula(),
						parceiro.getNomeParceiro(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}

		} else if (EPesquisaFiltro.PRODUTO.equals(nomeTabelaOrigem)) {

			final QueryBuilder queryProduto = new QueryBuilder(Produto.class);
			queryProduto.field(EPesquisaFiltroTabelaOrigem.PRODUTO.getStrBusca(),
					strBusca,
					true);
			
			for (Produto produto : (List<Produto>) queryProduto.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(produto.getPK()),
						null,
						produto.getCodigo(),
						produto.getDescricao(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}
			
		} else if (EPesquisaFiltro.SAFRA.equals(nomeTabelaOrigem)) {

			final QueryBuilder querySafra = new QueryBuilder(Safra.class);
			querySafra.field(EPesquisaFiltroTabelaOrigem.SAFRA.getStrBusca(),
							strBusca,
							true);
			
			for (Safra safra : (List<Safra>) querySafra.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(safra.getPK()),
						null,
						null,
						safra.getDescricao(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}
		} else if (EPesquisaFiltro.UNIDADE_FEDERATIVA.equals(nomeTabelaOrigem)) {
			final QueryBuilder queryUnidadeFederativa = new QueryBuilder(UnidadeFederativa.class);
			// States are matched with fieldEQ on the search string, while every other table uses
			// field with a third argument of true.
			queryUnidadeFederativa.fieldEQ(EPesquisaFiltroTabelaOrigem.UNIDADE_FEDERATIVA.getStrBusca(),strBusca);

			for (UnidadeFederativa unidadeFederativa : (List<UnidadeFederativa>) queryUnidadeFederativa.getLista()) {
				final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(unidadeFederativa.getPK()),
						null,
						unidadeFederativa.getSigla(),
						unidadeFederativa.getDescricao(),false);
				pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
			}
		}
		// Sorting uses PesquisaTabelaOrigemTO's natural order and happens before the selection
		// pass, so the checks do not affect order.
		Collections.sort(pesquisaTabelaOrigemTOList);
		
		for (PesquisaTabelaOrigemTO to : pesquisaTabelaOrigemTOList) {
			// pesquisaTabelaOrigemSelecionados must not be null. Keys are compared as the text
			// produced by String.valueOf of each row's PK, so selected ids must use the same form.
			if (pesquisaTabelaOrigemSelecionados.contains(to.getPk()) ) {
				to.setChecked(true);
			}
		}
		
		listenerPesquisaTabelaOrigem.atualizarTabelaOrigemLista(pesquisaTabelaOrigemTOList);
	}

	/**
	 * Applies a single-selection answer. It rewrites the options of the question, then builds an
	 * origin-table TO from the stored options and sends it to the question listener for normal
	 * questions, or to the result listener for header questions.
	 */
	public void alterarPesquisaPerguntaResultadoOpcaoSimplesSelecao(final PesquisaDadosTela dados) throws Exception {
		
		final String idPesquisaPergunta = dados.getPesquisaPerguntaTO().getPk();
		getPesquisaPerguntaResultado(idPesquisaPergunta);
		
		if (pesquisaPerguntaResultado != null) {
			alterarPesquisaPerguntaResultadoOpcao(dados,pesquisaPerguntaResultado.getPkString());
		}
		
		// Read after alterarPesquisaPerguntaResultadoOpcao, so the list holds the options just
		// created from the screen data.
		final List<PesquisaPerguntaResultadoOpcaoEntity> pesqPergResultOpcList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();
		
		if (pesqPergResultOpcList != null && pesqPergResultOpcList.size() > 0) {
			
			PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = null;
			
			for (PesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcaoEntity : pesqPergResultOpcList) {

				final PesquisaPergResulOpcao pesquisaPergResulOpcao = EntityHelper.getDbEntity(pesquisaPerguntaResultadoOpcaoEntity);

				// The variable is overwritten on each pass, so the listener receives the TO built
				// for the last option in the list.
				pesquisaTabelaOrigemTO = new PesquisaPerguntaResultadoOpcaoQueryBuilder().
																				criarPesquisaTabelaOrigemTO(
																						pesquisaPergResulOpcao,
																						dados.getPesquisaPerguntaTO().getNomeTabelaOrigem(), 
																						true,
																						pesquisaTabelaOrigemTO,
																						String.valueOf(pesquisaPergResulOpcao.getIdRegistroTabelaOrigem()));
			}
			
			// Normal questions are also marked answered; the else branch below sends a null
			// selection and marks them unanswered.
			if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
				listenerPesquisaPergunta.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),pesquisaTabelaOrigemTO);
				listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),true);
			} else {
				listenerPesquisaResultado.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),pesquisaTabelaOrigemTO);
			}
		} else {
			if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
				listenerPesquisaPergunta.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),
						null); 
				listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),false);
			} else {
				listenerPesquisaResultado.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),null);
			}
		}
	}

	/**
	 * Stores a typed value on the current question result without saving it, using the same
	 * blank-or-changed rule as the description. For example, stored "10" and typed "10" does
	 * nothing, while typed "" sets "" and reports the question unanswered.
	 */
	public void alterarPesquisaPerguntaResultadoTextBox(final PesquisaDadosTela dados) throws Exception {

		final String idPesquisaPergunta = dados.getPesquisaPerguntaTO().getPk();
		getPesquisaPerguntaResultado(idPesquisaPergunta);
		final String valor = dados.getValor();
		final String perguntaResultadoValor = pesquisaPerguntaResultado.getValor();

		if ((((valor != null) && (valor.trim().length() != 0)) || ((perguntaResultadoValor != null) && (perguntaResultadoValor.trim().length() != 0)))
				&& ((valor == null) || (valor.trim().length() <= 0)
						|| (perguntaResultadoValor == null) || (perguntaResultadoValor.trim().length() <= 0)
						|| (!perguntaResultadoValor.equalsIgnoreCase(valor)))) {
			pesquisaPerguntaResultado.setValor(valor);
			boolean isPerguntaRespondida = false;
			// Answered only when the stored value is non-blank after trimming.
			if (pesquisaPerguntaResultado != null && pesquisaPerguntaResultado.getValor() != null && pesquisaPerguntaResultado.getValor().trim().length() > 0) {
				isPerguntaRespondida = true;
			}
			listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),isPerguntaRespondida);
		}

	}

	/**
	 * Same blank-or-changed rule for the observation. Unlike the text value, this notifies the
	 * question listener and saves the question result at once.
	 */
	public void alterarPesquisaPerguntaResultadoObservacao(
			final String idPesquisaPergunta,final String observacao) throws Exception {

		getPesquisaPerguntaResultado(idPesquisaPergunta);
		final String perguntaResultadoObservacao = pesquisaPerguntaResultado.getObservacao();

		if ((((observacao != null) && (observacao.trim().length() != 0)) || ((perguntaResultadoObservacao != null) && (perguntaResultadoObservacao
				.trim().length() != 0)))
				&& ((observacao == null)
						|| (observacao.trim().length() <= 0)
						|| (perguntaResultadoObservacao == null)
						|| (perguntaResultadoObservacao.trim().length() <= 0) || (!perguntaResultadoObservacao
						.equalsIgnoreCase(observacao)))) {
			pesquisaPerguntaResultado.setObservacao(observacao);
			listenerPesquisaPergunta.atualizarPesquisaPerguntaObservacao(pesquisaPerguntaResultado.getObservacao());
			// Saves in its own transaction and clears the question result's tracked changes after
			// commit.
			persistirPesquisaPerguntaResultado();
		}

	}

	/**
	 * Saves one question. It selects the question's result, saves the current result and the
	 * survey, then handles options. If the question has options in memory, the stored options
	 * found by query are queued for removal and each in-memory option is saved, which also saves
	 * the question result. Without options, only the question result is saved.
	 */
	@Override
	public void gravarPesquisaPergunta(final PesquisaDadosTela dados)	throws Exception {

		getPesquisaPerguntaResultado(dados.getPesquisaPerguntaTO().getPk());

		// The option list is taken from the entity before any saving, and the save loop below
		// iterates over it.
		final List<PesquisaPerguntaResultadoOpcaoEntity> pesquisaPerguntaResultadoOpcaoEntityList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();

		persistirPesquisaResultado();
		
		//remove todas os registros atuais
		if (pesquisaPerguntaResultadoOpcaoEntityList != null && pesquisaPerguntaResultadoOpcaoEntityList.size() > 0) {

			if (pesquisaPerguntaResultado != null) {
				final Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultadoIdentity = Identity.createFrom(pesquisaPerguntaResultado.getPkString());
				// Stored options are found by the question-result key. Each is passed to
				// removerPesquisaPerguntaResultadoOpcaoEntity, which unlinks it and queues it for
				// deletarPergunaResultadoOpcaoRemovidos.
				final List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPergResulOpcaoTOList = BuscasPesquisaPerguntadoResultadoOpcao.resultado(idPesquisaPergResultadoIdentity).getPesquisaPergResulOpcaoTOList();
			
				for (PesquisaPerguntaResultadoOpcaoTO pesquisaPergResultadoOpcao : pesquisaPergResulOpcaoTOList) {
					removerPesquisaPerguntaResultadoOpcaoEntity(pesquisaPergResultadoOpcao.getPk());
				}
				
			}

			for (Iterator iterator = pesquisaPerguntaResultadoOpcaoEntityList.iterator(); iterator.hasNext();) {
				final Class<IPesquisaPerguntaResultadoOpcaoEntity> classeOpcao = IPesquisaPerguntaResultadoOpcaoEntity.class; 
				final PesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcaoEntity = (PesquisaPerguntaResultadoOpcaoEntity) iterator.next();
				// Each option is placed in the shared option field because
				// persistirPesquisaPerguntaResultadoOpcao saves whatever that field holds. The
				// field is reset to null after each save.
				pesquisaPerguntaResultadoOpcao = ObservarAlteracoes.criarObservador(classeOpcao,pesquisaPerguntaResultadoOpcaoEntity);
				persistirPesquisaPerguntaResultadoOpcao();
				pesquisaPerguntaResultadoOpcao = null;
			}
		} else {
			persistirPesquisaPerguntaResultado();
		}
	}
	
	/**
	 * Saves every question result of the current result. Those with options are saved option by
	 * option, each save also saving its question result; the rest are saved directly. Then the
	 * result and survey are saved. The current question-result field ends on the last item in the
	 * list.
	 */
	@Override
	public void gravarPesquisa() throws Exception {

		final List<PesquisaPerguntaResultadoEntity> pesquisaPergResultadoList = pesquisaResultado.getPesquisaPergResultadoList();
		

		//Grava todas os relacoes 
		for (Iterator iterator = pesquisaPergResultadoList.iterator(); iterator.hasNext();) {
			final Class<IPesquisaPerguntaResultadoEntity> classeResultado = IPesquisaPerguntaResultadoEntity.class;
			final PesquisaPerguntaResultadoEntity pesquisaPerguntaResultadoEntity = (PesquisaPerguntaResultadoEntity) iterator.next();
			// A fresh proxy per entry lets the persistir* helpers, which read the fields, save
			// this entry.
			pesquisaPerguntaResultado = ObservarAlteracoes.criarObservador(classeResultado,pesquisaPerguntaResultadoEntity);
			
			if (pesquisaPerguntaResultado != null && pesquisaPerguntaResultado != null) {
				final List<PesquisaPerguntaResultadoOpcaoEntity> pesquisaPerguntaResultadoOpcaoEntityList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();
				
				if (pesquisaPerguntaResultadoOpcaoEntityList != null && pesquisaPerguntaResultadoOpcaoEntityList.size() > 0) {
					for (Iterator iterator1 = pesquisaPerguntaResultadoOpcaoEntityList.iterator(); iterator1.hasNext();) {
					final Class<IPesquisaPerguntaResultadoOpcaoEntity> classeOpcao = IPesquisaPerguntaResultadoOpcaoEntity.class;	
					final PesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcaoEntity = (PesquisaPerguntaResultadoOpcaoEntity) iterator1.next();
					pesquisaPerguntaResultadoOpcao = ObservarAlteracoes.criarObservador(classeOpcao,pesquisaPerguntaResultadoOpcaoEntity);
					persistirPesquisaPerguntaResultadoOpcao();
					
					}
				} else {
					persistirPesquisaPerguntaResultado();
				}
			}
		}

		// Saving the result also saves the survey, so the call after it writes the survey a second
		// time.
		persistirPesquisaResultado();
		persistirPesquisa();

	}	

	/**
	 * Applies a multiple-selection answer. It rewrites the options, builds one origin-table TO per
	 * stored option and sends the whole list to the question listener. This happens for header
	 * questions as well, but only non-header questions get the answered flag.
	 */
	@Override
	public void alterarPesquisaPerguntaResultadoOpcaoListaMultiSelecao(PesquisaDadosTela dados,final String observacao) throws Exception {
		final String idPesquisaPergunta = dados.getPesquisaPerguntaTO().getPk();
		getPesquisaPerguntaResultado(idPesquisaPergunta);
		
		if (pesquisaPerguntaResultado != null) {
			alterarPesquisaPerguntaResultadoOpcao(dados,pesquisaPerguntaResultado.getPkString());
		}
		

		final List<PesquisaPerguntaResultadoOpcaoEntity> pesqPergResultOpcList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();
		
		if (pesqPergResultOpcList != null && pesqPergResultOpcList.size() > 0) {
			
			final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList = new ArrayList<PesquisaTabelaOrigemTO>(0);
			PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = null;
			
			for (PesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcaoEntity : pesqPergResultOpcList) {

				final PesquisaPergResulOpcao pesquisaPergResulOpcao = EntityHelper.getDbEntity(pesquisaPerguntaResultadoOpcaoEntity);

				pesquisaTabelaOrigemTOList.add(new PesquisaPerguntaResultadoOpcaoQueryBuilder().
																				criarPesquisaTabelaOrigemTO(
																						pesquisaPergResulOpcao,
																						dados.getPesquisaPerguntaTO().getNomeTabelaOrigem(), 
																						true,
																						pesquisaTabelaOrigemTO,
																						String.valueOf(pesquisaPergResulOpcao.getIdRegistroTabelaOrigem())));
			}
			
			// Sent only when at least one option exists; with no options the question listener
			// gets no list update.
			listenerPesquisaPergunta.atualizarListaMultiplaSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),pesquisaTabelaOrigemTOList);
			
			if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
				listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),true);
			} 
		} else {
			if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
				listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),false);
			}
		}
	}
	
	/**
	 * Resends the current question result's options to the screen without changing data. "PM" gets
	 * the full list, and "PS" gets the last option's TO on both the question and result listeners.
	 * Other components only get the answered flag, and only when not a header. A null dados does
	 * nothing.
	 */
	public void notifyPesquisa(PesquisaDadosTela dados) throws WSException {
		if (dados != null) {
			final List<PesquisaPerguntaResultadoOpcaoEntity> pesqPergResultOpcList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();
			if (pesqPergResultOpcList != null && pesqPergResultOpcList.size() > 0) {
				final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList = new ArrayList<PesquisaTabelaOrigemTO>(0);
				PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = null;
				for (PesquisaPerguntaResultadoOpcaoEntity pesquisaPerguntaResultadoOpcaoEntity : pesqPergResultOpcList) {
					
					final PesquisaPergResulOpcao pesquisaPergResulOpcao = EntityHelper.getDbEntity(pesquisaPerguntaResultadoOpcaoEntity);
					pesquisaTabelaOrigemTO = new PesquisaPerguntaResultadoOpcaoQueryBuilder().
																					criarPesquisaTabelaOrigemTO(
																							pesquisaPergResulOpcao,
																							dados.getPesquisaPerguntaTO().getNomeTabelaOrigem(), 
																							true,
																							pesquisaTabelaOrigemTO,
																							String.valueOf(pesquisaPergResulOpcao.getIdRegistroTabelaOrigem()));
					pesquisaTabelaOrigemTOList.add(pesquisaTabelaOrigemTO);
				}
				// The component code decides which listener method fits: the list for "PM", a
				// single item for "PS".
				if (dados.getPesquisaPerguntaTO().getSglComponente().equals("PM")) {
					listenerPesquisaPergunta.atualizarListaMultiplaSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(),pesquisaTabelaOrigemTOList);	
				} else if (dados.getPesquisaPerguntaTO().getSglComponente().equals("PS")) {
					listenerPesquisaPergunta.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(), pesquisaTabelaOrigemTO);
					listenerPesquisaResultado.atualizarItemSimplesSelecao(dados.getPesquisaPerguntaTO().getNumeroPergunta(), pesquisaTabelaOrigemTO);
				}
				
				if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
					listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),true);
				}
			} else {
				if (!dados.getPesquisaPerguntaTO().isIdnCabecalho()) {
					listenerPesquisaResultado.atualizarPesquisaPergunta(dados.getPesquisaPerguntaTO().getPk(),false);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the options of the current question result from screen data. It unlinks all
	 * existing options and saves, then creates one option per origin-table id (only for "PM" or
	 * "PS" components) and one per answer id. The new options are held in memory and saved later
	 * by the gravar* methods.
	 */
	private void alterarPesquisaPerguntaResultadoOpcao(final PesquisaDadosTela dados, final String idPesquisaPergResultado) throws Exception {

		final PesquisaPerguntaTO pesquisaPerguntaTO = dados.getPesquisaPerguntaTO();
		final List<String> idPesquisaPergRespostaList = dados.getIdPesquisaPergRespostaList();
		final List<String> idPesquisaTabelaOrigemList = dados.getIdPesquisaTabelaOrigemList();
		
		// remove link com a entidade pesquisa pergunta resultado opcao
		pesquisaPerguntaResultado.removePesquisaPerguntaResultadoOpcaoList();
		// The save comes before the new options are created, so the unlinking is stored on its
		// own.
		persistirPesquisaPerguntaResultado();

		// Origin-table ids are used only for the two selection components; for other components
		// they are ignored even when present.
		if ((pesquisaPerguntaTO.getSglComponente().equals("PM") || pesquisaPerguntaTO.getSglComponente().equals("PS"))
				&& (idPesquisaTabelaOrigemList != null) && (idPesquisaTabelaOrigemList.size() > 0)) {
			for (String idPesquisaTabelaOrigem : idPesquisaTabelaOrigemList) {
				criarPesquisaPerguntaResultadoOpcao(idPesquisaPergResultado,idPesquisaTabelaOrigem, null);
			}
		}

		// Answer-id options are created for any component, after the origin-table ones.
		if (idPesquisaPergRespostaList != null && idPesquisaPergRespostaList.size() > 0) {

			for (String idPesquisaPergResposta : idPesquisaPergRespostaList) {
				criarPesquisaPerguntaResultadoOpcao(idPesquisaPergResultado,null, idPesquisaPergResposta);
			}

		}
	}
	
	/**
	 * Makes a question current, creating an in-memory question result when the current result has
	 * none for it.
	 */
	@Override
	public void selecionarPergunta(final String idPergunta) throws Exception {
	
		// Define a pergunta
		getPesquisaPerguntaResultado(idPergunta);
	}


	/**
	 * Unlinks one option from the current question result and queues it for deletion when the
	 * option query finds it. It then reports whether options remain. When none remain, the whole
	 * question result is discarded through descartarAlteracoesPesquisaPerguntaResultado, which
	 * also nulls the current fields.
	 */
	@Override
	public void removerPesquisaPerguntaResultadoOpcaoEntity(final String idPesquisaPerguntaResultadoOpcao) throws Exception {

		// Reselects by the current question's own id, which needs a current question result and
		// refreshes the proxy held in the field.
		getPesquisaPerguntaResultado(pesquisaPerguntaResultado.getPesquisaPergunta().toString());
		pesquisaPerguntaResultado.removePesquisaPerguntaResultadoOpcao(idPesquisaPerguntaResultadoOpcao);
		
		Repository<PesquisaPerguntaResultadoOpcaoEntity, PesquisaPergResulOpcao> repository = Repository.get(PesquisaPerguntaResultadoOpcaoEntity.class);
		Identity<PesquisaPerguntaResultadoOpcaoEntity> idPesquisaPergResultadoOpcaoIdentity = Identity.createFrom(idPesquisaPerguntaResultadoOpcao);
		List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPergResulOpcaoTOList = BuscasPesquisaPerguntadoResultadoOpcao.pesquisaPerguntaResultadoOpcao(idPesquisaPergResultadoOpcaoIdentity).getPesquisaPergResulOpcaoTOList();
		
		if (pesquisaPergResulOpcaoTOList != null && pesquisaPergResulOpcaoTOList.size() > 0) {
			// The id must parse as a long. The entity fetched here is the one
			// deletarPergunaResultadoOpcaoRemovidos later removes.
			PesquisaPerguntaResultadoOpcaoEntity entity = repository.getByPk(Long.valueOf(idPesquisaPerguntaResultadoOpcao)); 
			perguntaResultOpcaoRemovidos.add(entity);
		}
		List<PesquisaPerguntaResultadoOpcaoEntity> pesqPergResultOpcaoList = pesquisaPerguntaResultado.getPesqPergResultOpcaoList();
		if (pesqPergResultOpcaoList != null && pesqPergResultOpcaoList.size() != 0) {
			listenerPesquisaResultado.atualizarPesquisaPergunta(pesquisaPerguntaResultado.getPesquisaPergunta().toString(),true);			
		} else {
			listenerPesquisaResultado.atualizarPesquisaPergunta(pesquisaPerguntaResultado.getPesquisaPergunta().toString(),false);
			descartarAlteracoesPesquisaPerguntaResultado();

		}
	}
	
	/**
	 * Replaces the list with a new empty one rather than clearing the old one.
	 */
	private void limparPerguntaResultadoOpcaoRemovidos() {
		perguntaResultOpcaoRemovidos = new ArrayList<PesquisaPerguntaResultadoOpcaoEntity>(0);
	}
	
	/**
	 * Deletes every queued option in one transaction. The queue is emptied only after commit, so
	 * on failure the deletes roll back and the options stay queued.
	 */
	public void deletarPergunaResultadoOpcaoRemovidos() throws Exception {
		if (perguntaResultOpcaoRemovidos != null && perguntaResultOpcaoRemovidos.size() > 0) {
			try {	
				Repository<PesquisaPerguntaResultadoOpcaoEntity, PesquisaPergResulOpcao> repository = Repository.get(PesquisaPerguntaResultadoOpcaoEntity.class);
				DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
				for (PesquisaPerguntaResultadoOpcaoEntity entity : perguntaResultOpcaoRemovidos) {
					repository.remove(entity);
				}
				DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
				limparPerguntaResultadoOpcaoRemovidos();
			} catch (Exception e) {
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
				throw	e;
			}
		}
	} 
	
	
	/**
	 * Builds a new option tied to the current question result's key, adds it to that question
	 * result and makes it the current option. It then sets the origin record id and/or the stored
	 * answer found by id. An answer id that matches no row leaves the option without an answer.
	 */
	private void criarPesquisaPerguntaResultadoOpcao(final String idPesquisaPergResultado,
													 final String idPesquisaTabelaOrigem,
													 final String idPesquisaPergResposta) throws WSException, Exception {

		final Identity<PesquisaPerguntaResultadoEntity> pesquisaPergResultadoIdentity = Identity.createFrom(pesquisaPerguntaResultado.getPkString());
		final PesquisaPerguntaResultadoOpcaoBuilder pesquisaPergResulOpcaoBuilder = (PesquisaPerguntaResultadoOpcaoBuilder) Repository.get(PesquisaPerguntaResultadoOpcaoEntity.class).createNew();
		// The link uses the current question result's key, not the idPesquisaPergResultado
		// argument.
		final PesquisaPerguntaResultadoOpcaoEntity pesquisaPergResulOpcaoEntity = pesquisaPergResulOpcaoBuilder.setPesquisaPergResultado(pesquisaPergResultadoIdentity).create();
		pesquisaPerguntaResultado.addPesquisaPergResulOpcao(pesquisaPergResulOpcaoEntity);
		pesquisaPerguntaResultadoOpcao = ObservarAlteracoes.criarObservador(IPesquisaPerguntaResultadoOpcaoEntity.class, pesquisaPergResulOpcaoEntity);

		if (idPesquisaTabelaOrigem != null) {
			pesquisaPerguntaResultadoOpcao.setIdRegistroTabelaOrigem(idPesquisaTabelaOrigem);
		}
		if (idPesquisaPergResposta != null) {
			final Identity<PesquisaPerguntaRespostaEntity> pesquisaPergRespostaIdentity = Identity.createFrom(idPesquisaPergResposta);

			// Looked up through the query helper as a database row, which is then set on the
			// option.
			PesquisaPergResposta pesquisaPergResposta = (PesquisaPergResposta) BuscasPesquisaPerguntaResposta.pesquisaPerguntaRespsota(pesquisaPergRespostaIdentity).getUniqueResult();

			if (pesquisaPergResposta != null) {
				pesquisaPerguntaResultadoOpcao.setPesquisaPergResposta(pesquisaPergResposta);
			}
		}
	}

	/**
	 * Unlinks the question result from the current result in memory, then deletes its row in its
	 * own transaction. The id must be numeric and stored, since the row is fetched by its long
	 * value.
	 */
	public void removerPesquisaPerguntaResultado(final String idPesquisaPergResultado) throws Exception {
		final Identity<PesquisaPerguntaResultadoEntity> pesquisaPerguntaResultadoIdentity = Identity.createFrom(idPesquisaPergResultado);
		pesquisaResultado.removerPesquisaPergResultado(pesquisaPerguntaResultadoIdentity);
		
		final Repository<PesquisaPerguntaResultadoEntity, PesquisaPergResultado> repository = Repository.get(PesquisaPerguntaResultadoEntity.class);
		
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(pesquisaPerguntaResultadoIdentity.longValue())); 
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction(); 
		} catch (Exception e) { 
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction(); 
			throw e; 
		}
	}
	
	/**
	 * Unlinks the result from the survey. If the DAO reports it transmitted, it throws
	 * RespostaTransmitidaException; otherwise it deletes the result in a transaction. It then
	 * refreshes the survey listener's result list, filtered by location when idLocal is given.
	 */
	public void removerPesquisaResultado(final String idPesquisaResultado, final String idLocal) throws Exception {
		final Identity<PesquisaResultadoEntity> pesquisaResultadoIdentity = Identity.createFrom(idPesquisaResultado);
		pesquisa.removerPesquisaResultado(pesquisaResultadoIdentity);

		
		final Repository<PesquisaResultadoEntity, PesquisaResultado> repository = Repository.get(PesquisaResultadoEntity.class);
		// Verifica se a pesquisa resultado foi transmitida
		PesquisaResultado pes = new PesquisaResultado();
		pes.setPK(pesquisaResultadoIdentity.longValue());
		if (DAOFactory.getDao(PesquisaResultado.class).isTransmitida(pes)) {
			throw new RespostaTransmitidaException();
		}
		
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(pesquisaResultadoIdentity.longValue())); 
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction(); 
		} catch (Exception e) { 
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction(); 
			throw e; 
		}

		if (pesquisaResultado != null) {
			pesquisaResultado.limparAlteracoes();
		}
		
		// With a location, the filtered overload gets a null model and client 0; the null model
		// makes it filter by location. idLocal must be numeric.
		if (idLocal != null && !idLocal.isEmpty()) {
			listenerPesquisa.atualizarPesquisaResultadoLista(buscarPesquisaResultadoTOList(pesquisa.getPkString(),null,0,Long.parseLong(idLocal)));
		} else {
			listenerPesquisa.atualizarPesquisaResultadoLista(buscarPesquisaResultadoTOList(pesquisa.getPkString()));
		}
	}
	/**
	 * Saves the current question result in its own transaction and clears its tracked changes only
	 * after a successful commit.
	 */
	private void persistirPesquisaPerguntaResultado() throws Exception {

		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

			Repository.get(PesquisaPerguntaResultadoEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) pesquisaPerguntaResultado);

			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}

		pesquisaPerguntaResultado.limparAlteracoes();
	}

	/**
	 * Saves the current option, then its question result, each in a separate transaction. If the
	 * question-result save fails, the option save is already committed.
	 */
	private void persistirPesquisaPerguntaResultadoOpcao() throws Exception {

		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

			Repository.get(PesquisaPerguntaResultadoOpcaoEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) pesquisaPerguntaResultadoOpcao);

			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}

		// atualiza
		pesquisaPerguntaResultadoOpcao.limparAlteracoes();
		persistirPesquisaPerguntaResultado();
	}

	/**
	 * A missing or new id falls back to this facade's survey id.
	 */
	private PesquisaTO buscarPesquisaTO(final String idPesquisa) throws WSException {
		
		Identity<PesquisaEntity> p = Identity.createFrom(idPesquisa);
		
		if (p == null || p.isNew()) {
			p = Identity.createFrom(getIdPesquisa());
		}
		
		return BuscasPesquisa.buscarPorPesquisa(p).getPesquisaTO();
	}
	
	/**
	 * Result list for a survey, filtered by client or location. idLocal 0 returns an empty list at
	 * once. A PARCEIRO model filters by client and returns empty when idCliente is 0; any other
	 * model filters by location. For example, model PARCEIRO with idCliente 0 and idLocal 5 gives
	 * an empty list, while another model with idLocal 5 lists results for location 5.
	 */
	private List<PesquisaResultadoTO> buscarPesquisaResultadoTOList(final String idPesquisa, ESglModeloPesquisa sglModelo, long idCliente, long idLocal) throws WSException {
	
		if (idLocal == 0) {
			return new ArrayList<PesquisaResultadoTO>(0);
		} else {
			Identity<PesquisaEntity> p = Identity.createFrom(idPesquisa);
			Identity<LocalAggregate> l = Identity.createFrom(idLocal);
			
			// When the given id is missing or new, both the id and the model come from this
			// facade's survey.
			if (p == null || p.isNew()) {
				p = Identity.createFrom(getIdPesquisa());
				sglModelo = pesquisa.getESglModeloPesquisa();
			}
			PesquisaResultadoQueryBuilder query = BuscasPesquisaResultado.pesquisa(p);
			
			if (sglModelo != null && (sglModelo == ESglModeloPesquisa.PARCEIRO)) {
				if (idCliente == 0) {
					return new ArrayList<PesquisaResultadoTO>(0);
				} else {
					Identity<ClienteEntity> c = Identity.createFrom(idCliente);
					query.cliente(c);
				}
			} else {
				query.local(l);
			}
			
		
			return query.getPesquisaResultadoTOList();
		}
	}
	
	/**
	 * Unfiltered list of every result of the survey, with the same fallback to this facade's
	 * survey id.
	 */
	private List<PesquisaResultadoTO> buscarPesquisaResultadoTOList(final String idPesquisa) throws WSException {
	
		Identity<PesquisaEntity> p = Identity.createFrom(idPesquisa);
		
		if (p == null || p.isNew()) {
			p = Identity.createFrom(getIdPesquisa());
		}

		return BuscasPesquisaResultado.pesquisa(p).getPesquisaResultadoTOList();
	}
	

	/**
	 * Looks up one stored result by key. Callers in this class treat a null return as not stored.
	 */
	@Override
	public PesquisaResultadoTO buscarPesquisaResultadoTO(final String idPesquisaResultado) throws WSException {
		
		final Identity<PesquisaResultadoEntity> pesquisaResultado = Identity.createFrom(idPesquisaResultado);
		
		return BuscasPesquisaResultado.resultado(pesquisaResultado).getPesquisaResultadoTO();
	}
	
	
	/**
	 * Joins a question with its possible answers and, when editing, its stored answer and options.
	 * A question counts as answered when the stored answer has a value or options. Failing that,
	 * it counts when the in-memory current question result for the same question has a value or
	 * options. When not editing, nothing is loaded and the question is reported unanswered.
	 */
	private PerguntaTO buscarPerguntaTO(final PesquisaPerguntaTO pesquisaPerguntaTO, final boolean isPesquisaEdicao) throws WSException {
		
		boolean isPerguntaRespondida = false;
		
		PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoRespostasTO = null;
		
		final List<PesquisaPerguntaRespostaTO> pesquisaPergRespostaTOList = buscarPerguntaRespostaTOList(pesquisaPerguntaTO.getPk());
		
		if (isPesquisaEdicao) {
			pesquisaPerguntaResultadoRespostasTO = buscarRespostasTO(pesquisaPerguntaTO);
			
			final PesquisaPerguntaResultadoTO pesqPergResultadoTO = pesquisaPerguntaResultadoRespostasTO.getPesquisaPerguntaResultadoTO();
			// The current question result is used only when it belongs to this question, so
			// unsaved edits on one question cannot mark another as answered.
			final IPesquisaPerguntaResultadoEntity perguntaResultadoAtual = (pesquisaPerguntaResultado != null && pesquisaPerguntaResultado.getPesquisaPergunta().toString().equals(pesquisaPerguntaTO.getPk())) ? pesquisaPerguntaResultado : null;
			final List<PesquisaPerguntaResultadoOpcaoEntity> pesqPergResultOpcaoList = (perguntaResultadoAtual == null) ? null : perguntaResultadoAtual.getPesqPergResultOpcaoList();
			
			/*verifica se tem algum valor */
			if ((pesqPergResultadoTO != null && ((pesqPergResultadoTO.getValor() != null) || (pesquisaPerguntaResultadoRespostasTO.getPesquisaPerguntaResultadoOpcaoTOList() != null && pesquisaPerguntaResultadoRespostasTO.getPesquisaPerguntaResultadoOpcaoTOList().size() > 0))))  {
				isPerguntaRespondida = true;
			}	else if (( perguntaResultadoAtual != null && ((perguntaResultadoAtual.getValor() != null) || (pesqPergResultOpcaoList != null && pesqPergResultOpcaoList.size() > 0)))) {
				isPerguntaRespondida = true;
			}	else {isPerguntaRespondida = false;}

			
			/*verifica se tem o text box preenchido*/
			if ((pesqPergResultadoTO != null && (pesqPergResultadoTO.getValor() != null) ||
				(perguntaResultadoAtual != null) && (perguntaResultadoAtual.getValor() != null)))  {
				// This second check can only turn answered on. Only null is tested, so a stored or
				// in-memory value that is an empty string still counts.
				isPerguntaRespondida = true;
			}
		}

		return new PerguntaTO(pesquisaPerguntaTO,
				pesquisaPergRespostaTOList,
				pesquisaPerguntaResultadoRespostasTO,
				isPerguntaRespondida);
	}
	
	
	/**
	 * Only active questions are searched; numeroPergunta is passed through to the query.
	 */
	private PesquisaPerguntaTO buscarPesquisaPerguntaTO(final String idPesquisaPergunta, final long numeroPergunta) throws WSException {

		final Identity<PesquisaPerguntaEntity> pesquisaPergunta = Identity.createFrom(idPesquisaPergunta);
		return BuscasPesquisaPergunta.pergunta(pesquisaPergunta).somenteAtivos().getPesquisaPerguntaTO(numeroPergunta);
	}

	/**
	 * idnCabecalho 1 selects header questions and 0 the others, among active questions only.
	 */
	private List<PesquisaPerguntaTO> buscarPerguntaTOList(final Identity<PesquisaEntity> idPesquisa, final byte idnCabecalho) throws WSException {
	
		return BuscasPesquisaPergunta.pesquisa(idPesquisa).idnCabecalho(idnCabecalho).somenteAtivos().getPesquisaPerguntaTOList();
	}
	
	/**
	 * Loads the stored answer of a question in the current result. For non-text components, and
	 * only when the result has a non-blank key, it also loads the checked options and their
	 * origin-table TOs. Labels are left empty for callers to fill. Requires a current result.
	 */
	public PesquisaPerguntaResultadoRespostasTO buscarRespostasTO(final PesquisaPerguntaTO pesquisaPerguntaTO) throws WSException {

		List<PesquisaPerguntaResultadoOpcaoTO> pergOpcaoList = new ArrayList<PesquisaPerguntaResultadoOpcaoTO>(0);
		final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList = new ArrayList<PesquisaTabelaOrigemTO>(0);
		PesquisaPerguntaResultadoTO pesquisaPergResultadoTO = buscarPerguntaResultadoTO(pesquisaPerguntaTO.getPk(),pesquisaResultado.getPkString());
		
		// "TX" questions keep an empty option list, since their answer is the text value alone.
		if (!pesquisaPerguntaTO.getSglComponente().equals("TX") && pesquisaResultado.getPkString() != null && pesquisaResultado.getPkString().trim().length() > 0) {
			boolean isChecked = true;
			pergOpcaoList = buscarPerguntaResultadoOpcaoTOList(pesquisaPergResultadoTO, pesquisaPerguntaTO.getNomeTabelaOrigem(),isChecked);
			
			if (pergOpcaoList != null) {
				for (PesquisaPerguntaResultadoOpcaoTO pesquisaPergResulOpcaoTO : pergOpcaoList) {
					pesquisaTabelaOrigemTOList.add(pesquisaPergResulOpcaoTO.getPesquisaTabelaOrigemTO());
				}
			}
		}
		// Empty labels and false flags; getDadosIniciaisPesquisaTabelaOrigem builds its own TO
		// with real labels from these lists.
		return new com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO("", "", "", "", "", false, false, pesquisaPergResultadoTO,pergOpcaoList,pesquisaTabelaOrigemTOList);
	}

	private PesquisaPerguntaResultadoTO buscarPerguntaResultadoTO(final String idPesquisaPergunta,final String idPesquisaResultado) throws WSException {
		
		final Identity<PesquisaPerguntaEntity> pesquisaPergunta = Identity.createFrom(idPesquisaPergunta);
		final Identity<PesquisaResultadoEntity> pesquisaResultado = Identity.createFrom(idPesquisaResultado);

		return BuscasPesquisaPerguntaResultado.pergunta(pesquisaPergunta).resultado(pesquisaResultado).getPesquisaPerguntaResultadoTO();
	}

	/**
	 * A null answer TO yields an empty list without querying; otherwise the query returns options
	 * for the given origin table and checked state.
	 */
	private List<PesquisaPerguntaResultadoOpcaoTO> buscarPerguntaResultadoOpcaoTOList(final PesquisaPerguntaResultadoTO pesquisaPergResultadoTO,
																					  final String nomeTabelaOrigem,
																					  final boolean isChecked) throws WSException {
		
		List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPerguntaResultadoOpcaoTOList = new ArrayList<PesquisaPerguntaResultadoOpcaoTO>(0);
		
		if (pesquisaPergResultadoTO != null) {
			final Identity<PesquisaPerguntaResultadoEntity> idPesquisaPerguntaResultado = Identity.createFrom(pesquisaPergResultadoTO.getPk());
			pesquisaPerguntaResultadoOpcaoTOList = BuscasPesquisaPerguntadoResultadoOpcao.resultado(idPesquisaPerguntaResultado).getPesquisaPerguntaResulOpcaoTOList(nomeTabelaOrigem, isChecked);
		}
		
		return pesquisaPerguntaResultadoOpcaoTOList;
	}

	/**
	 * Lists the possible answers of a question, which buscarPerguntaTO attaches to every question
	 * whether editing or not.
	 */
	private List<PesquisaPerguntaRespostaTO> buscarPerguntaRespostaTOList(final String idPergunta) throws WSException {
		final Identity<PesquisaPerguntaEntity> pergunta = Identity.createFrom(idPergunta);
		return BuscasPesquisaPerguntaResposta.pergunta(pergunta).getPesquisaPerguntaRespostaTOList();
	}
	
	/**
	 * Editable exactly when the DAO does not report the result as transmitted; the same check
	 * makes removerPesquisaResultado throw.
	 */
	@Override
	public Boolean permiteEditarPesquisaResulta(Long idPesquisaResultado) throws Exception {
		PesquisaResultado pes = new PesquisaResultado();
		pes.setPK(idPesquisaResultado);
		return !DAOFactory.getDao(PesquisaResultado.class).isTransmitida(pes);
		
	}

	
}
