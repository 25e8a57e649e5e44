/*
 * Sorts a list held in the context by each element's order value, which is read through IOrdem and
 * compared as longs by ComparaLongs. The sorted list is then put back under the same key, and the
 * inverse flag passed to ComparaLongs selects reversed order.
 */
package com.dorrotec.bo.api.util.ordem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrdenaListaPorOrdemBO implements ICommand {

	private boolean inverse = false;

	private String chave;
	
	public OrdenaListaPorOrdemBO(String chavelist, boolean inverse) {
		this.chave = chavelist;
		this.inverse = inverse;
	}
	
	public OrdenaListaPorOrdemBO(String chavelist) {
		this(chavelist, false);
	}
	
	public void execute(Context contexto) throws Exception {
		List lista = (List) contexto.get(this.chave);
		ordena(lista, inverse);
		contexto.put(this.chave, lista);
	}
	
	public static void ordena(List lista, boolean inverse) {
		// A null list is left alone, so execute puts null back under the key.
		if (lista != null) {
			Comparator comparator = new ComparaLongs(new IRetornaLong() {
				public long getLong(Object objeto)  {
					long ordem;
					try {
						ordem = ((IOrdem)objeto).getOrdem();
					} catch (Exception ex) {
						ex.printStackTrace(); //TODO: verificar como montar a exception propriamente dita aqui
						// An element that is not an IOrdem, or whose getOrdem throws, has its
						// stack trace printed and sorts as order 0.
						ordem = 0;
					}
					return ordem;
				}
			}, inverse);
			Collections.sort(lista, comparator);			
		}
	}	

}
