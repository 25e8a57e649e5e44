/*
 * Keeps the grade items of one order product in memory and turns them back into
 * PedidoProdutoGradeV2 rows. Items live in a map keyed by PK, with two indexes beside it: item key
 * to PK, and product id to the PKs of that product's items. The constructor, altera and removeItem
 * update all three together so lookups by key, product or PK agree. altera fills in a missing PK
 * and ordem before indexing an item, and toPedido reconciles the held items with previously
 * persisted rows. Static builders create a component that is empty, copied from another, or built
 * from persisted rows through a VO factory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.GetChaveItemPorProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.sequence.ISequenceGenerator;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PedidoProdutoGradeV2ComTabelaPrecoComponent<T extends IPedidoProdutoGradeV2VO<?>> {

	/**
	 * Next ordem for an item saved without one. The constructor sets it to one past the highest
	 * ordem found: items ordered 3 and 7 leave it at 8, and an empty map leaves it at 1.
	 */
	private Long proximaOrdem = new Long(0l);

	/**
	 * Items keyed by PK. The constructor keeps the map it receives rather than a copy, so a caller
	 * holding that map sees every put and remove made here.
	 */
	private Map<Long, T> pedidoProdutoGradeV2Map;

	private Identity<TabelaPrecoEntity> tabelaPreco;
	
	/**
	 * Index from item key to PK, used by getItem(String), removeItem and altera.
	 */
	private Map<String, Long> chavePedidoProdutoMap;
	
	/**
	 * Index from product id to the PKs of that product's items. A product whose set becomes empty
	 * is dropped, so containsProduto turns false.
	 */
	private Map<Long, Set<Long>> produtoPedidoProdutoMap;
	
	private IValidaVendaPedidoProdutoGradeV2Strategy<T> validacaoPedidoProdutoGrade;
	
	
	/**
	 * Builds both indexes from the given map. The key index takes the map's own key while the
	 * product index uses getPK, so the map has to be keyed by PK for the two to agree. The loop
	 * also tracks the highest ordem to seed proximaOrdem.
	 */
	public PedidoProdutoGradeV2ComTabelaPrecoComponent(final Map<Long, T> pedidoProdutoMap, final Identity<TabelaPrecoEntity> tabelaPreco,
			final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacaoPedidoProdutoGrade) {
		this.pedidoProdutoGradeV2Map = pedidoProdutoMap;
		this.tabelaPreco = tabelaPreco;
		this.chavePedidoProdutoMap = new HashMap<String, Long>();
		this.produtoPedidoProdutoMap = new HashMap<Long, Set<Long>>();
		
		final Iterator<Map.Entry<Long, T>> it = pedidoProdutoMap.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<Long, T> entry = it.next();
			final T idVO = entry.getValue();
			if (this.proximaOrdem.compareTo(idVO.getOrdem()) < 0) {
				this.proximaOrdem = idVO.getOrdem();
			}
			this.chavePedidoProdutoMap.put(idVO.getChave(), entry.getKey());
			this.addPedidoProdutoSet(new Long(idVO.getProduto().longValue()), new Long(idVO.getPK()));
		}
		{
			final Long proximaOrdem = this.proximaOrdem;
			this.proximaOrdem = this.proximaOrdem + 1;
		}
		this.validacaoPedidoProdutoGrade = validacaoPedidoProdutoGrade;
	}

	
	/**
	 * Same as the full constructor, but without a price table or validation strategy.
	 */
	public PedidoProdutoGradeV2ComTabelaPrecoComponent(final Map<Long, T> pedidoProdutoMap) {
		this(pedidoProdutoMap, null, null);
	}

	
	public Map<Long, T> getPedidoProdutoGradeV2Map() {
		return this.pedidoProdutoGradeV2Map;
	}

	public int getQuantidadeProdutos() {
		return this.pedidoProdutoGradeV2Map.size();
	}

	
	/**
	 * Returns a fresh list, so changing it leaves the component untouched; the order follows the
	 * item map's iteration order.
	 */
	public List<T> getItens() {
		return new ArrayList<T>(this.pedidoProdutoGradeV2Map.values());
	}
	

	/**
	 * Returns a copy of the key set, so changing it does not alter the key index.
	 */
	public Set<String> getChaveItens() {
		return new HashSet<String>(this.chavePedidoProdutoMap.keySet());
	}
	
	
	/**
	 * Parses idProduto with new Long, so a non-numeric string throws NumberFormatException. A null
	 * or unknown product gives an empty list.
	 */
	public List<T> getItens(final String idProduto) {

		final List<T> retorno = new ArrayList<T>(0);
		if (idProduto != null) {
			final Set<Long> idPedidoProdutoSet = this.getPedidoProdutoSet(new Long(idProduto));
			for (final Long idPP: idPedidoProdutoSet) {
				retorno.add(this.pedidoProdutoGradeV2Map.get(idPP));
			}
		}
		return retorno;
	}
	

	/**
	 * Resolves the key to a PK and then the PK to an item; an unknown key yields null.
	 */
	public T getItem(final String chave) {
		final T item;
		if (this.chavePedidoProdutoMap.containsKey(chave)) {
			final Long idPedidoProduto = this.chavePedidoProdutoMap.get(chave);
			item = this.getItem(idPedidoProduto);
		}
		else {
			item = null;
		}
		return item;
	}
	
	
	public T getItem(final Long pk) {
		return (this.pedidoProdutoGradeV2Map.containsKey(pk)) ? this.pedidoProdutoGradeV2Map.get(pk) : null;
	}


	/**
	 * Adds up getQuantidade over the product's items, starting from zero: items with quantities 2
	 * and 3 give 5. A null or unknown product gives zero, and parsing fails on non-numeric ids as
	 * in getItens.
	 */
	public BigDecimal getQuantidadePorProduto(final String idProduto) {
		BigDecimal retorno = DecimalUtils.zero();
		if (idProduto != null) {
			final Set<Long> idPedidoProdutoSet = this.getPedidoProdutoSet(new Long(idProduto));
			for (final Long idPP: idPedidoProdutoSet) {
				retorno = DecimalUtils.somar(retorno, this.pedidoProdutoGradeV2Map.get(idPP).getQuantidade());
			}
		}
		return retorno;
	}


	/**
	 * True only while the product index holds at least one item of this product, because removal
	 * drops entries that become empty.
	 */
	public boolean containsProduto(final String idProduto) {
		return ((idProduto != null) ? this.produtoPedidoProdutoMap.containsKey(new Long(idProduto)) : false);
	}


	/**
	 * The set may be a new one from getPedidoProdutoSet, so after a successful add it is put into
	 * the index. A PK that is already present changes nothing.
	 */
	private void addPedidoProdutoSet(final Long idProduto, final Long idPedidoProduto) {
		final Set<Long> set = this.getPedidoProdutoSet(idProduto);
		if (set.add(idPedidoProduto)) {
			this.produtoPedidoProdutoMap.put(idProduto, set);
		}
	}
	
	
	/**
	 * Removes the PK through the live set; if that leaves the product's set empty, the product
	 * entry is dropped. An unknown product gets a detached empty set, so nothing changes.
	 */
	private void removePedidoProdutoSet(final Long idProduto, final Long idPedidoProduto) {
		if (this.getPedidoProdutoSet(idProduto).remove(idPedidoProduto)) {
			if (this.produtoPedidoProdutoMap.containsKey(idProduto)) {
				final Set<Long> set = this.produtoPedidoProdutoMap.get(idProduto);
				if (set == null || set.size() == 0) {
					this.produtoPedidoProdutoMap.remove(idProduto);
				}
			}
		}
	}
	
	
	/**
	 * Returns the indexed set itself, so edits to it change the index. A null or unknown product
	 * gets a new, detached empty set instead.
	 */
	private Set<Long> getPedidoProdutoSet(final Long idProduto) {
		return ((idProduto != null) ? (this.produtoPedidoProdutoMap.containsKey(idProduto) ? this.produtoPedidoProdutoMap.get(idProduto) : new HashSet<Long>()) : new HashSet<Long>());
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> novaTabelaPreco) {
		this.tabelaPreco = novaTabelaPreco;
	}

	
	/**
	 * An unknown key throws LogicException. The item is read before anything is removed because
	 * its product id is needed to update the product index; it then leaves the item map and the
	 * key index.
	 */
	public void removeItem(final String chave) throws LogicException {
		if (! this.chavePedidoProdutoMap.containsKey(chave)) {
			throw new LogicException("O produto removido não existe no pedido.");
		}
		final Long idPedidoProduto = this.chavePedidoProdutoMap.get(chave);
		final T vo = this.pedidoProdutoGradeV2Map.get(idPedidoProduto);
		final Long idProduto = new Long(vo.getProduto().longValue());
		this.removePedidoProdutoSet(idProduto, idPedidoProduto);
		this.pedidoProdutoGradeV2Map.remove(idPedidoProduto);
		this.chavePedidoProdutoMap.remove(chave);
	}
	

	/**
	 * Inserts or replaces an item. Validate throws IllegalArgumentException for null values, a
	 * null product, or a product that is still new.
	 */
	public void altera(final T valoresNovos, final String senhaAutorizacao) throws LogicException {
		//Produto
		Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");
		final Identity<ProdutoAggregate> produto = valoresNovos.getProduto();
		Validate.notNull(produto, "Não é permitido inserir um produto nulo.");
		Validate.isTrue(! produto.isNew());
		//PK
		{
			// A zero PK is replaced with an id generated for PedidoProdutoGradeV2 and written into
			// a field named pk on the VO's runtime class. getDeclaredField does not search
			// superclasses, so a pk field inherited from a parent class ends in LogicException.
			if (valoresNovos.getPK() == 0l) {
				try {
					final Field pkField = valoresNovos.getClass().getDeclaredField("pk");
					pkField.setAccessible(true);
					pkField.set(valoresNovos, ModelUtil.generateId(PedidoProdutoGradeV2.class));					
				}
				catch (final SecurityException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
				}
				catch (final NoSuchFieldException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
				}
				catch (final IllegalArgumentException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
				}
				catch (final IllegalAccessException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
				}
			}
		}
		//Ordem
		{
			// A zero ordem takes proximaOrdem, which then advances: with proximaOrdem at 8 this
			// item gets 8 and the next unordered item gets 9. The field lookup follows the same
			// rule as for pk.
			if (valoresNovos.getOrdem() == 0l) {
				try {
					final Field ordemField = valoresNovos.getClass().getDeclaredField("ordem");
					ordemField.setAccessible(true);
					final Long proximaOrdem = this.proximaOrdem;
					this.proximaOrdem = this.proximaOrdem + 1;
					ordemField.set(valoresNovos, proximaOrdem);
				}
				catch (final SecurityException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
				}
				catch (final NoSuchFieldException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
				}
				catch (final IllegalArgumentException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
				}
				catch (final IllegalAccessException e) {
					throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
				}
			}
		}
		final Long idProduto = new Long(valoresNovos.getProduto().longValue());
		final Long idPedidoProduto = new Long(valoresNovos.getPK());
		// If the PK is already held, the old item is unindexed under its old product and key
		// first, since the new values may carry a different product or key. The old key is dropped
		// only while it still points to this PK, so a key since taken by another item keeps its
		// mapping.
		final T anterior = this.pedidoProdutoGradeV2Map.get(idPedidoProduto);
		if (anterior != null) {
			this.removePedidoProdutoSet(new Long(anterior.getProduto().longValue()), idPedidoProduto);
			if (idPedidoProduto.equals(this.chavePedidoProdutoMap.get(anterior.getChave()))) {
				this.chavePedidoProdutoMap.remove(anterior.getChave());
			}
		}
		//Inserindo o produto na coleção
		this.addPedidoProdutoSet(idProduto, idPedidoProduto);
		// An item with an existing pk replaces the old one.
		this.pedidoProdutoGradeV2Map.put(idPedidoProduto, valoresNovos);
		// The new key is indexed last, so it overwrites any mapping that key had to another PK.
		this.chavePedidoProdutoMap.put(valoresNovos.getChave(), idPedidoProduto);
	}
	
	
	/**
	 * Delegates key building to GetChaveItemPorProduto for the given product.
	 */
	public String getChave(final Identity<ProdutoAggregate> produtoIdentity) {
		return GetChaveItemPorProduto.toChave(produtoIdentity);
	}
	
	
	/**
	 * Creates an empty component without a price table or validation strategy.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> createNew() {
		return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(new HashMap<Long, T>(), null, null);
	}
	
	
	/**
	 * Copies the item map so the new component does not share the source's map, though the VOs are
	 * the same objects. Price table and strategy are not carried over and start null.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> createFrom(final PedidoProdutoGradeV2ComTabelaPrecoComponent<T> produtos) {
		final Map<Long, T> map = new HashMap<Long, T>(produtos.getPedidoProdutoGradeV2Map());
		return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(map, null, null);
	}
	
	
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> createNew(
			final Identity<TabelaPrecoEntity> tabelaPreco, final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacao) {
		return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(new HashMap<Long, T>(), tabelaPreco, validacao);
	}

	
	/**
	 * Builds one VO per row of pedidoProduto through the factory's create, giving each a new key
	 * from the sequence generator for the order number. Null VOs are skipped, and a later VO with
	 * the same PK replaces an earlier one. Any exception, including one from the service lookup or
	 * the factory, is wrapped in LogicException. The price table starts null.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> createFrom(final Pedido pedido, final Produto produto,
			final PedidoProduto pedidoProduto, final IPedidoProdutoGradeV2VOFactory<T> ppFactory, final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacao) throws LogicException {
		try {
			//Gerar sequência
			final ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			//Processando os VOs
			final Map<Long, T> map = new HashMap<Long, T>();
			final List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = pedidoProduto.getPedidoProdutoGradeV2List();
			for (final PedidoProdutoGradeV2 pedidoProdutoGradeV2: pedidoProdutoGradeV2List) {
				//Criando a chave
				final String chave = sequencia.next(pedido.getNumeroPedido()); 
				final T pedidoProdutoVO = ppFactory.create(chave, produto, pedidoProdutoGradeV2);
				
				if (pedidoProdutoVO != null) {
					map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
				}
			}
			return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(map, null, validacao);
		}
		catch (final Exception e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Works like createFrom for a PedidoProduto, except that each VO comes from the factory's
	 * cloneFrom.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> cloneFrom(final Pedido pedido, final Produto produto,
			final PedidoProduto pedidoProduto, final IPedidoProdutoGradeV2VOFactory<T> ppFactory, final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacao) throws LogicException {
		try {
			//Gerar sequência
			final ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			//Processando os VOs
			final Map<Long, T> map = new HashMap<Long, T>();
			final List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = pedidoProduto.getPedidoProdutoGradeV2List();
			for (final PedidoProdutoGradeV2 pedidoProdutoGradeV2: pedidoProdutoGradeV2List) {
				//Criando a chave
				final String chave = sequencia.next(pedido.getNumeroPedido()); 
				final T pedidoProdutoVO = ppFactory.cloneFrom(chave, produto, pedidoProdutoGradeV2);
				
				if (pedidoProdutoVO != null) {
					map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
				}
			}
			return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(map, null, validacao);
		}
		catch (final Exception e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Works like the cloneFrom above, but takes an explicit list of rows instead of those of a
	 * PedidoProduto.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> cloneFrom(final Pedido pedido, final Produto produto,
			final List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List, final IPedidoProdutoGradeV2VOFactory<T> ppFactory, final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacao) throws LogicException {
		try {
			//Gerar sequência
			final ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			//Processando os VOs
			final Map<Long, T> map = new HashMap<Long, T>();
			for (final PedidoProdutoGradeV2 pedidoProdutoGradeV2: pedidoProdutoGradeV2List) {
				//Criando a chave
				final String chave = sequencia.next(pedido.getNumeroPedido()); 
				final T pedidoProdutoVO = ppFactory.cloneFrom(chave, produto, pedidoProdutoGradeV2);
				
				if (pedidoProdutoVO != null) {
					map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
				}
			}
			return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(map, null, validacao);
		}
		catch (final Exception e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Works like the createFrom for a PedidoProduto, but takes an explicit list of rows.
	 */
	public static <T extends IPedidoProdutoGradeV2VO<?>> PedidoProdutoGradeV2ComTabelaPrecoComponent<T> createFrom(final Pedido pedido,final Produto produto,
			final List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List,
			final IPedidoProdutoGradeV2VOFactory<T> ppFactory, final IValidaVendaPedidoProdutoGradeV2Strategy<T> validacao) throws LogicException {
		try {
			//Gerar sequência
			final ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			//Processando os VOs
			final Map<Long, T> map = new HashMap<Long, T>();
			for (final PedidoProdutoGradeV2 pedidoProdutoGradeV2: pedidoProdutoGradeV2List) {
				//Criando a chave
				final String chave = sequencia.next(pedido.getNumeroPedido()); 
				final T pedidoProdutoVO = ppFactory.create(chave, produto, pedidoProdutoGradeV2);
				
				if (pedidoProdutoVO != null) {
					map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
				}
			}
			return new PedidoProdutoGradeV2ComTabelaPrecoComponent<T>(map, null, validacao);
		}
		catch (final Exception e) {
			throw new LogicException(e);
		}
	}
		
	
	/**
	 * Writes the held items into pedidoProduto and returns the previous rows that no longer match
	 * any item. The price table becomes a TabelaPreco carrying only its id when it is set and not
	 * new; otherwise it is null.
	 */
	public List<PedidoProdutoGradeV2> toPedido(final PedidoProduto pedidoProduto, final List<PedidoProdutoGradeV2> anteriores) throws LogicException {
		final TabelaPreco tabelaPreco;
		if (this.tabelaPreco != null && ! this.tabelaPreco.isNew()) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(this.tabelaPreco.longValue());
		}
		else {
			tabelaPreco = null;
		}
		final List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = new ArrayList<PedidoProdutoGradeV2>(); 
		final List<PedidoProdutoGradeV2> removidos = new ArrayList<PedidoProdutoGradeV2>(); 
		// ids starts with every held PK and loses each PK matched to a previous row, so what
		// remains are items that need new rows. For example, items 1, 2 and 3 with previous rows 2
		// and 5: row 2 is updated in place, row 5 is returned as removed, and new rows are made
		// for 1 and 3.
		final Set<Long> ids = new HashSet<Long>(this.pedidoProdutoGradeV2Map.keySet());
		if (anteriores != null) {
			for (final PedidoProdutoGradeV2 pp: anteriores) {
				final Long idPedidoProdutoGradeV2 = new Long(pp.getPK());
				// A PK is matched only once. After the first row with that PK, ids no longer holds
				// it, so a second previous row with the same PK ends up in the removed list.
				if (ids.contains(idPedidoProdutoGradeV2)) {
					final T vo = this.pedidoProdutoGradeV2Map.get(idPedidoProdutoGradeV2);
					if (ids.remove(idPedidoProdutoGradeV2)) {
						vo.toPedidoProdutoGradeV2(pp);
						pedidoProdutoGradeV2List.add(pp);
					}
				}
				else {		
					removidos.add(pp);
				}
			}
		}
		// The remaining items get new entities. Only these receive the price table here; updated
		// rows are not given it.
		for (final Iterator<Long> it = ids.iterator(); it.hasNext();) {
			final T pedidoProdutoVO = this.pedidoProdutoGradeV2Map.get(it.next());

			final PedidoProdutoGradeV2 ppgv2 = new PedidoProdutoGradeV2();
			pedidoProdutoVO.toPedidoProdutoGradeV2(ppgv2);
			ppgv2.setTabelaPreco(tabelaPreco);
			pedidoProdutoGradeV2List.add(ppgv2);
		}		
		// Replaces the product's list with the updated and new rows. When anteriores is null,
		// every row is new and nothing is returned as removed.
		pedidoProduto.setPedidoProdutoGradeV2List(pedidoProdutoGradeV2List);
		return removidos;
	}	
	
}
