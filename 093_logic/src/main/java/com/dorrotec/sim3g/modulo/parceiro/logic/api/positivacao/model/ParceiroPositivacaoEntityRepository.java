/*
 * Stores positivation entities and finds a partner's recent orders at one location. add loads the
 * existing record by the entity's pk, or starts a blank one when none is found, lets the entity
 * write its references, dates and flag onto it, and persists it. buscarUltimosPedidosValidos
 * queries orders for a partner and location, sorts them newest first, and maps up to the requested
 * number of non-NF orders to their dates. DAO and validation failures are rethrown as
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParceiroPositivacaoEntityRepository extends EntityRepository<ParceiroPositivacaoEntity> implements IRepository<ParceiroPositivacaoEntity> {
	
	public ParceiroPositivacaoEntityRepository() throws RepositoryException {
		// Binds the base repository to the ParceiroPositivacao type and to the factory that builds
		// entities from it.
		super(ParceiroPositivacao.class, new ParceiroPositivacaoEntityFactory());
	}
	
	@Override
	public void add(ParceiroPositivacaoEntity parceiroPositivacaoEntity) throws RepositoryException {
		try {
			// Writing onto the loaded record leaves every field that toParceiroPositivacao does
			// not touch at its stored value.
			ParceiroPositivacao parceiroPositivacao = (ParceiroPositivacao) getDao().findByPk(parceiroPositivacaoEntity.getId().longValue());
			
			if (parceiroPositivacao == null) {
				parceiroPositivacao = new ParceiroPositivacao();				
			}	
			parceiroPositivacaoEntity.toParceiroPositivacao(parceiroPositivacao);
		    getDao().persist(parceiroPositivacao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {			
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Returns an empty map when either identity is null or new, or when the query finds no orders.
	 * The result is a HashMap keyed by order identity, so its iteration order does not follow the
	 * date sort.
	 */
	public Map<Identity<?>, Date> buscarUltimosPedidosValidos(Identity<ClienteEntity> cliente, Identity<LocalAggregate> idLocal, int quantidadeRegistros) throws RepositoryException {
		Map<Identity<?>, Date> retorno = new HashMap<Identity<?>, Date>(0);
		
		if (cliente != null && !cliente.isNew()) {	
			if (idLocal != null && !idLocal.isNew()) {
				try {
					Parceiro parceiro = new Parceiro();
					parceiro.setPK(cliente.longValue());
					Local local = new Local();
					local.setPK(idLocal.longValue());
					IPedidoConsulta consulta = (IPedidoConsulta) DAOFactory.getDao(Pedido.class).criaConsulta();
	
					consulta.cliente(parceiro);
					consulta.local(local);
					
					List<Pedido> pedidos = consulta.list();
					
					pedidos = ordenarListaPedido(pedidos);
							
					if (pedidos != null && pedidos.size() > 0) {
						// The window is first capped at the list size so the loop cannot read past
						// the end.
						if(pedidos.size()  < quantidadeRegistros) {
							quantidadeRegistros = pedidos.size();	
						}
						
						// pedidos com situação "NF" são ignorados e ampliam a janela, enquanto houver pedidos
						for(int i=0; i< quantidadeRegistros; i++) {
							Pedido pedido = pedidos.get(i);
							
							// Each order must carry a situation type; its code alone decides
							// whether the order is skipped.
							if (!pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF")) {
								retorno.put(Identity.<Pedido>createFrom(pedido.getPK()), pedido.getDataPedido());
							}else {
								// Example: with 5 orders, 3 requested and the second one NF, the
								// window grows to 4 and orders 1, 3 and 4 are returned. Growth
								// stops once the window equals the list size, so with 3 orders and
								// 3 requested an NF order simply leaves fewer results.
								if(pedidos.size() > quantidadeRegistros) {
									quantidadeRegistros ++;
								}
							}
						}
					}				
				} catch (DAOException e) {
					throw new RepositoryException(e);
				}
			}
		}
		
		return retorno;
	}
	
	/**
	 * Sorts the given list in place, newest first, with the date arguments swapped. On equal
	 * dates, hours break the tie the same way when both are set; otherwise the pair keeps its
	 * query order, since the sort is stable. The list must not be null.
	 */
	private List<Pedido> ordenarListaPedido(List<Pedido> pedidos) {
		Collections.sort(pedidos, new Comparator<Pedido>() {
            public int compare(Pedido o1, Pedido o2) {
                int compare = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
                if (compare == 0 && o2.getHoraPedido() != null && o1.getHoraPedido() != null) {
                	compare = o2.getHoraPedido().compareTo(o1.getHoraPedido());
                }
                return compare;
            }
        });
		return pedidos;
	}
}
