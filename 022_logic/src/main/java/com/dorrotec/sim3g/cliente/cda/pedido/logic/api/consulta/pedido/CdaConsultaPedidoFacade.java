/*
 * Serves the order consultation screens for one user: order lists, signature images, checks for
 * and removal of orders, status changes by approval key, and combo lists for filters. Data meant
 * for the screen is pushed through the listener rather than returned, while permission checks,
 * status changes and combo queries return their results. The constructor looks up the repository
 * from the service manager and builds the listener delegator once, and the methods reuse both. The
 * user id given at construction scopes the client and local combo queries.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.pedido;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoListener;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoRepository;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaAggregateRepository;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.service.IRemoverPedidoClienteInativoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class CdaConsultaPedidoFacade implements ICdaConsultaPedidoFacade {

	private final transient Logger logger = Log.getLogger ( CdaConsultaPedidoFacade.class );

	/**
	 * User fixed at construction; read by buscarClienteList and buscarLocalList, while getList
	 * uses its own idUsuario argument instead.
	 */
	private long							idUsuario;
	private ICdaConsultaPedidoRepository	repository;
	private ICdaConsultaPedidoListener		listener;

	public CdaConsultaPedidoFacade (final long idUsuario) {
		this.idUsuario = idUsuario;

		repository = ServiceManager.get ( ICdaConsultaPedidoRepository.class );
		// The delegator implements the listener interface, so each call made on listener is
		// forwarded through it; getEventDelegator casts it back to expose the delegator type.
		listener = EventDelegatorFactory.createEventDelegator ( ICdaConsultaPedidoListener.class );
	}

	@Override
	public EventDelegatorFactory.IEventDelegator <ICdaConsultaPedidoListener> getEventDelegator () {
		// The cast relies on the constructor having assigned the object created by
		// createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator <ICdaConsultaPedidoListener>) listener;
	}

	public void getList (final long idUsuario, final Long idParceiro, final IParams param) throws WSException {

		// One repository call yields both the items and the counters; items are sent to the
		// listener before counters.
		final CdaSearchReturn <CdaConsultaPedidoTO> sr = repository.getList ( idUsuario, idParceiro, param );

		final List <CdaConsultaPedidoTO> retorno = sr.getList ();
		listener.atualizaItems ( retorno );
		listener.atualizarContadores ( sr.getContadores () );

	}

	@Override
	public void getList (final long idUsuario, final IParams param) throws WSException {
		// Delegates with a null idParceiro.
		getList ( idUsuario, null, param );
	}

	/**
	 * Sends null to the listener when the order is not found or has no signature, so the screen
	 * gets exactly one callback either way.
	 */
	public void buscaAssinaturaPedido (final Long idPedido) throws WSException {
		IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao ( Pedido.class );
		Pedido pedido = dao.findByPk ( idPedido );
		byte[] imagem = null;
		if (pedido != null) {
			if (pedido.getAssinatura () != null) {
				imagem = pedido.getAssinatura ();
			}
		}
		listener.atualizaAssinaturaPedido ( imagem );
	}

	/**
	 * Refreshes an order row and, when the order was derived from another, the source order's row
	 * as well; the source is added first, so the listener receives [origem, pedido].
	 */
	public void atualizarPedido (final long idPedido) throws WSException {
		final Pedido pedido = new PedidoAggregateRepository ().getByPK ( idPedido );
		final List <CdaConsultaPedidoTO> pedidos = new ArrayList <> ();
		if (pedido != null && pedido.getPedidoOrigem () != null) {
			Pedido pedidoOrigem = pedido.getPedidoOrigem ();
			if (pedidoOrigem != null) {
				pedidos.add ( getCdaConsultaPedidoTO ( pedidoOrigem ) );
			}
		}
		pedidos.add ( getCdaConsultaPedidoTO ( pedido ) );
		listener.atualizaItems ( pedidos );
	}

	/**
	 * Rebuilds the row through the repository from the id alone, so the TO comes from the
	 * repository and not from the fields of the entity passed in.
	 */
	private CdaConsultaPedidoTO getCdaConsultaPedidoTO (final Pedido pedido) throws WSException {
		return repository.getPedido ( pedido.getIdPedido () );
	}

	/**
	 * Per row, deletion is allowed when the situation is PP and not transmitted, or PA, or NF,
	 * each only if the origin equals sglOrigemPedido; otherwise it is allowed when the row is
	 * updated. A later row never resets true to false. Example: situation PA, origin "W",
	 * sglOrigemPedido "W" gives true, unless another order names this one as its origin.
	 */
	public boolean permitidoExcluirPedido (final long idPedido, final String sglOrigemPedido) throws WSException {
		boolean permiteExcluir = false;
		PedidoAggregateRepository repository = new PedidoAggregateRepository ();
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder ();
		query.pk ( idPedido );
		List <PedidoListagemTO> toList = repository.listaParaConsulta ( query.getQueryObject () );
		// A null list leaves the answer false before the origin check.
		if (toList != null) {
			for (PedidoListagemTO to : toList) {
				String sglSituacaoPedido = to.getSglSituacaoPedido ();
				String origem = to.getOrigem ();
				if ((sglSituacaoPedido.equals ( "PP" ) && !to.isTransmitido () && origem.equals ( sglOrigemPedido ))
						|| (sglSituacaoPedido.equals ( "PA" ) && origem.equals ( sglOrigemPedido )
								|| (sglSituacaoPedido.equals ( "NF" )) && origem.equals ( sglOrigemPedido ))) {
					permiteExcluir = true;
				} else if (to.isAtualizado ()) {
					permiteExcluir = true;
				}
			}
		}
		// pedidos que servem de origem para outros não podem ser excluídos
		PedidoAggregateQueryBuilder query1 = new PedidoAggregateQueryBuilder ();
		query1.pedidoOrigem ( idPedido );
		List <PedidoListagemTO> toOrigemList = repository.listaParaConsulta ( query1.getQueryObject () );
		// Any order that references idPedido as its origin overrides every earlier result with
		// false.
		if (toOrigemList != null && toOrigemList.size () > 0) {
			permiteExcluir = false;
		}
		return permiteExcluir;
	}

	public void removerPedido (final long idPedido) throws WSException {
		// Lookup with false so removal still runs when the service is absent; the flag is raised
		// around the removal and lowered in finally, so a failing remove does not leave it set.
		IRemoverPedidoClienteInativoService remove = ServiceManager.get ( IRemoverPedidoClienteInativoService.class, false );
		if (remove != null) {
			remove.solicitarExclusao ( true );
		}
		try {
			CdaAggregateRepository repository = new CdaAggregateRepository ();
			repository.remove ( idPedido );
		} finally {
			if (remove != null) {
				remove.solicitarExclusao ( false );
			}
		}
		// Reached only when remove returns normally; an exception skips the listener notification.
		listener.removeItem ( idPedido );
	}

	/**
	 * An id of zero returns false without querying; otherwise true when at least one approval of
	 * the order has a non-null approval type.
	 */
	public boolean permitidoExibirAprovacaoPedido (final long idPedido) throws WSException {
		boolean retorno = false;
		if (idPedido != 0) {
			PedidoAprovacaoQueryBuilder aprovacaoQB = new PedidoAprovacaoQueryBuilder ();
			Identity <IPedidoAggregate> pedido = Identity.createFrom ( idPedido );
			aprovacaoQB.pedido ( pedido );
			aprovacaoQB.tipoAprovacaoNotNull ();
			if (aprovacaoQB.count ().intValue () > 0) {
				retorno = true;
			} else {
				retorno = false;
			}
		}
		return retorno;
	}

	/**
	 * Applies a decision to the approval found by the first element of chave; a null or empty
	 * array leaves the key null. If the current situation is already AP only a warning is logged.
	 * Otherwise, with current PD or CT, a requested AP calls aprovar and RP calls reprovar, always
	 * with an empty observation, and confirmarAprovacao follows. Example: current CT, requested RP
	 * gives reprovar then confirmarAprovacao; any other requested value only loads and confirms.
	 */
	public CdaConsultaPedidoTO alteraStatusPorChave (final String origem, final String sglTipoSituacao, final long usuarioAprovador,
			final String chaveAprovacao, final String[] chave) throws Exception {

		String key = null;

		if (chave != null && chave.length > 0) {
			key = chave[0];
		}
		Usuario usuario = (Usuario) UsuarioQueryBuilder.and ().idUsuario ( usuarioAprovador ).getUniqueResult ( true, true, true );
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) PedidoAprovacaoQueryBuilder.and ().chave ( key ).getUniqueResult ( true, true, true );
		Pedido pedido = pedidoAprovacao.getPedido ();
		long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao ();
		String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao ().getSglTipoSituacaoAprovacao ();

		// The approval facade is created for usuarioAprovador, not for this facade's user.
		IPedidoAprovacaoFacadeFactory factory = com.dorrotec.osgi.api.util.ServiceManager.get ( IPedidoAprovacaoFacadeFactory.class );
		IPedidoAprovacaoFacade facade = factory.create ( usuarioAprovador );

		if ("AP".equalsIgnoreCase ( sglTipoSituacaoAprovacaoAtual )) {
			logger.warn ( "Registro ja foi aprovado!" );
		} else {
			long idPedido = pedido.getIdPedido ();
			facade.buscaPedidoAprovacao ( idPedido );
			String observacao = "";
			if ("AP".equalsIgnoreCase ( sglTipoSituacao )) {
				if ("PD".equalsIgnoreCase ( sglTipoSituacaoAprovacaoAtual ) || "CT".equalsIgnoreCase ( sglTipoSituacaoAprovacaoAtual )) {
					facade.aprovar ( idPedidoAprovacao, usuario, observacao );
				}
			} else if ("RP".equalsIgnoreCase ( sglTipoSituacao )) {
				if ("PD".equalsIgnoreCase ( sglTipoSituacaoAprovacaoAtual ) || "CT".equalsIgnoreCase ( sglTipoSituacaoAprovacaoAtual )) {
					facade.reprovar ( idPedidoAprovacao, usuario, observacao );
				}
			}
			if (pedido != null) {
				facade.confirmarAprovacao ( idPedido, idPedidoAprovacao );
			}
		}
		// The row is rebuilt after the change so it shows the new status; when already approved it
		// is returned as stored.
		CdaConsultaPedidoTO pedidoResumoTO = getCdaConsultaPedidoTO ( pedido );
		return pedidoResumoTO;
	}

	public List <ComboTO> buscarUsuarioList (final IParams params) throws WSException {
		// Hierarchy is taken from the idUsuarioLogado parameter, not from the field set at
		// construction.
		Long idUsuarioLogado = params.getLong ( "idUsuarioLogado" );
		return UsuarioQueryBuilder.and ().hierarquia ( idUsuarioLogado ).getComboList ();
	}

	/**
	 * With a non-empty usuarioProfissional set, returns active clients of any of those users;
	 * otherwise active clients of this facade's user.
	 */
	public List <ComboTO> buscarClienteList (final IParams params) throws WSException {
		Set <Long> idsUsuarioProfissional = params.getLongSet ( "usuarioProfissional" );
		return ModelUtil.listNotEmpty ( idsUsuarioProfissional ) ? ClienteQueryBuilder.and ()
				.add ( ClienteQueryBuilder.or ().usuario ( idsUsuarioProfissional, true ) ).somenteAtivos ().getComboList ()
				: ClienteQueryBuilder.and ().add ( ClienteQueryBuilder.and ().usuario ( idUsuario, true ) ).somenteAtivos ().getComboList ();
	}

	/**
	 * sglTipoLocal is iterated without a null check, so the parameter must be supplied; each type
	 * is added to an OR group, so a local of any listed type matches.
	 */
	public List <ComboTO> buscarLocalList (final IParams params) throws WSException {
		Set <Long> idsCliente = params.getLongSet ( "cliente" );
		String[] sglTipoLocal = params.getStringArray ( "sglTipoLocal" );

		LocalTipoLocalQueryBuilder or = LocalTipoLocalQueryBuilder.or ().addProjection ( "local" );
		for (String sgl : sglTipoLocal) {
			or.tipoLocal ( sgl );
		}
		LocalQueryBuilder query = LocalQueryBuilder.and ().localTipoLocal ( or ).somenteAtivos ();
		// The client filter applies only to a non-empty set; null or empty means locals of every
		// client.
		if (idsCliente != null && idsCliente.size () > 0) {
			query.cliente ( idsCliente );
		}

		// Passed on as given, including null.
		Boolean hierarquia = params.getBoolean ( "hierarquia" );

		List <ComboTO> comboList;
		Boolean filtrarPorUsuarioLocal = params.getBoolean ( "filtrarPorUsuarioLocal" );
		// Null flags count as false. filtrarPorUsuarioLocal takes precedence over
		// filtrarPorUsuarioFilial; with neither set no user restriction is added.
		if (filtrarPorUsuarioLocal != null && filtrarPorUsuarioLocal) {
			// somente locais vinculados a parceiros do tipo cliente
			comboList = query
					.in ( "idLocal",
							ParceiroLocalQueryBuilder.and ().addProjection ( "local" )
									.in ( "parceiro.idParceiro",
											new QueryBuilder <> ( ParceiroTipoParceiro.class ).addProjection ( "parceiro" )
													.fieldEQ ( "tipoParceiro.sglTipoParceiro", "CLI" ) ) )
					.usuario ( idUsuario, hierarquia ).getComboList ();
		} else {
			Boolean filtrarPorUsuarioFilial = params.getBoolean ( "filtrarPorUsuarioFilial" );

			if (filtrarPorUsuarioFilial == null || !filtrarPorUsuarioFilial) {
				comboList = query.getComboList ();
			} else {
				comboList = query.usuarioFilial ( idUsuario, hierarquia ).getComboList ();
			}
		}
		return comboList;
	}

	/**
	 * Each params entry becomes an equality restriction on the field named by its key, and tables
	 * with IIdnAtivo are limited to active rows. Each row is mapped by the interfaces it
	 * implements; missing ones keep "", false and 0. Example: a row with idnPadrao 1 and ordem 3
	 * becomes a ComboTO with idnPadrao true and ordem 3.
	 */
	public List <ComboTO> buscarFiltro (final Class <? extends IPrimaryKey> tabela, final IParams params) throws WSException {
		List <ComboTO> retorno = new ArrayList <ComboTO> ();
		QueryBuilder <IQueryBuilder> queryBuilder = new QueryBuilder <IQueryBuilder> ( tabela );

		// Null params or an empty map add no restriction.
		if (params != null) {
			Map <String, Object> mapParams = params.getParams ();
			if (!mapParams.isEmpty ()) {
				for (Map.Entry <String, Object> entry : mapParams.entrySet ()) {
					String key = entry.getKey ();
					Object value = entry.getValue ();
					queryBuilder.getQueryObject ().getGroup ().add ( new Restriction ( IRestriction.EQ, key, value ) );
				}
			}
		}

		if (IIdnAtivo.class.isAssignableFrom ( tabela )) {
			queryBuilder.somenteAtivos ();
		}
		for (IPrimaryKey model : queryBuilder.getLista ()) {
			long pk = model.getPK ();
			String descricao = "";
			String subDescricao = "";
			boolean idnPadrao = false;
			boolean idnAtivo;
			long ordem = 0;
			if (model instanceof IDescricao) {
				IDescricao elementoDescricao = (IDescricao) model;
				descricao = elementoDescricao.getDescricao ();
			}
			if (model instanceof ICodigo) {
				ICodigo elementoCodigo = (ICodigo) model;
				subDescricao = elementoCodigo.getCodigo ();
			} else if (Parceiro.class.isAssignableFrom ( model.getClass () )) {
				Parceiro parceiro = (Parceiro) model;
				subDescricao = parceiro.getNumeroMatricula ();
			}

			if (model instanceof IIdnPadrao) {
				IIdnPadrao modelIdnPadrao = (IIdnPadrao) model;
				// Only the value 1 counts as default; any other value gives false.
				if (modelIdnPadrao.getIdnPadrao () == 1) {
					idnPadrao = true;
				} else {
					idnPadrao = false;
				}
			}
			if (IIdnAtivo.class.isAssignableFrom ( tabela ) & (model instanceof IIdnAtivo)) {
				IIdnAtivo modelIdnAtivo = (IIdnAtivo) model;
				if (modelIdnAtivo.getIdnAtivo () == 1) {
					idnAtivo = true;
				} else {
					idnAtivo = false;
				}
			} else {
				// Rows of tables without the active flag are reported as active.
				idnAtivo = true;
			}

			if (model instanceof IOrdem) {
				IOrdem modelOrdem = (IOrdem) model;
				ordem = modelOrdem.getOrdem ();
			}

			// The primary key becomes the combo id as a string.
			retorno.add ( new ComboTO ( String.valueOf ( pk ), descricao, subDescricao, idnPadrao, idnAtivo, ordem ) );
		}
		if (IIdnAtivo.class.isAssignableFrom ( IDescricao.class )) {
			Collections.sort ( retorno );
		}
		return retorno;
	}

}
