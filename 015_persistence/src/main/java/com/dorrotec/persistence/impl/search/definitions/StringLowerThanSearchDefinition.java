/*
 * Tests whether a stored length-prefixed string sorts below an uppercased search text by comparing
 * raw UTF-8 bytes, and renders the same condition as a key and an SQL fragment.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

public class StringLowerThanSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private byte[] busca;
	private int size;
	
	/**
	 * The search text is uppercased once here, but stored bytes are compared as they are, so
	 * stored lowercase letters are not folded.
	 */
	public StringLowerThanSearchDefinition(String busca){
		String s = busca.toUpperCase();
		
		try {
			this.busca = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		this.size = this.busca.length;
	}
	
	@Override
	public boolean verify(byte[] b, int off) {
		boolean outcome = false;
		boolean matched = false;
		// The unsigned two-byte length at off must be at least the search length, and the text
		// starts two bytes later; a shorter stored value returns false.
		if (ByteArrayUtils.toUnsignedShort(b, off) >= this.size) {
			int i = off + 2;
			
			for(int k = 0; k < this.size; k++){
				// Bytes compare as signed Java bytes, and the first stored byte below the search
				// byte returns true at once.
				if(b[k + i] < this.busca[k]){
					return true;
				}

				if(b[k + i] != this.busca[k]){
					return outcome;
				}

				matched = true;
			}
		}

		// Reached when the first size bytes all equal the search, or when the length check failed.
		// For search "B", stored "BZ" returns true here, "A" already returned true and "C" false.
		// An empty search leaves matched false.
		outcome = matched;
		return outcome;
	}
	
	@Override
	public boolean verifyNull() {
		return false;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(this.busca, this.size);
	}

	@Override
	public String persistenceToSQL() {
		String subSql = WSSQLUtils.generateSQL(new String(this.busca));
		String sql = String.format(" < '%s' ", subSql);
		return sql;
	}

}
