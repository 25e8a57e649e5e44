/*
 * Builds the data behind the online approval screens for orders (pedidos) and quotes (cotas),
 * using the fluent query builders and DAOs for every database access. The listing path runs from
 * the public getPedidoAprovacaoList through getPedidoQuery and getCotaQuery, which turn the screen
 * filters into two PedidoAprovacao subqueries that are joined by OR. The private
 * getPedidoAprovacaoList then groups the rows per order or quote, and getPedidoAprovacaoTO turns
 * each row into a grid item using getLastObservacaoAprovacao and possuiPermissao. The other
 * methods fill the filter combos, count pending items and load single orders, quotes or
 * observation histories.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.ObservacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Declares no fields, so each call builds fresh query builders and shares no state with other
 * calls.
 */
public class CdaAprovacaoRepository {

	/**
	 * Online approval counts as enabled only when a configuration row with key
	 * HABILITAR_APROVACAO_ONLINE exists and its idnAtivo is exactly 1. A missing row or any other
	 * idnAtivo value, for example 0, returns false.
	 */
	public boolean buscarUtilizaAprovacaoOnline() throws WSException {

		boolean utilizaAprovacao = true;
		WsConfigPedidoGeral config = new QueryBuilder<IQueryBuilder>(WsConfigPedidoGeral.class).fieldEQ("chave", EPedidoConfigGeral.HABILITAR_APROVACAO_ONLINE.name()).getUniqueResult(false, true, false);

		if(config != null) {
			if(config.getIdnAtivo() != 1)
				utilizaAprovacao = false;
		} else {
			utilizaAprovacao = false; 
		}
		return utilizaAprovacao;
	}

	/**
	 * Loads one user by id through UsuarioQueryBuilder and returns that single result.
	 */
	public Usuario buscarusuario(long idUsuario) throws WSException {

		return UsuarioQueryBuilder.and()
				.idUsuario(idUsuario).getUniqueResult(true, true, true);
	}

	/**
	 * True only when exactly one order has this number, so both zero matches and duplicate numbers
	 * return false.
	 */
	public boolean verificaPedidoExiste(String numeroPedido) throws WSException {

		return PedidoAggregateQueryBuilder.and().numeroPedido(numeroPedido).count() == 1;
	}

	/**
	 * Fills every combo list the filter screen needs and passes each through
	 * ModelUtil.configureComboToList. The stopwatch starts first and is stopped in finally, so the
	 * elapsed time is printed even when one of the lookups throws.
	 */
	public CdaAprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO(long idUsuario) throws WSException {

		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		try {
			CdaAprovacaoOnlineDadosIniciaisFiltroTO to = new CdaAprovacaoOnlineDadosIniciaisFiltroTO();

			// Only the approval-kind list comes from an enum and not from the database, and only
			// this list passes true as the second flag.
			to.setAprovacaoTipoList(ModelUtil.configureComboToList(EAprovacaoTipo.getList(), true, true));
			to.setClientes(ModelUtil.configureComboToList(this.buscarClienteList(idUsuario), true, false));
			to.setSituacoes(ModelUtil.configureComboToList(this.buscarSituacaoList(), true, false));
			to.setFiliais(ModelUtil.configureComboToList(this.buscarFilial(idUsuario, true), true, false));
			to.setSegmentos(ModelUtil.configureComboToList(this.buscarSegmento(idUsuario, true), true, false));
			to.setProfissionais(ModelUtil.configureComboToList(this.buscarProfissional(idUsuario), true, false));
			to.setTipoAprovacoes(ModelUtil.configureComboToList(this.buscarTipoAprovacaoList(), true, false));
			to.setUsuarioAprovadorList(ModelUtil.configureComboToList(this.buscarUsuarioAprovadorList(), true, false));

			return to;
		} finally {
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same exact-one rule as verificaPedidoExiste, applied to quote numbers.
	 */
	public boolean verificaCotacaoExiste(String numeroCota) throws WSException {

		return CotaQueryBuilder.and().numeroCota(numeroCota,true).count() == 1;
	}

	/**
	 * Resolves the clients in three nested subqueries. UsuarioLocal rows of this user are
	 * projected to their locals, ParceiroLocal rows on those locals are projected to their
	 * partners, and then the active partners whose ids fall in that set are returned. The
	 * stopwatch is stopped in finally, as in getAprovacaoOnlineFiltroTO.
	 */
	public List<ComboTO> buscarClienteList(long idUsuario) throws WSException {

		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		try {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			return ParceiroQueryBuilder.and()
					.in("idParceiro", 
							(ParceiroLocalQueryBuilder.and().addProjection("parceiro"))
								.local((UsuarioLocalQueryBuilder.and().addProjection("local"))
									.usuario(usuario, true, (byte) 1).getQueryObject()))
							.somenteAtivos().getComboList();
		} finally {
			c.pararEImprimirMillisegundos();
		}
	}

	public List<ComboTO> buscarTipoAprovacaoList() throws WSException {

		return TipoAprovacaoQueryBuilder.and().somenteAtivos().getComboList();
	}

	public List<ComboTO> buscarUsuarioAprovadorList() throws WSException {

		return UsuarioQueryBuilder.and().somenteAtivos().getComboList();
	}

	public List<ComboTO> buscarSituacaoList() throws WSException {

		return TipoSituacaoAprovacaoQueryBuilder.and().somenteAtivos().getComboList();
	}

	/**
	 * Returns the active locals that usuarioFilial ties to this user as branches.
	 */
	public List<ComboTO> buscarFilial(long idUsuario, boolean hierarquia) throws WSException {

		return LocalQueryBuilder.and().usuarioFilial(idUsuario,true).somenteAtivos().getComboList();
	}

	/**
	 * Returns every active segment as a combo list.
	 */
	public List<ComboTO> buscarSegmento(long idUsuario, boolean hierarquia) throws WSException {

		return SegmentoQueryBuilder.and().somenteAtivos().getComboList();
	}

	/**
	 * Returns the active users found by the hierarquia filter of idUsuario.
	 */
	public List<ComboTO> buscarProfissional(long idUsuario) throws WSException {

		return UsuarioQueryBuilder.and().hierarquia(idUsuario).somenteAtivos().getComboList();
	}

	/**
	 * True when at least one TipoAprovacaoUsuario row matches the approval type and the user. The
	 * hierarquia flag is handed on to the usuario filter, and getPedidoAprovacaoTO always passes
	 * false.
	 */
	public boolean possuiPermissao(long idTipoAprovacao, long idUsuario, boolean hierarquia) throws Exception {

		return TipoAprovacaoUsuarioQueryBuilder.and()
				.tipoAprovacao(idTipoAprovacao)
				.usuario(idUsuario, hierarquia).getCount() > 0;
	}

	/**
	 * Counts approval rows in situation PD, RP or CT for the user's orders and quotes. idUsuario
	 * is unboxed when the approval types are restricted, so it must not be null here.
	 */
	public int buscarQuantidadeAprovacoesPendentes(Long idUsuario, Long idCliente) throws WSException {

		// Built with or(), so each sglTipoSituacaoAprovacao call adds an alternative situation and
		// does not narrow the match.
		TipoSituacaoAprovacaoQueryBuilder tasQuery = TipoSituacaoAprovacaoQueryBuilder.or()
				.sglTipoSituacaoAprovacao("PD"); // status pendente
		tasQuery.sglTipoSituacaoAprovacao("RP"); // status reprovado
		tasQuery.sglTipoSituacaoAprovacao("CT");

		// A new, empty filter object is passed, so any criteria come from the filter's own
		// defaults, the user and the client.
		CdaAprovacaoOnlineFiltroTO filtros = new CdaAprovacaoOnlineFiltroTO();
		// Monta a consulta de Pedidos
		PedidoAprovacaoQueryBuilder pedidoQuery = getPedidoQuery(idUsuario, idCliente, filtros, tasQuery);
		// Monta a consulta de Cotas
		PedidoAprovacaoQueryBuilder cotaQuery = getCotaQuery(idUsuario, idCliente, filtros, tasQuery);

		// Restringe aos tipos de aprovação do usuário
		TipoAprovacaoUsuarioQueryBuilder tauQuery = TipoAprovacaoUsuarioQueryBuilder.and()
				.addProjection("tipoAprovacao")
				.usuario(idUsuario.longValue(), false);
		// The same subquery restricts both branches to approval types linked directly to the user,
		// because hierarquia is false.
		pedidoQuery.in("tipoAprovacao.idTipoAprovacao", tauQuery);
		cotaQuery.in("tipoAprovacao.idTipoAprovacao", tauQuery);

		// A row is counted when its order is among the pedidoQuery results or its quote is among
		// the cotaQuery results. getCount counts PedidoAprovacao rows, not distinct orders or
		// quotes.
		PedidoAprovacaoQueryBuilder paQuery = PedidoAprovacaoQueryBuilder.or()
				.in("pedido.idPedido", PedidoAprovacaoQueryBuilder.or().addProjection("pedido").addQuery(pedidoQuery))
				.in("cota.idCota",PedidoAprovacaoQueryBuilder.or().addProjection("cota").addQuery(cotaQuery));
		Integer qtdeAprovacoes = paQuery.getCount();
		return qtdeAprovacoes;
	}

	/**
	 * Loads every approval row that shares this order's number and returns them all in one group
	 * for the order.
	 */
	public CdaAprovacaoOnlineTO getPedidoAprovacaoOnlineTO(Long idUsuario, Pedido pedido) throws Exception {

		List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();

		List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and().numeroPedido(pedido.getNumeroPedido()).getLista();

		for (PedidoAprovacao pa : itens) {
			retorno.add(getPedidoAprovacaoTO(idUsuario, pa));
		}

		return new CdaAprovacaoOnlineTO(pedido, retorno);
	}

	/**
	 * Same as getPedidoAprovacaoOnlineTO, keyed by the quote number.
	 */
	public CdaAprovacaoOnlineTO getCotaAprovacaoOnlineTO(Long idUsuario, Cota cota) throws Exception {

		List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();

		List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and().numeroCota(cota.getNumeroCota()).getLista();
		for (PedidoAprovacao pa : itens) {
			retorno.add(getPedidoAprovacaoTO(idUsuario, pa));
		}

		return new CdaAprovacaoOnlineTO(cota, retorno);
	}

	/**
	 * Lists approvals grouped per order or quote. getPedidoQuery and getCotaQuery use the five
	 * situations below only when the user selected no situation.
	 */
	public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuarioLogado, Long idCliente, CdaAprovacaoOnlineFiltroTO filtros) throws Exception {

		TipoSituacaoAprovacaoQueryBuilder tasQuery = TipoSituacaoAprovacaoQueryBuilder.or()
				.sglTipoSituacaoAprovacao("PD") // status pendente
				.sglTipoSituacaoAprovacao("AP") // status aprovado
				.sglTipoSituacaoAprovacao("RP") // status reprovado
				.sglTipoSituacaoAprovacao("CA") // status cancelado
				.sglTipoSituacaoAprovacao("CT");

		// Monta a consulta de Pedidos
		PedidoAprovacaoQueryBuilder pedidoQuery = getPedidoQuery(idUsuarioLogado, idCliente, filtros, tasQuery);
		// Monta a consulta de Cotas
		PedidoAprovacaoQueryBuilder cotaQuery = getCotaQuery(idUsuarioLogado, idCliente, filtros, tasQuery);

		PedidoAprovacaoQueryBuilder paQuery = PedidoAprovacaoQueryBuilder.or();

		Long idAprovacaoTipo = filtros.getIdAprovacaoTipo();
		EAprovacaoTipo aprovacaoTipo = EAprovacaoTipo.getById(idAprovacaoTipo);

		// The approval kind picks the branch. When getById gives null, both the order and the
		// quote branches are added. PEDIDO adds only the order branch and COTA only the quote
		// branch, and any other value adds no branch to paQuery.
		if(aprovacaoTipo == null) {
			paQuery.in("pedido.idPedido", PedidoAprovacaoQueryBuilder.and().addProjection("pedido").addQuery(pedidoQuery));
			paQuery.in("cota.idCota", PedidoAprovacaoQueryBuilder.and().addProjection("cota").addQuery(cotaQuery));
		} else if(EAprovacaoTipo.PEDIDO.equals(aprovacaoTipo)) {
			paQuery.in("pedido.idPedido", PedidoAprovacaoQueryBuilder.and().addProjection("pedido").addQuery(pedidoQuery));
		} else if(EAprovacaoTipo.COTA.equals(aprovacaoTipo)) {
			paQuery.in("cota.idCota", PedidoAprovacaoQueryBuilder.and().addProjection("cota").addQuery(cotaQuery));
		}

		List<PedidoAprovacao> lista = paQuery.getLista();

		return getPedidoAprovacaoList(idUsuarioLogado, lista);
	}

	/**
	 * Groups the flat rows into one CdaAprovacaoOnlineTO per order and one per quote, each holding
	 * its rows as grid items in list order.
	 */
	private List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(long idUsuarioLogado, List<PedidoAprovacao> lista) throws Exception, DAOException {

		List<CdaAprovacaoOnlineTO> retorno = new ArrayList<CdaAprovacaoOnlineTO>();

		Map<Long, CdaAprovacaoOnlineTO> map = new HashMap<Long, CdaAprovacaoOnlineTO>();
		Map<Long, CdaAprovacaoOnlineTO> mapCota = new HashMap<Long, CdaAprovacaoOnlineTO>();
		// Pedido groups and cota groups are held in separate maps, keyed by their own ids. A row
		// with both a pedido and a cota is added to both groups.
		for (PedidoAprovacao pa : lista) {
			Pedido pedido = pa.getPedido();
			if (pedido != null) {
				long idPedido = pedido.getIdPedido();

				// Built separately for the order group and the quote group, so a row with both
				// links produces two item objects and repeats its database lookups.
				PedidoAprovacaoSlickGridKeyTO pedidoAprovacaoTO = getPedidoAprovacaoTO(idUsuarioLogado, pa);

				CdaAprovacaoOnlineTO aprovacaoOnlineTO = map.get(idPedido);
				if (aprovacaoOnlineTO == null) {
					aprovacaoOnlineTO = new CdaAprovacaoOnlineTO(pedido, new ArrayList<PedidoAprovacaoSlickGridKeyTO>());
				}
				// Runs for every row of the group. Rows of the same order carry the same
				// numeroPedidoUsuario, so the value stays the same. It is the field that the
				// usuarioAprovador filter in getPedidoQuery matches against.
				aprovacaoOnlineTO.setUsuarioAprovador(pedido.getNumeroPedidoUsuario());
				aprovacaoOnlineTO.addItem(pedidoAprovacaoTO);

				// Putting back an existing group is harmless, and it stores a group the first time
				// it is created.
				map.put(idPedido, aprovacaoOnlineTO);
			}

			Cota cota = pa.getCota();
			if (cota != null) {
				long idCota = cota.getIdCota();

				PedidoAprovacaoSlickGridKeyTO pedidoAprovacaoTO = getPedidoAprovacaoTO(idUsuarioLogado, pa);

				CdaAprovacaoOnlineTO aprovacaoOnlineTO = mapCota.get(idCota);
				if (aprovacaoOnlineTO == null) {
					aprovacaoOnlineTO = new CdaAprovacaoOnlineTO(cota, new ArrayList<PedidoAprovacaoSlickGridKeyTO>());
				}

				aprovacaoOnlineTO.addItem(pedidoAprovacaoTO);

				mapCota.put(idCota, aprovacaoOnlineTO);
			}
		}

		// HashMap values come out in no fixed order, so the combined list is sorted by the natural
		// ordering of CdaAprovacaoOnlineTO to give a predictable result.
		retorno.addAll(map.values());
		retorno.addAll(mapCota.values());

		Collections.sort(retorno);

		return retorno;
	}

	/**
	 * Returns the access-profile code of the user. The user is looked up by primary key, and an
	 * empty string is returned when no user is found or a DAOException occurs, after printing its
	 * stack trace.
	 */
	private String getSglPerfilAcessoUsuario(long idUsuario) {

		try {
			IUsuarioDAO usuarioDAO = DAOFactory.getDao(Usuario.class);
			Usuario usuario = usuarioDAO.findByPk(idUsuario);
			if(usuario != null) {
				return usuario.getPerfilAcesso().getSglPerfilAcesso();
			}
		}catch (DAOException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Builds one grid item from an approval row. The date, time, text, user and situation come
	 * from the most recent observation when there is one, and otherwise from the row's own
	 * approval fields. Users are reloaded by primary key in both cases.
	 */
	private PedidoAprovacaoSlickGridKeyTO getPedidoAprovacaoTO(long idUsuarioLogado, PedidoAprovacao pa) throws Exception {

		PedidoAprovacaoSlickGridKeyTO to = new PedidoAprovacaoSlickGridKeyTO();
		to.setId(pa.getIdPedidoAprovacao());
		to.setChaveAprovacao(pa.getChave());

		ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pa);
		if (observacaoAprovacao != null) {
			to.setDataCadastro(observacaoAprovacao.getDataCadastro());
			to.setHoraCadastro(observacaoAprovacao.getHoraCadastro());
			to.setUltimaObservacao(observacaoAprovacao.getObservacao());

			Usuario user = observacaoAprovacao.getUsuario();
			if(user != null) {
				to.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(user.getIdUsuario()));
			}

			TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
			// Unlike the fallback branch, the situation is reloaded by primary key, so an
			// observation must carry a non-null situation here.
			to.setTipoSituacaoAprovacao(DAOFactory.getDao(TipoSituacaoAprovacao.class).findByPk(tipoSituacaoAprovacao.getIdTipoSituacaoAprovacao()));
		} else {
			to.setDataCadastro(pa.getDataAprovacao());
			to.setHoraCadastro(pa.getHoraAprovacao());
			to.setUltimaObservacao(pa.getObservacao());

			Usuario user = pa.getUsuarioAprovador();
			if(user != null) {
				to.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(user.getIdUsuario()));
			}

			TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
			to.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
		}

		// The approval type is reloaded by primary key to read its id, its description and its
		// superior type.
		TipoAprovacao tipoAprovacao = pa.getTipoAprovacao();
		if(tipoAprovacao != null){
			TipoAprovacao tipoAprovacaoBase = DAOFactory.getDao(TipoAprovacao.class).findByPk(tipoAprovacao.getIdTipoAprovacao());
			to.setIdTipoAprovacao(tipoAprovacaoBase.getIdTipoAprovacao());

			to.setDescricaoTipoAprovacao(((TipoAprovacao) DAOFactory.getDao(TipoAprovacao.class).findByPk(tipoAprovacaoBase.getIdTipoAprovacao())).getDescricao());

			TipoAprovacao tipoAprovacaoSuperior = tipoAprovacaoBase.getTipoAprovacaoSuperior();
			if (tipoAprovacaoSuperior != null)
				to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());

			// Permission is checked only against types linked directly to the logged user, since
			// hierarquia is false.
			boolean permiteAprovarReprovar = possuiPermissao(tipoAprovacaoBase.getIdTipoAprovacao(), idUsuarioLogado, false);
			to.setPermiteAprovarReprovar(permiteAprovarReprovar);

			// Escalation needs both approve permission and a superior type. A permitted type with
			// a superior gives true. A permitted type without a superior, or any type without
			// permission, gives false.
			if (permiteAprovarReprovar) {
				to.setPermiteSubirAlcada(tipoAprovacaoSuperior != null);
			} else {
				to.setPermiteSubirAlcada(false);
			}
		}

		// Filled from the row's own approver even when the display user above came from an
		// observation, so the two can differ.
		Usuario usuarioAprovador = pa.getUsuarioAprovador();
		if (usuarioAprovador != null) {
			to.setIdUsuarioAprovador(usuarioAprovador.getIdUsuario());
		}

		return to;
	}

	/**
	 * Builds the order branch, a PedidoAprovacao query in AND mode that keeps rows whose order
	 * matches pedidoQuery and whose situation matches. Each filter is applied only when it is
	 * non-null and, for sets and strings, non-empty. With no filters set, only the situation rule
	 * and the user restriction, when idUsuarioLogado is given, remain.
	 */
	private PedidoAprovacaoQueryBuilder getPedidoQuery(Long idUsuarioLogado, Long idCliente, CdaAprovacaoOnlineFiltroTO filtros, TipoSituacaoAprovacaoQueryBuilder tipoSituacaoAprovacao) throws WSException {

		PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();

		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
		Date de = filtros.getDe();
		Date ate = filtros.getAte();
		String numero = filtros.getNumero();
		String usuarioAprovador = filtros.getUsuarioAprovador();
		Set<Long> filiais = filtros.getIdsFiliaisSelecionados();
		Set<Long> segmentos = filtros.getIdsSegmentosSelecionados();
		Set<Long> profissionais = filtros.getIdsProfissionaisSelecionados();
		Set<Long> tipoAprovacoes = filtros.getIdsTipoAprovacoesSelecionados();
		Set<Long> situacoes = filtros.getIdsSituacoesSelecionados();
		Set<Long> clientes = filtros.getIdsClientesSelecionados();

		PedidoAggregateQueryBuilder pedidoQuery = PedidoAggregateQueryBuilder.and();

		if(idUsuarioLogado != null) {
			pedidoQuery.usuarioProfissional(usuario, true);
		}

		// One open end is allowed, so a filter with only de or only ate still applies and hands
		// null for the other bound.
		if(de != null || ate != null) {
			pedidoQuery.data(de, ate);
		}

		if(!StringUtil.isEmpty(numero)) {
			pedidoQuery.numeroPedido(numero, true);
		}

		if(profissionais != null && profissionais.size() > 0) {
			pedidoQuery.profissional(profissionais);
		}

		// The approver filter is matched against the order's numeroPedidoUsuario field, which
		// carregarDadosIniciaisFiltroAvancado prefills with the user's name.
		if (StringUtils.isNotEmpty(usuarioAprovador)) {
			pedidoQuery.field("numeroPedidoUsuario", usuarioAprovador, false);
		}

		if(filiais != null && filiais.size() > 0) {
			pedidoQuery.in("localFilialVenda.idLocal", filiais);
		}

		// An order matches when either its main segment or its additional segment is among the
		// selected ones, because the inner builder is in OR mode.
		if(segmentos != null && segmentos.size() > 0) {
			pedidoQuery.in("idPedido", PedidoAggregateQueryBuilder.or()
					.in("segmento.idSegmento", segmentos)
					.in("segmentoAdicional.idSegmento", segmentos));
		}

		// Keeps orders that have at least one approval row of a selected type, not only the
		// current row's type.
		if(tipoAprovacoes != null && tipoAprovacoes.size() > 0) {
			pedidoQuery.in("idPedido", PedidoAprovacaoQueryBuilder.and().addProjection("pedido")
					.in("tipoAprovacao.idTipoAprovacao", tipoAprovacoes));
		}

		// Selected situation ids replace the default situation subquery, so an explicit choice of
		// situations overrides the caller's list.
		if(situacoes != null && situacoes.size() > 0) {
			query.idsTipoSituacaoAprovacao(situacoes);
		} else {
			query.in("tipoSituacaoAprovacao", tipoSituacaoAprovacao);
		}

		// The client set and the single idCliente are both added to the AND builder, so an order
		// must satisfy both when both are given.
		if(clientes != null && clientes.size() > 0) {
			pedidoQuery.cliente(clientes);
		}

		if(idCliente != null) {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			pedidoQuery.cliente(cliente);
		}

		query.in("pedido", pedidoQuery);

		return query;
	}

	/**
	 * Builds the quote branch with the same shape as getPedidoQuery, but splits the filters. User,
	 * professional, branch, segment and client go on the quote-control builder, while dates,
	 * number and approval type go on the quote builder. The approver-name filter is not applied to
	 * quotes.
	 */
	private PedidoAprovacaoQueryBuilder getCotaQuery(Long idUsuarioLogado, Long idCliente,
			CdaAprovacaoOnlineFiltroTO filtros, TipoSituacaoAprovacaoQueryBuilder tipoSituacaoAprovacao) throws WSException {

		PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();

		Date de = filtros.getDe();
		Date ate = filtros.getAte();
		String numero = filtros.getNumero();
		Set<Long> filiais = filtros.getIdsFiliaisSelecionados();
		Set<Long> segmentos = filtros.getIdsSegmentosSelecionados();
		Set<Long> profissionais = filtros.getIdsProfissionaisSelecionados();
		Set<Long> tipoAprovacoes = filtros.getIdsTipoAprovacoesSelecionados();
		Set<Long> situacoes = filtros.getIdsSituacoesSelecionados();
		Set<Long> clientes = filtros.getIdsClientesSelecionados();

		ControleCotaQueryBuilder controleCotaQueryBuilder = ControleCotaQueryBuilder.and();

		CotaQueryBuilder cotaQuery = CotaQueryBuilder.and();

		if(idUsuarioLogado != null) {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
			controleCotaQueryBuilder.usuario(usuario, true);
		}

		if(de != null || ate != null) {
			cotaQuery.dataCadastro(de, ate);
		}

		if(!StringUtil.isEmpty(numero)) {
			cotaQuery.numeroCota(numero,true);
		}

		if(profissionais != null && profissionais.size() > 0) {
			controleCotaQueryBuilder.profissional(profissionais);
		}

		if(filiais != null && filiais.size() > 0) {
			controleCotaQueryBuilder.in("localFilial.idLocal", filiais);
		}

		// Quotes match on a single segment field, unlike orders, which also check an additional
		// segment.
		if(segmentos != null && segmentos.size() > 0) {
			controleCotaQueryBuilder.in("segmento.idSegmento", segmentos);
		}

		if(tipoAprovacoes != null && tipoAprovacoes.size() > 0) {
			cotaQuery.in("idCota", PedidoAprovacaoQueryBuilder.and().addProjection("cota")
					.in("tipoAprovacao.idTipoAprovacao", tipoAprovacoes));
		}

		if(situacoes != null && situacoes.size() > 0) {
			query.idsTipoSituacaoAprovacao(situacoes);
		} else {
			query.in("tipoSituacaoAprovacao", tipoSituacaoAprovacao);
		}

		if(clientes != null && clientes.size() > 0) {
			controleCotaQueryBuilder.cliente(clientes);
		}

		if(idCliente != null) {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			controleCotaQueryBuilder.cliente(cliente);
		}

		// The quote must satisfy its own filters, its quote-control filters and be active. The
		// situation rule applies to the approval row itself.
		query.in("cota", cotaQuery.controleCota(controleCotaQueryBuilder).somenteAtivos());

		return query;

	}

	/**
	 * Loads one approval by id and then every approval that shares its order number. When the
	 * approval has no order, the result holds a null order and an empty item list, and quotes are
	 * not followed.
	 */
	public CdaAprovacaoOnlineTO getPedidoAprovacao(long idUsuario, Long idPedidoAprovacao) throws Exception {

		PedidoAprovacao pedidoAprovacao = PedidoAprovacaoQueryBuilder.and().idPedidoAprovacao(idPedidoAprovacao).getUniqueResult(true, true, true);

		Pedido pedido = pedidoAprovacao.getPedido();

		List<PedidoAprovacaoSlickGridKeyTO> list = new ArrayList<PedidoAprovacaoSlickGridKeyTO>();

		if(pedido != null){
			List<PedidoAprovacao> itens = PedidoAprovacaoQueryBuilder.and().numeroPedido(pedido.getNumeroPedido()).getLista();
			for (PedidoAprovacao pa : itens) {
				list.add(getPedidoAprovacaoTO(idUsuario,pa));
			}
		}
		return new CdaAprovacaoOnlineTO(pedido, list);
	}

	/**
	 * Returns the most recent observation of an approval, or null when its list is empty. The list
	 * returned by getObservacaoAprovacaoList is sorted, then its first element is taken.
	 */
	private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {

		List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
		ObservacaoAprovacao aprovacao;
		if (ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
			aprovacao = null;
		} else {
			// Ordena da observação mais recente para a mais antiga
			Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
				@Override
				public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
					int i = -1;
  
					Date dt1 = o1.getDataCadastro();
					Date dt2 = o2.getDataCadastro();
					// When either date is null, the first argument is ordered first.
					if (dt1 == null || dt2 == null || dt1.after(dt2)) {
						i = -1;
						return i;
					}
					if (dt1.before(dt2)) {
						i = 1;
						return i;
					}
					String horaCadastro1 = getString(o1.getHoraCadastro());
					String horaCadastro2 = getString(o2.getHoraCadastro());
					if (horaCadastro1.compareTo(horaCadastro2) == 0) {
						i = Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(o2.getIdObservacaoAprovacao());
					} else {
						i = -(horaCadastro1.compareTo(horaCadastro2));
					}
					return i;
				}

				// Treats a missing time as the empty string, which sorts below any non-empty time
				// and therefore last in descending order.
				private String getString(String s) {
					return s == null ? "" : s;
				}
			});
			aprovacao = observacaoAprovacaoList.get(0);
		}
		return aprovacao;
	}

	/**
	 * Returns the full observation history of one approval as transfer objects sorted by their
	 * natural ordering. When there are no observations, an empty list is returned and no sort is
	 * done.
	 */
	public List<CdaObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws DAOException {

		List<CdaObservacaoAprovacaoTO> retorno = new ArrayList<CdaObservacaoAprovacaoTO>(0);
		List<ObservacaoAprovacao> lista = ObservacaoAprovacaoQueryBuilder.and()
														.pedidoAprovacao(idPedidoAprovacao)
														.getLista();
		if (ModelUtil.listNotEmpty(lista)) {
			for (ObservacaoAprovacao observacaoAprovacao : lista) {
				retorno.add(CdaObservacaoAprovacaoTO.createFrom(observacaoAprovacao));
			}
			Collections.sort(retorno);
		}
		return retorno;
	}

	/**
	 * Prefills the advanced filter with the user's name as approver and with only the pending (PD)
	 * situation selected. A DAOException is printed and swallowed, so the filter may stay partly
	 * filled.
	 */
	public void carregarDadosIniciaisFiltroAvancado(long idUsuario, CdaAprovacaoOnlineFiltroTO filtrosTO) {

		try {
			IUsuarioDAO usuarioDAO = DAOFactory.getDao(Usuario.class);
			Usuario usuario = usuarioDAO.findByPk(idUsuario);

			if (usuario != null) {
				filtrosTO.setUsuarioAprovador(usuario.getNome());
			}

			TipoSituacaoAprovacao tsa = TipoSituacaoAprovacaoQueryBuilder.and()
							.sglTipoSituacaoAprovacao("PD")
							.getUniqueResult(false, true, false); //exibe apenas as pendentes como padrao.

			// When no PD situation exists, the situation selection is left untouched, and the
			// query methods then fall back to their default situation list.
			if (tsa != null) {
				Set<Long> situacoesSelecionados = new HashSet<Long>();
				situacoesSelecionados.add(tsa.getIdTipoSituacaoAprovacao());

				filtrosTO.setSituacoesSelecionados(situacoesSelecionados);
			}
		}catch (DAOException e){
			e.printStackTrace();
		}
	}
}
