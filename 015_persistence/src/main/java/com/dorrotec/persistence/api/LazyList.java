/*
 * Represents a list of one EntityManager's entities by their primary keys, and fetches the objects
 * into an ArrayList only when a method needs the elements. Before load(), size, isEmpty, removePk,
 * remove(Object), clear and addAll between two unloaded lists touch only the id set. Once the list
 * is loaded and modified, getIdSet derives the keys from the loaded elements instead.
 */
package com.dorrotec.persistence.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.util.ClazzUtil;
import com.dorrotec.persistence.impl.util.LoadLazyListException;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.array.LongArrayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * A special collection implementation used to lazy load elements from its {@link EntityManager entity manager}
 * 
 * @see ILazyList
 */

public class LazyList implements ILazyList {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until load() runs. clear checks for that, and getPosition, used by add, removePk and
	 * remove(Object), is only reached after loading.
	 */
	private List lista;
	private long parentPk;
	private String parentType;
	private boolean loaded = false;
	/**
	 * Raised by adding a new key, clear, set, retainAll, both listIterator methods and removal
	 * through iterator(); nothing here resets it.
	 */
	private boolean modificado = false;
	/**
	 * The caller's set is kept as given, so additions and removals here change that set as well.
	 */
	private Set<Long> ids;
	private EntityManager manager;
	private String type;

	public LazyList(EntityManager em, Set<Long> ids) {
		this.ids = ids;
		this.manager = em;
		this.type = em.getEntityInfo().getEntityClass();
	}

	public LazyList(EntityManager fabrica) {
		this(fabrica, new HashSet<Long>());
	}

	public void setParent(long pk, String type) {
		this.parentType = type;
		this.parentPk = pk;
	}

	public void setParent(IPrimaryKey ipk) {
		setParent(ipk.getPK(), ClazzUtil.getRealType(ipk.getClass()));
	}

	public long getParentPk() {
		return this.parentPk;
	}

	public String getParentType() {
		return this.parentType;
	}

	public boolean modificada() {
		return modificado;
	}

	public String getType() {
		if (type == null && lista != null && lista.size() > 0) {
			type = Clazz.getEntityClassName((IPrimaryKey) lista.get(0));
		}
		return type;
	}

	/**
	 * Resolves each key through getByPk, in the set's iteration order, into a freshly built list.
	 * A null result or any exception becomes a LoadLazyListException, and a PersistenceException
	 * is first tagged with the accessed and parent types. In that case loaded stays false, so the
	 * next call starts over.
	 */
	public void load() {
		if (!loaded) {
			lista = new ArrayList(ids.size());
			if (ids.size() > 0) {
				try {
					for (Long pk : ids) {
						IPrimaryKey element = this.manager.getByPk(pk);
						if (element == null) {
							throw new PersistenceException("Não foi possível carregar objeto "
									+ Clazz.getSimpleName(getType()) + " de Id: " + pk);
						}
						lista.add(element);
					}
				} catch (Exception e) {
					loaded = false;
					if (e instanceof PersistenceException) {
						((PersistenceException) e).setClasseAcessada(getType());
						((PersistenceException) e).setClassePai(this.parentType);
					}
					throw new LoadLazyListException("Erro ao carregar os dados para uma LazyList", e);
				}
			}
			loaded = true;
		}
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public long[] getIds() {
		return LongArrayUtils.longSetToArray(ids);
	}

	/**
	 * For example, with keys 5 and 7 loaded, set(0, e) for an entity with key 9 leaves ids at {5,
	 * 7}, but this returns a new set {9, 7} built from the elements. When the list is unloaded or
	 * unmodified, the live ids field itself is returned.
	 */
	public Set<Long> getIdSet() {
		Set<Long> result;
		if (isLoaded() && this.modificado) {
			int size = lista.size();
			HashSet<Long> idSet = new HashSet(size);
			result = idSet;
			for (int i = 0; i < size; i++) {
				idSet.add(((IPrimaryKey) lista.get(i)).getPK());
			}
		} else {
			result = this.ids;
		}
		return result;
	}

	public void add(int pos, Object obj) {

		throw new RuntimeException("Não é permitido executar essa função");
	}

	/**
	 * Loads first. An entity whose key is already present replaces the element at that position
	 * without touching ids or modificado, so size stays the same. A new key is appended to both
	 * the list and ids. Any object that is not an entity is rejected.
	 */
	public boolean add(Object obj) {
		load();
		if (obj instanceof ILazyList) {
			return this.addAll((ILazyList) obj);
		}
		if (obj instanceof IPrimaryKey) {
			long pk = ((IPrimaryKey) obj).getPK();
			int pos = this.getPosition(pk);
			if (pos == -1) {
				lista.add(obj);
				this.ids.add(pk);
				modificado = true;
			} else {
				this.lista.set(pos, obj);
			}
			return true;
		}

		throw new IllegalArgumentException("LazyList deve receber somente Entidades");
	}

	public boolean addAll(Collection obj) {
		// An unloaded ILazyList is merged into an unloaded list by its ids alone; neither list is
		// loaded and modificado is not set.
		if ((obj instanceof ILazyList) && !((ILazyList) obj).isLoaded() && !this.loaded) {
			this.ids.addAll(((ILazyList) obj).getIdSet());
		} else {
			load();
			Iterator it = obj.iterator();
			while (it.hasNext()) {
				this.add(it.next());
			}
		}
		return true;
	}

	public boolean addAll(int index, Collection c) {

		throw new RuntimeException("Não é permitido executar essa função");
	}

	/**
	 * Works without loading and leaves loaded unchanged, so an unloaded cleared list reports size
	 * 0 and a later load builds an empty list.
	 */
	public void clear() {
		modificado = true;
		// A lista só existe depois de carregada
		if (lista != null) {
			lista.clear();
		}
		this.ids.clear();
	}

	public boolean contains(Object o) {
		load();
		return lista.contains(o);
	}

	public boolean containsAll(Collection c) {
		load();
		return lista.containsAll(c);
	}

	public boolean equals(Object o) {
		load();
		return lista.equals(o);
	}

	public Object get(int index) {
		load();
		return lista.get(index);
	}

	public int hashCode() {
		load();
		return lista.hashCode();
	}

	public int indexOf(Object o) {
		load();
		return lista.indexOf(o);
	}

	/**
	 * Answered without loading.
	 */
	public boolean isEmpty() {
		return size() == 0;
	}

	public Iterator iterator() {
		load();
		return new LazyListIterator(lista.iterator(), this);
	}

	public int lastIndexOf(Object o) {
		load();
		return lista.lastIndexOf(o);
	}

	public ListIterator listIterator() {
		load();
		modificado = true;
		return lista.listIterator();
	}

	public ListIterator listIterator(int index) {
		load();
		modificado = true;
		return lista.listIterator(index);
	}

	/**
	 * Needs no loading. Returns true if the key was in ids or if a loaded element with that key
	 * was removed; only the first matching element is taken out.
	 */
	public boolean removePk(long pk) {
		boolean isRemovido = this.ids.remove(pk);
		if (this.loaded) {
			int position = this.getPosition(pk);
			if (position != -1) {
				Object objRemovido = lista.remove(position);
				isRemovido |= objRemovido == null ? false : true;
			}
		}
		return isRemovido;
	}

	public Object remove(int index) {
		load();
		IPrimaryKey objRemovido = (IPrimaryKey) lista.remove(index);
		if (objRemovido != null) {
			this.ids.remove(objRemovido.getPK());
		}
		return objRemovido;
	}

	/**
	 * Only IndexOutOfBoundsException is turned into false; a non-entity argument fails the cast
	 * with ClassCastException.
	 */
	public boolean remove(Object o) {
		try {
			IPrimaryKey ipk = (IPrimaryKey) o;
			boolean remove = this.ids.remove(ipk.getPK());
			
			if (this.loaded) {
				int position = this.getPosition(ipk.getPK());
				if (position != -1) {
					Object objRemovido = lista.remove(position);
					remove |= objRemovido == null ? false : true;
				}
			}
			
			return remove;
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
	}

	private int getPosition(long pk) {
		int i;
		for (i = 0; i < lista.size(); i++) {
			if (((IPrimaryKey) lista.get(i)).getPK() == pk) {
				return i;
			}
		}
		return -1;
	}

	public boolean removeAll(Collection c) {
		boolean resultado = true;
		Iterator it = c.iterator();
		while (it.hasNext()) {
			if (!this.remove(it.next())) {
				resultado = false;
			}
		}
		return resultado;
	}

	public boolean retainAll(Collection c) {
		modificado = true;
		load();
		return lista.retainAll(c);
	}

	public Object set(int index, Object element) {
		modificado = true;
		load();
		return lista.set(index, element);
	}

	public int size() {
		if (!isLoaded()) {
			return this.ids.size();
		}
		return lista.size();
	}

	public List subList(int fromIndex, int toIndex) {
		load();
		return lista.subList(fromIndex, toIndex);
	}

	public Object[] toArray() {
		load();
		return lista.toArray();
	}

	public Object[] toArray(Object[] a) {
		load();
		return lista.toArray(a);
	}

	/**
	 * A loaded list is copied into a plain ArrayList. An unloaded one becomes a new LazyList over
	 * the same id set object, without the parent key and type.
	 */
	public Object clone() {
		if (isLoaded()) {
			return new ArrayList(lista);
		}
		return new LazyList(manager, getIdSet());
	}

	/**
	 * Wraps the loaded list's iterator so that removal marks the list modified. The key stays in
	 * ids, and getIdSet then reads the keys from the elements.
	 */
	class LazyListIterator implements Iterator {
		private LazyList lista;
		private Iterator original;

		public LazyListIterator(Iterator original, LazyList lista) {
			this.lista = lista;
			this.original = original;
		}

		public boolean hasNext() {
			return original.hasNext();
		}

		public Object next() {
			return original.next();
		}

		public void remove() {
			lista.modificado = true;
			original.remove();
		}
	}

	public EntityManager getEntityManager() {
		return this.manager;
	}
}
