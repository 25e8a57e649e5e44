/*
 * Maps CuboDimensao entities, which carry eleven scalar values (one of them a byte-array query),
 * one CuboProfile reference and a many-to-many list of PerfilAcesso links. The scalars and the
 * reference are read and written by position in matching order. The list is handled by the
 * many-to-many calls of the reader and writer, which go through the CuboDimensaoPerfAcesso join
 * entity with cuboDimensao as the owning field and perfilAcesso as the other side.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboDimensaoLazy;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboDimensaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class CuboDimensaoMapper implements IMapper {
	
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CuboDimensao();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CuboDimensaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensao entity = (CuboDimensao) ipk;
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensao entity = (CuboDimensao) ipk;
		entity.setDescricao(reader.readString());
		// query is stored as raw bytes with readByteArray/writeByteArray, not as a string.
		entity.setQuery(reader.readByteArray());
		entity.setIdnAtivo(reader.readByte());
		// ordem is a plain long. It is read with the one-argument readLong, and write uses the
		// writeLong overload without a class, unlike the reference ids.
		entity.setOrdem(reader.readLong());
		entity.setCampoChave(reader.readString());
		entity.setCampoDescricao(reader.readString());
		entity.setModoDeOrdenacao(reader.readString());
		entity.setNomeQuandoNull(reader.readString());
		entity.setNomeQuandoDesconhecido(reader.readString());
		entity.setSglTipoQuery(reader.readString());
		entity.setSglTipoCustomizacao(reader.readString());
		if (ipk instanceof ILazy) {
			((CuboDimensaoLazy) entity).setCuboProfile(reader.readLong());
		}
		else {
			entity.setCuboProfile((CuboProfile) reader.readObject(CuboProfile.class));
		}
		// The list is read last, after every positional value. The arguments are the owner, the
		// class of the other side, the join class, then the join's field names for this side and
		// for the other side.
		entity.setCuboDimensaoPerfAcessoList(reader.readManyToManyList(ipk, PerfilAcesso.class, CuboDimensaoPerfAcesso.class, "cuboDimensao", "perfilAcesso"));
		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "query", "idnAtivo", "ordem", "campoChave", "campoDescricao", "modoDeOrdenacao", "nomeQuandoNull", "nomeQuandoDesconhecido", "sglTipoQuery", "sglTipoCustomizacao", "cuboProfile", "cuboDimensaoPerfAcessoList" };
	}

	/**
	 * Matches getFields except that cuboDimensaoPerfAcessoList is left out, so the many-to-many
	 * list is not listed as an index.
	 */
	public String[] getIndexes() {
		return new String[] { "descricao", "query", "idnAtivo", "ordem", "campoChave", "campoDescricao", "modoDeOrdenacao", "nomeQuandoNull", "nomeQuandoDesconhecido", "sglTipoQuery", "sglTipoCustomizacao", "cuboProfile" };
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensao entity = (CuboDimensao) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getQuery());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getCampoChave());
		writer.writeString(entity.getCampoDescricao());
		writer.writeString(entity.getModoDeOrdenacao());
		writer.writeString(entity.getNomeQuandoNull());
		writer.writeString(entity.getNomeQuandoDesconhecido());
		writer.writeString(entity.getSglTipoQuery());
		writer.writeString(entity.getSglTipoCustomizacao());
		if (entity instanceof CuboDimensaoLazy) {
			writer.writeLong(CuboProfile.class, ((CuboDimensaoLazy) entity).getIdCuboProfile());
		}
		else {
			writer.writeLong(CuboProfile.class, entity.getCuboProfile() != null ? entity.getCuboProfile().getIdCuboProfile() : 0);
		}
		// writeManyToManyList takes its arguments in a different order from readManyToManyList:
		// the list comes before the join class, and PerfilAcesso.class sits between the two field
		// names.
		writer.writeManyToManyList(ipk, entity.getCuboDimensaoPerfAcessoList(), CuboDimensaoPerfAcesso.class, "cuboDimensao", PerfilAcesso.class, "perfilAcesso");
	}
	
	public long getSignature() {
		return 482500741l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
