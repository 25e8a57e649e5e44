package com.dorrotec.persistence.impl.storage.entity.reader;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.util.List;

/**
 * <pre>
 * Leitor que lê apenas as listas e encontra o tipo da mesma, de acordo com o nome passado.
 * </pre>
 *
 */
public class DiscoverListTypeEntityReader extends EntityReaderAdapter {

	private String listType;
	private String listName;

	public DiscoverListTypeEntityReader(String listName) {
		this.listName = listName;
	}

	/**
	 * Records the element class when the list name matches. It returns null so no list is loaded,
	 * and a later match overwrites an earlier one.
	 */
	public List readObjectList(IPrimaryKey parentObject,
			Class clazz,
			String listName)
	throws PersistenceException {

		if (this.listName.equals(listName)) {
			this.listType = clazz.getName();
		}

		return null;
	}

	/**
	 * Stays null until a matching list has been seen.
	 */
	public String getListType() {
		return listType;
	}

}
