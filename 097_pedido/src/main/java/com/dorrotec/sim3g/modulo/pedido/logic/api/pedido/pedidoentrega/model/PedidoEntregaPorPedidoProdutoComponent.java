/*
 * Holds one order product's deliveries as value objects keyed by integers, with add, remove and
 * edit by key. Adding also checks the date, and one overload takes an explicit key. createFrom
 * loads every delivery of the product. cloneFrom first attaches each entity to the product and
 * gives it a new primary key. Totals sum the freight, optionally limited to active summed freight
 * types, and the quantity. toPedidoProduto writes the deliveries back, reusing previous entities
 * by primary key and returning the unmatched ones.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PedidoEntregaPorPedidoProdutoComponent<T extends IPedidoEntregaVO> {
	/**
	 * The keyless adicionaEntrega uses this key and advances it. The keyed overload neither reads
	 * nor advances it, so callers that mix the two must keep the keys apart.
	 */
	private Integer proximaChave;

	/**
	 * Kept by reference, so changes show through to the caller's map.
	 */
	private Map<Integer, T> pedidoEntregaMap;

	public PedidoEntregaPorPedidoProdutoComponent(Integer proximaChave, Map<Integer, T> pedidoEntregaMap) {
		this.proximaChave = proximaChave;
		this.pedidoEntregaMap = pedidoEntregaMap;
	}

	public int getQuantidadeEntrega() {
		return this.pedidoEntregaMap.size();
	}

	public List<T> getEntregaList() {
		return new ArrayList<T>(this.pedidoEntregaMap.values());
	}

	public T getEntrega(Integer chave) {
		return this.pedidoEntregaMap.get(chave);
	}

	public BigDecimal getValorFreteTotalEntregaPorPedidoProduto() {
		return getValorFreteTotalEntregaPorPedidoProduto(false);
	}
	

	/**
	 * Follows the same rule as the order-level freight total. Here membership is tested on a set
	 * of plain ids from query.getIds(), with the freight type id boxed to Long.
	 */
	public BigDecimal getValorFreteTotalEntregaPorPedidoProduto(boolean porRegraFrete) {
		BigDecimal valorTotal = DecimalUtils.zero();
		Iterator<T> it = pedidoEntregaMap.values().iterator();
		Set<Long> idTipoFreteList = null;
		
		if (porRegraFrete) {
			TipoFreteQueryBuilder query = new TipoFreteQueryBuilder();
			query.somarFrete();
			query.idnAtivo((byte)1);
			try {
				idTipoFreteList = query.getIds();
				// A null id set gives zero at once, even for deliveries without a freight type.
				if (idTipoFreteList==null){
					return valorTotal;
				}
			} catch (DAOException e) {
				new RepositoryException(e);
			}
		}		
		
		
		while (it.hasNext()) {
			T vo = it.next();
			if (porRegraFrete && vo.getTipoFrete()!=null) {
				long longValue = ((PedidoEntregaVO)vo).getTipoFrete().longValue();
				if (idTipoFreteList.contains(longValue)) {
					if (vo.getValorFrete() != null) {
						valorTotal = DecimalUtils.somar(valorTotal, vo.getValorFrete());
					}											
				}	
			} else {
				if (vo.getValorFrete() != null) {
					valorTotal = DecimalUtils.somar(valorTotal, vo.getValorFrete());
				}								
			}			
		}		
		return valorTotal;	
	}
	
	/**
	 * Adds every non-null quantity; an empty map gives zero.
	 */
	public BigDecimal getQuantidadeTotalEntregaPorPedidoProduto (){
		BigDecimal qtdeTotal = DecimalUtils.zero();
		Iterator<T> it = pedidoEntregaMap.values().iterator();
		while (it.hasNext()) {
			T vo = it.next();
			if (vo.getQuantidade() != null){
				qtdeTotal = DecimalUtils.somar(qtdeTotal, vo.getQuantidade());
			}
		}
		return qtdeTotal;
	}

	/**
	 * The key advances only after a successful add, so a rejected delivery does not use up a key.
	 */
	public T adicionaEntrega(T entrega) throws LogicException {
		T vo = this.adicionaEntrega(entrega, this.proximaChave);
		this.proximaChave++;
		return vo;
	}
	
	public T adicionaEntrega(T entrega, Integer idEntrega) throws LogicException {
		
		// A delivery dated before the current date is rejected with IllegalArgumentException,
		// whose message is the resource key. A null date is replaced by the current date before
		// the comparison.
		Validate.isTrue(DateUtil.compareTo(entrega.getData() != null ? entrega.getData(): DateUtil.newDate(),DateUtil.newDate())>=0,"standard.pedido.entrega.dataentrega");
		
		IPedidoEntregaVO vo = entrega.alteraChave(idEntrega);
		// Gera a chave primária quando a entrega ainda não possui uma
		if (vo.getPK() == 0) {

			try {
				// The same reflection rule as the order-level component applies: pk must be
				// declared on the object's own class.
				Field campoPK = vo.getClass().getDeclaredField("pk");
				campoPK.setAccessible(true);
				campoPK.set(vo, ModelUtil.generateId(PedidoEntrega.class));
			} catch (SecurityException e) {
				throw new LogicException("A classe " + vo.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (NoSuchFieldException e) {
				throw new LogicException("A classe " + vo.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalArgumentException e) {
				throw new LogicException("A classe " + vo.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalAccessException e) {
				throw new LogicException("A classe " + vo.getClass().getName() + " deve conter o atributo 'pk'");
			}
		}

		// Stores the delivery under the caller's key, replacing any delivery already held there.
		this.pedidoEntregaMap.put(idEntrega, (T) vo);

		return (T) vo;
	}

	/**
	 * An unknown key throws LogicException; proximaChave does not change.
	 */
	public void removeEntrega(Integer chave) throws LogicException {
		if (this.pedidoEntregaMap.remove(chave) == null) {
			throw new LogicException("A Entrega removida não existe no pedido.");
		}
	}

	public void alteraEntrega(Integer chave, T entrega) throws LogicException {
		// An unknown key throws IllegalArgumentException from Validate.
		Validate.isTrue(this.pedidoEntregaMap.containsKey(chave), "A entrega não existe no pedido");
		this.pedidoEntregaMap.put(chave, entrega);
	}

	/**
	 * Retorna uma nova instância sem nenhuma entrega.
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoProdutoComponent<T> createNew() throws RepositoryException {
		return new PedidoEntregaPorPedidoProdutoComponent<T>(new Integer(1), new HashMap<Integer, T>());
	}

	/**
	 * Cria o componente preenchido com as entregas do produto do pedido.
	 * 
	 * @param pedidoProduto
	 * @param peFactory
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoProdutoComponent<T> createFrom(PedidoProduto pedidoProduto,
			IPedidoEntregaVOFactory<T> peFactory) throws LogicException {
		Map<Integer, T> map = new HashMap<Integer, T>();
		List<PedidoEntrega> itens = pedidoProduto.getPedidoEntregaList();

		Integer contador = new Integer(1);
		// Every delivery of the product is kept. For n deliveries the keys run from 1 to n and the
		// next key is n+1.
		for (PedidoEntrega pedidoEntrega : itens) {
			map.put(contador, peFactory.create(contador, pedidoEntrega));
			contador++;
		}
		return new PedidoEntregaPorPedidoProdutoComponent<T>(contador, map);
	}

	/**
	 * Cria o componente com as entregas do produto do pedido, atribuindo a cada uma
	 * o produto e uma nova chave primária.
	 * 
	 * @param pedidoProduto
	 * @param peFactory
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoProdutoComponent<T> cloneFrom(PedidoProduto pedidoProduto,
			IPedidoEntregaVOFactory<T> peFactory) throws LogicException {
		Map<Integer, T> map = new HashMap<Integer, T>();
		List<PedidoEntrega> itens = pedidoProduto.getPedidoEntregaList();

		Integer contador = new Integer(1);
		for (PedidoEntrega pedidoEntrega : itens) {
			// Changes the source entities themselves: each is linked to pedidoProduto and gets a
			// new primary key before the factory's create builds the value object.
			pedidoEntrega.setPedidoProduto(pedidoProduto);
			pedidoEntrega.setPK(ModelUtil.generateId(PedidoEntrega.class));
			map.put(contador, peFactory.create(contador, pedidoEntrega));
			contador++;
		}
		return new PedidoEntregaPorPedidoProdutoComponent<T>(contador, map);
	}

	/**
	 * Replaces the product's list with new entities, one per value object. No totals are changed.
	 */
	public void toPedidoProduto(PedidoProduto pedidoProduto) {
		List<PedidoEntrega> pedidoEntregaList = new ArrayList<PedidoEntrega>();
		Iterator<T> it = this.pedidoEntregaMap.values().iterator();
		while (it.hasNext()) {
			PedidoEntrega pe = new PedidoEntrega();
			T vo = it.next();
			vo.toEntrega(pe);

			pedidoEntregaList.add(pe);
		}
		pedidoProduto.setPedidoEntregaList(pedidoEntregaList);

	}

	/**
	 * For each value object, a previous entity with the same primary key is updated and reused;
	 * otherwise a new one is made. Example: previous pks 4 and 5 with value objects of pks 5 and 8
	 * reuse 5, create 8, and return 4.
	 */
	public List<PedidoEntrega> toPedidoProduto(PedidoProduto pedidoProduto, List<PedidoEntrega> anteriores) throws LogicException {
		List<PedidoEntrega> pedidoEntregaList = new ArrayList<PedidoEntrega>(0);
		List<PedidoEntrega> itensPedido = new ArrayList<PedidoEntrega>(0);

		Map<Integer, T> map = Collections.unmodifiableMap(this.pedidoEntregaMap);
		for (Map.Entry<Integer, T> entry : map.entrySet()) {
			boolean contem = false;
			if (anteriores != null) {
				for (PedidoEntrega pe : anteriores) {
					Long idPedidoEntrega = new Long(pe.getPK());
					if (entry.getValue().getPK() == idPedidoEntrega.longValue()) {
						entry.getValue().toEntrega(pe);
						contem = true;
						pedidoEntregaList.add(pe);
					}
				}
			}
			if (!contem) {
				PedidoEntrega pe = new PedidoEntrega();
				entry.getValue().toEntrega(pe);
				pedidoEntregaList.add(pe);
			}
		}

		pedidoProduto.setPedidoEntregaList(pedidoEntregaList);
		return EntityListUtils.disjuncao(anteriores, pedidoEntregaList);
	}

}
