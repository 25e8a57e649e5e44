/*
 * Holds the lookup data used while pricing and configuring order products: price tables, prices,
 * discounts, quantities, stock, commission, weight, packaging, images, sales suggestions, flex
 * movements, quotas, and product group and type sets. Each getter is a plain map or set lookup
 * that returns null, or false for the boolean checks, when the key is absent. Each setter replaces
 * the whole collection by reference. The full constructor keeps the caller's collections without
 * copying them, so later changes on either side are shared.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaComissaoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaControleCotaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPesoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoEmbalagemVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaQuantidadeVO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaCacheBuscas {
	

	private Map<String,List<TabelaPrecoProduto>> tabelaPrecoProdutoMap; //com escalonamento
	
	/**
	 * Neither constructor creates this map, and getControleCota reads it without a check, so
	 * setControleCotaMap must run before that lookup.
	 */
	private Map<Long,CdaControleCotaVO> controleCotaMap;
	
	/**
	 * Maps a product id to a set of ids. Both constructors leave it null, and getGrupoProdutoSet
	 * returns null until it is set.
	 */
	private Map<Long, Set<Long>> grupoProdutoMap;
	
	private Map<Long, Set<Long>> tipoProdutoMap;
	
	/**
	 * Also null after either constructor; isProdutoComGrade treats a null set as no product having
	 * a grade.
	 */
	private Set<Long> produtosComGrade;
	
	private Map<String,List<CdaPrecoVO>> precoVOMap;
	
	private Map<String,List<CdaDescontoVO>> descontoVOMap;

	private Map<Long,CdaQuantidadeVO> quantidadeMap;
	
	private Map<Long,BigDecimal> estoqueMap;
	private Map<Long,CdaComissaoVO> comissaoProdutoMap;
	
	private Map<Long,ControleFlexMovimento> controleFlexMovimentoItemMap;
	/**
	 * Only stored and returned here; no method in this class changes its behaviour on this flag.
	 */
	private boolean isCacheEmbalagemPorProduto = false;
	private Map<Long, List<CdaProdutoEmbalagemVO>> produtoEmbalagemMap;
	private List<CdaProdutoEmbalagemVO> embalagemList;
	
	private Set<Long> imagemSet;
	private Map<Long,PedidoProdutoPositivacaoTO> sugestaoHistoricoMap;
	
	/**
	 * May be null, as the no-arg constructor leaves it; getOferta then returns null instead of
	 * reading the offer map.
	 */
	private ProdutoConfigVendaLogic configVendaLogic;
	
	private Map<Long,PedidoConfigSugestaoVendaTO> sugestaoMap;
	private Map<Long,CdaPesoVO> pesoMap;

	/**
	 * Starts every collection empty except grupoProdutoMap, tipoProdutoMap, produtosComGrade and
	 * controleCotaMap, which stay null; lookups on the empty ones return null instead of failing.
	 */
	public CdaCacheBuscas(){
		tabelaPrecoProdutoMap = new HashMap<>();
		precoVOMap = new HashMap<>();
		descontoVOMap = new HashMap<>();
		quantidadeMap = new HashMap<>();
		estoqueMap = new HashMap<>();
		imagemSet = new HashSet<>();
		sugestaoHistoricoMap = new HashMap<>();
		configVendaLogic = null;
		sugestaoMap = new HashMap<>();
		pesoMap = new HashMap<>();
		controleFlexMovimentoItemMap = new HashMap<>();
		produtoEmbalagemMap = new HashMap<>();
		embalagemList = new ArrayList<>();
		comissaoProdutoMap = new HashMap<>();
	}
	
	/**
	 * Stores each argument reference as given, with no null checks. Every map argument except
	 * imagemSet must be non-null, since its getter dereferences it directly. The quota, group,
	 * type and grade collections are not parameters and stay null.
	 */
	public CdaCacheBuscas(
			Map<String,List<TabelaPrecoProduto>> tabelaPrecoProdutoMap,
			Map<String,List<CdaPrecoVO>> precoVOMap,
			Map<String,List<CdaDescontoVO>> descontoVOMap,
			Map<Long,CdaQuantidadeVO> quantidadeMap,
			Map<Long,BigDecimal> estoqueMap,
			Set<Long> imagemSet,
			Map<Long,PedidoProdutoPositivacaoTO> sugestaoHistoricoMap,
			ProdutoConfigVendaLogic configVendaLogic,
			Map<Long, PedidoConfigSugestaoVendaTO> sugestaoMap,
			Map<Long, CdaPesoVO> pesoMap,
			Map<Long, CdaComissaoVO> comissaoMap,
			Map<Long,ControleFlexMovimento> controleFlexMovimentoItemMap,
			Map<Long, List<CdaProdutoEmbalagemVO>> produtoEmbalagemMap,
			List<CdaProdutoEmbalagemVO> embalagemList) {
		super();
		this.tabelaPrecoProdutoMap = tabelaPrecoProdutoMap;
		this.precoVOMap = precoVOMap;
		this.descontoVOMap = descontoVOMap;
		this.quantidadeMap = quantidadeMap;
		this.estoqueMap = estoqueMap;
		this.imagemSet = imagemSet;
		this.sugestaoHistoricoMap = sugestaoHistoricoMap;
		this.configVendaLogic = configVendaLogic;
		this.sugestaoMap = sugestaoMap;
		this.pesoMap = pesoMap;
		this.comissaoProdutoMap = comissaoMap;
		this.controleFlexMovimentoItemMap = controleFlexMovimentoItemMap;
		this.produtoEmbalagemMap = produtoEmbalagemMap;
		this.embalagemList = embalagemList;
	}

	/**
	 * The key format is set by whoever fills the map; a key with no entry gives null.
	 */
	public List<TabelaPrecoProduto> getTabelaPrecoProdutoEscalonado(String chave) {
		return tabelaPrecoProdutoMap.get(chave);
	}

	public void setTabelaPrecoProdutoMap(Map<String, List<TabelaPrecoProduto>> tabelaPrecoProdutoMap) {
		this.tabelaPrecoProdutoMap = tabelaPrecoProdutoMap;
	}

	/**
	 * Returns the live map, so changes the caller makes to it are seen by getPrecoVO.
	 */
	public Map<String, List<CdaPrecoVO>> getPrecoVOMap() {
		return precoVOMap;
	}

	public List<CdaPrecoVO> getPrecoVO(String chave){
		return precoVOMap.get(chave);
	}
	
	public void setPrecoVOMap(Map<String, List<CdaPrecoVO>> precoVOMap) {
		this.precoVOMap = precoVOMap;
	}

	public List<CdaDescontoVO> getDescontoVO(String chave) {
		return descontoVOMap.get(chave);
	}

	public void setDescontoVOMap(Map<String, List<CdaDescontoVO>> descontoPorProdutoMap) {
		this.descontoVOMap = descontoPorProdutoMap;
	}

	public CdaQuantidadeVO getQuantidade(long id) {
		return quantidadeMap.get(id);
	}

	public void setQuantidadeMap(Map<Long, CdaQuantidadeVO> quantidadeMap) {
		this.quantidadeMap = quantidadeMap;
	}

	/**
	 * A product with no stock entry gives null, not zero.
	 */
	public BigDecimal getEstoque(long id) {
		return estoqueMap.get(id);
	}

	public void setEstoqueMap(Map<Long, BigDecimal> estoqueMap) {
		this.estoqueMap = estoqueMap;
	}

	public CdaComissaoVO getComissao(long id) {
		return comissaoProdutoMap.get(id);
	}

	public void setComissaoMap(Map<Long, CdaComissaoVO> comissaoMap) {
		this.comissaoProdutoMap = comissaoMap;
	}

	public ControleFlexMovimento getControleFlexMovimentoItem(long idPedidoProduto) {
		return controleFlexMovimentoItemMap.get(idPedidoProduto);
	}
	
	/**
	 * Unlike getControleFlexMovimentoItem, this returns 0 rather than null when the map has no
	 * entry for idPedidoProduto.
	 */
	public long getIdControleFlexMovimentoItem(long idPedidoProduto) {
		ControleFlexMovimento cfm = controleFlexMovimentoItemMap.get(idPedidoProduto);
		return cfm == null ? 0 : cfm.getIdControleFlexMovimento();
	}

	public void setControleFlexMovimentoItemMap(Map<Long, ControleFlexMovimento> controleFlexMovimentoItemMap) {
		this.controleFlexMovimentoItemMap = controleFlexMovimentoItemMap;
	}

	public List<CdaProdutoEmbalagemVO> getProdutoEmbalagem(long id) {
		return produtoEmbalagemMap.get(id);
	}

	public void setProdutoEmbalagemMap(Map<Long, List<CdaProdutoEmbalagemVO>> produtoEmbalagemMap) {
		this.produtoEmbalagemMap = produtoEmbalagemMap;
	}

	public List<CdaProdutoEmbalagemVO> getEmbalagemList() {
		return embalagemList;
	}

	public void setEmbalagemList(List<CdaProdutoEmbalagemVO> embalagemList) {
		this.embalagemList = embalagemList;
	}

	public Set<Long> getImagemSet() {
		return imagemSet;
	}
	
	/**
	 * A null imagemSet means no product has an image, so the answer is false.
	 */
	public boolean isProdutoTemImagem(Long idProduto){
		return imagemSet == null ? false : imagemSet.contains(idProduto); 
	}

	public void setImagemSet(Set<Long> imagemSet) {
		this.imagemSet = imagemSet;
	}

	public Map<Long, PedidoProdutoPositivacaoTO> getSugestaoHistoricoMap() {
		return sugestaoHistoricoMap;
	}

	public PedidoProdutoPositivacaoTO getSugestaoHistorico(long id) {
		return sugestaoHistoricoMap.get(id);
	}

	public void setSugestaoHistoricoMap(Map<Long, PedidoProdutoPositivacaoTO> sugestaoHistoricoMap) {
		this.sugestaoHistoricoMap = sugestaoHistoricoMap;
	}

	public ProdutoConfigVendaLogic getConfigVendaLogic() {
		return configVendaLogic;
	}

	public void setConfigVendaLogic(ProdutoConfigVendaLogic configVendaLogic) {
		this.configVendaLogic = configVendaLogic;
	}
	
	/**
	 * Reads the offer map from configVendaLogic on each call; returns null when configVendaLogic
	 * is null or the map has no entry for idProduto.
	 */
	public ProdutoConfigVenda getOferta(Long idProduto) {
		return configVendaLogic == null ? null : configVendaLogic.getOfertaMap().get(idProduto);
	}

	/**
	 * This overload looks up one suggestion by id; getSugestaoMap() with no arguments returns the
	 * whole map.
	 */
	public PedidoConfigSugestaoVendaTO getSugestaoMap(long id) {
		return sugestaoMap.get(id);
	}

	public void setSugestaoMap(Map<Long, PedidoConfigSugestaoVendaTO> sugestaoMap) {
		this.sugestaoMap = sugestaoMap;
	}
	
	public void setPesoMap(Map<Long, CdaPesoVO> pesoMap) {
		this.pesoMap = pesoMap;
	}

	public CdaPesoVO getPeso(long id) {
		return pesoMap.get(id);
	}

	public Map<Long, PedidoConfigSugestaoVendaTO> getSugestaoMap() {
		return  sugestaoMap;
	}
	
	/**
	 * A null idProduto or a null set both give false before contains is reached.
	 */
	public boolean isProdutoComGrade(Long idProduto) {
		return produtosComGrade == null || idProduto == null ? false : produtosComGrade.contains(idProduto); 
	}

	public void setProdutosComGrade(Set<Long> produtosComGrade) {
		this.produtosComGrade = produtosComGrade;
	}

	public Map<Long, Set<Long>> getGrupoProdutoMap() {
		return grupoProdutoMap;
	}

	public void setGrupoProdutoMap(Map<Long, Set<Long>> grupoProdutoMap) {
		this.grupoProdutoMap = grupoProdutoMap;
	}

	public Map<Long, Set<Long>> getTipoProdutoMap() {
		return tipoProdutoMap;
	}

	public void setTipoProdutoMap(Map<Long, Set<Long>> tipoProdutoMap) {
		this.tipoProdutoMap = tipoProdutoMap;
	}
	
	/**
	 * Returns null both when no map was set and when the product has no entry, so callers cannot
	 * tell the two cases apart.
	 */
	public Set<Long> getGrupoProdutoSet(Long idProduto) {
		return grupoProdutoMap != null ?  grupoProdutoMap.get(idProduto) : null;
	}
	
	public Set<Long> getTipoProdutoSet(Long idProduto) {
		return tipoProdutoMap != null ? tipoProdutoMap.get(idProduto) : null;
	}

	public boolean isCacheEmbalagemPorProduto() {
		return isCacheEmbalagemPorProduto;
	}

	public void setCacheEmbalagemPorProduto(boolean isCacheEmbalagemPorProduto) {
		this.isCacheEmbalagemPorProduto = isCacheEmbalagemPorProduto;
	}

	public CdaControleCotaVO getControleCota(long id) {
		return controleCotaMap.get(id);
	}

	public Map<Long, CdaControleCotaVO> getControleCotaMap() {
		return controleCotaMap;
	}

	public void setControleCotaMap(Map<Long, CdaControleCotaVO> controleCotaMap) {
		this.controleCotaMap = controleCotaMap;
	}

	@Override
	public String toString() {
		// When the sim3g.debug system property is set to any value, even an empty one, dumps every
		// field as pretty-printed JSON with nulls included. That output handles non-string map
		// keys and allows NaN and infinite numbers. Otherwise it keeps Object's default text.
		return System.getProperty("sim3g.debug") == null ? super.toString() :
			new GsonBuilder()
					   .enableComplexMapKeySerialization()
					   .setPrettyPrinting().serializeNulls()
					   .serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
