/*
 * Serializes ConjuntoCatalogo entities, a Conjunto reference, a Catalogo reference and a long
 * ordering value, through IEntityReader and IEntityWriter. write emits the three in that order.
 * read consumes nothing, so readOthers reads all three. Lazy instances hold only the two ids,
 * while full instances hold the Conjunto and Catalogo objects. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConjuntoCatalogoLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;

public class ConjuntoCatalogoMapper implements IMapper {

	/**@see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */ 
	public IPrimaryKey createInstance(long pk){

		IPrimaryKey ipk=new ConjuntoCatalogo();
		ipk.setPK(pk);
		return ipk;
	}

	/**@see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */ 
	public ILazy createLazyInstance(long pk){

		ILazy iLazy=(ILazy)new ConjuntoCatalogoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**@see com.dorrotec.persistence.api.IMapper#read(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Takes no values from the reader and only casts and returns the entity, so the whole
		// record is left for readOthers.
		ConjuntoCatalogo entity=(ConjuntoCatalogo) ipk;

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#readOthers(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoCatalogo entity=(ConjuntoCatalogo) ipk;

		// The lazy subclass stores just the long id of each reference, and a full entity gets the
		// object from the reader. Conjunto must be read before Catalogo because write puts them in
		// that order.
		if (ipk instanceof ILazy)
			((ConjuntoCatalogoLazy)entity).setConjunto(reader.readLong());
		else
			entity.setConjunto((Conjunto)reader.readObject(Conjunto.class));

		if (ipk instanceof ILazy)
			((ConjuntoCatalogoLazy)entity).setCatalogo(reader.readLong());
		else
			entity.setCatalogo((Catalogo)reader.readObject(Catalogo.class));

		// ordem is the last value in the record, a plain long written by writeLong without a
		// class.
		entity.setOrdem(reader.readLong());

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getFields()
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {
			"conjunto",
			"catalogo",
			"ordem"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#getIndexes()
	 */
	public String[] getIndexes(){

		return new String[] {
			"conjunto",
			"catalogo",
			"ordem"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#write(IEntityWriter, IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoCatalogo entity=(ConjuntoCatalogo) ipk;

		// A reference that is null on a full entity is written as id 0L, so both reference slots
		// are present in every record.
		if (entity instanceof ConjuntoCatalogoLazy)
			writer.writeLong(Conjunto.class, ((ConjuntoCatalogoLazy)entity).getIdConjunto());
		else
			writer.writeLong(Conjunto.class, (entity.getConjunto()!=null)?entity.getConjunto().getIdConjunto():0L);

		if (entity instanceof ConjuntoCatalogoLazy)
			writer.writeLong(Catalogo.class, ((ConjuntoCatalogoLazy)entity).getIdCatalogo());
		else
			writer.writeLong(Catalogo.class, (entity.getCatalogo()!=null)?entity.getCatalogo().getIdCatalogo():0L);

		writer.writeLong(entity.getOrdem());

	}

	/**@see com.dorrotec.persistence.api.IMapper#getSignature()
	 */
	public long getSignature(){

		return 4047057024L;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// With no parent entity, the index of 0 returned below carries no parent link.
		return null;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex(){

		return 0;
	}
}
