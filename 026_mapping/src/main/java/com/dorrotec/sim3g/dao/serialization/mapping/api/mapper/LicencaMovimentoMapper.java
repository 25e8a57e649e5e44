/*
 * Converts LicencaMovimento entities to and from the storage reader and writer as a stream of
 * fields: a date, five long counters, and references to Licenca and Usuario. The persistence layer
 * gets an empty keyed instance from createInstance or createLazyInstance. It fills that instance
 * through read and then readOthers, and write stores the same fields in the same order. Each
 * reference is stored as one long id. A lazy instance keeps only the ids, while a full instance
 * receives the referenced objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaMovimento;

/**
 * Maps LicencaMovimento. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class LicencaMovimentoMapper implements IMapper {

	/**
	 * Builds a full entity whose Licenca and Usuario references readOthers will fill with objects
	 * from readObject.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LicencaMovimento();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy subclass; readOthers detects it through ILazy and stores bare reference ids
	 * on it instead of loading objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaMovimentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaMovimento entity = (LicencaMovimento) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaMovimento entity = (LicencaMovimento) ipk;
		entity.setData(reader.readDate());
		entity.setLicencasTeste(reader.readLong());
		entity.setLicencasPadrao(reader.readLong());
		entity.setLicencasExtras(reader.readLong());
		entity.setLicencasTesteExtras(reader.readLong());
		entity.setLicencasWeb(reader.readLong());
		// The lazy branch casts to LicencaMovimentoLazy, so any ILazy passed here must be one made
		// by createLazyInstance.
		if (ipk instanceof ILazy) {
			((LicencaMovimentoLazy) entity).setLicenca(reader.readLong());
		} else {
			entity.setLicenca((Licenca) reader.readObject(Licenca.class));
		}
		if (ipk instanceof ILazy) {
			((LicencaMovimentoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	/**
	 * Names follow the order of readOthers and write; a rename or insertion here must be mirrored
	 * in both.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"data",
			"licencasTeste",
			"licencasPadrao",
			"licencasExtras",
			"licencasTesteExtras",
			"licencasWeb",
			"licenca",
			"usuario"
		};
	}

	/**
	 * Every field, references included, is listed as an index, in the same order as getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
			"data",
			"licencasTeste",
			"licencasPadrao",
			"licencasExtras",
			"licencasTesteExtras",
			"licencasWeb",
			"licenca",
			"usuario"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LicencaMovimento entity = (LicencaMovimento) ipk;
		writer.writeDate(entity.getData());
		writer.writeLong(entity.getLicencasTeste());
		writer.writeLong(entity.getLicencasPadrao());
		writer.writeLong(entity.getLicencasExtras());
		writer.writeLong(entity.getLicencasTesteExtras());
		writer.writeLong(entity.getLicencasWeb());
		// Both branches write one long tagged with Licenca.class, so the stored form is the same
		// whether or not the entity was lazy.
		if (entity instanceof LicencaMovimentoLazy) {
			writer.writeLong(Licenca.class, ((LicencaMovimentoLazy) entity).getIdLicenca());
		} else {
			// A missing Licenca is stored as id 0: a linked Licenca with id 42 writes 42, and none
			// writes 0.
			writer.writeLong(Licenca.class, entity.getLicenca() != null ? entity.getLicenca().getIdLicenca() : 0);
		}
		if (entity instanceof LicencaMovimentoLazy) {
			writer.writeLong(Usuario.class, ((LicencaMovimentoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
	}

	/**
	 * Fixed constant for this mapper; nothing in this class derives it from the field list.
	 */
	public long getSignature() {
		return 821182722L;
	}

	/**
	 * Returns null, so no parent entity is declared; getParentFieldIndex returns 0 alongside it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
