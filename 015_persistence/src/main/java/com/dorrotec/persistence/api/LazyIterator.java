package com.dorrotec.persistence.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;

import java.util.Iterator;
import java.util.Set;

/**
 * Iterator used to iterate through all objects of an {@link EntityManager}
 */
public class LazyIterator implements Iterator {

	private EntityManager manager;
	private Set<Long> ids;
	private Iterator<Long> iterator;
	private int count;

	/**
	 * Constructor used to build the object using the given parameters.
	 * 
	 * @param em
	 *            the object manager used during the iteration process
	 * @param _recuperador
	 *            not used
	 * @throws PersistenceException
	 *             if something wrong happen
	 */
	public LazyIterator(EntityManager em, IRetrieve _recuperador) throws PersistenceException {
		this.manager = em;
		// The id set is fetched once, here, through getList; the retrieve argument is ignored.
		this.ids = em.getList().getIdSet();
		this.iterator = ids.iterator();
		this.count = 0;
	}

	/**
	 * Checks if the list has more elements
	 * 
	 * @return true if the iteration has more elements
	 */
	public boolean hasNext() {
		return iterator.hasNext();
	}

	/**
	 * Returns the next element in the iteration. Calling this method repeatedly until the {@link #hasNext()} method
	 * returns false will return each element in underlying collection exactly once.
	 * 
	 * @return the next element in the iteration.
	 */
	public Object next() {
		try {
			Long pk = iterator.next();
			// count advances before loading so the error below can report the zero-based position
			// (count - 1) of the failing PK.
			count++;
			IPrimaryKey obj = manager.getByPk(pk);
			// A PK in the id set with no stored data fails hard instead of yielding null.
			// PersistenceException is wrapped because Iterator.next cannot throw checked
			// exceptions.
			if (obj == null) {
				throw new RuntimeException(
						"Erro ao percorrer um LazyIterator. Foi tentado carregar um id que não existe nos dats, o mais provável é que uma versão antiga do índice ou do dat tenha sido mantida na memória. Entidade: "
								+ manager.getEntityInfo().getEntityClass() + ", PK: " + pk + ", posição: " + (count - 1)
								+ ", tamanho da lista: " + ids.size());
			}
			return obj;
		} catch (PersistenceException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * This operation is not supported, calling this method will cause an exception of "no such method"
	 * 
	 * @throws NoSuchMethodError
	 *             whenever this method is called.
	 */
	public void remove() {
		// NoSuchMethodError is an Error, so handlers that catch Exception do not catch it.
		throw new NoSuchMethodError("O método remove() não possui implementação e nunca deve ser chamado");
	}
}
