/*
 * Groups order summaries into a two-level map: client id, then place id, then that client's orders
 * at that place. The input is first sorted by client name. The constructor fills the map once. The
 * getters read it, and removePedido edits the same lists, so later reads see the removal. Client
 * ids keep the order of their first appearance in the sorted list, while places within a client
 * come out in hash order.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PedidoResumoListagemHashTO {

	HashMap<Long, HashMap<Long, List<PedidoResumoListagemTO>>> hash;
	
	public PedidoResumoListagemHashTO(List<PedidoResumoListagemTO> retorno) {
		// Sorts the caller's list in place by cliente with String.compareTo, so a null name throws
		// NullPointerException; the sort is stable, so equal names keep their input order.
		Collections.sort(retorno, 
			new Comparator<Object>() {
				@Override
				public int compare(Object ob1, Object ob2) {
					PedidoResumoListagemTO o1 = (PedidoResumoListagemTO) ob1;
					PedidoResumoListagemTO o2 = (PedidoResumoListagemTO) ob2;
					
					return o1.getCliente().compareTo(o2.getCliente());
				}
			}
		);
		
		
		hash = new LinkedHashMap<Long, HashMap<Long,List<PedidoResumoListagemTO>>>();
		
		// Each pass ends before the next starts, because a repeated put replaces the map or list
		// with an empty one, which loses nothing only while no record has been added yet.
		for(int i=0; i<retorno.size(); i++) {
			hash.put(new Long(retorno.get(i).getIdCliente()), new HashMap<Long, List<PedidoResumoListagemTO>>());
		}
		
		for(int i=0; i<retorno.size(); i++) {
			hash.get(new Long(retorno.get(i).getIdCliente())).
			put(new Long(retorno.get(i).getIdLocal()), new ArrayList<PedidoResumoListagemTO>());
		}
		
		for(int i=0; i<retorno.size(); i++) {
			hash.get(new Long(retorno.get(i).getIdCliente())).get(new Long(retorno.get(i).getIdLocal())).add(retorno.get(i));
		}
	}
	
	
	
	/**
	 * Retorna os pedidos ordenados pelo nome do cliente e agrupados por local.
	 * 
	 */
	public List<PedidoResumoListagemTO> getListaOrdenada(){
		List<PedidoResumoListagemTO> pedidos = new ArrayList<PedidoResumoListagemTO>();
		PedidoResumoListagemTO obj;
		
		Collection<HashMap<Long, List<PedidoResumoListagemTO>>> cli = hash.values();
		
		Iterator<HashMap<Long, List<PedidoResumoListagemTO>>> ita = cli.iterator();
		Iterator<List<PedidoResumoListagemTO>> itb;
		Iterator<PedidoResumoListagemTO> itc;
		
		
		while(ita.hasNext()) {
			HashMap<Long, List<PedidoResumoListagemTO>> item = ita.next();
			Collection<List<PedidoResumoListagemTO>> loc = item.values();
			itb = loc.iterator();
			
			while(itb.hasNext()) {
				itc = itb.next().iterator();
				while(itc.hasNext()) {
					obj = itc.next();
					pedidos.add(obj);
				}
			}
		}
		
		return pedidos;
	}
	/**
	 * Retorna os pedidos do cliente, agrupados por local.
	 */
	public List<PedidoResumoListagemTO> getPedidoResumoListagemCliente(long idCliente) {
		// An idCliente that is not a key makes get return null and keySet throw
		// NullPointerException.
		Set<Long> locais = hash.get(idCliente).keySet();
		List<PedidoResumoListagemTO> retorno = new ArrayList<PedidoResumoListagemTO>();
		
		for(Long idLocal : locais) {
			retorno.addAll(getPedidoResumoListagemTO(idCliente, idLocal));
		}
		
		return retorno;
		
	} 
	
	
	/**
	 * Retorna os pedidos do cliente no local informado.
	 */
	public List<PedidoResumoListagemTO> getPedidoResumoListagemTO(long idCliente, long idLocal) {
		// Returns the stored list itself, so changes made to it change the map; an unknown place
		// yields null.
		return hash.get(idCliente).get(idLocal);
	}
	
	
	
	
	
	public Set<Long> getIdClientes()
	{
		return hash.keySet();
	}
	
	
	public Set<Long> getIdLocais(long idCliente)
	{
		return hash.get(idCliente).keySet();
	}
	
	
	public boolean removePedido(PedidoResumoListagemTO pedido)
	{
		int pos = 0;
		boolean existe = false;
		// Stops at the first equal numeroPedido, so only one of several matching orders is
		// removed; an emptied list and its keys stay in the map.
		for(PedidoResumoListagemTO p : this.getPedidoResumoListagemTO(pedido.getIdCliente(), pedido.getIdLocal()))
		{
			if(p.getNumeroPedido().equals(pedido.getNumeroPedido()))
			{
				existe = true;
				break;
			}
			pos++;			
		}
		
		if(existe)
		{
			this.getPedidoResumoListagemTO(pedido.getIdCliente(), pedido.getIdLocal()).remove(pos);
		}
		
		return existe;
		
		
	}
	
	
}
