/*
 * Maps the NivelImportancia entity to and from the storage reader and writer. createInstance and
 * createLazyInstance build an empty full or lazy object that carries only the key. readOthers then
 * fills its three fields from the reader, and write emits the same three values in the same order.
 * read leaves the object as it is, because every field is handled by readOthers. getFields and
 * getIndexes name the same three fields in the order they are stored.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NivelImportanciaLazy;

/**
 * Realiza serialização/desserialização de NivelImportancia.
 */
public class NivelImportanciaMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		// The new entity carries only its key here; its fields stay unset until readOthers fills
		// them from the reader.
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.NivelImportancia();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new NivelImportanciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// No field belongs to the first read stage for this entity, so read only casts and returns
		// the object it was given.
		com.dorrotec.sim3g.entity.api.model.NivelImportancia entity = (com.dorrotec.sim3g.entity.api.model.NivelImportancia) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NivelImportancia entity = (com.dorrotec.sim3g.entity.api.model.NivelImportancia) ipk;

		// Reads a string, a byte and then a string, which mirrors write one for one, so changing
		// the order or type of a field here needs the same change in write.
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setSglCorSemaforo(reader.readString());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException
	{
		// Names follow the stored order of readOthers and write: descricao, idnAtivo,
		// sglCorSemaforo.
		final String fields[] =
			{
				"descricao",
				"idnAtivo",
				"sglCorSemaforo"};

		return fields;
	}
        
        @Override
        public String[] getIndexes() {
            final String[] toReturn = new String[] {
                "descricao",
                "idnAtivo",
                "sglCorSemaforo"
            };
            return toReturn;
        }

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NivelImportancia entity = (com.dorrotec.sim3g.entity.api.model.NivelImportancia) ipk;

		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getSglCorSemaforo());
	}

	@Override
	public long getSignature()
	{
		return 921284672L;
	}

	@Override
	public Class getParentEntity()
	{
		// Returns null, and getParentFieldIndex returns 0 alongside it.
		return null;
	}

	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}

}
