/*
 * Tests an encoded value at a byte position, says whether null matches, and gives a result cap.
 */
package com.dorrotec.persistence.impl.search;

import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

public interface ISearchDefinition extends IPersistenceToCharSequence {

	public boolean verify(byte[] b, int p);

	public boolean verifyNull();

	public int getMaxResultsPossible();

}
