/*
 * Loads every lookup table needed to build the product items of an order and stores them in a
 * fresh search cache on the aggregate before building the item VOs. pesquisarProdutos first
 * settles the candidate product set: only the requested ids for a finalized, non-editable order,
 * otherwise the full product list plus the requested ids. It then runs each CdaBusca* helper in a
 * fixed order, narrowing the id set twice along the way: to products that have escalated prices,
 * then to products with stock when stock control is active. Searches that run after each narrowing
 * use the smaller set. buscarProdutoVOList is called last, after every cache entry has been set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaComissaoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaControleCotaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPesoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoEmbalagemVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaQuantidadeVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class CdaBusca {

	Logger logger = Log.getLogger(CdaBusca.class);
	
	private ICdaAggregate aggregate;

	private CdaBuscaProduto buscaProduto;
	private CdaBuscaEstoque buscaEstoque;
	private CdaBuscaPeso buscaPeso;
	private CdaBuscaProdutoConfigVenda buscaPCV;
	private CdaBuscaSugestaoHistorico buscaHistorico;	
	private CdaBuscaImagem buscaImagem;	
	private CdaBuscaPreco buscaPreco;	
	private CdaBuscaQuantidade buscaQuantidade;	
	private CdaBuscaComissao buscaComissao;
	private CdaBuscaEmbalagem buscaEmbalagem;
	private CdaBuscaDesconto buscaDesconto;
	private CdaBuscaSugestaoContagem buscaContagem;
	private CdaBuscaGrupoProduto buscaGrupoProduto;
	private CdaBuscaTipoProduto buscaTipoProduto;
	private CdaBuscaControleCota buscaControleCota;
	
	
	/**
	 * Every helper except the product group and product type searches is built with the same
	 * aggregate, so all of them read the configuration and state of one order.
	 */
	public CdaBusca(ICdaAggregate aggregate) {
		this.aggregate = aggregate; 
		buscaProduto = new CdaBuscaProduto(aggregate);   
		buscaEstoque = new CdaBuscaEstoque(aggregate);   
		buscaPeso = new CdaBuscaPeso(aggregate);
		buscaPCV = new CdaBuscaProdutoConfigVenda(aggregate);
		buscaHistorico = new CdaBuscaSugestaoHistorico(aggregate);
		buscaImagem = new CdaBuscaImagem(aggregate);
		buscaPreco = new CdaBuscaPreco(aggregate);
		buscaQuantidade = new CdaBuscaQuantidade(aggregate);
		buscaComissao = new CdaBuscaComissao(aggregate);
		
		buscaEmbalagem = new CdaBuscaEmbalagem(aggregate);
		buscaDesconto = new CdaBuscaDesconto(aggregate);
		
		buscaContagem = new CdaBuscaSugestaoContagem(aggregate);
		buscaGrupoProduto = new CdaBuscaGrupoProduto();
		buscaTipoProduto = new CdaBuscaTipoProduto();
		buscaControleCota = new CdaBuscaControleCota(aggregate);
		
		
	}


	/**
	 * Returns the VOs for the final, narrowed id set. When idProdutos is not null and the order is
	 * editable, ids of every listed product are added to the caller's set.
	 */
	public List<ICdaProdutoVO> pesquisarProdutos(Set<Long> idProdutos, Map<String, PedidoProduto> pedidoProdutoMap) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		// A new cache replaces any earlier one, so values from a previous search are dropped; the
		// local reference below points at the new instance that the steps below fill.
		this.aggregate.atualizarCacheBuscas(new CdaCacheBuscas());
		CdaCacheBuscas cacheBuscas = this.aggregate.getCacheBuscas();
		boolean finalizado = this.aggregate.isFinalizado();
		
		List<Produto> produtoList;
		// Only a finalized order whose situation is not editable is limited to the requested
		// products; an unfinalized order, or a finalized but editable one, takes the edit path.
		if (finalizado && !this.aggregate.getSituacao().isEditavel()) {
			produtoList = buscaProduto.buscarProdutoList(idProdutos);
		} else {
			//Pedido em edição
			
			produtoList = buscaProduto.buscarProdutoList();
			// A null argument is replaced by an empty set so the edit path can still collect the
			// ids of the full product list.
			if (idProdutos == null) {
				idProdutos = new HashSet<>();
			}
			
			//inclui os produtos informados
			if (!idProdutos.isEmpty()) {
				// Requested products are appended to the full list, so a product present in both
				// appears twice in produtoList; the id set still holds it once.
				produtoList.addAll(buscaProduto.buscarProdutoList(idProdutos));
			}
			
			for (Produto produto : produtoList) {
				idProdutos.add(produto.getIdProduto());
			}
		}

		// ########################
		// #### buscar tabelas ####
		// ########################
		// #######################################################
		// #### produtos com grade ####
		Map<Long, Set<Long>> tipoProdutoMap = buscaTipoProduto.buscarTipoProdutoMap(idProdutos);
		cacheBuscas.setTipoProdutoMap(tipoProdutoMap);
		
		
		Map<Long, Set<Long>> grupoProdutoMap = buscaGrupoProduto.buscarGrupoProdutoMap(idProdutos);
		cacheBuscas.setGrupoProdutoMap(grupoProdutoMap);
		
		Set<Long> produtosComGrade = buscaProduto.buscarProdutosComGrade(idProdutos);
		cacheBuscas.setProdutosComGrade(produtosComGrade);
		// #### fim produtos com grade ####
		// #######################################################
		
		
		// ########################
		// #### tabela preco produto ####
		Map<String, List<TabelaPrecoProduto>> tppMap = buscaPreco.buscarTabelaPrecoProdutoMap(idProdutos);
		cacheBuscas.setTabelaPrecoProdutoMap(tppMap);
		
		
		ProdutoConfigVendaLogic configVendaLogic = buscaPCV.buscarProdutoConfigVendaLogic(idProdutos);
		cacheBuscas.setConfigVendaLogic(configVendaLogic);
		
		
		// #### preco escalonado ####
		Map<String, List<CdaPrecoVO>> precoMap = buscaPreco.buscarPrecoEscalonadoVOMap(idProdutos );
		// Map keys are product ids as strings and are converted with Long.valueOf; a non-numeric
		// key would throw NumberFormatException. Example: keys "10" and "25" give {10, 25}, so a
		// requested product 30 with no escalated price is left out of every later search.
		Set<Long> precoEscalonadoMap = new HashSet<>();
		Set<String> entrySet = precoMap.keySet();
		for (String entry : entrySet) {
			String idProduto = entry;
			precoEscalonadoMap.add(Long.valueOf(idProduto));
		}
		idProdutos = precoEscalonadoMap;
		cacheBuscas.setPrecoVOMap(precoMap);
		
		
		// #### desconto ####
		Map<String, List<CdaDescontoVO>> descontoMap = buscaDesconto.buscarDescontoMap(idProdutos);
		cacheBuscas.setDescontoVOMap(descontoMap);
		
		
		// #### sugestao historico ####
		Map<Long, PedidoProdutoPositivacaoTO> shMap = buscaHistorico.buscarSugestaoHistoricoMap();
		cacheBuscas.setSugestaoHistoricoMap(shMap);
		
		
		
		// #### estoque ####
		if (buscaEstoque.isEstoqueAtivo()) {
			Map<Long, BigDecimal> estoqueMap = buscaEstoque.buscarEstoqueProdutos(idProdutos, produtosComGrade);
			// The id set becomes the key set of the stock map, so products absent from that map
			// are dropped from the searches below. When stock control is off, no narrowing happens
			// here and no stock map is stored.
			idProdutos = estoqueMap.keySet();
			cacheBuscas.setEstoqueMap(estoqueMap);
		}
		
		
		Map<Long, PedidoConfigSugestaoVendaTO> sugestaoMap = buscaPCV.buscarSugestaoMap(idProdutos);
		cacheBuscas.setSugestaoMap(sugestaoMap);
		
		
		// embalagem
		if (this.aggregate.isUtilizaVendaPorEmbalagem()) {
			boolean isEmbalagemBuscaPorProduto = buscaEmbalagem.isEmbalagemBuscaPorProduto();
			cacheBuscas.setCacheEmbalagemPorProduto(isEmbalagemBuscaPorProduto);

			if (isEmbalagemBuscaPorProduto) {
				// buscar embalagens por produto
				Map<Long, List<CdaProdutoEmbalagemVO>> produtoEmbalagemMap = buscaEmbalagem.buscarEmbalagemMapPorProduto(idProdutos);
				cacheBuscas.setProdutoEmbalagemMap(produtoEmbalagemMap);
				
			} else {
				// buscar lista de embalagem, sera instanciado um vo por produto
				List<CdaProdutoEmbalagemVO> embalagemList = buscaEmbalagem.buscarEmbalagemList();
				cacheBuscas.setEmbalagemList(embalagemList);
				
			}
		} else {
			cacheBuscas.setCacheEmbalagemPorProduto(false);
			cacheBuscas.setEmbalagemList(new ArrayList<CdaProdutoEmbalagemVO>(0));
		}
			
		// With quota management off, an empty map is stored instead of running the search.
		if (this.aggregate.getConfiguracao().getConfigGeralLogic().getHabilitarGerenciamentoCota().isAtivo()) {
			Map<Long, CdaControleCotaVO> controleCotaMap = buscaControleCota.buscarControleCotaMapPorProduto(idProdutos);
			cacheBuscas.setControleCotaMap(controleCotaMap );
		} else {
			cacheBuscas.setControleCotaMap(new HashMap<Long, CdaControleCotaVO>(0));
		}
		
		// Quantity and weight are computed from produtoList, not from the narrowed id set, so they
		// also cover products removed by the price and stock filters.
		Map<Long, CdaQuantidadeVO> quantidadeMap = buscaQuantidade.buscarQuantidadeVOMap(produtoList, pedidoProdutoMap);
		cacheBuscas.setQuantidadeMap(quantidadeMap);
		
		Map<Long, CdaPesoVO> pesoVOMap = buscaPeso.buscarPesoVOMap(produtoList);
		cacheBuscas.setPesoMap(pesoVOMap);
		
		
		// The finalized flag decides whether commission for existing items comes from the
		// commission already applied or from the product's candidate list.
		Map<Long, CdaComissaoVO> comissaoVOMap = buscaComissao.buscarComissaoVOMap(finalizado, idProdutos, pedidoProdutoMap);
		cacheBuscas.setComissaoMap(comissaoVOMap);

		
		//imagens
		Set<Long> imagemSet = buscaImagem.buscarImagemProdutos(idProdutos);
		cacheBuscas.setImagemSet(imagemSet);
		
		
		
		// The contagem helper receives the narrowed set; nothing it returns is stored in the cache
		// here.
		buscaContagem.carregaProdutoSugestaoContagemMap( idProdutos ) ;
		
		

		List<ICdaProdutoVO> produtoVOList = buscaProduto.buscarProdutoVOList(idProdutos);
		
		
		// Stops the timer started at the top and prints the elapsed milliseconds.
		c.pararEImprimirMillisegundos();
		return produtoVOList;
		
	}
	

}
