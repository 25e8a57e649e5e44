/*
 * Converts CuboMedida entities to and from the persistence record stream. write emits the scalar
 * columns, then the CuboProfile reference as a long id, then the PerfilAcesso links through
 * CuboMedidaPerfilAcesso join records; readOthers consumes them in that same order. read only
 * casts, so readOthers restores every stored field. Lazy instances hold foreign-key ids rather
 * than related objects, so both directions branch on laziness.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboMedidaLazy;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboMedidaPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
 * Mapper class for CuboMedida entity
 *
 *
 */
public class CuboMedidaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new CuboMedida();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CuboMedidaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboMedida entity = (CuboMedida) ipk;

		return entity;
	}

	/**
	 * Reads fields in exactly the order write emits them, and reordering either side shifts every
	 * later value. The PerfilAcesso list is resolved through join records whose cuboMedida and
	 * perfilAcesso fields match the names CuboMedidaPerfilAcessoMapper declares.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboMedida entity = (CuboMedida) ipk;

		// Read fields
		entity.setIdnAtivo(reader.readByte());
		entity.setOrdem(reader.readLong());
		entity.setDescricao(reader.readString());
		entity.setSglTipoCalculo(reader.readString());
		entity.setCampoChave(reader.readString());
		entity.setMascara(reader.readString());
		entity.setScript(reader.readString());
		// A lazy instance keeps only the profile id, while a full instance receives the
		// CuboProfile object from the reader.
		if (ipk instanceof ILazy) {
			((CuboMedidaLazy) entity).setCuboProfile(reader.readLong());
		} else {
			entity.setCuboProfile((CuboProfile) reader.readObject(CuboProfile.class));
		}

		// Read element lists

		// PerfilAcesso
		entity.setPerfilAcessoList((List<PerfilAcesso>) reader.readManyToManyList(ipk, PerfilAcesso.class,
				CuboMedidaPerfilAcesso.class, "cuboMedida", "perfilAcesso"));

		return entity;
	}

	public String[] getFields() throws PersistenceException {

		return new String[] { "idnAtivo", "ordem", "descricao", "sglTipoCalculo", "campoChave", "mascara", "script",
				"cuboProfile", "perfilAcessoList" };
	}

	/**
	 * Holds the same names as getFields, in write order, but leaves out perfilAcessoList, so only
	 * scalar and reference columns are listed.
	 */
	public String[] getIndexes() {

		return new String[] { "idnAtivo", "ordem", "descricao", "sglTipoCalculo", "campoChave", "mascara", "script",
				"cuboProfile" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		CuboMedida entity = (CuboMedida) ipk;

		// Write fields
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoCalculo());
		writer.writeString(entity.getCampoChave());
		writer.writeString(entity.getMascara());
		writer.writeString(entity.getScript());
		// Example: a full entity with no profile writes 0 under CuboProfile.class, and a lazy one
		// holding id 42 writes 42 without loading the profile.
		if (entity instanceof CuboMedidaLazy) {
			writer.writeLong(CuboProfile.class, ((CuboMedidaLazy) entity).getIdCuboProfile());
		} else {
			writer.writeLong(CuboProfile.class,
					entity.getCuboProfile() != null ? entity.getCuboProfile().getIdCuboProfile() : 0);
		}

		// The writer's argument order differs from the reader's: the join class comes before the
		// owner field name, and the target class comes before the target field name.
		writer.writeManyToManyList(ipk, entity.getPerfilAcessoList(), CuboMedidaPerfilAcesso.class, "cuboMedida",
				PerfilAcesso.class, "perfilAcesso");
	}

	public long getSignature() {

		return 2793290170L;
	}

	/**
	 * Returns null and index 0, so CuboMedida is declared with no parent entity.
	 */
	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
