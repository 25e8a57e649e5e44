/*
 * Matches records by one indexed field. It finds the field's 4-byte offset slot in the record's
 * index block, treats a negative first byte there as null, and otherwise hands the definition the
 * field data at that offset past the header. A criterion built from a field name gets its slot
 * only when configure runs against an entity.
 */
package com.dorrotec.persistence.impl.search.criterion;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.util.api.key.KeyUtils;

/**
 * Critério que controla pelo valor de um campo especifico. 
 */
public class Criterion extends ACriterion implements ICriterion {

	private ISearchDefinition def;
	private int position;
	private String field;

	public Criterion( int field, ISearchDefinition def ) {
		this.def = def;
		// Example: field 3 maps to slot 12 + 3*4 = 24 bytes into the record.
		this.position = 12 + ( field * 4 ); 
	}

	public Criterion( ISearchDefinition def, EntityInfo info, String field ) {
		this(Serializator.getFieldPosition( info, field ), def);
	}
	
	/**
	 * The position stays 0 here and is set later by configure.
	 */
	public Criterion( String field, ISearchDefinition def ) {
		this.field = field;
		this.def = def;
	}

	@Override
	public void configure(EntityInfo info) throws PersistenceException {
		if( field != null ) {
			int pos = Serializator.getFieldPosition( info, field );
			// Rejects fields that have no index position, because the slot arithmetic needs one.
			if( pos == -1 ) {
				throw new PersistenceException("O campo " + field + " não é indice da entidade " + info.getEntityClass() );
			}
			position = 12 + ( pos * 4 );	
		}
	}

	@Override
	public boolean doCompare(byte[] data, int offset, int headerSize) throws PersistenceException {
		boolean retorno;
		if( data[position + offset] >= 0 ) {
			int off = Serializator.readFieldOffset( data, position + offset );
			// The stored offset counts from the end of the header, so the record start and the
			// header size are both added.
			off = offset + off;
			off += headerSize;
			
			retorno = def.verify(data, off);	
		} else {
			retorno = def.verifyNull();
		}
		
		return retorno;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey( position, field, def );
	}

	@Override
	public String persistenceToSQL() {
		String subSql = WSSQLUtils.generateSQL( def );
		String sql = String.format(" %s %s ", field, subSql );
		return sql;
	}
}
