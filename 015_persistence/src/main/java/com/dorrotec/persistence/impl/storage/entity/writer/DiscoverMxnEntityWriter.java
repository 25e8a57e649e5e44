/*
 * Ignores every write except writeManyToMany and remembers whether any such call named the list
 * given at construction.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.util.List;

public class DiscoverMxnEntityWriter extends EntityWriterAdapter {

	private String listName;
	private boolean mxn = false;

	public DiscoverMxnEntityWriter(String listName) {
		this.listName = listName;
	}

	public void writeManyToMany(IPrimaryKey obj, List objects, String listName) throws PersistenceException {
		// Once true, the flag stays true.
		mxn = mxn || listName.equals(this.listName);
	}

	public boolean isMxn() {
		return mxn;
	}

}
