/*
 * Keeps the items of an order in memory, keyed by a numeric PK, and maintains two indexes over
 * them: item key to PK, and product id to the set of PKs for that product. altera inserts or
 * replaces an item, filling in PK and display order when they are zero, and keeps all three maps
 * in step; removeItem takes the same entries out again. createFrom builds the item map from a
 * persisted Pedido through a factory. toPedido writes the items back onto a Pedido, reusing entity
 * instances that are still present and returning the ones that are gone. The price table identity
 * travels alongside and is written onto the Pedido too.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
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

@SuppressWarnings("unused")
public class PedidoProdutoGradeComTabelaPrecoComponent<T extends IPedidoProdutoGradeVO<?>> {
	/**
	 * Next order number handed out by altera; it starts one above the highest ordem found at
	 * construction.
	 */
	private Long proximaOrdem = new Long(0);

	/**
	 * Primary store, held by reference: the map passed to the constructor is the one altera and
	 * removeItem modify.
	 */
	private Map<Long, T> pedidoProdutoMap;
	private Identity<TabelaPrecoEntity> tabelaPreco;
	/**
	 * Index from item key to PK; getItem(String) and removeItem depend on an entry existing here.
	 */
	private Map<String, Long> chavePedidoProdutoMap;
	/**
	 * Index from product id to the PKs of its items; a product key is dropped once its set
	 * empties, which is what containsProduto tests.
	 */
	private Map<Long, Set<Long>> produtoPedidoProdutoMap;
	private IValidaVendaPedidoProdutoGradeStrategy<T> validacaoPedidoProdutoGrade;

	public PedidoProdutoGradeComTabelaPrecoComponent(
			Map<Long, T> pedidoProdutoMap, Identity<TabelaPrecoEntity> tabelaPreco, IValidaVendaPedidoProdutoGradeStrategy<T> validacaoPedidoProdutoGrade) {
		this.pedidoProdutoMap = pedidoProdutoMap;
		this.tabelaPreco = tabelaPreco;

		this.chavePedidoProdutoMap = new HashMap<>();
		this.produtoPedidoProdutoMap = new HashMap<>();

		// Rebuilds both indexes from the given map and tracks the highest ordem. When two items
		// share a key, the key index keeps only the one iterated last.
		for (Iterator<Map.Entry<Long, T>> it = pedidoProdutoMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Long, T> entry = it.next();
			T idVO = entry.getValue();

			if (proximaOrdem.compareTo(Long.valueOf(idVO.getOrdem())) < 0) {
				proximaOrdem = idVO.getOrdem();
			}

			this.chavePedidoProdutoMap.put(idVO.getChave(), entry.getKey());
			this.addPedidoProdutoSet(new Long(idVO.getProduto().longValue()), new Long(idVO.getPK()));
		}

		// An empty map gives 1; ordens 3 and 7 give 8.
		proximaOrdem++;
		this.validacaoPedidoProdutoGrade = validacaoPedidoProdutoGrade;
	}

	public PedidoProdutoGradeComTabelaPrecoComponent(Map<Long, T> pedidoProdutoMap) {
		this(pedidoProdutoMap, null, null);
	}

	public int getQuantidadeProdutos() {
		return this.pedidoProdutoMap.size();
	}

	public List<T> getItens() {
		return new ArrayList<T>(this.pedidoProdutoMap.values());
	}

	public Set<String> getChaveItens() {
		return new HashSet<String>(this.chavePedidoProdutoMap.keySet());
	}

	/**
	 * Collects items through the product's PK set, so an unknown product yields an empty list. The
	 * id is parsed with new Long, so a non-numeric string throws NumberFormatException.
	 */
	public List<T> getItens(String idProduto) {
		List<T> retorno = new ArrayList<T>(0);

		if (idProduto != null) {
			Set<Long> idPedidoProdutoSet = this.getPedidoProdutoSet(new Long(idProduto));

			for (Long idPP : idPedidoProdutoSet) {
				retorno.add(this.pedidoProdutoMap.get(idPP));
			}
		}

		return retorno;
	}

	public T getItem(String chave) {
		T item = null;

		if (this.chavePedidoProdutoMap.containsKey(chave)) {
			Long idPedidoProduto = this.chavePedidoProdutoMap.get(chave);
			item = this.getItem(idPedidoProduto);
		}

		return item;
	}

	public T getItem(Long pk) {
		return this.pedidoProdutoMap.containsKey(pk) ? this.pedidoProdutoMap.get(pk) : null;
	}

	/**
	 * Sums getQuantidade over the product's items, giving zero for a null or unknown product.
	 * Example: items with 2 and 3.5 give 5.5.
	 */
	public BigDecimal getQuantidadePorProduto(String idProduto) {
		BigDecimal retorno = DecimalUtils.zero();

		if (idProduto != null) {
			Set<Long> idPedidoProdutoSet = this.getPedidoProdutoSet(new Long(idProduto));

			for (Long idPP : idPedidoProdutoSet) {
				retorno = DecimalUtils.somar(retorno, this.pedidoProdutoMap.get(idPP).getQuantidade());
			}
		}

		return retorno;
	}

	public boolean containsProduto(String idProduto) {
		return idProduto != null ? this.produtoPedidoProdutoMap.containsKey(new Long(idProduto)) : false;
	}

	/**
	 * getPedidoProdutoSet returns a fresh set for an unknown product, so this put is what
	 * registers it; for a known product it re-stores the same set.
	 */
	private void addPedidoProdutoSet(Long idProduto, Long idPedidoProduto) {
		Set<Long> set = this.getPedidoProdutoSet(idProduto);

		if (set.add(idPedidoProduto)) {
			this.produtoPedidoProdutoMap.put(idProduto, set);
		}
	}

	/**
	 * Removes one PK from the product's set and drops the product key when the set becomes empty.
	 * An unknown product or PK changes nothing.
	 */
	private void removePedidoProdutoSet(Long idProduto, Long idPedidoProduto) {
		if (this.getPedidoProdutoSet(idProduto).remove(idPedidoProduto)) {
			if (this.produtoPedidoProdutoMap.containsKey(idProduto)) {
				Set<Long> set = this.produtoPedidoProdutoMap.get(idProduto);

				if (set == null || set.size() == 0) {
					this.produtoPedidoProdutoMap.remove(idProduto);
				}
			}
		}
	}

	/**
	 * Returns the live set from the index, so changes made through it change the index; the empty
	 * set for a missing product is detached.
	 */
	private Set<Long> getPedidoProdutoSet(Long idProduto) {
		return idProduto != null && this.produtoPedidoProdutoMap.containsKey(idProduto) ?
				this.produtoPedidoProdutoMap.get(idProduto) : new HashSet<Long>();
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> novaTabelaPreco) {
		this.tabelaPreco = novaTabelaPreco;
	}

	/**
	 * Fails with LogicException on an unknown key.
	 */
	public void removeItem(String chave) throws LogicException {
		if (!this.chavePedidoProdutoMap.containsKey(chave)) {
			throw new LogicException("O produto removido não existe no pedido.");
		}

		// The item is read before it is removed because its product id is needed to update the
		// product index.
		Long idPedidoProduto = this.chavePedidoProdutoMap.get(chave);
		T vo = this.pedidoProdutoMap.get(idPedidoProduto);
		Long idProduto = new Long(vo.getProduto().longValue());

		this.removePedidoProdutoSet(idProduto, idPedidoProduto);
		this.pedidoProdutoMap.remove(idPedidoProduto);
		this.chavePedidoProdutoMap.remove(chave);
	}

	/**
	 * Inserts valoresNovos, or replaces the item with the same PK. A null value or product, or a
	 * product that isNew, fails with IllegalArgumentException from Validate.
	 */
	public void altera(T valoresNovos, String senhaAutorizacao) throws LogicException {
		Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");

		Identity<ProdutoAggregate> produto = (valoresNovos).getProduto();

		Validate.notNull(produto, "Não é permitido inserir um produto nulo.");
		Validate.isTrue(!produto.isNew());

		// A zero PK marks a new item: a generated id is written into a field named pk declared on
		// the concrete class itself (getDeclaredField does not see inherited fields), and any
		// reflection failure becomes a LogicException.
		if (valoresNovos.getPK() == 0) {
			try {
				Field pkField = valoresNovos.getClass().getDeclaredField("pk");
				pkField.setAccessible(true);
				pkField.set(valoresNovos, ModelUtil.generateId(PedidoProduto.class));

			} catch (SecurityException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (NoSuchFieldException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalArgumentException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalAccessException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			}
		}

		// A zero ordem receives the current proximaOrdem, which then advances, so after the
		// constructor example new items get 8, 9, 10.
		if (valoresNovos.getOrdem() == 0) {
			try {
				Field ordemField = valoresNovos.getClass().getDeclaredField("ordem");
				ordemField.setAccessible(true);
				ordemField.set(valoresNovos, proximaOrdem++);

			} catch (SecurityException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (NoSuchFieldException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (IllegalArgumentException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (IllegalAccessException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			}
		}

		// Read after the reflective writes so that a freshly generated PK is used.
		Long idProduto = new Long(valoresNovos.getProduto().longValue());
		Long idPedidoProduto = new Long(valoresNovos.getPK());

		// When replacing, the old entries are removed through the previous item's product and key,
		// since the new values may name a different product or key.
		T anterior = this.pedidoProdutoMap.get(idPedidoProduto);
		if (anterior != null) {
			this.removePedidoProdutoSet(new Long(anterior.getProduto().longValue()), idPedidoProduto);
			// The old key is removed only if it still points to this PK, so a key now held by
			// another item is left alone.
			if (idPedidoProduto.equals(this.chavePedidoProdutoMap.get(anterior.getChave()))) {
				this.chavePedidoProdutoMap.remove(anterior.getChave());
			}
		}

		this.addPedidoProdutoSet(idProduto, idPedidoProduto);
		this.pedidoProdutoMap.put(idPedidoProduto, valoresNovos);
		// This put overwrites any other PK already mapped to the same key.
		this.chavePedidoProdutoMap.put(valoresNovos.getChave(), idPedidoProduto);
	}

	public String getChave(Identity<ProdutoAggregate> produtoIdentity) {
		return GetChaveItemPorProduto.toChave(produtoIdentity);
	}

	/**
	 * Starts with an empty map, so the first ordem assigned is 1.
	 */
	public static <T extends IPedidoProdutoGradeVO<?>> PedidoProdutoGradeComTabelaPrecoComponent<T> createNew() {
		return new PedidoProdutoGradeComTabelaPrecoComponent<T>(new HashMap<Long, T>(), null, null);
	}

	public static <T extends IPedidoProdutoGradeVO<?>> PedidoProdutoGradeComTabelaPrecoComponent<T> createNew(
			Identity<TabelaPrecoEntity> tabelaPreco, IValidaVendaPedidoProdutoGradeStrategy<T> validacao) {
		return new PedidoProdutoGradeComTabelaPrecoComponent<T>(new HashMap<Long, T>(), tabelaPreco, validacao);
	}

	public static <T extends IPedidoProdutoGradeVO<?>> PedidoProdutoGradeComTabelaPrecoComponent<T> createFrom(
			Pedido pedido, IPedidoProdutoGradeVOFactory<T> ppFactory) throws LogicException {
		try {
			// Each item gets a fresh key from the sequence generator, fed the order number. Items
			// are keyed by the PK the factory gives them, so equal PKs keep only the last. Every
			// exception, LogicException included, is wrapped in a new LogicException.
			ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			Map<Long, T> map = new HashMap<Long, T>();
			List<PedidoProduto> itens = pedido.getPedidoProdutoList();

			for (PedidoProduto pedidoProduto : itens) {
				String chave = sequencia.next(pedido.getNumeroPedido());
				T pedidoProdutoVO = ppFactory.create(chave, pedidoProduto);
				map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
			}

			return new PedidoProdutoGradeComTabelaPrecoComponent<T>(map, null, null);

		} catch (Exception e) {
			throw new LogicException(e);
		}
	}

	public static <T extends IPedidoProdutoGradeVO<?>> PedidoProdutoGradeComTabelaPrecoComponent<T> createFrom(
			Pedido pedido, IPedidoProdutoGradeVOFactory<T> ppFactory, IValidaVendaPedidoProdutoGradeStrategy<T> validacao) throws LogicException {
		try {
			ISequenceGenerator sequencia = ServiceManager.get(ISequenceGenerator.class);
			// Same steps as the overload above, plus the order's price table carried over as an
			// Identity.
			Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(pedido.getTabelaPreco());
			Map<Long, T> map = new HashMap<Long, T>();
			List<PedidoProduto> itens = pedido.getPedidoProdutoList();

			for (PedidoProduto pedidoProduto : itens) {
				String chave = sequencia.next(pedido.getNumeroPedido());
				T pedidoProdutoVO = ppFactory.create(chave, pedidoProduto);
				map.put(new Long(pedidoProdutoVO.getPK()), pedidoProdutoVO);
			}

			return new PedidoProdutoGradeComTabelaPrecoComponent<T>(map, tabelaPreco, validacao);

		} catch (Exception e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Replaces the order's item list and price table with this component's state. It returns the
	 * previous items that no longer exist here, for the caller to handle.
	 */
	public List<PedidoProduto> toPedido(Pedido pedido, List<PedidoProduto> anteriores) throws LogicException {
		TabelaPreco tabelaPreco = null;

		// A null or new table identity leaves the table null, which clears the table on the
		// Pedido.
		if (this.tabelaPreco != null && !this.tabelaPreco.isNew()) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(this.tabelaPreco.longValue());
		}

		List<PedidoProduto> pedidoProdutoList = new ArrayList<PedidoProduto>();
		List<PedidoProduto> removidos = new ArrayList<PedidoProduto>();
		// Copy of the PKs still to be written; consuming it keeps any PK from being emitted twice.
		Set<Long> ids = new HashSet<Long>(this.pedidoProdutoMap.keySet());
		PedidoProduto pp;

		if (anteriores != null) {
			for (Iterator<PedidoProduto> it = anteriores.iterator(); it.hasNext();) {
				pp = it.next();
				Long idPedidoProduto = new Long(pp.getPK());

				// A previous item that is still present is updated in place and kept, so its
				// entity instance is reused. A second previous item with the same PK finds the id
				// already consumed and lands in removidos.
				if (ids.contains(idPedidoProduto)) {
					T vo = this.pedidoProdutoMap.get(idPedidoProduto);

					if (ids.remove(idPedidoProduto)) {
						vo.toPedidoProduto(pp);
						pedidoProdutoList.add(pp);
					}

				} else {
					removidos.add(pp);
				}
			}
		}

		// Leftover PKs are new items and get fresh PedidoProduto instances; they come after the
		// reused ones, in HashSet order.
		for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
			T pedidoProdutoVO = this.pedidoProdutoMap.get(it.next());
			pp = new PedidoProduto();
			pedidoProdutoVO.toPedidoProduto(pp);
			pedidoProdutoList.add(pp);
		}

		pedido.setPedidoProdutoList(pedidoProdutoList);
		pedido.setTabelaPreco(tabelaPreco);

		return removidos;
	}

}
