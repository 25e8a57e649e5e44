/*
 * Maps the EstadoConservacao entity to and from the storage stream. The two factory methods return
 * a full or lazy object holding only its key. write stores a byte flag and three strings, and
 * readOthers reads them back in the same sequence to fill that object. read takes no data from the
 * stream. getFields and getIndexes both name the four fields in stream order, and the entity
 * declares no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EstadoConservacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;

/** EstadoConservacaoMapper
 * Mapa a forma de escrita dos campos da entidade EstadoConservacao
 * */
public class EstadoConservacaoMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new EstadoConservacao();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EstadoConservacaoLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// Nothing is read here; the instance is returned as given, and readOthers supplies every
		// field.
		EstadoConservacao entity = (EstadoConservacao) ipk;

		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		EstadoConservacao entity = (EstadoConservacao) ipk;

		// Sequence is byte, then descricao, codigo and sglEstadoConservacao as strings, matching
		// write; the three strings are read by position alone, so reordering them mixes up their
		// values silently.
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setSglEstadoConservacao(reader.readString());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		return new String[] { "idnAtivo", "descricao", "codigo", "sglEstadoConservacao"	};
	}
	@Override
	public String[] getIndexes()	{
		return new String[] { "idnAtivo", "descricao", "codigo", "sglEstadoConservacao"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		EstadoConservacao entity = (EstadoConservacao) ipk;

		// Any field added here needs the same reader call inserted at the same spot in readOthers
		// and its name at the same place in getFields.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglEstadoConservacao());
	}

	@Override
	public long getSignature() {
		return 3187909146l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
