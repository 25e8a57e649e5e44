/*
 * Tests whether a stored length-prefixed string differs from the search text byte for byte,
 * without case folding, and renders the condition as a key and an SQL fragment.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

public class StringNotEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition {
	private byte[] busca;
	private int size;
	
	public StringNotEqualsSearchDefinition(String busca){

		try {
			this.busca = busca.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		this.size = this.busca.length;
	}
	
	@Override
	public boolean verify(byte[] b, int off) {
		boolean different = true;
		// A different length decides the result at once: stored "ab" against search "abc" returns
		// true without comparing bytes.
		if (ByteArrayUtils.toUnsignedShort(b, off) == this.size) {
			for(int i = 0; i < this.size; i++){
				if(this.busca[i] != b[off + i + 2]){
					return different;
				}
			}
			
			// Every byte was equal, so the stored value equals the search and is rejected.
			return false;
		}
		

		return different;
	}

	@Override
	public boolean verifyNull() {
		// Returns true, unlike the less-than and starts-with definitions.
		return true;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(this.busca, this.size);
	}

	@Override
	public String persistenceToSQL() {
		String subSql = WSSQLUtils.generateSQL(new String(this.busca));
		String sql = String.format(" != '%s' ", subSql);
		return sql;
	}

}
