/*
 * Scans an entity's index cache file and returns, in file order, the ids of entries whose value
 * satisfies a search definition. Each entry starts with a tag byte from 0 to 3 that selects a span
 * of 2, 3, 5 or 9 bytes, followed by an 8-byte id. The definition receives the entry's start, and
 * the id is read from the entry's last 8 bytes.
 */
package com.dorrotec.persistence.impl.search;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.array.LongArrayUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LongSearch {

	private EntityInfo info;
	private FileUtils fileUtils;
	
	public LongSearch(EntityInfo info, FileUtils fileUtils) {
		this.info = info;
		this.fileUtils = fileUtils;
	}
	
	public long[] execute(int fieldIndex, ISearchDefinition def) throws PersistenceException {
		try {
			info.getMapper();
			
			String datFilename = this.fileUtils.makeIndexCacheFileName(info, fieldIndex);
			InputStream datIn = new FileInputStream( datFilename );
			
			int qtd = (int) info.getIndexLength();
			
			long[] ids = new long[qtd];
			
			byte[] b = new byte[32767];
			int bl = datIn.read( b, 0, 32767 ); 
			int br = bl;
			int nbp = 0;
			
			int p = 0;				
			int size = 0;
			int tams[] = new int[4];
				tams[0] = 2;
				tams[1] = 3;
				tams[2] = 5;
				tams[3] = 9;
				
			while (p++ < qtd) {
				int bp = nbp;
				
				// recarregando blocos
				if (br < 17) {
					for (int i = 0; i < br; i++)
						b[i] = b[bp + i];
					bl = datIn.read( b, br, 32767 - br );
					bl = bl + br;
					
					bp = 0;
					br = bl;
				}
				
				// Example: tag 1 gives 3 + 8 = 11 bytes, and the id sits at bytes 3 to 10 of the
				// entry.
				int bs = tams[b[bp]] + 8;
				nbp = bp + bs;
				br = br - bs;
				
				if( def.verify(b, bp) ) {
					long id = ByteArrayUtils.toLong( b, nbp - 8 );
					ids[size++] = id;
				}
			}
			
			datIn.close();
			
			// Trims the array, which was sized for every entry, down to the matches found.
			ids = LongArrayUtils.resize( ids, size );
			return ids;
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}
	
	/**
	 * Maps the field name to its index position before scanning.
	 */
	public long[] execute(String field, ISearchDefinition def) throws PersistenceException {
		int findex = Serializator.getFieldPosition( info, field );
		long[] execute = execute(findex, def);
			
		return execute;
	}
}
