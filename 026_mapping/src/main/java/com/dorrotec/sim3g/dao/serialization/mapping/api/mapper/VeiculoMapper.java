/*
 * Maps Veiculo entities, including four collections, to and from the entity streams. read takes
 * nothing, so readOthers loads every scalar and every list in the order that write emits them.
 * Usuario links go through the UsuarioVeiculo join entity using the field names "veiculo" and
 * "usuario". The ViagemPercurso, PontoGps and Dispositivo lists are one-to-many, keyed by the
 * "veiculo" field name. getFields names all thirteen values, but getIndexes lists only the nine
 * scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VeiculoLazy;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

public class VeiculoMapper implements IMapper
{
	public IPrimaryKey createInstance(long pPK)
	{
		IPrimaryKey lIPK = new Veiculo();
		lIPK.setPK(pPK);

		return lIPK;
	}

	public ILazy createLazyInstance(long pPK)
	{
		ILazy lILazy = new VeiculoLazy();
		lILazy.setPK(pPK);

		return lILazy;
	}

	/**
	 * Returns the entity unchanged without touching the reader; readOthers loads every field.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Veiculo entity = (Veiculo) object;

		return entity;
	}
	
	/**
	 * Scalars come first, in write's order: ano as a long, five strings, then three byte flags.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey object) throws PersistenceException
	{
		Veiculo entity = (Veiculo) object;

		entity.setAno(reader.readLong());
		entity.setPlaca(reader.readString());
		entity.setRenavam(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setSglTipoVeiculo(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnVeiculoReserva(reader.readByte());
		entity.setIdnVeiculoDaEmpresa(reader.readByte());
		// Collections are loaded relative to this object. The many-to-many call is given the
		// UsuarioVeiculo join class along with the field names "veiculo" and "usuario". The
		// one-to-many calls pass the child class and the "veiculo" field name.
		entity.setUsuarioList(reader.readManyToManyList(object, Usuario.class, UsuarioVeiculo.class, "veiculo", "usuario"));
		entity.setViagemPercursoList(reader.readOneToManyList(object, ViagemPercurso.class, "veiculo"));
		entity.setPontoGpsList(reader.readOneToManyList(object, PontoGps.class, "veiculo"));
		entity.setDispositivoList(reader.readOneToManyList(object, Dispositivo.class, "veiculo"));

		return entity;
	}	

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{ "ano", "placa", "renavam", "descricao", "codigo", "sglTipoVeiculo", "idnAtivo", "idnVeiculoReserva", "idnVeiculoDaEmpresa", "usuarioList",
				"viagemPercursoList", "pontoGpsList", "dispositivoList" };
	}

	/**
	 * Only the nine scalar fields are listed here; the four list fields named by getFields are
	 * left out.
	 */
	public String[] getIndexes()
	{
		return new String[]
		{ "ano", "placa", "renavam", "descricao", "codigo", "sglTipoVeiculo", "idnAtivo", "idnVeiculoReserva", "idnVeiculoDaEmpresa" };
	}

	public void write(IEntityWriter writer, IPrimaryKey object) throws PersistenceException
	{
		Veiculo entity = (Veiculo) object;

		writer.writeLong(entity.getAno());
		writer.writeString(entity.getPlaca());
		writer.writeString(entity.getRenavam());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglTipoVeiculo());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnVeiculoReserva());
		writer.writeByte(entity.getIdnVeiculoDaEmpresa());
		// The argument order differs from readManyToManyList. Here the join class comes before the
		// target class, and the field names keep the same "veiculo", "usuario" order.
		writer.writeManyToManyList(object, entity.getUsuarioList(), UsuarioVeiculo.class, "veiculo", Usuario.class, "usuario");
		writer.writeOneToManyList(object, entity.getViagemPercursoList(), ViagemPercurso.class, "veiculo");
		writer.writeOneToManyList(object, entity.getPontoGpsList(), PontoGps.class, "veiculo");
		writer.writeOneToManyList(object, entity.getDispositivoList(), Dispositivo.class, "veiculo");
	}

	public long getSignature()
	{
		return 3738982429L;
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
