/*
 * Maps the EstadoCivil entity to and from the storage stream. createInstance and
 * createLazyInstance build an empty full or lazy object carrying the given key. write emits the
 * four fields in a fixed order, and readOthers consumes them back in that same order. read takes
 * nothing from the stream, so all field data comes back through readOthers. The entity has no
 * parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EstadoCivilLazy;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;

/** EstadoCivilMapper
 * Mapa a forma de escrita dos campos da entidade EstadoCivil
 * */
public class EstadoCivilMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new EstadoCivil();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EstadoCivilLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// Returns the instance unchanged, because none of this entity's values sit in the part of
		// the stream that read consumes.
		EstadoCivil entity = (EstadoCivil) ipk;

		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		EstadoCivil entity = (EstadoCivil) ipk;

		// These reads must follow write exactly (byte, string, string, byte); swapping any pair on
		// one side only shifts every later value into the wrong field.
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglEstadoCivil(reader.readString());
		entity.setIdnPossuiConjuge(reader.readByte());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		// Names are listed in the same sequence the values are written; getIndexes returns the
		// identical list.
		return new String[] { "idnAtivo", "descricao", "sglEstadoCivil", "idnPossuiConjuge"	};
	}
	@Override
	public String[] getIndexes()	{
		return new String[] { "idnAtivo", "descricao", "sglEstadoCivil", "idnPossuiConjuge"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		EstadoCivil entity = (EstadoCivil) ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglEstadoCivil());
		writer.writeByte(entity.getIdnPossuiConjuge());
	}

	@Override
	public long getSignature() {
		return 3079015078l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
