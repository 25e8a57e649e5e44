/*
 * Serves the cotação screens: it fills combo lists, searches products, reads cotas with their
 * limits, movements and approvals, generates numbers and ids, and saves the cotação. Each read
 * builds a fluent query and maps the entities to TOs. Saving goes through add, which runs in one
 * DAO transaction. It compares the stored ControleCota rows with the aggregate, deletes the
 * removed ones and persists the rest. When a cota is finalized for the first time, it also writes
 * a debit against the origin limit, syncs movements and approvals, and posts an approval
 * conversation. The class keeps no state between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.numeropedido.INumeroPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.LocalTabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.SegmentoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model.ProdutoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no fields, so calls share nothing except the transaction that add opens on
 * DAOFactory.getFactory().
 */
public class CotacaoQuery implements ICotacaoRepository {

	/**
	 * Ignores its argument. Methods that need the user take the id as a parameter instead, as
	 * buscarUsuarioList and gerarNumeroCotacao do.
	 */
	@Override
	public void setUsuarioLogado(Usuario usuario) {

	}

	@Override
	public List<ComboTO> buscarUsuarioList(Long idUsuarioLogado) throws WSException {
		Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);

		// Lists only active users inside the hierarchy of the logged user, not every user.
		return UsuarioQueryBuilder.and().hierarquia(usuarioLogado).somenteAtivos().getComboList();
	}

	@Override
	public List<ComboTO> buscarSegmentoList() throws WSException {
		return SegmentoQueryBuilder.and().somenteAtivos().getComboList();
	}

	@Override
	public List<ComboTO> buscarFilialList(Long idProfissional, Long idSegmento) throws WSException {
		// Limits the filiais to locals linked to the professional (with the true flag the builder
		// defines) and to the chosen segment.
		return LocalQueryBuilder.and().usuarioFilial(idProfissional, true).localSegmento(idSegmento).somenteAtivos()
				.getComboList();
	}

	@Override
	public List<ComboTO> buscarTabelaPrecoList(Long idProfissional, Long idFilial, Long idCliente, Long idLocal)
			throws WSException {

		Identity<UsuarioEntity> idUsuarioProfissional = Identity.createFrom(idProfissional);
		Identity<FilialEntity> idFilialVenda = Identity.createFrom(idFilial);

		TabelaPrecoQueryBuilder query = TabelaPrecoQueryBuilder.and().usuario(idUsuarioProfissional).filial(idFilialVenda)
				.somenteAtivos();

		// A null or zero client counts as "no client". Example: idCliente 0 takes the else branch,
		// so only tables of type COTACAO come back. idCliente 7 gives the tables tied to partner 7
		// instead.
		if (idCliente != null && idCliente != 0L) {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			query.parceiro(cliente);
		} else {
			query.sglTipoTabela("COTACAO");
		}

		return query.getComboList();
	}

	@Override
	public List<ComboTO> buscarClienteList(Long idProfissional) throws WSException {
		// The combo is built by hand rather than with getComboList, so that the matrícula number
		// and the active flag (idnAtivo equal to 1) reach the ComboTO.
		List<Parceiro> lista = ClienteQueryBuilder.and().usuario(idProfissional, false).somenteAtivos().getLista();
		
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (Parceiro parceiro : lista) {
			retorno.add(new ComboTO(String.valueOf(parceiro.getIdParceiro()), parceiro.getNomeParceiro(), parceiro.getNumeroMatricula() ,false ,parceiro.getIdnAtivo() == 1 ,0L ));
		}
		return retorno;
	}

	@Override
	public List<ComboTO> buscarLocalList(Long idCliente) throws WSException {
		return LocalQueryBuilder.and().cliente(idCliente).somenteAtivos().getComboList();
	}

	@Override
	public List<ComboTO> buscarGrupoProdutoList() throws WSException {

		Identity<GrupoProdutoEntity> idGrupoProdutoSuperior = null;
		// Lists only groups referenced by some segment–group link, through the grupoProduto
		// projection of SegmentoGrupoProduto. The superior filter is given the null identity
		// declared above.
		return GrupoProdutoQueryBuilder.and().in("idGrupoProduto",
				SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto")).grupoProdutoSuperior(idGrupoProdutoSuperior).somenteAtivos()
				.getComboList();
	}

	@Override
	public List<ComboTO> buscarSubGrupoProdutoList(Long idGrupoSuperior) throws WSException {

		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and().in("idGrupoProduto",
				SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto")).somenteAtivos();

		// With a superior id it returns that group's children. With null or zero it returns every
		// linked group that has any superior, which means all subgroups.
		if (idGrupoSuperior != null && idGrupoSuperior != 0L) {
			Identity<GrupoProdutoEntity> grupoSuperior = Identity.createFrom(idGrupoSuperior);
			query.grupoProdutoSuperior(grupoSuperior);
		}else{
			query.fieldIsNotNul("grupoProdutoSuperior.idGrupoProduto");
		}
		return query.getComboList();
	}

	@Override
	public List<ProdutoTO> pesquisarProdutos(CotacaoFiltrosTO filtros) throws Exception {

		/* PRODUTOQUERYBUILDER */
		ProdutoQueryBuilder pQuery = ProdutoQueryBuilder.and();

		// Products already added to the cotação are excluded, so the search never offers the same
		// item twice.
		Set<Long> idItens = filtros.getIdItensAdicionados();
		if (idItens != null && idItens.size() > 0) {
			pQuery.notIN(idItens);
		}

		/* GRUPOPRODUTOQUERYBUILDER */
		GrupoProdutoQueryBuilder gpQuery = GrupoProdutoQueryBuilder.and();

		/* LOCALSEGEMNTOQUERYBUILDER */
		QueryBuilder<IQueryBuilder> lsQuery = new QueryBuilder<IQueryBuilder>(LocalSegmento.class);
		// The builders below nest as subqueries: produto.grupoProduto IN groups, group ids IN
		// segment–group links, segments IN LocalSegmento, locals IN LocalTabelaPreco. Each
		// projection picks the column the outer IN compares against.
		lsQuery.addProjection("segmento");

		/* LOCALTABELAPRECOQUERYBUILDER */
		LocalTabelaPrecoQueryBuilder ltpQuery = LocalTabelaPrecoQueryBuilder.and();
		ltpQuery.addProjection("localFilial");

		/* SEGEMNTOGRUPOPRODUTOQUERYBUILDER */
		SegmentoGrupoProdutoQueryBuilder sgpQuery = SegmentoGrupoProdutoQueryBuilder.and();
		sgpQuery.addProjection("grupoProduto");

		Long idGrupoProduto = filtros.getIdGrupoProduto();
		Long idSubGrupoProduto = filtros.getIdSubGrupoProduto();
		// Both filters may apply together. The group filter keeps the subgroups of the chosen
		// group, and the subgroup filter keeps just that group.
		if (idGrupoProduto != null && idGrupoProduto != 0L) {
			Identity<GrupoProdutoEntity> grupoSuperior = Identity.createFrom(idGrupoProduto);
			gpQuery.grupoProdutoSuperior(grupoSuperior);
		}
		if (idSubGrupoProduto != null && idSubGrupoProduto != 0L) {
			gpQuery.grupoProduto(idSubGrupoProduto);
		}

		Long idFilial = filtros.getIdFilial();
		if (idFilial != null && idFilial != 0L) {
			// Restricts the segments to those linked to the chosen filial. Without a filial, every
			// local that passes the price-table subquery counts.
			lsQuery.field("local.idLocal", idFilial);
		}

		sgpQuery.in("segmento.idSegmento", lsQuery);

		Long idTabelaPreco = filtros.getIdTabelaPreco();
		if (idTabelaPreco != null && idTabelaPreco != 0L) {
			// Only locals linked to this price table feed the segment subquery. With no table, any
			// local linked to some table qualifies.
			Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(idTabelaPreco); 
			ltpQuery.tabelaPreco(tabelaPreco);
		}

		lsQuery.in("local.idLocal", ltpQuery);

		Long idSegmento = filtros.getIdSegmento();
		if (idSegmento != null && idSegmento != 0L) {
			Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento); 
			sgpQuery.segmento(segmento);
		}

		gpQuery.in("idGrupoProduto", sgpQuery);
		pQuery.in("grupoProduto", gpQuery);

		// Code and description go into one OR builder added as a single clause, so a product
		// matches on either. Example: codigo "10" and descricao "leite" keep products whose code
		// matches "10" or whose description matches "leite".
		ProdutoQueryBuilder produtoQuery = ProdutoQueryBuilder.or();

		String codigo = filtros.getCodigo();
		String descricao = filtros.getDescricao();

		if (!StringUtil.isEmpty(codigo) || !StringUtil.isEmpty(descricao)) {

			if (!StringUtil.isEmpty(codigo)) {
				produtoQuery.codigo(codigo, true);
			}

			if (!StringUtil.isEmpty(descricao)) {
				produtoQuery.descricao(descricao, false);
			}
			pQuery.add(produtoQuery);
		}

		// The "only with limit" option keeps products that have a ControleCota in an active,
		// current cota of type CS, or that belong to the RESFRIADOS group.
		if (filtros.isSomenteComLimite()) {

			ProdutoQueryBuilder or = ProdutoQueryBuilder.or().in("idProduto",
					ControleCotaQueryBuilder.and().addProjection("produto").in("cota.idCota",
							CotaQueryBuilder.and().sglTipoCota("CS").somenteAtivas().somenteVigentes()));

			// getUniqueResult may return null here. When no RESFRIADOS group exists, only the
			// limit clause is left in the OR.
			GrupoProduto grupoProduto = GrupoProdutoQueryBuilder.and().codigo("RESFRIADOS", false)
					.getUniqueResult(false, true, false);
			if (grupoProduto != null)
				or.grupoProduto(grupoProduto.getIdGrupoProduto());

			pQuery.in("idProduto", or);
		}

		// Active products are required last, on top of every nested filter above.
		List<Produto> lista = pQuery.somenteAtivos().getLista();

		List<ProdutoTO> retorno = new ArrayList<ProdutoTO>();
		for (Produto produto : lista) {
			// Builds the TO from the entity and then calls setTO with the same entity, the same
			// pair of steps buscarProduto uses.
			ProdutoTO produtoTO = new ProdutoTO(produto);
			produtoTO.setTO(produto);

			retorno.add(produtoTO);
		}

		return retorno;
	}

	@Override
	public List<TabelaPrecoProdutoTO> buscarTabelaPrecoProdutoList(Long idTabelaPreco, List<Long> idsProduto)
			throws Exception {

		// The ids are copied into a HashSet, so duplicates collapse. A null list throws
		// NullPointerException from the HashSet constructor.
		List<TabelaPrecoProduto> lista = TabelaPrecoProdutoQueryBuilder.and().tabelaPreco(idTabelaPreco)
				.produtos(new HashSet<Long>(idsProduto)).getLista();

		List<TabelaPrecoProdutoTO> retorno = new ArrayList<TabelaPrecoProdutoTO>();
		for (TabelaPrecoProduto tpp : lista) {
			retorno.add(new TabelaPrecoProdutoTO(tpp));
		}

		return retorno;
	}

	@Override
	public List<Long> buscarImagemProdutos(List<Long> idProdutos) throws WSException {
		
		// The stopwatch only measures the lookup; its elapsed milliseconds are printed before
		// returning.
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		List<Long> retorno = new ArrayList<Long>();

		ProdutoImagemQueryBuilder query = ProdutoImagemQueryBuilder.and();
		query.produtos(new HashSet<Long>(idProdutos));
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		// Under Hibernate the product id column is projected and run directly through the DAO, and
		// the raw result list is returned. The other path projects produto and copies the Set from
		// getIds, so each id appears once there.
		if (service.isHibernate()) {
			query.addProjection("produto.idProduto");
			List<Long> ids = (List<Long>) DAOFactory.getDao(ProdutoImagem.class).execute(query.getQueryObject());
			retorno = ids;
		} else {
			query.addProjection("produto");
			retorno = new ArrayList<Long>(query.getIds());
		}
		c.pararEImprimirMillisegundos();
		return retorno;
	}

	@Override
	public List<ProdutoImagemTO> buscarImagensProduto(Long idProduto) throws WSException {

		List<ProdutoImagemTO> produtosImagem = new ProdutoImagemEntityRepository()
				.buscaImagem(new ProdutoImagemQueryBuilder().imagem(idProduto));

		// Sorts in ProdutoImagemTO's natural order, which requires that class to be Comparable.
		Collections.sort(produtosImagem);

		return produtosImagem;
	}

	@Override
	public CotaTO buscarCota(Long idCota) throws WSException {
		// Looks up the cota by primary key through the query builder. A missing id gives
		// getUniqueResult's empty result to CotaTO.createFrom.
		Cota cota = CotaQueryBuilder.and().field("idCota", idCota).getUniqueResult(false, true, false);
		return CotaTO.createFrom(cota);
	}

	@Override
	public ControleCotaTO buscarLimiteCotaProduto(Long idProduto) throws WSException {

		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto); 

		// The product's limit is its ControleCota inside an active, current cota of type CS. Null
		// is returned when there is none.
		ControleCota limiteCotacao = ControleCotaQueryBuilder.and().produto(produto).in("cota.idCota",
				CotaQueryBuilder.and().sglTipoCota("CS").somenteAtivas().somenteVigentes()).getUniqueResult(false, true,
						false);
		return limiteCotacao == null ? null : ControleCotaTO.createFrom(limiteCotacao);
	}

	@Override
	public ControleCotaTO buscarLimiteCota(Long idProduto, Long idCota) throws WSException {

		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto); 

		// Same as buscarLimiteCotaProduto, but for one given cota. Only activity is checked, not
		// whether the cota is current.
		ControleCota limiteCotacao = ControleCotaQueryBuilder.and().produto(produto).in("cota.idCota",
				CotaQueryBuilder.and().field("idCota", idCota).somenteAtivas()).getUniqueResult(false, true, false);
		return limiteCotacao == null ? null : ControleCotaTO.createFrom(limiteCotacao);
	}

	/**
	 * Loads the stored ControleCota rows for the aggregate's keys. add diffs against them to find
	 * the removed and current rows.
	 */
	private List<ControleCota> buscarControleCotaList(Set<Long> ids) throws Exception {

		return ControleCotaQueryBuilder.and().in("idControleCota", ids).getLista();
	}

	@Override
	public ControleCotaTO buscarControleCota(Long idControleCota) throws WSException {
		// Reads by primary key. Unlike the limit lookups, there is no null check before
		// createFrom.
		ControleCota controleCota = (ControleCota) DAOFactory.getDao(ControleCota.class).findByPk(idControleCota);
		return ControleCotaTO.createFrom(controleCota);
	}

	@Override
	public List<CotacaoMovimentoTO> buscarMovimentoList(Long idControleCota) throws WSException {
		List<ControleCotaMovimento> lista = ControleCotaMovimentoQueryBuilder.and().controleCota(idControleCota)
				.getLista();

		List<CotacaoMovimentoTO> retorno = new ArrayList<CotacaoMovimentoTO>();
		for (ControleCotaMovimento ccm : lista) {
			// Converts each movement of the controle cota in the order the query returns them.
			retorno.add(CotacaoMovimentoTO.crateFrom(ccm));
		}

		return retorno;
	}

	@Override
	public ProdutoTO buscarProduto(Long idProduto) throws WSException {
		Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
		ProdutoTO to = new ProdutoTO(produto);
		to.setTO(produto);
		return to;
	}

	@Override
	public List<CotacaoAprovacaoTO> buscarAprovacoes(Long idCota) throws WSException {

		List<CotacaoAprovacaoTO> retorno = new ArrayList<CotacaoAprovacaoTO>();

		// Returns the approvals whose cota matches idCota, through a nested cota builder.
		List<PedidoAprovacao> lista = PedidoAprovacaoQueryBuilder.and().cota(CotaQueryBuilder.and().cota(idCota))
				.getLista();

		for (PedidoAprovacao pedidoAprovacao : lista) {
			retorno.add(CotacaoAprovacaoTO.createFrom(pedidoAprovacao));
		}

		return retorno;
	}

	/**
	 * Loads the full Usuario entity by primary key; this method is not part of the interface.
	 */
	public Usuario buscarUsuario(Long idUsuario) throws WSException {
		return (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
	}

	@Override
	public ComboTO buscarUsuarioTO(Long id) throws Exception {
		// Returns only the combo form of the user. finalizarCotacao passes it to the aggregate as
		// the finalizing user.
		return UsuarioQueryBuilder.and().field("idUsuario", id).getComboTO();
	}

	@Override
	public ComboTO buscarFilialTO(Long id) throws Exception {
		return LocalQueryBuilder.and().field("idLocal", id).getComboTO();
	}

	@Override
	public ComboTO buscarSegmentoTO(Long id) throws Exception {
		return SegmentoQueryBuilder.and().field("idSegmento", id).getComboTO();
	}

	@Override
	public ComboTO buscarTabelaPrecoTO(Long id) throws Exception {
		return TabelaPrecoQueryBuilder.and().field("idTabelaPreco", id).getComboTO();
	}

	@Override
	public ComboTO buscarClienteTO(Long id) throws Exception {
		return ClienteQueryBuilder.and().field("idParceiro", id).getComboTO();
	}

	@Override
	public ComboTO buscarLocalTO(Long id) throws Exception {
		return LocalQueryBuilder.and().field("idLocal", id).getComboTO();
	}

	@Override
	public String gerarNumeroCotacao(Long usuarioLogado) throws Exception {
		INumeroPedidoService numeroPedidoService = ServiceManager
				.get(INumeroPedidoService.class);
		// The number comes from the INumeroPedidoService obtained from ServiceManager, and is
		// asked for with the given user id.
		String numeroCotacao = numeroPedidoService.getProximo(usuarioLogado);
		return numeroCotacao;
	}

	@Override
	public long gerarIdCota() throws Exception {
		// Ids are generated ahead of persisting, so the aggregate can link Cota and ControleCota
		// before add writes them.
		return ModelUtil.generateId(Cota.class);
	}

	@Override
	public long gerarIdControleCota() throws Exception {
		return ModelUtil.generateId(ControleCota.class);
	}

	@Override
	public CotacaoTO gravarCotacao(CotacaoAggregate aggregate) throws Exception {
		// Saves without finalizing, so the debit, movement and approval block in add is skipped.
		return add(aggregate);
	}

	@Override
	public CotacaoTO finalizarCotacao(CotacaoAggregate aggregate) throws Exception {

		// The aggregate must be marked finalized before add runs, because add checks isFinalizado
		// to decide whether to write the debit, movements and approvals.
		aggregate.finalizar(buscarUsuarioTO(aggregate.getIdProfissional().longValue()));
		return add(aggregate);
	}

	/**
	 * Runs every write in one transaction. Any exception rolls back everything and is rethrown, so
	 * a partial save is never committed.
	 */
	private CotacaoTO add(CotacaoAggregate aggregate) throws Exception {

		try {

			DAOFactory.getFactory().beginTransaction();

			ICotaDAO cotaDAO = (ICotaDAO) DAOFactory.getDao(Cota.class);
			IControleCotaDAO controleCotaDAO = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
			IControleCotaMovimentoDAO controleCotaMovimentoDAO = (IControleCotaMovimentoDAO) DAOFactory
					.getDao(ControleCotaMovimento.class);
			IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
			IObservacaoAprovacaoDAO observacaoAprovacaoDAO = (IObservacaoAprovacaoDAO) DAOFactory
					.getDao(ObservacaoAprovacao.class);

			// toPersist splits the stored rows against the aggregate into removed ones and ones to
			// persist.
			List<ControleCota> anteriores = buscarControleCotaList(aggregate.keysControleCota());
			ToPersist<ControleCota> controlCotaPersist = aggregate.toPersist(anteriores);

			/**
			 * TODAS AS REMOVIDAS SAO EXCLUIDAS INCLUSIVE A COTA
			 */
			List<ControleCota> removidos = controlCotaPersist.getRemovidos();
			// Each removed ControleCota is deleted together with its Cota, the ControleCota first,
			// before its parent Cota.
			for (ControleCota controleCota : removidos) {
				Cota cotacao = controleCota.getCota();

				controleCotaDAO.remove(controleCota);
				cotaDAO.remove(cotacao);
			}

			/**
			 * SALVAR ATUAIS
			 */
			List<ControleCota> atuais = controlCotaPersist.getAtuais();
			for (ControleCota controleCota : atuais) {
				Cota cotacao = controleCota.getCota();
				
				// Reads the stored cota before persisting it. The flag reflects the state prior to
				// this save: true when the cota is new or stored unfinalized. Example: a cota
				// stored with idnFinalizado 1 gives false, so finalizing it again writes no second
				// debit.
				Cota cotaDB = (Cota) cotaDAO.findByPk(cotacao.getIdCota()); 
				boolean idnGravado = cotaDB == null || (cotaDB != null && cotaDB.getIdnFinalizado() == 0);

				cotaDAO.persist(cotacao); 
				controleCotaDAO.persist(controleCota);

				// The VO of this row supplies the origin limit, the cotação number, the product,
				// the movements and the approvals used below.
				CotacaoVO vo = aggregate.getItemByIdControleCota(controleCota.getIdControleCota());

				/*
				 * FINALIZADA
				 */
				if (aggregate.isFinalizado() && idnGravado) {

					// Products of the RESFRIADOS group get no debit against a limit.
					if (!("RESFRIADOS".equalsIgnoreCase(vo.getCodigoGrupoProduto()))) {

						// A bare ControleCota holding only the origin limit's id serves as the
						// reference for the movement; it is not loaded.
						ControleCota controleCotaLimite = new ControleCota();
						controleCotaLimite.setIdControleCota(vo.getIdControleCotaOrigem());

						// The debit is the negated starting balance. Example: saldoInicio 50
						// becomes quantidade −50 on the origin limit.
						BigDecimal quantidadeSolicitada = controleCota.getSaldoInicio();

						ControleCotaMovimento ccmDebitoLimite = new ControleCotaMovimento();
						ccmDebitoLimite.setControleCota(controleCotaLimite);
						ccmDebitoLimite.setQuantidade(quantidadeSolicitada.negate());
						Date dataCadastro = new Date();
						ccmDebitoLimite.setDataMovimento(dataCadastro);
						// The time is formatted from the same Date as dataMovimento, so the date
						// and time match.
						ccmDebitoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
						// The movement is saved already active and processed, with origin "CAD".
						ccmDebitoLimite.setIdnAtivo((byte) 1);
						ccmDebitoLimite.setIdnProcessado((byte) 1);
						ccmDebitoLimite.setSglOrigem("CAD");
						ccmDebitoLimite.setUsuarioConsumidor(controleCota.getUsuario());
						ccmDebitoLimite.setObservacao("Débito gerado automaticamente. Cotação ("
								+ vo.getNumeroCotacao() + ") adicionada. Produto (" + vo.getProduto()
								+ "). [Finalização]");

						controleCotaMovimentoDAO.persist(ccmDebitoLimite);
					}

					/**
					 * removido e atualizado
					 */
					List<ControleCotaMovimento> lista = ControleCotaMovimentoQueryBuilder.and()
							.controleCota(controleCota.getIdControleCota()).getLista();
					ToPersist<ControleCotaMovimento> movimentosPersist = vo.movimentos.toPedido(lista);
					List<ControleCotaMovimento> ccmRemovidosList = movimentosPersist.getRemovidos();
					for (ControleCotaMovimento ccm : ccmRemovidosList) {
						controleCotaMovimentoDAO.remove(ccm);
					}

					List<ControleCotaMovimento> ccmAtuaisList = movimentosPersist.getAtuais();
					for (ControleCotaMovimento ccm : ccmAtuaisList) {
						ccm.setControleCota(controleCota);
						controleCotaMovimentoDAO.persist(ccm);
					}

					/**
					 * removido e atualizado
					 */
					List<PedidoAprovacao> removerAprovacao = vo.aprovacao.toPedido(cotacao,
							cotacao.getPedidoAprovacaoList());
					// The current approvals are read from the cota after toPedido has run on that
					// same list.
					List<PedidoAprovacao> itensAprovacaoAtuais = cotacao.getPedidoAprovacaoList();

					for (PedidoAprovacao pedidoAprovacao : removerAprovacao) {

						// Observations are deleted before their approval, children first.
						List<ObservacaoAprovacao> observacoes = pedidoAprovacao.getObservacaoAprovacaoList();
						if (observacoes != null) {
							for (ObservacaoAprovacao oa : observacoes) {
								observacaoAprovacaoDAO.remove(oa);
							}
						}
						pedidoAprovacaoDAO.remove(pedidoAprovacao);
					}

					for (PedidoAprovacao pa : itensAprovacaoAtuais) {

						pa.setCota(cotacao);

						String sglTipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao()
								.getSglTipoSituacaoAprovacao();
						String chave = pa.getChave();
						// In this block the aggregate is always finalized, so the key rule reduces
						// to two cases. A pending ("PD") approval with no key gets cota PK, dash,
						// current millis (PK 123 at millis 5000 gives "123-5000"). A non-pending
						// approval loses its key.
						boolean isSituacaoPendente = "PD".equals(sglTipoSituacaoAprovacao);

						if (chave == null && isSituacaoPendente) {
							pa.setChave(cotacao.getPK() + "-" + System.currentTimeMillis());
						} else if (chave != null && aggregate.isFinalizado() && !isSituacaoPendente) {
							pa.setChave(null);
						}

						// The approval is persisted before its observations and before the
						// conversation, which reads its key.
						pedidoAprovacaoDAO.persist(pa);

						List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();
						if (observacoes != null) {
							for (ObservacaoAprovacao oa : observacoes) {
								observacaoAprovacaoDAO.persist(oa);
							}
						}

						adicionarConversa(aggregate, cotacao, vo, pa);
					}
				}
			}

			DAOFactory.getFactory().commitTransaction();
			return aggregate.toCotacaoTO();
		} catch (Exception e) {

			// The stack trace is printed, the transaction is rolled back, and the same exception
			// is rethrown to the caller.
			e.printStackTrace();

			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Posts an approval message to the users who approve this approval type. Nothing is sent when
	 * the conversation service is absent or has disabled the APROVACAO_COTACAO origin.
	 */
	private void adicionarConversa(CotacaoAggregate aggregate, Cota cotacao, CotacaoVO vo, PedidoAprovacao pa)
			throws DAOException, WSException {

		// With false, ServiceManager.get may return null, hence the null check.
		IConversaService service = ServiceManager.get(IConversaService.class, false);
		if (service != null
				&& service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_COTACAO.getSgl())) {

			// O tipo de aprovacao define de onde buscar a lista de usuarios
			long idTipoAprovacao = pa.getTipoAprovacao().getIdTipoAprovacao();
			long idUsuarioGerador = ModelUtil.identityToLong(aggregate.getIdProfissional());
			// Recipients are users who are superiors of the generating professional, with the
			// notification flag set, and who are also registered approvers for this approval type.
			Set<Long> destinatarios = UsuarioQueryBuilder.and()
					.usuarioIN(TipoAprovacaoUsuarioQueryBuilder.and().addProjection("usuario").usuario(
							UsuarioHierarquiaQueryBuilder.and()
									.addProjection("usuarioSuperior").usuario(idUsuarioGerador)
									.idnUsuarioNotificacao(true))
							.tipoAprovacao(TipoAprovacaoQueryBuilder.and().idTipoAprovacao(idTipoAprovacao)))
					.getIds();

			// With no recipients, only a console line is printed and no conversation or message is
			// created.
			if (destinatarios != null && destinatarios.size() > 0) {
				/*
				 * INI - Definicao da mensagem a ser gerada
				 */
				Usuario usuario = UsuarioQueryBuilder.and().idUsuario(idUsuarioGerador).getUniqueResult();

				// The title and the body use the cota number. The body joins the professional,
				// product, quantity and price with CRLF line breaks.
				String titulo = "Aprov. cotação nº" + cotacao.getNumeroCota();
				String mensagem = "Aprovação da cotação nº" + cotacao.getNumeroCota() + "\r\n\r\n" + "Profissional: "
						+ usuario.getNome() + "\r\nProduto: " + vo.getProduto() + "\r\nQuantidade: "
						+ vo.getSaldoInicial() + "\r\nPreço: " + vo.getPrecoVenda();

				/*
				 * FIM - Definicao da mensagem a ser gerada
				 */
				Long idOrigem = cotacao.getIdCota();
				String chaveAprovacao = pa.getChave();

				IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
				// Conversations are keyed by the cota id as origin, so an existing one is reused.
				// Only a new one takes this approval's key and the title.
				Conversa conversa = dao.findByIdOrigem(idOrigem);

				long idConversa;
				if (conversa == null) {
					ConversaListagemTO to = new ConversaRepository().adicionarConversa(idUsuarioGerador, destinatarios,
							ESglOrigemConversa.APROVACAO_COTACAO, idOrigem, chaveAprovacao, titulo);
					idConversa = to.getIdConversa();
				} else {
					idConversa = conversa.getIdConversa();
				}

				// Each persisted approval adds one message to the conversation, marked important.
				new MensagemRepository().adicionarMensagem(idUsuarioGerador, destinatarios, idConversa, null, mensagem,
						false, ESglTipoMensagem.IMPORTANTE);
			} else {
				System.out.println("O tipo de aprovação nao possui usuarios aprovadores");
			}
		}
	}

	@Override
	public String getHorarioLimite() {
		try {
			// The time limit is the sglTipoValor of the active operation with sigla "HF". It is
			// null when no such operation exists or when the query throws DAOException, which is
			// only printed.
			Operacao operacao = OperacaoQueryBuilder.and().sglOperacao("HF").somenteAtivos()
					.getUniqueResult(false, true, false);
			if (operacao != null) {
				return operacao.getSglTipoValor();
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
