/*
 * Maps Versao records to and from the entity stream. The record has no references, so lazy and
 * full instances are read and written the same way. read takes nothing from the stream. readOthers
 * restores 14 values: ten strings, one long, two dates and a final byte array, in the order write
 * emits them and getFields names them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VersaoLazy;
import com.dorrotec.sim3g.entity.api.model.Versao;

/**
 * Serializes {@link Versao} entities. Fields are read and written in the order given by getFields().
 */
public class VersaoMapper implements IMapper
{
	/**
	 * Returns a fixed literal rather than a value derived from the field list.
	 */
	public long getSignature()
	{
		return 3012699423l;
	}
	
	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
	
	/**
	 * Builds a full Versao that carries only its key; readOthers supplies every other field.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new Versao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant differs only in type here, since no field is a reference.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new VersaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Takes nothing from the reader, so all 14 values are left for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Versao entity = (Versao) ipk;

		return entity;		
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Versao entity = (Versao) ipk;

		// Each call takes the next value in sequence, so this order must match write. revision is
		// the only long, and assinatura is the only byte array, read last.
		entity.setSglAmbiente(reader.readString());
		entity.setVersao(reader.readString());
		entity.setVersaoCore(reader.readString());
		entity.setVersaoCliente(reader.readString());
		entity.setRevision(reader.readLong());
		entity.setHashCore(reader.readString());
		entity.setHashCliente(reader.readString());
		entity.setPathFontes(reader.readString());
		entity.setPathFontesCliente(reader.readString());
		entity.setDataGeracaoVersao(reader.readDate());
		entity.setPathSistema(reader.readString());
		entity.setDataRegistro(reader.readDate());
		entity.setHoraRegistro(reader.readString());
		entity.setAssinatura(reader.readByteArray());

		return entity;		
	}
	
	/**
	 * The 14 names in stream order; position n names the n-th value read and written.
	 */
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]{	"sglAmbiente",
								"versao",
								"versaoCore",
								"versaoCliente",
								"revision",
								"hashCore",
								"hashCliente",
								"pathFontes",
								"pathFontesCliente",
								"dataGeracaoVersao",
								"pathSistema",
								"dataRegistro",
								"horaRegistro",
								"assinatura"};
	}
	
	/**
	 * Returns the same 14 names, in the same order, as getFields.
	 */
	@Override
	public String[] getIndexes()
	{
		return new String[]{	"sglAmbiente",
								"versao",
								"versaoCore",
								"versaoCliente",
								"revision",
								"hashCore",
								"hashCliente",
								"pathFontes",
								"pathFontesCliente",
								"dataGeracaoVersao",
								"pathSistema",
								"dataRegistro",
								"horaRegistro",
								"assinatura"};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Versao entity = (Versao) ipk;

		// Writes the values in the sequence readOthers reads them back, ending with assinatura as
		// a byte array.
		writer.writeString(entity.getSglAmbiente());
		writer.writeString(entity.getVersao());
		writer.writeString(entity.getVersaoCore());
		writer.writeString(entity.getVersaoCliente());
		writer.writeLong(entity.getRevision());
		writer.writeString(entity.getHashCore());
		writer.writeString(entity.getHashCliente());
		writer.writeString(entity.getPathFontes());
		writer.writeString(entity.getPathFontesCliente());
		writer.writeDate(entity.getDataGeracaoVersao());
		writer.writeString(entity.getPathSistema());
		writer.writeDate(entity.getDataRegistro());
		writer.writeString(entity.getHoraRegistro());
		writer.writeByteArray(entity.getAssinatura());
	}
}
