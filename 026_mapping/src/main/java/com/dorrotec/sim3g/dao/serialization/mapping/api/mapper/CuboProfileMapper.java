/*
 * Maps CuboProfile entities to the record stream: five scalar columns including the query bytes,
 * the Conexao reference as a long id, and three one-to-many child lists. The children are
 * CuboDimensao, CuboMedida and CuboProfileParametro rows found through their cuboProfile field.
 * For CuboMedida, that field is the reference CuboMedidaMapper writes as a profile id. read only
 * casts, so readOthers restores every field, in write's order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboProfileLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;

/**
 * Mapper class for CuboProfile entity
 *
 *
 */
public class CuboProfileMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new CuboProfile();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CuboProfileLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboProfile entity = (CuboProfile) ipk;

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboProfile entity = (CuboProfile) ipk;

		// Read fields
		entity.setIdnAtivo(reader.readByte());
		entity.setOrdem(reader.readLong());
		entity.setDescricao(reader.readString());
		entity.setSglTipoQuery(reader.readString());
		// The query is stored as raw bytes rather than a string, so this readByteArray must stay
		// paired with writeByteArray in write.
		entity.setQuery(reader.readByteArray());
		// Lazy profiles keep just the Conexao id, while full ones receive the Conexao object.
		if (ipk instanceof ILazy) {
			((CuboProfileLazy) entity).setConexao(reader.readLong());
		} else {
			entity.setConexao((Conexao) reader.readObject(Conexao.class));
		}

		// Read element lists

		// CuboDimensao
		entity.setCuboDimensaoList(
				(List<CuboDimensao>) reader.readOneToManyList(ipk, CuboDimensao.class, "cuboProfile"));
		// CuboMedida
		entity.setCuboMedidaList(
				(List<CuboMedida>) reader.readOneToManyList(ipk, CuboMedida.class, "cuboProfile"));
		// CuboProfileParametro
		entity.setCuboProfileParametroList((List<CuboProfileParametro>) reader
				.readOneToManyList(ipk, CuboProfileParametro.class, "cuboProfile"));

		return entity;
	}

	public String[] getFields() throws PersistenceException {

		return new String[] { "idnAtivo", "ordem", "descricao", "sglTipoQuery", "query", "conexao",
				"cuboDimensaoList", "cuboMedidaList", "cuboProfileParametroList" };
	}

	/**
	 * Same names as getFields without the three child lists, so the query bytes and the conexao id
	 * are indexed along with the scalars.
	 */
	public String[] getIndexes() {

		return new String[] { "idnAtivo", "ordem", "descricao", "sglTipoQuery", "query", "conexao" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		CuboProfile entity = (CuboProfile) ipk;

		// Write fields
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoQuery());
		writer.writeByteArray(entity.getQuery());
		if (entity instanceof CuboProfileLazy) {
			writer.writeLong(Conexao.class, ((CuboProfileLazy) entity).getIdConexao());
		} else {
			// With no Conexao set, 0 is written as the id; a profile linked to Conexao 7 writes 7.
			writer.writeLong(Conexao.class, entity.getConexao() != null ? entity.getConexao().getIdConexao() : 0);
		}

		// Child lists are stored by the back-reference field cuboProfile, in the same order
		// readOthers loads them: CuboDimensao, CuboMedida, then CuboProfileParametro.
		writer.writeOneToManyList(ipk, entity.getCuboDimensaoList(), CuboDimensao.class, "cuboProfile");
		writer.writeOneToManyList(ipk, entity.getCuboMedidaList(), CuboMedida.class, "cuboProfile");
		writer.writeOneToManyList(ipk, entity.getCuboProfileParametroList(), CuboProfileParametro.class,
				"cuboProfile");
	}

	public long getSignature() {

		return 801815430L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
