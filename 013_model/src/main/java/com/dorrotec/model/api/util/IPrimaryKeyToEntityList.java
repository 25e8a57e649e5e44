/*
 * Holds a list of entities that is built lazily from a list of primary-key objects. The first call
 * to any List method other than size runs converteLista, which builds one entity per key by
 * reflection. From then on, each method works on that built list. Before conversion, size reports
 * the source list's size. Any additions or removals change only the built list and never the
 * source.
 */
package com.dorrotec.model.api.util;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class IPrimaryKeyToEntityList<T extends IEntity<?>> implements List<T> {

	/**
	 * Stays null until the first conversion; a null value is what marks the list as not yet
	 * converted.
	 */
	private List<T> lista;
	/**
	 * The source keys, read during conversion and by size before it; they must not be null.
	 */
	private List<? extends IPrimaryKey> dadosOriginais;
	private Class<T> type;

	public IPrimaryKeyToEntityList(List<? extends IPrimaryKey> dadosOriginais, Class<T> type) {
		super();
		this.dadosOriginais = dadosOriginais;
		this.type = type;
	}
	
	/**
	 * Obtem a classe do IPrimaryKey de entidade.
	 * 
	 * @param entity entidade
	 * @return Classe necessária
	 */
	public Class<?> getEntityClass(IPrimaryKey entity) {

		// A null key yields null, which makes getConstructor look up a constructor taking a null
		// type.
		Class<?> cls = entity == null ? null : entity.getClass();

		// Climbs while the parent class still implements IPrimaryKey. For example, if B extends A,
		// A implements IPrimaryKey and Object does not, the walk starts at B, moves to A and stops
		// there, returning A.
		while (cls != null && IPrimaryKey.class.isAssignableFrom(cls)
				&& IPrimaryKey.class.isAssignableFrom(cls.getSuperclass())) {
			cls = cls.getSuperclass();
		}

		return cls;
	}

	public void converteLista() {
		try {
			if (lista == null) {
				lista = new ArrayList<T>();
				if (dadosOriginais.size() > 0) {
					// The constructor is chosen from the first element's class only, so every
					// later key must fit that parameter type.
					Class<?> iPkType = getEntityClass(dadosOriginais.get(0));
					// getConstructor finds only public constructors whose single parameter type
					// matches exactly.
					Constructor<T> constructor = type.getConstructor(iPkType);
					constructor.setAccessible(true);
					for (IPrimaryKey ipk : dadosOriginais) {
						lista.add(constructor.newInstance(ipk));
					}
				}
			}
		} catch (Throwable e) {
			// Any reflection failure, such as a missing constructor or a throwing constructor,
			// surfaces as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void add(int index, T element) {
		converteLista();
		lista.add(index, element);
	}

	@Override
	public boolean add(T e) {
		converteLista();
		return lista.add(e);
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		converteLista();
		return lista.addAll(c);
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> c) {
		converteLista();
		return lista.addAll(index, c);
	}

	@Override
	public void clear() {
		converteLista();
		lista.clear();
	}

	@Override
	public boolean contains(Object o) {
		converteLista();
		return lista.contains(o);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		converteLista();
		return lista.containsAll(c);
	}

	@Override
	public boolean equals(Object o) {
		// Equality is decided by the converted entities, so comparing forces conversion.
		converteLista();
		return lista.equals(o);
	}

	@Override
	public T get(int index) {
		converteLista();
		return lista.get(index);
	}

	@Override
	public int hashCode() {
		converteLista();
		return lista.hashCode();
	}

	@Override
	public int indexOf(Object o) {
		converteLista();
		return lista.indexOf(o);
	}

	@Override
	public boolean isEmpty() {
		converteLista();
		return lista.isEmpty();
	}

	@Override
	public Iterator<T> iterator() {
		converteLista();
		return lista.iterator();
	}

	@Override
	public int lastIndexOf(Object o) {
		converteLista();
		return lista.lastIndexOf(o);
	}

	@Override
	public ListIterator<T> listIterator() {
		converteLista();
		return lista.listIterator();
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		converteLista();
		return lista.listIterator(index);
	}

	@Override
	public T remove(int index) {
		converteLista();
		return lista.remove(index);
	}

	@Override
	public boolean remove(Object o) {
		converteLista();
		return lista.remove(o);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		converteLista();
		return lista.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		converteLista();
		return lista.retainAll(c);
	}

	@Override
	public T set(int index, T element) {
		converteLista();
		return lista.set(index, element);
	}

	@Override
	public int size() {
		// Avoids forcing conversion; once converted, it reflects any adds or removes.
		return lista == null ? dadosOriginais.size() : lista.size();
	}

	@Override
	public List<T> subList(int fromIndex, int toIndex) {
		converteLista();
		return lista.subList(fromIndex, toIndex);
	}

	@Override
	public Object[] toArray() {
		converteLista();
		return lista.toArray();
	}

	@Override
	public <Y> Y[] toArray(Y[] a) {
		converteLista();
		return lista.toArray(a);
	}
}
