package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

/**
 * Matches stored strings that begin with the search text, ignoring ASCII case.
 */
public class StringStartWithSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private int i;
	private byte[] busca;
	private int size;
	
	public StringStartWithSearchDefinition(String busca){
		String s = busca.toUpperCase();

		try {
			this.busca = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		this.size = busca.length();
	}
	
	@Override
	public boolean verify(byte[] b, int off){
		boolean outcome = false;
		// Values shorter than the prefix cannot start with it. An empty prefix matches every
		// non-null value, because the loop never runs.
		if (ByteArrayUtils.toUnsignedShort(b, off) >= this.size) {
			int i = off + 2;
			
			// The loop index is kept in a field for persistenceToString.
			for(this.i = 0; this.i < this.size; this.i++){
				// accepts the uppercase byte or its ASCII lowercase form
				if(b[this.i + i] == this.busca[this.i] || b[this.i + i] == (this.busca[this.i] + 0x20)){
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
		return KeyUtils.generateKey(this.busca, this.size, this.i);
	}

	@Override
	public String persistenceToSQL() {
		String subSql = WSSQLUtils.generateSQL(new String(this.busca));
		// The trailing % makes ILIKE a case-insensitive prefix match, agreeing with verify.
		subSql += "%";
		String sql = String.format(" ILIKE '%s' ", subSql);
		return sql;
	}

}
