/*
 * Serializes LicencaUsuarUtilizacao as two dates, the serial and dispositivo strings, an idnAtivo
 * byte, and references to LicencaUsuario and Licenca. An empty keyed instance comes from
 * createInstance or createLazyInstance. It is filled by read and then readOthers, and write stores
 * it in the same field order. References are written as long ids: a lazy instance holds those ids
 * directly, and a full one gets loaded objects on read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaUsuarUtilizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuarUtilizacao;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

/**
 * Maps LicencaUsuarUtilizacao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class LicencaUsuarUtilizacaoMapper implements IMapper {

	/**
	 * Plain instance: readOthers will resolve both references into objects through readObject.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LicencaUsuarUtilizacao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy instance: readOthers stores the LicencaUsuario and Licenca ids on it without loading
	 * them.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaUsuarUtilizacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuarUtilizacao entity = (LicencaUsuarUtilizacao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuarUtilizacao entity = (LicencaUsuarUtilizacao) ipk;
		entity.setDataCadastro(reader.readDate());
		entity.setDataUltimaAtualizacao(reader.readDate());
		entity.setSerial(reader.readString());
		entity.setDispositivo(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		// The ILazy check picks id-only storage; the cast assumes the lazy object is a
		// LicencaUsuarUtilizacaoLazy.
		if (ipk instanceof ILazy) {
			((LicencaUsuarUtilizacaoLazy) entity).setLicencaUsuario(reader.readLong());
		} else {
			entity.setLicencaUsuario((LicencaUsuario) reader.readObject(LicencaUsuario.class));
		}
		// Licenca is read after LicencaUsuario because write stores them in that order.
		if (ipk instanceof ILazy) {
			((LicencaUsuarUtilizacaoLazy) entity).setLicenca(reader.readLong());
		} else {
			entity.setLicenca((Licenca) reader.readObject(Licenca.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"dataCadastro",
			"dataUltimaAtualizacao",
			"serial",
			"dispositivo",
			"idnAtivo",
			"licencaUsuario",
			"licenca"
		};
	}

	/**
	 * Identical to getFields: every stored field is also indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
			"dataCadastro",
			"dataUltimaAtualizacao",
			"serial",
			"dispositivo",
			"idnAtivo",
			"licencaUsuario",
			"licenca"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LicencaUsuarUtilizacao entity = (LicencaUsuarUtilizacao) ipk;
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataUltimaAtualizacao());
		writer.writeString(entity.getSerial());
		writer.writeString(entity.getDispositivo());
		// idnAtivo is stored as a single byte, matching reader.readByte in readOthers.
		writer.writeByte(entity.getIdnAtivo());
		// A lazy entity writes the id it already holds, so an unresolved reference is saved
		// without loading it.
		if (entity instanceof LicencaUsuarUtilizacaoLazy) {
			writer.writeLong(LicencaUsuario.class, ((LicencaUsuarUtilizacaoLazy) entity).getIdLicencaUsuario());
		} else {
			// A null LicencaUsuario becomes id 0; otherwise its getIdLicencaUsuario value is
			// written.
			writer.writeLong(LicencaUsuario.class, entity.getLicencaUsuario() != null ? entity.getLicencaUsuario().getIdLicencaUsuario() : 0);
		}
		if (entity instanceof LicencaUsuarUtilizacaoLazy) {
			writer.writeLong(Licenca.class, ((LicencaUsuarUtilizacaoLazy) entity).getIdLicenca());
		} else {
			writer.writeLong(Licenca.class, entity.getLicenca() != null ? entity.getLicenca().getIdLicenca() : 0);
		}
	}

	/**
	 * The constant is above Integer.MAX_VALUE, so it needs the long literal with the L suffix.
	 */
	public long getSignature() {
		return 3907575586L;
	}

	/**
	 * No parent entity; the 0 from getParentFieldIndex goes with this null.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
