package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

import java.nio.charset.Charset;

public abstract class ASearchDefinition implements ISearchDefinition {

	/**
	 * The key is prefixed with the concrete class, so the same parameters in two definition types
	 * give different keys.
	 */
	@Override
	public String toString() {
		return  KeyUtils.generateKeyString(getClass(), persistenceToString());
	}
	
	public int getMaxResultsPossible() {
		return -1;
	};

	/**
	 * The lower-case form of each byte of an upper-cased UTF-8 text, taken from the lower-cased
	 * text when it keeps the byte count (accented letters included); otherwise only ASCII letters
	 * get one. Bytes of characters without case stay as they are.
	 */
	protected static byte[] lowerCaseBytes(byte[] upper) {
		Charset utf8 = Charset.forName("UTF-8");
		byte[] lower = new String(upper, utf8).toLowerCase().getBytes(utf8);
		if (lower.length != upper.length) {
			lower = upper.clone();
			for (int i = 0; i < lower.length; i++)
				if (lower[i] >= 'A' && lower[i] <= 'Z')
					lower[i] += 32;
		}
		return lower;
	}
}
