/*
 * Filters a stream of length-prefixed entity records with a criterion tree and collects one long
 * from each match, either the record's key or an indexed field's value. Filters added through
 * addFilter are ANDed together. execute calls configure first, then clears the flag so the next
 * run configures the criteria again. Each record holds a 12-byte fixed part, a 4-byte offset slot
 * per index and a bit set before its field data; headerSize spans all of these. The object also
 * renders itself as a key string and as an SQL query.
 */
package com.dorrotec.persistence.impl.search;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.criterion.AndCriterion;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.persistence.impl.search.criterion.PkCriterion;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;
import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.TreeSet;

public class DatSearch implements IPersistenceToCharSequence {

	private boolean configured;
	private int maxResults;
	
	private ICriterion criterion = null;
	private int fieldReturn;
	private int bitSetPosition;

	private EntityInfo info;
	private short rIndex;		// posicao do indice da chave
	private short indexBlockSize;
	private int headerSize;		// Tamanho Header

	public DatSearch(int fieldIndex, EntityInfo info) {
		fieldReturn = fieldIndex;
		
		// Equals rIndex when a field is chosen: the null test reads the first byte of that field's
		// own offset slot, and a negative byte means null.
		bitSetPosition = fieldReturn != -1 ? 12 + fieldReturn * 4 : -1;
		
		this.info = info;
		rIndex = fieldIndex >= 0 ? (short) (12 + fieldIndex * 4) : 0;
		short qtdIndices = (short) info.getMapper().getIndexes().length;
		// Example: an entity with 3 indexes gives 12 + 4*3 = 24 bytes before the bit set, and a
		// 2-byte bit set makes headerSize 26.
		indexBlockSize = (short) (12 + 4 * qtdIndices);
		headerSize = indexBlockSize + info.getBitSetLength();
	}
	
	public DatSearch(EntityInfo info) {
		this(-1, info);
	}
	
	public DatSearch addFilter(ICriterion crit) {
		if (criterion == null) {
			criterion = crit;
		} else {
			criterion = new AndCriterion( criterion, crit );
		}

		return this;
	}

	/**
	 * Uses the criterion as it stands, so configure must already have run, or field-name criteria
	 * keep an unset position.
	 */
	public boolean compare(byte[] b, int bp) throws PersistenceException {
		return criterion.doCompare( b, bp, headerSize );
	}	

	public Set<Long> execute(InputStream datIn, int qtd)
			throws PersistenceException {
		
		configure();
		configured = false;
		
		try {
			Set<Long> retorno = new TreeSet<Long>();
			
			byte[] b = new byte[32767];
			int bl = readFully( datIn, b, 0, 32767 ); 
			int br = bl;
			int nbp = 0;
			for (int p = 0; p < qtd; p++) {
				int bp = nbp;
				// The stored length excludes the index block, so it is added back to get the whole
				// record size.
				int blockSize = ByteArrayUtils.toInt( b, bp ) + indexBlockSize;
				// Refills when the buffer lacks this record plus the next record's 4-byte length.
				// Leftover bytes move to the front of a new buffer, which grows past 32767 bytes
				// for a larger record.
				if (br < blockSize + 4) {
					// recarregando blocos
					int newLength = Math.max(32767, blockSize + 4); 
					byte[] auxBuffer = new byte[newLength];
					
					for (int i = 0; i < br; i++) {
						auxBuffer[i] = b[bp + i];
					}
					bl = readFully( datIn, auxBuffer, br, newLength - br );
					bl = bl + br;
					b = auxBuffer;
					bp = 0;
					br = bl;
				}
				nbp = bp + blockSize;
				br -= blockSize;
				if ( criterion.doCompare( b, bp, headerSize ) ) {
					retorno.add( getSearchedValue( b, bp ) );
					// A maxResults of 0 never equals a size of at least 1, so it means no limit; a
					// value already in the set does not raise the count.
					if ( retorno.size() == maxResults ) {
						return retorno;
					}
				}
			}

			return retorno;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new PersistenceException(e);
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void configure() throws PersistenceException {
		if ( !configured ) {
			if( criterion == null ) {
				throw new PersistenceException("Não foi especificado filtro para a busca" );
			}
			
			criterion.configure( info );
			int maxPossible = criterion.getMaxResultsPossible();
			// An explicit positive limit wins; the criterion's cap is used only when no limit was
			// set.
			if( maxPossible > 0 && maxResults < 1 ) {
				maxResults = maxPossible;
			}
			
			configured = true;
		}		
	}
	
	/**
	 * With no field chosen, returns the 8-byte value after the length prefix. Otherwise it decodes
	 * the field at its offset past the header, or returns 0 when the field is null.
	 */
	public long getSearchedValue(byte[] b, int bp) {
		long valor;
		if ( fieldReturn == -1 ) {
			valor = ByteArrayUtils.toLong( b, bp + 4 );
		} else {
			if ( b[bitSetPosition + bp] >= 0 ) {
				int off = ByteArrayUtils.toInt( b, rIndex + bp );
				off = headerSize + off + bp;
				valor = ByteArrayUtils.readOptimizedLong( b, off );
			} else {
				valor = 0L;
			}
		}
		return valor;
	}

	/**
	 * Loops because one read may return fewer bytes than asked; returns -1 only when the stream is
	 * already at its end.
	 */
	private static int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
		int total = 0;
		while (total < len) {
			int n = in.read( b, off + total, len - total );
			if (n < 0) {
				return total == 0 ? -1 : total;
			}
			total += n;
		}
		return total;
	}

	public void setMaxResults( int maxResults ) {
		// Negative values are ignored, keeping the previous limit.
		if( maxResults > -1 ) {
			this.maxResults = maxResults;
		}
	}

	public ICriterion getCriterion() {
		return criterion;
	}

	public int getMaxResults() {
		return maxResults;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey( criterion, maxResults, fieldReturn, info, rIndex, indexBlockSize, headerSize, bitSetPosition );
	}

	@Override
	public String persistenceToSQL() {
		String from = info.persistenceToSQL();
		
		String sql = String.format("SELECT %s ", from );
		
		if( criterion != null ) {
			CharSequence toSQL = criterion.persistenceToSQL();
			String where = toSQL.toString();
			
			if( where != null ) {
				// The PK criterion's SQL holds only the comparison, so the text of from before its
				// first comma is put in front of it as the column.
				if( criterion instanceof PkCriterion ) {
					// queira ou não o campo aparece no Where por conta da PK
					int indexOf = from.indexOf( "," );
					if( indexOf > 0 ) {
						String pk = from.substring( 0, indexOf );
						where = pk.concat( where );
					}
				}
				sql += String.format(" WHERE %s ", where );
			}
		}
		
		if( getMaxResults() > 0 ) {
			sql += " LIMIT " + getMaxResults();
		}
		
		return sql;
	}
}
