/*
 * Holds an order's deliveries that have no order product, as value objects in a map keyed by
 * integers starting at 1. The static factories fill the map from a Pedido and set the next key to
 * one past the last key used. adicionaEntrega assigns that key and, if needed, a generated primary
 * key. The toPedido methods write the map back into the Pedido: previous entities with a matching
 * primary key are reused, and the freight is added to the order total. Freight totals can be
 * limited to active freight types that are flagged to be summed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class PedidoEntregaPorPedidoComponent<T extends IPedidoEntregaVO> {

	/**
	 * This is the key the next added delivery gets. Only adicionaEntrega advances it, so keys
	 * freed by removeEntrega are never handed out again.
	 */
	private Integer proximaChave;

	/**
	 * Kept by reference, not copied, so changes show through to the map the caller passed in.
	 */
	private Map<Integer, T> pedidoEntregaMap;

	public PedidoEntregaPorPedidoComponent(Integer proximaChave, Map<Integer, T> pedidoEntregaMap) throws RepositoryException {
		
		try {
			this.proximaChave = proximaChave;
			this.pedidoEntregaMap = pedidoEntregaMap;
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}

	public int getQuantidadeEntrega() {
		return this.pedidoEntregaMap.size();
	}

	/**
	 * Returns a new list, so changes to it do not touch the map; the order follows the map's
	 * iteration order.
	 */
	public List<T> getEntregaList() {
		return new ArrayList<T>(this.pedidoEntregaMap.values());
	}

	public T getEntrega(Integer chave) {
		return this.pedidoEntregaMap.get(chave);
	}

	public BigDecimal getValorFreteTotalEntrega () {
		return getValorFreteTotalEntrega(false);
	}
	
	/**
	 * With porRegraFrete true, a delivery that has a freight type counts only if that type is in
	 * the active summed list. Deliveries without a freight type always count, and all deliveries
	 * count when the flag is false. Null freight values are skipped. Example: freights 10 and 5,
	 * with the 5 on an unlisted type, give 10 with the flag and 15 without it.
	 */
	public BigDecimal getValorFreteTotalEntrega (boolean porRegraFrete) {
		BigDecimal valorTotal = DecimalUtils.zero();
		Iterator<T> it = pedidoEntregaMap.values().iterator();
		List<Identity<TipoFrete>> idTipoFreteList = null;
		
		if (porRegraFrete) {
			TipoFreteQueryBuilder query = new TipoFreteQueryBuilder();
			query.somarFrete();
			query.idnAtivo((byte)1);
			try {
				idTipoFreteList = new TipoFreteEntityRepository().getIdentityList(query);				
				// A null list gives zero at once, even for deliveries without a freight type.
				if (idTipoFreteList==null){
					return valorTotal;
				}
			} catch (RepositoryException e) {
				new RepositoryException(e);
			}
		}	

		while (it.hasNext()) {
			T vo = it.next();
			if (porRegraFrete && vo.getTipoFrete()!=null) {
				if (idTipoFreteList.contains(new Identity<TipoFrete>(((PedidoEntregaVO)vo).getTipoFrete().longValue()))) {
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
	 * The delivery is stored under proximaChave, which is then advanced. For example, with
	 * proximaChave 3 the delivery is stored under 3 and the next one gets 4. Callers must use the
	 * returned object, because that is what is stored.
	 */
	public T adicionaEntrega(T entrega) throws LogicException {
		IPedidoEntregaVO vo = entrega.alteraChave(this.proximaChave);
		// Gera a chave primária quando a entrega ainda não possui uma
		if (vo.getPK() == 0) {

			try {
				// getDeclaredField finds only a field named pk declared on the object's own class,
				// not one inherited from a superclass. Every reflection failure becomes a
				// LogicException.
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
		
		this.pedidoEntregaMap.put(this.proximaChave, (T) vo);
		this.proximaChave++;

		return (T) vo;
	}

	public void removeEntrega(Integer chave) throws LogicException {
		if (this.pedidoEntregaMap.remove(chave) == null) {
			throw new LogicException("A Entrega removida não existe no pedido.");
		}
	}

	/**
	 * An unknown key makes Validate throw IllegalArgumentException rather than LogicException. The
	 * object is stored as given, without alteraChave or primary key generation.
	 */
	public void alteraEntrega(Integer chave, T entrega) throws LogicException {
		Validate.isTrue(this.pedidoEntregaMap.containsKey(chave), "A entrega não existe no pedido");
		this.pedidoEntregaMap.put(chave, entrega);
	}

	/**
	 * Retorna uma nova instância sem nenhuma entrega.
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoComponent<T> createNew() throws RepositoryException {
		return new PedidoEntregaPorPedidoComponent<T>(new Integer(1), new HashMap<Integer, T>());
	}

	/**
	 * Cria o componente preenchido com as entregas do pedido que não pertencem a um produto.
	 * 
	 * @param pedido
	 * @param peFactory
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoComponent<T> createFrom(Pedido pedido, IPedidoEntregaVOFactory<T> peFactory) throws LogicException, RepositoryException {
		Map<Integer, T> map = new HashMap<Integer, T>();
		List<PedidoEntrega> itens = pedido.getPedidoEntregaList();
		
		Integer contador = new Integer(1);
		// Product-linked deliveries are skipped and the counter advances only for kept ones. For
		// example, with entities A, product-linked B and C, A gets key 1, C gets key 2, and the
		// next key is 3.
		for (PedidoEntrega pedidoEntrega : itens) {
			if (pedidoEntrega.getPedidoProduto() == null) {
				map.put(contador, peFactory.create(contador, pedidoEntrega));
				contador++;
			}
		}
		return new PedidoEntregaPorPedidoComponent<T>(contador, map);
	}

	/**
	 * Cria o componente com clones das entregas do pedido que não pertencem a um produto.
	 * 
	 * @param pedido
	 * @param peFactory
	 */
	public static <T extends IPedidoEntregaVO> PedidoEntregaPorPedidoComponent<T> cloneFrom(Pedido pedido, IPedidoEntregaVOFactory<T> peFactory) throws LogicException, RepositoryException {
		Map<Integer, T> map = new HashMap<Integer, T>();
		List<PedidoEntrega> itens = pedido.getPedidoEntregaList();

		Integer contador = new Integer(1);
		for (PedidoEntrega pedidoEntrega : itens) {
			if (pedidoEntrega.getPedidoProduto() == null) {
				// Keying is the same as in createFrom, but the factory's cloneFrom builds each
				// value.
				map.put(contador, peFactory.cloneFrom(contador, pedidoEntrega));
				contador++;
			}
		}
		return new PedidoEntregaPorPedidoComponent<T>(contador, map);
	}

	/**
	 * Replaces the order's list with new entities, one per value object, so no previous entity is
	 * kept. It then adds the unfiltered freight total to the order total, using the freight total
	 * alone when the order total is null. Each call adds the freight again.
	 */
	public void toPedido(Pedido pedido) {
		List<PedidoEntrega> pedidoEntregaList = new ArrayList<PedidoEntrega>();
		Iterator<T> it = this.pedidoEntregaMap.values().iterator();
		while (it.hasNext()) {
			PedidoEntrega pe = new PedidoEntrega();
			T vo = it.next();
			vo.toEntrega(pe);
			
			pedidoEntregaList.add(pe);
		}
		pedido.setPedidoEntregaList(pedidoEntregaList);
		
		if (pedido.getValorTotal() == null) {
			pedido.setValorTotal(this.getValorFreteTotalEntrega());
		} else {
			pedido.setValorTotal(DecimalUtils.somar(pedido.getValorTotal(), this.getValorFreteTotalEntrega()));
		}
	}

	/**
	 * Freight is added to the order total by default.
	 */
	public List<PedidoEntrega> toPedido(Pedido pedido, List<PedidoEntrega> anteriores) throws LogicException, UtilsException, RepositoryException {
		return this.toPedido(pedido, anteriores, true);
	}

	/**
	 * Rebuilds the order's delivery list and returns the previous entities that are neither
	 * product-linked nor reused. Only active summed freight types add to the order total.
	 */
	public List<PedidoEntrega> toPedido(Pedido pedido, List<PedidoEntrega> anteriores, boolean somarValorFrete) throws LogicException, UtilsException, RepositoryException {
		List<PedidoEntrega> pedidoEntregaList = new ArrayList<PedidoEntrega>(0);
		List<PedidoEntrega> itensPedido = new ArrayList<PedidoEntrega>(0);
		List<PedidoEntrega> entregasItem = new ArrayList<PedidoEntrega>(0);
		
		TipoFreteQueryBuilder query = new TipoFreteQueryBuilder();
		query.somarFrete();
		query.idnAtivo((byte)1);
		List<Identity<TipoFrete>> idTipoFreteList = new TipoFreteEntityRepository().getIdentityList(query);
		
		Map<Integer, T> map = Collections.unmodifiableMap(this.pedidoEntregaMap);
		if (map.size() > 0) {
			for (Map.Entry<Integer, T> entry : map.entrySet()) {
				boolean contem = false;
				if (anteriores != null) {
					for (PedidoEntrega pe : anteriores) {
						if(pe.getPedidoProduto() == null){
							Long idPedidoEntrega = new Long(pe.getPK());
							// Matching is by primary key, so a value object with a newly generated
							// pk never matches and always produces a new entity.
							if (entry.getValue().getPK() == idPedidoEntrega.longValue()) {
								entry.getValue().toEntrega(pe);
								contem = true;
								pedidoEntregaList.add(pe);
								// When somarValorFrete is true, every matched previous entity must have a
								// freight type, since its PK is read here.
								if (somarValorFrete && entry.getValue().getValorFrete() != null
										&& idTipoFreteList.contains(new Identity<TipoFrete>(pe.getTipoFrete().getPK()))) {
									pedido.setValorTotal(DecimalUtils.somar(pedido.getValorTotal(), entry.getValue().getValorFrete()));
								}
							}
						} else {
							// Product-linked previous entities are set aside. They are kept out of
							// both the new list and the returned list.
							entregasItem.add(pe);
						}	
					}
				}
				if (!contem) {
					PedidoEntrega pe = new PedidoEntrega();					
					entry.getValue().toEntrega(pe);
					pedidoEntregaList.add(pe);
					if (somarValorFrete && pe.getTipoFrete() != null && entry.getValue().getValorFrete() != null
							&& idTipoFreteList.contains(new Identity<TipoFrete>(pe.getTipoFrete().getPK()))) {
						pedido.setValorTotal(DecimalUtils.somar(pedido.getValorTotal(), entry.getValue().getValorFrete()));
					}
				}
			}
		} else if (anteriores != null) {
			for (PedidoEntrega pe : anteriores) {
				if(pe.getPedidoProduto() != null){
					entregasItem.add(pe);
				}	
			}
		}
		
		
		pedido.setPedidoEntregaList(pedidoEntregaList);
		// Example: previous entities A (pk 7), B (product-linked) and C (pk 9), with value objects
		// of pk 7 and 12. A is updated and reused, a new entity is made for 12, B is set aside,
		// and only C is returned.
		return EntityListUtils.disjuncao(EntityListUtils.disjuncao(anteriores, entregasItem), pedidoEntregaList);
	}

}
