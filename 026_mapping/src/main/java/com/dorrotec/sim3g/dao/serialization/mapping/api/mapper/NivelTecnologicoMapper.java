/*
 * Maps the NivelTecnologico entity to and from the storage reader and writer. createInstance and
 * createLazyInstance give a full or lazy object holding just the key. readOthers fills four fields
 * in the stored order: the idnAtivo byte first, then three strings. write emits the same values in
 * that same sequence. read does no work, since every field is part of the second read stage.
 * getFields and getIndexes list the four fields in the stored order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NivelTecnologicoLazy;

/**
 * Realiza serialização/desserialização de NivelTecnologico.
 */
public class NivelTecnologicoMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new NivelTecnologicoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// Nothing is read in the first stage for this entity; the cast only checks that the object
		// is a NivelTecnologico before returning it.
		com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico entity = (com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico entity = (com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico) ipk;

		// Here the byte comes first and the three strings follow, unlike NivelImportanciaMapper.
		// Each call must line up with the matching write call, or every later value is read as the
		// wrong type.
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setSglNivelTecnologico(reader.readString());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException
	{
		// This array keeps the same four names, in the same order as the read and write sequence.
		final String fields[] =
			{
				"idnAtivo",
				"descricao",
				"codigo",
				"sglNivelTecnologico"};

		return fields;
	}
        
        @Override
        public String[] getIndexes() {
            final String[] toReturn = new String[] {
                "idnAtivo",
                "descricao",
                "codigo",
                "sglNivelTecnologico"
            };
            return toReturn;
        }

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico entity = (com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico) ipk;

		// Writes in the exact order readOthers reads: idnAtivo, descricao, codigo,
		// sglNivelTecnologico.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglNivelTecnologico());
	}

	@Override
	public long getSignature()
	{
		return 1411229943L;
	}

	@Override
	public Class getParentEntity()
	{
		return null;
	}

	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}

}
