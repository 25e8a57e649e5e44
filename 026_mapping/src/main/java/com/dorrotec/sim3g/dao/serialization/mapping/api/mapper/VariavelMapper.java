/*
 * Maps Variavel entities to and from the positional entity streams; it has no references to other
 * entities. read takes six values (five strings and one date) and readOthers takes the remaining
 * decimal and byte. write emits all eight values in that same combined order, which getFields and
 * getIndexes also list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VariavelLazy;
import com.dorrotec.sim3g.entity.api.model.Variavel;

public class VariavelMapper implements IMapper
{
	public IPrimaryKey createInstance(long pPK)
	{
		IPrimaryKey lIPK = new Variavel();
		lIPK.setPK(pPK);

		return lIPK;
	}

	public ILazy createLazyInstance(long pPK)
	{
		ILazy lILazy = new VariavelLazy();
		lILazy.setPK(pPK);

		return lILazy;
	}

	/**
	 * Each reader call must match the type that write put at the same position. valorData is the
	 * only date among these six values, and it sits between valorVarchar and sglModulo.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Variavel entity = (Variavel) object;

		entity.setDescricao(reader.readString());
		entity.setNomeVariavel(reader.readString());
		entity.setTipoVariavel(reader.readString());
		entity.setValorVarchar(reader.readString());
		entity.setValorData(reader.readDate());
		entity.setSglModulo(reader.readString());

		return entity;
	}
	
	/**
	 * Must run after read on the same reader, because valorNumero and idnAtivo are the last two
	 * values written.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Variavel entity = (Variavel) object;

		entity.setValorNumero(reader.readBigDecimal());
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}	

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{ "descricao", "nomeVariavel", "tipoVariavel", "valorVarchar", "valorData", "sglModulo", "valorNumero", "idnAtivo" };
	}

	public String[] getIndexes()
	{
		return new String[]
		{ "descricao", "nomeVariavel", "tipoVariavel", "valorVarchar", "valorData", "sglModulo", "valorNumero", "idnAtivo" };
	}

	/**
	 * This order defines the stream layout. Reordering here without changing read and readOthers
	 * in the same way would shift every later value into the wrong field.
	 */
	public void write(IEntityWriter writer, IPrimaryKey object) throws PersistenceException
	{
		Variavel entity = (Variavel) object;

		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getNomeVariavel());
		writer.writeString(entity.getTipoVariavel());
		writer.writeString(entity.getValorVarchar());
		writer.writeDate(entity.getValorData());
		writer.writeString(entity.getSglModulo());
		writer.writeBigDecimal(entity.getValorNumero());
		writer.writeByte(entity.getIdnAtivo());
	}

	public long getSignature()
	{
		return 2924955584L;
	}

	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
}
