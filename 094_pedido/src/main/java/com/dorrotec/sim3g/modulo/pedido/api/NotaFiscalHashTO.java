/*
 * Groups invoice records into a two-level map, client id then local id, so callers can read all
 * notes of a client or of one client-and-local pair. The constructor sorts the caller's list in
 * place and fills the map in three passes; the other methods only read it.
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

public class NotaFiscalHashTO {

	/**
	 * LinkedHashMap keeps clients in first-appearance order of the sorted list; the inner HashMaps
	 * return locals in hash order.
	 */
	HashMap<Long, HashMap<Long,List<NotaFiscalTO>>> hash = new LinkedHashMap<Long, HashMap<Long,List<NotaFiscalTO>>>();

	@SuppressWarnings("unchecked")
    public NotaFiscalHashTO(List<NotaFiscalTO> lista) {

		// ordena por data
		Collections.sort(lista, new Comparator() {
			public int compare(Object o1, Object o2) {
				NotaFiscalTO ob1 = (NotaFiscalTO) o1;
				NotaFiscalTO ob2 = (NotaFiscalTO) o2;
				return ob2.getDataEmissao().compareTo(ob1.getDataEmissao());
			}
		});
		// ordena por cliente
		Collections.sort(lista, new Comparator() {
			// Collections.sort is stable, so notes end up by client name, then newest date first:
			// A/5th, B/1st, A/9th becomes A/9th, A/5th, B/1st.
			public int compare(Object o1, Object o2) {
				NotaFiscalTO ob1 = (NotaFiscalTO) o1;
				NotaFiscalTO ob2 = (NotaFiscalTO) o2;
				return ob1.getCliente().compareTo(ob2.getCliente());
			}
		});

		int i;
		for (i = 0; i < lista.size(); i++) {
			// A repeated id gets a new empty map here, which does no harm only because no map is
			// filled until the third pass.
			hash.put(new Long(lista.get(i).getIdCliente()), new HashMap<Long,List<NotaFiscalTO>>());
		}

		for (i = 0; i < lista.size(); i++) {
			hash.get(new Long(lista.get(i).getIdCliente())).put(new Long(lista
			        .get(i).getIdLocal()), new ArrayList<NotaFiscalTO>());
		}

		for (i = 0; i < lista.size(); i++) {
			hash.get(new Long(lista.get(i).getIdCliente())).get(
			        new Long(lista.get(i).getIdLocal()))
			        .add(lista.get(i));
		}
	}
	
	
	
	public List<NotaFiscalTO> getListaOrdenada() {
		List<NotaFiscalTO> pedidos = new ArrayList<NotaFiscalTO>();
		Collection<HashMap<Long,List<NotaFiscalTO>>> cli = hash.values();
		for(Iterator<HashMap<Long,List<NotaFiscalTO>>> i = cli.iterator();i.hasNext();) {
			HashMap<Long,List<NotaFiscalTO>> item =  i.next();
			Collection<List<NotaFiscalTO>> loc = item.values();
			for(Iterator<List<NotaFiscalTO>> j = loc.iterator();j.hasNext();) {
				for(Iterator<NotaFiscalTO> k = j.next().iterator();k.hasNext();) {
					pedidos.add(k.next());
				}
			}
		}		
		return pedidos;
	}

	public List<NotaFiscalTO> getNotaFiscalCliente(long idCliente) {
		// An id not in the constructor's list makes get return null, so this throws
		// NullPointerException.
		Set<Long> locais = hash.get(idCliente).keySet();
		List<NotaFiscalTO> retorno = new ArrayList<NotaFiscalTO>();
		for(Iterator<Long> i = locais.iterator(); i.hasNext();) {
			retorno.addAll(getNotaFiscalTO(idCliente, i.next()));
		}
		return retorno;
	}

	public List<NotaFiscalTO> getNotaFiscalTO(long idCliente, long idLocal) {
		return hash.get(idCliente).get(idLocal);
	}

	public Set<Long> getIdClientes() {
		return hash.keySet();
	}

	public Set<Long> getIdLocais(long idCliente) {
		return hash.get(idCliente).keySet();
	}

}
