package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal;

/**
 * The <code>WAgrNotaFiscalMapper</code> class is a mapper class used
 * to store and retrieve WAgrNotaFiscal instances
*/

public class WAgrNotaFiscalMapper implements IMapper {
	
	/**
	 * Create a new empty WAgrNotaFiscal instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WAgrNotaFiscal();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty WAgrNotaFiscal lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WAgrNotaFiscalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Unlike the other mappers here, read consumes the first field, valorCotacao. It must
		// therefore run before readOthers, and write emits it first.
		WAgrNotaFiscal entity = (WAgrNotaFiscal) ipk;
	entity.setValorCotacao(reader.readBigDecimal());
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WAgrNotaFiscal entity = (WAgrNotaFiscal) ipk;
	// Reading continues right after valorCotacao: the date, then the Safra, Indexador and
	// NotaFiscal keys, in write order.
	entity.setDataCotacao(reader.readDate());
		// Lazy instances keep only each reference key; full instances get objects from readObject.
		// Any ILazy here must be a WAgrNotaFiscalLazy, or the cast fails.
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalLazy)entity).setSafra(reader.readLong());
		} else {
			entity.setSafra((Safra)reader.readObject(Safra.class));
		}
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalLazy)entity).setIndexador(reader.readLong());
		} else {
			entity.setIndexador((Indexador)reader.readObject(Indexador.class));
		}
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalLazy)entity).setNotaFiscal(reader.readLong());
		} else {
			entity.setNotaFiscal((NotaFiscal)reader.readObject(NotaFiscal.class));
		}
		return entity;
	}
	
	/**
	 * Return a fields name array of the WAgrNotaFiscal fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// valorCotacao leads, matching its position in the stream.
		return new String[] {
			"valorCotacao",
			"dataCotacao",
			"safra",
			"indexador",
			"notaFiscal"
		};
	}
	
	/**
	 * Return a index name array of the WAgrNotaFiscal fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"valorCotacao",
			"dataCotacao",
			"safra",
			"indexador",
			"notaFiscal"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WAgrNotaFiscal entity = (WAgrNotaFiscal) ipk;
	// Written first because read, not readOthers, takes it back.
	writer.writeBigDecimal(entity.getValorCotacao());
	writer.writeDate(entity.getDataCotacao());
		if (entity instanceof WAgrNotaFiscalLazy) {
			writer.writeLong(Safra.class, ((WAgrNotaFiscalLazy)entity).getIdSafra());
		} else {
			// A null Safra, Indexador or NotaFiscal is written as key 0L.
			writer.writeLong(Safra.class, ((entity.getSafra() != null) ? entity.getSafra().getIdSafra() : 0L));
		}
		if (entity instanceof WAgrNotaFiscalLazy) {
			writer.writeLong(Indexador.class, ((WAgrNotaFiscalLazy)entity).getIdIndexador());
		} else {
			writer.writeLong(Indexador.class, ((entity.getIndexador() != null) ? entity.getIndexador().getIdIndexador() : 0L));
		}
		if (entity instanceof WAgrNotaFiscalLazy) {
			writer.writeLong(NotaFiscal.class, ((WAgrNotaFiscalLazy)entity).getIdNotaFiscal());
		} else {
			writer.writeLong(NotaFiscal.class, ((entity.getNotaFiscal() != null) ? entity.getNotaFiscal().getIdNotaFiscal() : 0L));
		}
	}
	
	/**
	 * Return the signature of the WAgrNotaFiscal
	 */
	@Override
	public long getSignature()
	{
		// A fixed value returned on every call; it differs from the other mappers' values.
		return 3132705272L;
	}
	
	/**
	 * Return the parent WAgrNotaFiscal class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the WAgrNotaFiscal
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
