package com.dorrotec.persistence.api;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Contains several utility methods to deal with {@link ILazyList}
 */
public class LazyListUtils {

	/**
	 * Retorna o resultado da interseção entre as duas listas
	 * 
	 * @param lista1
	 * @param lista2
	 * @return
	 */
	public static ILazyList intersects(ILazyList lista1, ILazyList lista2) {
		// Swapping puts the smaller list first, so the loop below walks the smaller id set; the
		// result uses that list's entity manager.
		if (lista1.size() > lista2.size()) {
			return intersects(lista2, lista1);
		}
		return intersects(lista1.getEntityManager(), lista1.getIdSet(), lista2.getIdSet());
	}

	/**
	 * Returns a new, unloaded LazyList; neither input set is changed.
	 */
	public static ILazyList intersects(EntityManager em, Set<Long> idsLista1, Set<Long> idsLista2) {
		Iterator<Long> list1 = idsLista1.iterator();
		Set<Long> idsFinal = new HashSet<Long>();
		Long pk;
		while (list1.hasNext()) {
			pk = list1.next();
			if (idsLista2.contains(pk)) {
				idsFinal.add(pk);
			}
		}
		return new LazyList(em, idsFinal);
	}

	/**
	 * Retorna se contém o iPrimaryKey na list
	 * 
	 * @param ipk
	 * @param l
	 * @return
	 */
	public static boolean contains(IPrimaryKey ipk, ILazyList l) {
		return contains(ipk.getPK(), l);
	}

	/**
	 * Retorna se contém o id na list
	 * 
	 * @param id
	 * @param l
	 * @return
	 */
	public static boolean contains(long id, ILazyList l) {
		Set<Long> idSet = l.getIdSet();
		return idSet.contains(id);
	}

}
