/*
 * Builds the filter combo lists and the result rows for the Cota listing screen, and removes a
 * Cota. Each combo method composes query builders from other modules and returns ComboTO lists.
 * Several of them nest subqueries in a chain: LocalSegmento rows restrict segment/group links,
 * those links restrict GrupoProduto, and the groups restrict Produto. pesquisarCotacoes calls
 * getControleCotaList for the database-side filters, loads approvals for all returned controls in
 * one query, applies the client and location filters in memory, and maps each ControleCota to a
 * sorted CotacaoListagemTO. removerCotacao runs inside one DAOFactory transaction; the class holds
 * no state between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.listagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.SegmentoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Repository (gerenciador de queryBuilders) usado na listagem de cotação
 */
public class CotacaoListagemRepository {

	/**
	 * Método que retorna a lista de usuários da hierarquia do usuário logado
	 * @param idUsuarioLogado 
	 * @return ComboList
	 */
	public List<ComboTO> buscarUsuarioList(long idUsuarioLogado) throws WSException {
		// Restricts users to the hierarchy of idUsuarioLogado. getControleCotaList applies the
		// same hierarchy to the search but also keeps only active users, which this combo does
		// not.
		return UsuarioQueryBuilder.and().hierarquia(idUsuarioLogado).getComboList();
	}
	
	/**
	 * Método que retorna a lista de filiais para o profissional parametrizado
	 * @param idProfissional
	 * @return ComboList
	 */
	public List<ComboTO> buscarFilialList(long idProfissional) throws WSException {	
		// The result keeps only active locations linked to idProfissional through usuarioFilial,
		// with the true flag passed as is.
		return LocalQueryBuilder.and().usuarioFilial(idProfissional, true).somenteAtivos().getComboList();
	}
	
	
	public List<ComboTO> buscarSegmentoList() throws WSException {
		return SegmentoQueryBuilder.and().somenteAtivos().getComboList();
	}
	
	/**
	 * Returns the top-level groups: active groups that appear in at least one segment/group link,
	 * with a null superior passed to grupoProdutoSuperior.
	 */
	public List<ComboTO> buscarGrupoProdutoList() throws WSException {
		// Declared as a typed local because grupoProdutoSuperior also accepts a
		// GrupoProdutoQueryBuilder, so a bare null literal could match both overloads.
		Identity<GrupoProdutoEntity> idGrupoProdutoSuperior = null;
		return GrupoProdutoQueryBuilder.and().in("idGrupoProduto",(QueryBuilder) SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto")).grupoProdutoSuperior(idGrupoProdutoSuperior).somenteAtivos().getComboList();
	}
	
	public List<ComboTO> buscarSubGrupoProdutoList(Long grupoSuperior) throws WSException {
		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
		Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(grupoSuperior);
		// When no usable superior group is given, the subgroups are those whose superior is any
		// group from the same top-level query that buscarGrupoProdutoList uses. Otherwise they are
		// the direct children of the given group.
		if (ModelUtil.isEmptyAndIsNew(idGrupoProduto)) {
			Identity<GrupoProdutoEntity> idGrupoProdutoSuperior = null;
			query.grupoProdutoSuperior(
					GrupoProdutoQueryBuilder.and().in("idGrupoProduto",
							(QueryBuilder) SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto"))
							.grupoProdutoSuperior(idGrupoProdutoSuperior).somenteAtivos());
		} else {
			query.grupoProdutoSuperior(idGrupoProduto);
		}

		// In both branches the subgroups themselves must also be active and linked to some
		// segment.
		return query.in("idGrupoProduto",
				(QueryBuilder) SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto"))
				.somenteAtivos().getComboList();
	}
	
	/**
	 * Nests four queries. LocalSegmento is projected to segmento and optionally limited to a
	 * filial. The segment/group links are limited to those segments and optionally to one segment.
	 * The groups are limited to those links and optionally to a superior group and/or one
	 * subgroup. Finally the active products are limited to those groups. Null and 0 both mean "no
	 * filter": with idLocalFilial 0 and idSegmento 5, every segment found in any LocalSegmento
	 * qualifies, and the link query then narrows to segment 5.
	 */
	public List<ComboTO> buscarProdutoList(Long idLocalFilial, Long idSegmento, Long idGrupoProduto, Long idSubGrupoProduto) throws WSException {
		IQueryBuilder localSegmentoQuery = new QueryBuilder(LocalSegmento.class).addProjection("segmento");
		if (idLocalFilial != null && idLocalFilial != 0) {
			localSegmentoQuery.field("local.idLocal", idLocalFilial);
		}
		GrupoProdutoQueryBuilder gpQuery = GrupoProdutoQueryBuilder.and();
		if (idGrupoProduto != null && idGrupoProduto != 0) {
			Identity<GrupoProdutoEntity> grupoSuperior = Identity.createFrom(idGrupoProduto);
			gpQuery.grupoProdutoSuperior(grupoSuperior);
		}
		if (idSubGrupoProduto != null && idSubGrupoProduto != 0) {
			gpQuery.grupoProduto(idSubGrupoProduto);
		}
		// Uses localSegmentoQuery, so any filial restriction must be added to it before this
		// point.
		SegmentoGrupoProdutoQueryBuilder segmentoGrupoProdutoQuery = SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto")
				.in("segmento.idSegmento",localSegmentoQuery);
		
		if(idSegmento != null && idSegmento != 0) {
			Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
			segmentoGrupoProdutoQuery.segmento(segmento);
		}
		gpQuery.in("idGrupoProduto", (QueryBuilder) segmentoGrupoProdutoQuery);
		
		ProdutoQueryBuilder query = ProdutoQueryBuilder.and().in("grupoProduto.idGrupoProduto",(QueryBuilder) gpQuery);
		query.somenteAtivos();
		
		return query.getComboList();
	}

	public List<ComboTO> buscarClienteList(Long idUsuario) throws WSException {
		// Null or 0 means no user is chosen yet, so an empty list is returned without running a
		// query.
		if (idUsuario == null || idUsuario == 0) {
			return new ArrayList<>();
		}
		return ClienteQueryBuilder.and().usuario(idUsuario, false).somenteAtivos().getComboList();
	}
	
	public List<ComboTO> buscarLocalList(Long idCliente) throws WSException {
		// Null or 0 means no client is chosen, so an empty list is returned without running a
		// query.
		if (idCliente == null || idCliente == 0) {
			return new ArrayList<>();
		}
		return LocalQueryBuilder.and().cliente(idCliente).somenteAtivos().getComboList();
	}
	
	/**
	 * Unlike the buscar methods, this applies no active or segment restriction. Without a valid
	 * superior group it returns every group.
	 */
	public List<ComboTO> getGrupoProdutoList(final Identity<GrupoProdutoEntity> grupoSuperior) throws WSException{
		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
		if(ModelUtil.isNotEmptyAndNotNew(grupoSuperior)){
			query.grupoProdutoSuperior(grupoSuperior);
		}
		return query.getComboList();
	}
	
	/**
	 * Rows come from ControleCota, one per control, so one Cota can yield several rows that share
	 * the same id and number. Sorting relies on the Comparable ordering of CotacaoListagemTO.
	 */
	public List<CotacaoListagemTO> pesquisarCotacoes(long idUsuarioLogado, CotacaoListagemFiltrosTO filtros)throws WSException {
		List<CotacaoListagemTO> retorno = new ArrayList<>();
		List<ControleCota> lista = getControleCotaList(idUsuarioLogado, filtros);
		
		// Approvals for every Cota linked to these controls are fetched in a single query instead
		// of one query per row.
		Set<Long> ids = DAOFactory.getDao(ControleCota.class).getIdSet(lista);
		List<PedidoAprovacao> pedidoAprovacao = PedidoAprovacaoQueryBuilder.and().cota(CotaQueryBuilder.and().controleCota(ids)).getLista();
		// Approvals are keyed by Cota id. If several approvals share a Cota, the last one in the
		// list wins.
		Map<Long, PedidoAprovacao> map = new HashMap<>();
		for (PedidoAprovacao pa : pedidoAprovacao) {
			map.put(pa.getCota().getIdCota(), pa);
		}
		
		for (ControleCota cc : lista) {
			Cota c = cc.getCota();
			
			Parceiro cliente = cc.getParceiro();
			Local local = cc.getLocal();
			
			// The client and location filters are applied here, after the query. When a filter is
			// set, controls with no client or no location are dropped along with the ones that do
			// not match.
			if(filtros != null){
				Long idCliente = filtros.getIdCliente();
				if(idCliente != null && idCliente != 0){
					if(cliente == null || idCliente != cliente.getIdParceiro()){
						continue;
					}
				}
				Long idLocal = filtros.getIdLocal();
				if(idLocal != null && idLocal != 0){
					if(local == null || idLocal != local.getIdLocal()){
						continue;
					}
				}
			}
			
			CotacaoListagemTO to = new CotacaoListagemTO();
			to.setId(c.getIdCota());
			to.setNumeroCotacao(c.getNumeroCota());
			to.setDataCotacao(c.getDataCadastro());
			to.setHoraCadastro(c.getHoraCadastro());
			// Only an idnFinalizado of exactly 1 counts as finalized; any other value gives false.
			to.setFinalizada(c.getIdnFinalizado() == 1);
			to.setIdnPersistido(true);
			
			// Without an approval for the Cota, the situation is the fixed text and
			// sglTipoSituacaoAprovacao stays unset.
			PedidoAprovacao pa = map.get(c.getIdCota());
			if(pa != null) {
				TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
				to.setSituacao(tipoSituacaoAprovacao.getDescricao());				
				to.setSglTipoSituacaoAprovacao(tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao());
			} else {
				to.setSituacao("Aguardando finalização");
			}
			
			// When movements exist, the available balance is their sum starting from zero, and
			// saldoInicio is ignored. Without movements it equals saldoInicio. For example,
			// movements of 100 and -30 give 70, while no movements with saldoInicio 100 give 100.
			BigDecimal saldoInicio = cc.getSaldoInicio();
			BigDecimal saldoDisponivel = BigDecimal.ZERO;
			List<ControleCotaMovimento> controleCotaMovimentoList = cc.getControleCotaMovimentoList();
			if(ModelUtil.listNotEmpty(controleCotaMovimentoList)){
				for (ControleCotaMovimento ccm : controleCotaMovimentoList) {
					saldoDisponivel = DecimalUtils.somar(saldoDisponivel, ccm.getQuantidade());
				}
			} else  {
				saldoDisponivel = saldoInicio;
			}
			to.setIdControleCota(cc.getIdControleCota());
			to.setProduto(c.getDescricao());
			to.setSaldoSolicitado(saldoInicio);
			to.setSaldoDisponivel(saldoDisponivel);
			to.setDataInicioVigencia(c.getDataInicioVigencia());
			to.setDataFimVigencia(c.getDataFimVigencia());
			
			// Missing relations get placeholder text, so segment, filial, client and location are
			// never null in the TO. The solicitante field stays unset when the control has no
			// user.
			Segmento segmento = cc.getSegmento();
			if(segmento != null){
				to.setSegmento(segmento.getDescricao());		
			} else {
				to.setSegmento("Sem vínculo com segmento");
			}
			
			Local localFilial = cc.getLocalFilial();
			if(localFilial != null){
				to.setFilial(localFilial.getDescricao());
			} else {
				to.setFilial("Sem vínculo com filial");
			}
			if(cliente != null){
				to.setCliente(cliente.getNomeParceiro());
			} else { 
				to.setCliente("Sem vínculo com cliente");
			}
			if(local != null){
				to.setLocal(local.getDescricao());
			} else { 
				to.setLocal("Sem vínculo com local");
			}
			Usuario usuarioSolicitante = cc.getUsuario();	
			if(usuarioSolicitante != null){
				to.setSolicitante(usuarioSolicitante.getNome());
			}
			to.setObservacao(c.getObservacaoCota());

			retorno.add(to);
		}
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Everything here becomes subqueries of one ControleCota query that runs only at the final
	 * getLista call. Null or 0 ids and empty strings leave a filter out.
	 */
	private List<ControleCota> getControleCotaList(long idUsuarioLogado, CotacaoListagemFiltrosTO filtros)
			throws DAOException {
		ControleCotaQueryBuilder controleCotaQuery = ControleCotaQueryBuilder.and();
		
		// Always limits the search to active users in the logged user's hierarchy, whatever the
		// filters say.
		controleCotaQuery.usuario(UsuarioQueryBuilder.and().hierarquia(idUsuarioLogado).somenteAtivos());
		
		ProdutoQueryBuilder produtoQuery = ProdutoQueryBuilder.and();	
		// Only active Cota rows of type "CE" are considered.
		CotaQueryBuilder cotaQuery = CotaQueryBuilder.and().somenteAtivas().sglTipoCota("CE");
		
		Long idProfissional = null;
		Long idFilial = null;
		Long idSegmento = null;
		Long idSubGrupoProduto = null;
		Long idGrupoProduto = null;
		Long idProduto = null;
		String dataInicioVigencia = null;
		String dataFimVigencia = null;
		String numeroCotacao = null;
		
		if(filtros != null){	 
			idProfissional = filtros.getIdProfissional();
			idFilial = filtros.getIdFilial();
			idSegmento = filtros.getIdSegmento();
			idSubGrupoProduto = filtros.getIdSubGrupoProduto();
			idGrupoProduto = filtros.getIdGrupoProduto();
			idProduto = filtros.getIdProduto();
			dataInicioVigencia = filtros.getDataInicioVigencia();
			dataFimVigencia = filtros.getDataFimVigencia();
			numeroCotacao = filtros.getNumeroCotacao();
		}

		
		GrupoProdutoQueryBuilder gpQuery = GrupoProdutoQueryBuilder.and();
		IQueryBuilder lsQuery = new QueryBuilder(LocalSegmento.class).addProjection("segmento");
		SegmentoGrupoProdutoQueryBuilder sgpQuery = SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto");

		if(idProfissional != null && idProfissional != 0){
			Identity<UsuarioEntity> usuario = Identity.createFrom(idProfissional);
			// Added to the same builder as the hierarchy restriction rather than replacing it.
			controleCotaQuery.usuario(usuario);
		}
		// A filial filtra os segmentos do local, que por sua vez restringem os grupos de produto
		if(idFilial != null && idFilial != 0){
			lsQuery.field("local.idLocal",idFilial.longValue());
		}
		// Applied even without a filial, so products whose group is not linked to a segment of any
		// LocalSegmento never match.
		sgpQuery.in("segmento.idSegmento",lsQuery);
		
		if(idSegmento != null && idSegmento != 0){
			Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
			sgpQuery.segmento(segmento);
		}
		
		gpQuery.in("idGrupoProduto", (QueryBuilder) sgpQuery);
		
		if(idGrupoProduto != null && idGrupoProduto != 0){
			Identity<GrupoProdutoEntity> grupoSuperior = Identity.createFrom(idGrupoProduto);
			gpQuery.grupoProdutoSuperior(grupoSuperior);
		}
		if(idSubGrupoProduto != null && idSubGrupoProduto != 0){
			gpQuery.grupoProduto(idSubGrupoProduto);	
		}
		
		// The product query is always tied to this group chain, even when no group filter was
		// given.
		produtoQuery.in("grupoProduto.idGrupoProduto", (QueryBuilder) gpQuery);
		
		if(idProduto != null && idProduto != 0){
			Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
			produtoQuery.produto(produto);	
		}
		
		if(!StringUtil.isEmpty(numeroCotacao)){
			cotaQuery.numeroCota(numeroCotacao, true);
		}
		
		// Vigência bounds are parsed as dd/MM/yyyy, and dataVigencia is added only when at least
		// one bound parses to a non-null date. A bound that yields null is passed on as null.
		if (!StringUtil.isEmpty(dataInicioVigencia) || !StringUtil.isEmpty(dataFimVigencia)) {
			Date dateInicio = DateUtil.toDate(dataInicioVigencia,"dd/MM/yyyy");
			Date dateFim = DateUtil.toDate(dataFimVigencia,"dd/MM/yyyy");
			
			if (dateInicio != null || dateFim != null) {
				cotaQuery.dataVigencia(dateInicio,dateFim);
			}
		}
		
		List<ControleCota> lista = controleCotaQuery
										.in("cota.idCota", cotaQuery)
										.in("produto.idProduto", (QueryBuilder) produtoQuery).getLista();
		return lista;
	}
	
	/**
	 * Everything runs in one transaction. Any exception, including the Validate and profile
	 * checks, rolls back and is rethrown unchanged.
	 */
	public void removerCotacao(Long idCota, long idUsuarioLogado) throws Exception {
		DAOFactory.getFactory().beginTransaction();
		try {
		ICotaDAO cotaDAO = (ICotaDAO) DAOFactory.getDao(Cota.class);
		IControleCotaMovimentoDAO controleCotaMovimentoDAO = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);

		Cota cotacao = (Cota) cotaDAO.findByPk(idCota);
		// Validate.notNull throws IllegalArgumentException with this message; the catch below
		// rolls back and rethrows it.
		Validate.notNull(cotacao,"Cotação não existente");

		// Users with the "PV" profile cannot remove a finalized Cota. Other profiles can, and
		// anyone can remove a Cota that is not finalized.
		if (cotacao.getIdnFinalizado() == 1 && isVendedor(idUsuarioLogado)) {
			throw new WSException("standard.pedido.msg.excluir.cotacao.finalizado");
		}
		// Soft delete: the row is kept with idnAtivo set to 0, and it is persisted before any
		// reversal movements are written.
		cotacao.setIdnAtivo((byte) 0);
		cotaDAO.persist(cotacao);

		List<ControleCota> controleCotaList = cotacao.getControleCotaList();
		// For each control of the removed Cota that has an origin Cota, one movement is posted to
		// the origin's first ControleCota. If the origin has no controls, get(0) throws and the
		// whole removal rolls back.
		for (ControleCota controleCota : controleCotaList) {
			Cota cotaOrigem = cotacao.getCotaOrigem();
			if (cotaOrigem != null) {
				Produto produto = controleCota.getProduto();
				List<ControleCota> controleCotaLimiteList = cotaOrigem.getControleCotaList();
				ControleCota limiteCotacao = controleCotaLimiteList.get(0);

				ControleCotaMovimento ccmDebitoLimite = new ControleCotaMovimento();
				ccmDebitoLimite.setControleCota(limiteCotacao);
				// The full saldoInicio is posted as the quantity; for example, a control started
				// with 50 posts 50 to the origin's limit control.
				ccmDebitoLimite.setQuantidade(controleCota.getSaldoInicio()); // Estorno do crédito dado anteriormente
				Date dataCadastro = new Date();
				ccmDebitoLimite.setDataMovimento(dataCadastro);
				ccmDebitoLimite.setDataMovimento(dataCadastro);
				// The hour string is formatted from the same Date as dataMovimento, so the two
				// always agree.
				ccmDebitoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
				ccmDebitoLimite.setIdnAtivo((byte) 1);
				// The reversal is created already active and processed, with origin "CAD".
				ccmDebitoLimite.setIdnProcessado((byte) 1);
				ccmDebitoLimite.setSglOrigem("CAD");
				// Only the id is set on this Usuario; it serves as a reference to the logged user,
				// while usuarioConsumidor keeps the control's own user.
				Usuario usuarioLogado = new Usuario();
				usuarioLogado.setIdUsuario(idUsuarioLogado);
				ccmDebitoLimite.setUsuario(usuarioLogado);// Usuario logado
				ccmDebitoLimite.setUsuarioConsumidor(controleCota.getUsuario()); // Usuario que consome a cotação
				ccmDebitoLimite.setObservacao("Estorno de saldo gerado automaticamente. Removido a cotação ("
						+ cotacao.getNumeroCota() + "). " + "Produto (" + produto.getCodigo() + " - "
						+ produto.getDescricao() + "). [Remoção]");
				controleCotaMovimentoDAO.persist(ccmDebitoLimite);
			}
		}
		
		// The commit comes only after the soft delete and every reversal have been persisted.
		DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	/**
	 * Loads the user as a unique result and compares the profile code with "PV", ignoring case. A
	 * missing user or profile ends in a NullPointerException rather than false.
	 */
	public boolean isVendedor(long idUsuarioLogado) throws WSException{
		return "PV".equalsIgnoreCase(((Usuario) UsuarioQueryBuilder.and().idUsuario(idUsuarioLogado).getUniqueResult()).getPerfilAcesso().getSglPerfilAcesso());
	}
}
