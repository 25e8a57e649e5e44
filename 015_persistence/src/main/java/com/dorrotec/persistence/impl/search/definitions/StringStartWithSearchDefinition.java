/*
 * Tests whether a stored length-prefixed string starts with the search text, accepting at each
 * position either the uppercased search byte or the byte from its lowercased copy, and renders the
 * test as a key and an ILIKE pattern.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

/**
 * Matches stored strings that begin with the search text, ignoring case.
 */
public class StringStartWithSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private byte[] busca;
	private byte[] buscaMinusculo;
	private int size;
	
	public StringStartWithSearchDefinition(String busca){
		String s = busca.toUpperCase();

		try {
			this.busca = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Derived from the uppercased bytes; the loop reads it at the same index k as busca.
		this.buscaMinusculo = lowerCaseBytes(this.busca);
		this.size = this.busca.length;
	}
	
	@Override
	public boolean verify(byte[] b, int off){
		boolean outcome = false;
		// A stored value shorter than the search cannot start with it: stored "A" against search
		// "AB" returns false. An empty search skips the loop and matches any stored value.
		if (ByteArrayUtils.toUnsignedShort(b, off) >= this.size) {
			int i = off + 2;
			
			for(int k = 0; k < this.size; k++){
				// accepts the uppercase byte or its lowercase form
				if(b[k + i] == this.busca[k] || b[k + i] == this.buscaMinusculo[k]){
					continue;
				}
				return outcome;
			}

			outcome = true;
		}

		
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
		// The trailing % turns the pattern into a prefix match, and ILIKE ignores case as the byte
		// test does.
		subSql += "%";
		String sql = String.format(" ILIKE '%s' ", subSql);
		return sql;
	}

}
