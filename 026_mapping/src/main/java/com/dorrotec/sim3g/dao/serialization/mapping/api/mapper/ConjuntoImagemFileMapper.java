/*
 * Serializes ConjuntoImagemFile entities: references to a ConjuntoImagem and an ImagemMiniatura,
 * the image bytes, and a one-to-many list of Conjunto. write emits them in the order getFields
 * lists them. read consumes nothing, and readOthers reads all four back. The Conjunto list goes
 * through the reader and writer list methods keyed by the Conjunto field "imagemPadrao", not as a
 * stored reference slot. Lazy instances keep only the two reference ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConjuntoImagemFileLazy;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;

public class ConjuntoImagemFileMapper implements IMapper {

	/**@see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */ 
	public IPrimaryKey createInstance(long pk){

		IPrimaryKey ipk=new ConjuntoImagemFile();
		ipk.setPK(pk);
		return ipk;
	}

	/**@see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */ 
	public ILazy createLazyInstance(long pk){

		ILazy iLazy=(ILazy)new ConjuntoImagemFileLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**@see com.dorrotec.persistence.api.IMapper#read(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Consumes nothing from the reader, so readOthers handles every stored value.
		ConjuntoImagemFile entity=(ConjuntoImagemFile) ipk;

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#readOthers(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoImagemFile entity=(ConjuntoImagemFile) ipk;

		if (ipk instanceof ILazy)
			((ConjuntoImagemFileLazy)entity).setConjuntoImagem(reader.readLong());
		else
			entity.setConjuntoImagem((ConjuntoImagem)reader.readObject(ConjuntoImagem.class));

		if (ipk instanceof ILazy)
			((ConjuntoImagemFileLazy)entity).setMiniatura(reader.readLong());
		else
			entity.setMiniatura((ImagemMiniatura)reader.readObject(ImagemMiniatura.class));

		// The image is read as one byte array, after the two reference slots and before the list,
		// matching writeByteArray in write.
		entity.setImagem(reader.readByteArray());

		// Rebuilds conjuntoList through the reader from this entity and the Conjunto field
		// "imagemPadrao", the same key write passes to writeOneToManyList.
		entity.setConjuntoList(reader.readOneToManyList(ipk, Conjunto.class, "imagemPadrao"));

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getFields()
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {
			"conjuntoImagem",
			"miniatura",
			"imagem",
			"conjuntoList"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#getIndexes()
	 */
	public String[] getIndexes(){

		// conjuntoList appears in getFields but not here, so this array has three names where
		// getFields has four.
		return new String[] {
			"conjuntoImagem",
			"miniatura",
			"imagem"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#write(IEntityWriter, IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ConjuntoImagemFile entity=(ConjuntoImagemFile) ipk;

		// A full entity with a null ConjuntoImagem or miniatura writes 0L for that id, so both
		// long slots are always written.
		if (entity instanceof ConjuntoImagemFileLazy)
			writer.writeLong(ConjuntoImagem.class, ((ConjuntoImagemFileLazy)entity).getIdConjuntoImagem());
		else
			writer.writeLong(ConjuntoImagem.class, (entity.getConjuntoImagem()!=null)?entity.getConjuntoImagem().getIdConjuntoImagem():0L);

		if (entity instanceof ConjuntoImagemFileLazy)
			writer.writeLong(ImagemMiniatura.class, ((ConjuntoImagemFileLazy)entity).getIdMiniatura());
		else
			writer.writeLong(ImagemMiniatura.class, (entity.getMiniatura()!=null)?entity.getMiniatura().getIdImagemMiniatura():0L);

		writer.writeByteArray(entity.getImagem());

		// Hands the list to the writer with this entity and the field name "imagemPadrao". Reading
		// and writing must use the same key to find the same Conjunto entries.
		writer.writeOneToManyList(ipk, entity.getConjuntoList(), Conjunto.class, "imagemPadrao");

	}

	/**@see com.dorrotec.persistence.api.IMapper#getSignature()
	 */
	public long getSignature(){

		return 95509524L;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// No parent entity is declared, so the index of 0 below goes with that null parent.
		return null;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex(){

		return 0;
	}
}
