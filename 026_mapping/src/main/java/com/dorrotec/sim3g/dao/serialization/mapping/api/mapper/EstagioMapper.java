/*
 * Maps the Estagio entity, including its links to a Cultura and to a following Estagio. write
 * stores four plain fields and then each reference as a key. readOthers reads them back in that
 * order, either keeping raw keys on an EstagioLazy or resolving full objects with readObject. The
 * factory methods supply the empty full or lazy instance that read and readOthers fill. read
 * itself consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EstagioLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

/** EstagioMapper
 * Mapa a forma de escrita dos campos da entidade Estagio
 * */
public class EstagioMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new Estagio();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EstagioLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Estagio entity = (Estagio) ipk;

		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Estagio entity = (Estagio) ipk;

		// The four plain values come first, in the same byte, string, long, string order that
		// write uses, before the two references.
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setNumeroDiasEstagio(reader.readLong());
		entity.setSglEstagio(reader.readString());
		// A lazy target stores just the key read as a long; the cast assumes every ILazy passed
		// here is an EstagioLazy. A full target gets a resolved Cultura from readObject instead.
		if (ipk instanceof ILazy)
		{
		    ((EstagioLazy) entity).setCultura(reader.readLong());
		}
		else
		{
		    entity.setCultura((Cultura) reader.readObject(Cultura.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstagioLazy) entity).setEstagioPosterior(reader.readLong());
		}
		else
		{
		    // estagioPosterior points to another Estagio, so stages link to one another through
		    // these keys.
		    entity.setEstagioPosterior((Estagio) reader.readObject(Estagio.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		return new String[] { "idnAtivo", "descricao", "numeroDiasEstagio", "sglEstagio", "cultura", "estagioPosterior"	};
	}
	@Override
	public String[] getIndexes()	{
		return new String[] { "idnAtivo", "descricao", "numeroDiasEstagio", "sglEstagio", "cultura", "estagioPosterior"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Estagio entity = (Estagio) ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeLong(entity.getNumeroDiasEstagio());
		writer.writeString(entity.getSglEstagio());
		// A lazy entity writes the key it already holds without loading the Cultura; a full entity
		// writes the referenced key, or 0 when cultura is null.
		if (entity instanceof EstagioLazy)
		{
		    writer.writeLong(Cultura.class, ((EstagioLazy) entity).getIdCultura());
		}
		else
		{
		    writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0l));
		}
		if (entity instanceof EstagioLazy)
		{
		    writer.writeLong(Estagio.class, ((EstagioLazy) entity).getIdEstagioPosterior());
		}
		else
		{
		    // Same rule for the following stage: an Estagio with no estagioPosterior is written
		    // with key 0.
		    writer.writeLong(Estagio.class, (entity.getEstagioPosterior() != null ? entity.getEstagioPosterior().getIdEstagio() : 0l));
		}

	}

	@Override
	public long getSignature() {
		return 4253692331l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
