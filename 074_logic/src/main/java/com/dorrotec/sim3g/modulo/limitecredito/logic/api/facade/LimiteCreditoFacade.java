/*
 * Keeps one credit-limit aggregate in the field `aggregate` as the record being edited, and
 * publishes results to the listener delegator. Callers select or create that aggregate with
 * alteraLimiteCredito, set its parts through the altera* methods (most of which turn string ids
 * into Identity values), add movements, and finally call gravarLimiteCredito to validate and
 * persist it. The pesquisar* lookups do not touch the field. They build query builders from
 * whichever optional filters are present, run them on repositories or a DAO, and hand the results
 * to the listener; most of them also return the results.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoLimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.ILimiteCreditoFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosIniciaisLimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateFactory;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.validacao.ValidaLimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregateFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LimiteCreditoFacade implements ILimiteCreditoFacade {

	//--------------------------------------------------
	// Estado
	//--------------------------------------------------

	private ILimiteCreditoFacadeListener listener;
	/**
	 * The single record that the altera* methods, adicionarMovimento and gravarLimiteCredito
	 * operate on; it is replaced only by the constructor and alteraLimiteCredito.
	 */
	private LimiteCreditoAggregate aggregate;

	//--------------------------------------------------
	// Construtores
	//--------------------------------------------------

	/**
	 * Construtor
	 * @param aggregate
	 */
	public LimiteCreditoFacade(LimiteCreditoAggregate aggregate){
		this.aggregate = aggregate;
		// The delegator implements the listener interface, so every call on `listener` in this
		// class is forwarded to whatever listeners are registered on it.
		listener = EventDelegatorFactory.createEventDelegator(ILimiteCreditoFacadeListener.class);
	}

	//--------------------------------------------------
	// Métodos
	//--------------------------------------------------

	public EventDelegatorFactory.IEventDelegator<ILimiteCreditoFacadeListener> getEventDelegatorListener() {
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator, which is where listeners are registered.
		return (EventDelegatorFactory.IEventDelegator<ILimiteCreditoFacadeListener>) listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraLimiteCredito(String limiteCredito) throws Exception {
		// A null identity means there is no existing record to load, so a fresh aggregate from the
		// factory replaces the current one; otherwise the stored aggregate is loaded. Either way,
		// unsaved edits on the previous aggregate are dropped.
		final Identity<LimiteCreditoAggregate> identity = Identity.createFrom(limiteCredito);
		if (identity != null) {
			final LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();
			aggregate = repository.get(identity);
		} else {
			final LimiteCreditoAggregateFactory factory = new LimiteCreditoAggregateFactory();
			aggregate = factory.novo();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraCliente(String cliente) throws Exception {
		// Like the other altera* methods, this only forwards to the current aggregate, so one must
		// already be set by the constructor or alteraLimiteCredito; a null identity is passed
		// through unchanged.
		final Identity<ClienteEntity> idCliente = Identity.createFrom(cliente);
		aggregate.alteraCliente(idCliente);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraLocal(String local) throws Exception {
		final Identity<LocalAggregate> idLocal = Identity.createFrom(local);
		aggregate.alteraLocal(idLocal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraUsuario(String usuario) throws Exception {
		final Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
		aggregate.alteraUsuario(idUsuario);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraFilial(String filial) throws Exception {
		final Identity<FilialEntity> idFilial = Identity.createFrom(filial);
		aggregate.alteraFilial(idFilial);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraSegmento(String segmento) throws Exception {
		final Identity<SegmentoEntity> idSegmento = Identity.createFrom(segmento);
		aggregate.alteraSegmento(idSegmento);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraTipoLimiteCredito(String tipoLimiteCredito) throws Exception {
		final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito = Identity.createFrom(tipoLimiteCredito);
		aggregate.alteraTipoLimiteCredito(idTipoLimiteCredito);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraDataInicioVigencia(Date dataVigencia) throws Exception {
		aggregate.alteraInicioVigencia(dataVigencia);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraFimVigencia(Date dataVigencia) throws Exception {
		aggregate.alteraFimVigencia(dataVigencia);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alteraSaldoLimite(BigDecimal saldoLimite, Usuario usuario) throws Exception {
		// The user is passed in explicitly here, whereas adicionarMovimento takes it from the
		// thread-local.
		aggregate.alteraSaldoLimite(saldoLimite, usuario);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pesquisarLimiteCredito(String cliente, String local, String usuario, String filial, String segmento,
									   String tipoLimiteCredito, Date dataInicioVigencia, Date dataFimVigencia, long usuarioLogado) throws Exception {
		// Each filter is optional: a null identity or null date adds no restriction, so with every
		// argument null the builder carries no filter from this method.
		final Identity<ClienteEntity> idCliente = Identity.createFrom(cliente);
		final Identity<LocalAggregate> idLocal = Identity.createFrom(local);
		final Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
		final Identity<FilialEntity> idFilial = Identity.createFrom(filial);
		final Identity<SegmentoEntity> idSegmento = Identity.createFrom(segmento);
		final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito = Identity.createFrom(tipoLimiteCredito);

		final LimiteCreditoQueryBuilder query = new LimiteCreditoQueryBuilder();
		if (idCliente != null) {
			query.parceiro(idCliente.longValue());
		}
		if (idLocal != null) {
			query.local(idLocal.longValue());
		}
		if (idUsuario != null) {
			query.usuario(idUsuario.longValue());
		}
		if (idFilial != null) {
			query.localFilial(idFilial.longValue());
		}
		// Segment and limit type are passed as Identity objects, while the other ids are passed as
		// long values.
		if (idSegmento != null) {
			query.segmento(idSegmento);
		}
		if (idTipoLimiteCredito != null) {
			query.tipoLimiteCredito(idTipoLimiteCredito);
		}
		if (dataInicioVigencia != null) {
			query.inicioVigencia(dataInicioVigencia);
		}
		if (dataFimVigencia != null) {
			query.fimVigencia(dataFimVigencia);
		}
		final List<LimiteCreditoTO> limites = new ArrayList<LimiteCreditoTO>(0);
		final List<LimiteCreditoAggregate> aggregates = new LimiteCreditoAggregateRepository().getList(query,true);
		// This loop variable shadows the field, so the search never changes the record being
		// edited.
		for (LimiteCreditoAggregate aggregate: aggregates) {
			limites.add(aggregate.getLimiteCreditoTO());
		}
		// Results reach the caller only through the listener; the method itself returns nothing.
		listener.atualizarListaLimiteCredito(limites);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pesquisarMovimentos(String limiteCredito) throws Exception {
		final Identity<LimiteCreditoAggregate> identity = Identity.createFrom(limiteCredito);
		if (identity != null) {
			final LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();
			// A local variable is used here as well, so showing movements of another record leaves
			// the field intact. Without an id, the listener receives an empty list instead of an
			// error.
			final LimiteCreditoAggregate aggregate = repository.get(identity);
			listener.atualizarMovimentos(aggregate.getMovimentoTO());
		} else {
			listener.atualizarMovimentos(new ArrayList<>(0));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ComboTO> pesquisarUsuariosHierarquia(String usuario, String termo) throws LogicException {
		try {
			final Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
			// The list is declared without a type argument so that the repository result can be
			// assigned to it and returned as List<ComboTO>.
			final List usuarios;
			if (idUsuario == null) {
				listener.atualizarUsuarios(new ArrayList<ComboTO>(0));
				usuarios = new ArrayList<ComboTO>(0);
			} else {
				final UsuarioQueryBuilder query = new UsuarioQueryBuilder();
				// The search is limited to users in the given user's hierarchy, to active users,
				// and to names matching `termo`.
				query.hierarquia(idUsuario);
				query.nome(termo);
				query.somenteAtivos();
				final UsuarioEntityRepository repository = new UsuarioEntityRepository();
				usuarios = repository.getList(query);
				listener.atualizarUsuarios(usuarios);
			}
			return usuarios;
		} catch (RepositoryException e) {
			// On failure the listener first receives an empty list, so the combo is cleared before
			// the LogicException propagates; the other lookups follow the same pattern.
			listener.atualizarUsuarios(new ArrayList<ComboTO>(0));
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean pesquisarUsuariosPermissao(long idUsuario) throws LogicException {
		try {
			boolean habilitado = true;
			final UsuarioQueryBuilder query = new UsuarioQueryBuilder();
			query.idUsuario(idUsuario);

			final UsuarioEntityRepository repository = new UsuarioEntityRepository();
			final List<Usuario> usuarios = repository.buscaUsuario(query);

			// Permission requires exactly one match: zero users or, for example, two users with
			// the same id both yield false without checking the profile.
			if (usuarios.size() == 0 || usuarios.size() > 1) {
				habilitado = false;
			} else {
				final Usuario usuarioLogado = usuarios.get(0);
				final List<String> chaves = new ArrayList<String>();
				chaves.add("regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.adicionareditar");

				final PerfilAcessoAggregateFactory perfilAcessoAggregateFactory = new PerfilAcessoAggregateFactory();
				// Access is granted only if the user's access profile holds this single rule key.
				final PerfilAcessoAggregate paa = perfilAcessoAggregateFactory.create(usuarioLogado.getPerfilAcesso());

				if (!paa.temPermissao(chaves)) {
					habilitado = false;
				}
			}

			return habilitado;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ComboTO> pesquisarLocais(String cliente, String termo, boolean iniciaCom) throws LogicException {
		try {
			final Identity<ClienteEntity> idCliente = Identity.createFrom(cliente);
			final List<ComboTO> locais;
			// Without a client there is nothing to filter by, so the listener and the caller each
			// get a new empty list.
			if (idCliente == null) {
				listener.atualizarLocais(new ArrayList<ComboTO>(0));
				return new ArrayList<ComboTO>(0);
			}
			// Built with AND so that the client, description and active-only restrictions must all
			// hold.
			final LocalQueryBuilder query = new LocalQueryBuilder(IRestriction.AND);
			query.cliente(idCliente.longValue());
			// `iniciaCom` is passed through to the description filter together with the term.
			query.descricao(termo, iniciaCom);
			query.somenteAtivos();
			final LocalAggregateRepository repository = new LocalAggregateRepository();
			locais = repository.buscaComboTo(query);
			listener.atualizarLocais(locais);
			return locais;
		} catch (RepositoryException e) {
			listener.atualizarLocais(new ArrayList<ComboTO>(0));
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ComboTO> pesquisarFiliais(String usuario, String termo, boolean iniciaCom) throws LogicException {
		try {
			final Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
			final List<ComboTO> filiais;
			if (idUsuario == null) {
				listener.atualizarFiliais(new ArrayList<ComboTO>(0));
				return new ArrayList<ComboTO>(0);
			}
			final FilialQueryBuilder query = new FilialQueryBuilder();
			query.usuario(idUsuario, true);
			query.descricao(termo, iniciaCom);
			query.somenteAtivos();
			final FilialEntityRepository repository = new FilialEntityRepository();
			filiais = repository.getListPorQueryBuilder(query);
			listener.atualizarFiliais(filiais);
			return filiais;
		} catch (RepositoryException e) {
			listener.atualizarFiliais(new ArrayList<ComboTO>(0));
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ComboTO> pesquisarSegmentos(String usuario, String termo, boolean iniciaCom) throws LogicException {
		try {
			final Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
			final List<ComboTO> segmentos;
			if (idUsuario == null) {
				listener.atualizarSegmentos(new ArrayList<ComboTO>(0));
				return new ArrayList<ComboTO>(0);
			}
			final SegmentoQueryBuilder query = new SegmentoQueryBuilder();
			query.usuario(idUsuario, true);
			query.descricao(termo, iniciaCom);
			query.somenteAtivos();
			final SegmentoEntityRepository repository = new SegmentoEntityRepository();
			segmentos = repository.getComboTOList(query);
			listener.atualizarSegmentos(segmentos);
			return segmentos;
		} catch (RepositoryException e) {
			listener.atualizarSegmentos(new ArrayList<ComboTO>(0));
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void gravarLimiteCredito() throws Exception {
		try {
			// The model parameter is read from the service on each save and drives how the
			// validator checks the aggregate.
			final IGetParam getParam = ServiceManager.get(IGetParam.class);
			final String parametro = getParam.getString("sim3g.limitecredito.modelo");
			final ValidaLimiteCreditoAggregate isValid = new ValidaLimiteCreditoAggregate(parametro);
			// The return value is ignored, so only an exception thrown by the validator prevents
			// the add below.
			isValid.isValid(aggregate);

			final LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();
			repository.add(aggregate);
		} catch (RepositoryException e) {
			// Only repository failures are wrapped; any other exception from validation or lookup
			// propagates unchanged.
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void adicionarMovimento(BigDecimal valor) throws Exception {
		// The movement is recorded under the user bound to the current thread. Both movements and
		// limit data are then pushed, because adding a movement changes the limit shown.
		aggregate.adicionaMovimento(valor, Sim3gThreadLocal.getUsuario());
		listener.atualizarMovimentos(aggregate.getMovimentoTO());
		listener.atualizarLimiteCredito(aggregate.getLimiteCreditoTO());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DadosIniciaisLimiteCreditoTO getDadosIniciais(String cliente, String usuario) throws LogicException {
		try {

			// Empty terms with iniciaCom false load the full option lists. Each call also notifies
			// the listener, so the view fills in as a side effect.
			final List<ComboTO> filiais = this.pesquisarFiliais(usuario,"", false);
			final List<ComboTO> segmentos = this.pesquisarSegmentos(usuario, "", false);
			final List<ComboTO> locais = this.pesquisarLocais(cliente, "", false);
			final List<ComboTO> usuarios = this.pesquisarUsuariosHierarquia(usuario, "");
			// This is the only call here that throws DAOException, which the catch below wraps;
			// LogicException from the other lookups passes straight through.
			final List<ComboTO> tiposLimiteCredito = this.pesquisarTipoLimiteCredito(null);

			DadosIniciaisLimiteCreditoTO to = new DadosIniciaisLimiteCreditoTO();
			to.setFiliais(ModelUtil.configureComboToList(filiais, true, false));
			to.setSegmentos(ModelUtil.configureComboToList(segmentos, true, false));
			to.setLocais(ModelUtil.configureComboToList(locais, true, false));
			to.setUsuarios(ModelUtil.configureComboToList(usuarios, true, false));
			to.setTiposLimiteCredito(ModelUtil.configureComboToList(tiposLimiteCredito, true, false));

			return to;
		} catch (DAOException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ComboTO> pesquisarTipoLimiteCredito(final String termo) throws DAOException {
		// The DAO is looked up by entity class and cast to its specific interface. The term goes
		// to getTipoLimiteCreditoByCliente unchanged, including null from getDadosIniciais.
		final ITipoLimiteCreditoDAO dao = (ITipoLimiteCreditoDAO) DAOFactory.getDao(TipoLimiteCredito.class);
		List<ComboTO> list = dao.getTipoLimiteCreditoByCliente(termo, ComboTO.class);
		listener.atualizaComboTipoLimiteCredito(list);
		return list;
	}
}
