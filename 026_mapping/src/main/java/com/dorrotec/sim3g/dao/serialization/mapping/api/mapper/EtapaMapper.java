/*
 * Maps the Etapa entity to and from the storage stream. read consumes sglEtapa, the first written
 * value, and readOthers then reads description, active flag, ordem and the TipoOportunidadeEtapa
 * list, so the two must run in that order. write produces the same sequence. getFields names all
 * five fields, while getIndexes leaves out the list. The entity declares no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EtapaLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;

/** EtapaMapper
 * Mapa a forma de escrita dos campos da entidade Etapa
 * */
public class EtapaMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new Etapa();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EtapaLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Etapa entity = (Etapa) ipk;

		// sglEtapa is the only value read here, matching its first place in write.
		entity.setSglEtapa(reader.readString());

		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Etapa entity = (Etapa) ipk;

		// Continues straight after sglEtapa with string, byte and long, then the child list
		// resolved through TipoOportunidadeEtapa's "etapa" field and this owner.
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setOrdem(reader.readLong());
		entity.setTipoOportunidadeEtapaList(reader.readOneToManyList(ipk, TipoOportunidadeEtapa.class, "etapa"));

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		return new String[] { "sglEtapa", "descricao", "idnAtivo", "ordem", "tipoOportunidadeEtapaList"	};
	}
	@Override
	public String[] getIndexes()	{
		// Same names as getFields without tipoOportunidadeEtapaList, so the child collection is
		// not indexed.
		return new String[] { "sglEtapa", "descricao", "idnAtivo", "ordem"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Etapa entity = (Etapa) ipk;

		writer.writeString(entity.getSglEtapa());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		// Class and field name must match the readOneToManyList call in readOthers so the children
		// can be loaded back for this Etapa.
		writer.writeOneToManyList(ipk, entity.getTipoOportunidadeEtapaList(), TipoOportunidadeEtapa.class, "etapa");
	}

	@Override
	public long getSignature() {
		return 1666357500l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
