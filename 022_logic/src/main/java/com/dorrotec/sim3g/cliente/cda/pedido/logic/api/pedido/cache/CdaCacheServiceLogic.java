/*
 * Caches the products of an order aggregate by string key, along with four key sets that record
 * which products their suggestion TO flags as history, sale, launch or offer.
 * atualizarCacheProdutos reloads through CdaBusca only when the hash of a CdaCacheKey built from
 * the aggregate differs from the stored key; a hash of 0 only clears. atualizarItem stores one
 * product and adds its key to each set whose flag is on. limparCache resets every structure and
 * the key. The count getters report the sizes.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache;

import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas.CdaBusca;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * CDA Cache.
 */
public class CdaCacheServiceLogic {
	
	/**
	 * Hash of the CdaCacheKey the current contents were loaded for. The value 0 means nothing is
	 * loaded, so any nonzero key triggers a reload.
	 */
	private long key = 0;

	/**
	 * Product VOs by their getChave(). A later item with the same key replaces the earlier one.
	 */
	private final transient Map<String, ICdaProdutoVO> cacheProdutosMap;

	/**
	 * Keys are only added by atualizarSugestao and only removed by limparCache. A key can sit in
	 * several sets, and replacing an item does not drop its key from a set it was in before.
	 */
	private final transient Set<String> sugestaoHistorico;
	private final transient Set<String> sugestaoVenda;
	private final transient Set<String> sugestaoLancamento;
	private final transient Set<String> sugestaoOferta;
	
	/**
	 * Construtor
	 */
	public CdaCacheServiceLogic() {
		this.cacheProdutosMap = new HashMap<String, ICdaProdutoVO>();
		this.sugestaoHistorico = new HashSet<String>();
		this.sugestaoVenda = new HashSet<String>();
		this.sugestaoLancamento = new HashSet<String>();
		this.sugestaoOferta = new HashSet<String>();
	}
	
	/**
	 * @return Map
	 */
	public Map<String, ICdaProdutoVO> getCacheProdutos() {
		return cacheProdutosMap == null ? new HashMap<String, ICdaProdutoVO>() : cacheProdutosMap; 
	}

	/**
	 * @return Set
	 */
	public Set<Long> getIdProdutos() {
		// Built fresh on each call. Products sharing an id collapse into one entry, so keys "a"
		// and "b" that both hold product 7 give {7}.
		final Set<Long> idProdutos = new HashSet<Long>();
		if(cacheProdutosMap != null && !cacheProdutosMap.isEmpty()){
			final Collection<ICdaProdutoVO> values = cacheProdutosMap.values();
			for (final ICdaProdutoVO vo : values) {
				idProdutos.add(vo.getProduto().longValue());
			}
		}
		return idProdutos;		
	}

	/**
	 * Recarrega o cache somente quando a chave do agregado muda.
	 * @param aggregate
	 * @param idProdutos
	 * @param pedidoProdutoMap
	 * @throws WSException
	 */
	public synchronized void atualizarCacheProdutos(final ICdaAggregate aggregate, final Set<Long> idProdutos,
			final Map<String, PedidoProduto> pedidoProdutoMap) throws WSException{
		// The int hash is widened to long. For example, an unchanged aggregate gives the same hash
		// and the call returns without searching, while any change to the hash clears the cache,
		// searches and refills it.
		final long newKey = new CdaCacheKey(aggregate).hashCode();
		if(newKey == 0){
			limparCache();
		}else{
			if(key != newKey){
				limparCache();
				final CdaBusca produtoBusca = new CdaBusca(aggregate);
				final List<ICdaProdutoVO>  list = 
					produtoBusca.pesquisarProdutos(idProdutos, pedidoProdutoMap);
				for (final ICdaProdutoVO vo : list) {
					atualizarItem(vo);
				}
				// The key is stored only after every item is added. If pesquisarProdutos throws,
				// the key stays 0 from limparCache, so the next call searches again.
				key = newKey;
			}
		}
	}
	
	public void limparCache(){
		// Resetting the key makes the next atualizarCacheProdutos with a nonzero key reload.
		this.key = 0;
		this.cacheProdutosMap.clear();
		this.sugestaoOferta.clear();
		this.sugestaoLancamento.clear();
		this.sugestaoHistorico.clear();
		this.sugestaoVenda.clear();
	}
	
	public ICdaProdutoVO getProduto(final String chave){
		return cacheProdutosMap.get(chave);
	}

	/**
	 * Adicionando os itens
	 * @param iCdaProdutoVO
	 */
	public void atualizarItem(final ICdaProdutoVO iCdaProdutoVO){
		final String chave = iCdaProdutoVO.getChave();
		cacheProdutosMap.put(chave, iCdaProdutoVO);
		// Registers the key in the suggestion sets after the map put, using this item's own TO.
		atualizarSugestao(chave, iCdaProdutoVO.getSugestaoTO());
	}
	
	private void atualizarSugestao(final String chave, 
			final PedidoConfigSugestaoVendaTO cdaProdutoSugestaoTO){
		// With a null TO the product is cached but counted in no suggestion set.
		if(cdaProdutoSugestaoTO != null){
			if(cdaProdutoSugestaoTO.isSugestaoHistorico()){
				sugestaoHistorico.add(chave);
			}
			if(cdaProdutoSugestaoTO.isSugestaoVenda()){
				sugestaoVenda.add(chave);
			}
			if(cdaProdutoSugestaoTO.isLancamento()){
				sugestaoLancamento.add(chave);
			}
			if(cdaProdutoSugestaoTO.isOferta()){
				sugestaoOferta.add(chave);
			}
		}
	}
	
	public int getQuantidadeProdutos(){
		return cacheProdutosMap.size();
	}

	public int getQuantidadeSugestaoHistorico(){
		return sugestaoHistorico.size();
	}

	public int getQuantidadeSugestaoVenda(){
		return sugestaoVenda.size();
	}

	public int getQuantidadeLancamento(){
		return sugestaoLancamento.size();
	}

	public int getQuantidadeOferta(){
		return sugestaoOferta.size();
	}

}
