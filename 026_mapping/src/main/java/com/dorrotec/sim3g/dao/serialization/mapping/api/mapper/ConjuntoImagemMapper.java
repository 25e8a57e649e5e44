/*
 * Serializes ConjuntoImagem entities: a long ordem, a reference to a ConjuntoImagemFile and a
 * reference to a Conjunto, in that order. read consumes nothing, so readOthers reads all three. A
 * lazy instance keeps only the two referenced ids, while a full instance receives the objects from
 * the reader. The image bytes stay in the separate ConjuntoImagemFile record, and this record
 * holds only its id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConjuntoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;

public class ConjuntoImagemMapper implements IMapper {

	/**@see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */ 
	public IPrimaryKey createInstance(long pk){

		IPrimaryKey ipk=new ConjuntoImagem();
		ipk.setPK(pk);
		return ipk;
	}

	/**@see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */ 
	public ILazy createLazyInstance(long pk){

		ILazy iLazy=(ILazy)new ConjuntoImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**@see com.dorrotec.persistence.api.IMapper#read(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Takes no values from the reader, so readOthers must read the full record.
		ConjuntoImagem entity=(ConjuntoImagem) ipk;

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#readOthers(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoImagem entity=(ConjuntoImagem) ipk;

		// Unlike the sibling mappers, ordem comes first here, because write emits it before the
		// two references.
		entity.setOrdem(reader.readLong());

		// Lazy entities get the ConjuntoImagemFile id as a long, and full ones get the object the
		// reader builds. The image must be read before the Conjunto to keep the stream aligned.
		if (ipk instanceof ILazy)
			((ConjuntoImagemLazy)entity).setImagem(reader.readLong());
		else
			entity.setImagem((ConjuntoImagemFile)reader.readObject(ConjuntoImagemFile.class));

		if (ipk instanceof ILazy)
			((ConjuntoImagemLazy)entity).setConjunto(reader.readLong());
		else
			entity.setConjunto((Conjunto)reader.readObject(Conjunto.class));

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getFields()
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {
			"ordem",
			"imagem",
			"conjunto"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#getIndexes()
	 */
	public String[] getIndexes(){

		return new String[] {
			"ordem",
			"imagem",
			"conjunto"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#write(IEntityWriter, IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoImagem entity=(ConjuntoImagem) ipk;

		writer.writeLong(entity.getOrdem());

		// If a full entity has no image or no Conjunto, 0L is written for that id, so every record
		// holds three values.
		if (entity instanceof ConjuntoImagemLazy)
			writer.writeLong(ConjuntoImagemFile.class, ((ConjuntoImagemLazy)entity).getIdImagem());
		else
			writer.writeLong(ConjuntoImagemFile.class, (entity.getImagem()!=null)?entity.getImagem().getIdConjuntoImagemFile():0L);

		if (entity instanceof ConjuntoImagemLazy)
			writer.writeLong(Conjunto.class, ((ConjuntoImagemLazy)entity).getIdConjunto());
		else
			writer.writeLong(Conjunto.class, (entity.getConjunto()!=null)?entity.getConjunto().getIdConjunto():0L);

	}

	/**@see com.dorrotec.persistence.api.IMapper#getSignature()
	 */
	public long getSignature(){

		return 1312214890L;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// With no parent entity, this mapper returns 0 for the parent field index.
		return null;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex(){

		return 0;
	}
}
