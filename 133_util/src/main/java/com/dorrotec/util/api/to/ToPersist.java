/*
 * Splits entities into current, removed and combined lists for persisting, either from given lists
 * or by diffing earlier models against a map keyed by primary key.
 */
package com.dorrotec.util.api.to;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToPersist<T extends IPrimaryKey> {

	private List<T> atuais = new ArrayList<T>();
	private List<T> removidos = new ArrayList<T>();
	private List<T> todos = new ArrayList<T>();

	public ToPersist(List<T> atuais, List<T> removidos) {
		this.atuais = atuais;
		this.removidos = removidos;
		this.todos.addAll(atuais);
		this.todos.addAll(removidos);
	}

	public ToPersist(List<T> anteriores, Map<Long, T> map) {
		Set<Long> ids = new HashSet<Long>(map.keySet());
		if(anteriores != null) {
			for(T model : anteriores) {
				todos.add(model);
				long pk = model.getPK();
				if(ids.contains(pk)) {
					T ai = map.get(pk);
					if(ids.remove(pk))
						atuais.add(ai);
				} else {
					removidos.add(model);
				}
			}
		}
		for(Iterator<Long> it = ids.iterator(); it.hasNext();) {
			T model = map.get(it.next());
			atuais.add(model);
			todos.add(model);
		}
	}

	public List<T> getAtuais() {
		return atuais;
	}

	public List<T> getRemovidos() {
		return removidos;
	}

	public List<T> getTodos() {
		return todos;
	}

}
