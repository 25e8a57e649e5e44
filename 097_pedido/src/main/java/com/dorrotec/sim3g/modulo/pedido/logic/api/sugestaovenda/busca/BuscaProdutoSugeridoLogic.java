/*
 * Produces maps from product id to ProdutoSugeridoTO with suggested quantities, through two
 * separate paths. getProdutoPositivacaoTOMap works from a client's sales history
 * (ProdutoPositivacao): the first SugestaoHistorico row chooses zero, the highest quantity or the
 * average quantity. getSugestaoVendaMap first resolves the applicable SugestaoVenda ids, from
 * SugestaoVinculo links or, when none match, from validity and filter sets. It then loads those
 * suggestions' products and flags which ones have images. Each path fills an instance map that is
 * never cleared, so use a new instance for each search.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.busca;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IProdutoPositivacaoDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.query.SugestaoVinculoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.query.ProdutoPositivacaoQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class BuscaProdutoSugeridoLogic {
	
	/**
	 * Filled by agrupaProdutosHistorico and keyed by product PK; a later row for the same product
	 * replaces an earlier one.
	 */
	Map<Long, ProdutoSugeridoTO> mapProdutoPositivacao = new HashMap<Long, ProdutoSugeridoTO>();
	/**
	 * Filled by agrupaProdutosFiltros, where the first suggestion seen for a product is kept.
	 */
	Map<Long, ProdutoSugeridoTO> mapProdutos = new HashMap<Long, ProdutoSugeridoTO>();
	
	/**
	 * First SugestaoHistorico row; its flags decide how the history path computes quantities.
	 */
	SugestaoHistorico sugestaoHistorico = null;
		
	/**
	 * These filter sets grow with each getSugestaoVendaMap call and are never emptied, so a second
	 * call on the same instance filters by the ids of both calls.
	 */
	Set<Long> idsParceiro = new HashSet<Long>(0);
	Set<Long> idsUsuario = new HashSet<Long>(0);
	Set<Long> idsCidade = new HashSet<Long>(0);
	Set<Long> idsUF = new HashSet<Long>(0);
	
	public Map<Long, ProdutoSugeridoTO> getProdutoPositivacaoTOMap(Long idCliente, Long idUsuario, Long idLocal, String descricao, String codigo, Set<Long> idsGrupoProduto, boolean isCodOuDesc) throws Exception{
		
		List<SugestaoHistorico> shList = this.getSugestaoHistoricoDAO().getList();
		
		// With no history configuration, nothing is queried and the map is returned as it is
		// (empty on a new instance).
		if(shList != null && shList.size() > 0){			
			sugestaoHistorico = shList.get(0);
		
			List<ProdutoPositivacao> produtoPositivacaoList = buscarProdutoPositivacaoList(
																idCliente,
																descricao,
																codigo,
																idsGrupoProduto,
																isCodOuDesc
														  );
				
			agrupaProdutosHistorico(produtoPositivacaoList);	
		}
		
		return mapProdutoPositivacao;
	} 
	
	public Map<Long, ProdutoPositivacao> getProdutoPositivacaoMap(Long idCliente, Long idUsuario, Long idLocal, String descricao, String codigo, Set<Long> idsGrupoProduto, boolean isCodOuDesc) throws Exception{

		Map<Long, ProdutoPositivacao> mapProdutoPositivacao = new HashMap<Long, ProdutoPositivacao>(0);
		
		return mapProdutoPositivacao;
	}	
	
	/**
	 * With isCodOuDesc, description and code go into an OR sub-query, so a product matches on
	 * either one. Otherwise both are set directly on the main builder. The client and
	 * product-group filters are always added.
	 */
	private List<ProdutoPositivacao> buscarProdutoPositivacaoList(
											Long    idCliente,
											String  descricao,
											String  codigo,
											Set<Long> idsGrupoProduto,
											boolean isCodOuDesc) throws DAOException {
		Identity<ClienteEntity> parceiro = Identity.createFrom(idCliente);
		
		ProdutoPositivacaoQueryBuilder pp = new ProdutoPositivacaoQueryBuilder();
		
		if(isCodOuDesc){
			ProdutoPositivacaoQueryBuilder qCodOuDesc = ProdutoPositivacaoQueryBuilder.or();
			qCodOuDesc
				.descricaoProduto(descricao, false)
				.codigoProduto(codigo,false);
			
			pp.addQuery(qCodOuDesc);
		}
		else{
			pp.descricaoProduto(descricao, false);
			pp.codigoProduto(codigo, false);
		}

		pp.parceiro(parceiro);
		
		pp 		
			.grupoProdutoList(idsGrupoProduto);
		
		List<ProdutoPositivacao> produtoPositivacaoList = pp.getLista();
		
		return produtoPositivacaoList;
	}
	
	
	/**
	 * Adds client and user to the id sets, derives city and UF from the local, resolves the
	 * suggestion ids for today, and then fills mapProdutos from them.
	 */
	public Map<Long, ProdutoSugeridoTO> getSugestaoVendaMap(Long idCliente, 
												Long idUsuario, 
												Long idLocal, 
												String descricao, 
												String codigo, 
												Set<Long> idsGrupoProduto, 
												boolean isCodOuDesc) throws Exception {

		if(idCliente != null)
			idsParceiro.add(idCliente);
		if(idUsuario != null)
			idsUsuario.add(idUsuario);
		
		if(idLocal != null){		
			Local local = (Local)this.getLocalDAO().findByPk(idLocal);
			
			// Without a city there is no UF either, because the UF is only reached through the
			// city; both filters are then left unchanged.
			Cidade cidade = local.getCidade();
			UnidadeFederativa uf = null;
			
			if(cidade != null){
				uf = cidade.getUnidadeFederativa();			
				idsCidade.add(cidade.getPK());
			}
			
			if(uf != null)
				idsUF.add(uf.getPK());			
		}
		
		agrupaProdutosFiltros(
				getListSugestaoVendaPorVigenciaEFiltros(DateUtil.newDate(),
														idsParceiro,
														idsUsuario,
														idsUF,
														idsCidade,		
														idCliente,		
														idUsuario,   
														idLocal 
													  ),  
					descricao, 
					codigo, 
					idsGrupoProduto, 
					isCodOuDesc
				  );
		
		return mapProdutos;		
		
	}
	
	/**
	 * The SugestaoVinculo query wins whenever it returns any row, and its ids are used as they
	 * come: the date and the active-only flag apply only to the fallback SugestaoVenda query. The
	 * vinculo query uses the single client and user ids, while the fallback uses the accumulated
	 * sets.
	 */
	private Set<Long> getListSugestaoVendaPorVigenciaEFiltros(Date data, 
															  Set<Long> idsParceiro, 
															  Set<Long> idsUsuario, 
															  Set<Long> idsUF,
															  Set<Long> idsCidade,
															  Long idCliente,
															  Long idUsuario, 
															  Long idLocal) throws Exception{
		
		//----------SugestaoVinculo----------
		SugestaoVinculoQueryBuilder sugestaoVinculoQueryBuilder = SugestaoVinculoQueryBuilder.and();

		sugestaoVinculoQueryBuilder.usuario(idUsuario);
		sugestaoVinculoQueryBuilder.parceiro(idCliente);
		sugestaoVinculoQueryBuilder.cidades(idsCidade);
		sugestaoVinculoQueryBuilder.unidadesFederativa(idsUF);

		List<SugestaoVinculo> vinculos = sugestaoVinculoQueryBuilder.getLista();
				
		Set<Long> set;
		
		if(vinculos != null && vinculos.size() > 0){
			
			set = new HashSet<Long>();
			
			for(SugestaoVinculo sugestaoVinculo : vinculos){
				// Several vinculos that point to the same suggestion collapse into one id in the
				// set.
				set.add(sugestaoVinculo.getSugestaoVenda().getIdSugestaoVenda());
			}
			
		}else{
			
			//----------SugestaoVenda----------
			SugestaoVendaQueryBuilder query = new SugestaoVendaQueryBuilder();
			
			
			query.vigencia(data);
			query.filtros(idsParceiro, idsUsuario, idsUF, idsCidade);
			query.somenteAtivos();
					
			set = query.getIds();
			
		}
		
				
		return set;			
	}
	
	private void agrupaProdutosFiltros(Set<Long> idsSugestaoVenda, String descricao, String codigo, Set<Long> idsGrupoProduto, boolean isCodOuDesc) throws RepositoryException, Exception {		
		
		SugestaoProdutoQueryBuilder query = new SugestaoProdutoQueryBuilder();
		// Limits the products to those that belong to the resolved suggestions.
		query.sugestaoProduto(idsSugestaoVenda);
		
		if(isCodOuDesc){
			SugestaoProdutoQueryBuilder subQuery = SugestaoProdutoQueryBuilder.or();
			
			subQuery
				.descricaoProduto(descricao, false)
				.codigoProduto(codigo, false);
			
			query.addQuery(subQuery);
		}else{
			query.descricaoProduto(descricao, false);
			query.codigoProduto(codigo, false);
		}
		

		query.grupoProdutoList(idsGrupoProduto);
		
		List<SugestaoProduto> spList = new ArrayList<SugestaoProduto>(0);
		
		// A null or empty id set skips the query, so no suggestion products are added; only
		// entries already in mapProdutos get image flags.
		if(idsSugestaoVenda != null && idsSugestaoVenda.size() > 0){
			spList = query.getLista();
		}
		
		if(spList != null && spList.size() > 0){
			for(SugestaoProduto sugestaoProduto : spList){

				ProdutoSugeridoTO to = new ProdutoSugeridoTO();
				
				Long idProduto = sugestaoProduto.getProduto().getPK();
				
				to.setDescricaoProduto(sugestaoProduto.getProduto().getDescricao());
				to.setCodigoProduto(sugestaoProduto.getProduto().getCodigo());
				to.setIdProduto(idProduto);
				// Rounds to whole units with half-even rounding: 2.5 gives 2, 3.5 gives 4, 2.51
				// gives 3.
				BigDecimal quantidadeSugerida = sugestaoProduto.getQuantidadeSugerida().setScale(0,BigDecimal.ROUND_HALF_EVEN);	
				to.setQuantidadeSugerida(quantidadeSugerida);
				
				// When two suggestions list the same product, the first row returned decides its
				// quantity.
				if(mapProdutos.get(idProduto) == null){
					mapProdutos.put(idProduto, to);
				}
			}
		}
					
		// Image flags are recomputed for every entry in the map, including entries from earlier
		// calls.
		if(mapProdutos != null && mapProdutos.size() > 0){
			Set<Long> idsProdutos = mapProdutos.keySet();			
			
			// One query for all collected products instead of one per product.
			Map<Long, Boolean> imagens = buscarImagensProdutos(idsProdutos);
		

			for(Map.Entry<Long, ProdutoSugeridoTO> produtoSugerido : mapProdutos.entrySet()) {
				// Only key presence counts: products missing from the image result get false.
				produtoSugerido.getValue().setContainsImagem(imagens.containsKey(produtoSugerido.getKey()));
			}

		}
		
	}
	
	/**
	 * Builds one TO per history row, and only when a SugestaoHistorico row was loaded first.
	 * Products are not deduplicated before the map is filled.
	 */
	private void agrupaProdutosHistorico(List<ProdutoPositivacao> produtoPositivacaoList) {
		
		if(sugestaoHistorico != null && produtoPositivacaoList != null){
				
			for(ProdutoPositivacao produtoPositivacao : produtoPositivacaoList){

				ProdutoSugeridoTO to = new ProdutoSugeridoTO();
					
				Long pk = produtoPositivacao.getProduto().getPK();
				
				to.setIdProduto(pk);
				to.setDescricaoProduto(produtoPositivacao.getProduto().getDescricao());
				to.setCodigoProduto(produtoPositivacao.getProduto().getCodigo());
		
				// Both flags zero give quantity 0. A highest-quantity flag of 1 uses the highest
				// quantity even when the average flag is also set. Every other combination uses
				// the average: for example, media=1 and maior=0 takes the average.
				if(sugestaoHistorico.getIdnQtdeMedia() == 0 && sugestaoHistorico.getIdnMaiorQtde() == 0){
					to.setQuantidadeSugerida((new BigDecimal(0)));
								
				} else 	if(sugestaoHistorico.getIdnMaiorQtde() == 1){
					
					BigDecimal maiorQtdeVendida = produtoPositivacao.getMaiorQtdeVendida();
					
					// Half-even rounding: a highest quantity of 7.5 becomes 8, and 6.5 becomes 6.
					maiorQtdeVendida = maiorQtdeVendida.setScale(0,BigDecimal.ROUND_HALF_EVEN);					
					to.setQuantidadeSugerida(maiorQtdeVendida);
					
				}else{								
								
					BigDecimal qtdeMediaVendida = produtoPositivacao.getQtdeMediaVendida();
					
					qtdeMediaVendida = qtdeMediaVendida.setScale(0,BigDecimal.ROUND_HALF_EVEN);						
					to.setQuantidadeSugerida(qtdeMediaVendida);
				}
				
				// In this path the image flag comes from the product's own image list, not from
				// the separate image query used by the suggestion path.
				to.setContainsImagem(produtoPositivacao.getProduto().getProdutoImagemList() != null && 
						produtoPositivacao.getProduto().getProdutoImagemList().size() > 0);
				
				// Marks the entry as coming from sales history, which tells it apart from entries
				// built from configured suggestions.
				to.setSugestaoHistorico(true);

				mapProdutoPositivacao.put(pk, to);
							
			}
		}
	}

	/**
	 * Looks up the DAO by entity class through the static DAOFactory and casts it to the specific
	 * interface.
	 */
	private ILocalDAO getLocalDAO() throws DAOException {
		return (ILocalDAO) DAOFactory.getDao(Local.class);
	}
	
	private ISugestaoHistoricoDAO getSugestaoHistoricoDAO() throws DAOException {
		return (ISugestaoHistoricoDAO) DAOFactory.getDao(SugestaoHistorico.class);
	}

	private IProdutoPositivacaoDAO getProdutoPositivacaoDAO() throws DAOException {
		return (IProdutoPositivacaoDAO) DAOFactory.getDao(ProdutoPositivacao.class);
	}
	
	/**
	 * Returns a map keyed only by products the possuiImagem query returns; each value is true, so
	 * callers test for the key.
	 */
	private Map<Long, Boolean> buscarImagensProdutos(Set<Long> idsProdutos) throws RepositoryException, Exception {
		ProdutoQueryBuilder query = ProdutoQueryBuilder.and();
		
		query.produtos(idsProdutos);
		query.possuiImagem();
		
		List<Produto> list = query.getLista();
		
		Map<Long, Boolean> imgs = new HashMap<Long, Boolean>(0);
		
		if(list != null && list.size() > 0){

			for (Produto item : list) {
				imgs.put(item.getPK(), true);
			}
		}
		
		return imgs;
	}
	
}
