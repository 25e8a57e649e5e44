/*
 * Serializes Fabricante records as a description string followed by two single-byte flag fields,
 * with no references or child lists. write and readOthers handle the three values in the same
 * order. Instances arrive from createInstance or createLazyInstance with the key already set.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FabricanteLazy;
import com.dorrotec.sim3g.entity.api.model.Fabricante;

public class FabricanteMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Fabricante();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FabricanteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts the instance; the values are read in readOthers.
		Fabricante entity = (Fabricante) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Fabricante entity = (Fabricante) ipk;
		entity.setDescricao(reader.readString());
		// Both idn values occupy one byte each, so they must be read with readByte to stay aligned
		// with writeByte in write.
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnExportadoErp(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The names are in the order write emits them.
		return new String[] { "descricao", "idnAtivo", "idnExportadoErp" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "idnAtivo", "idnExportadoErp" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Fabricante entity = (Fabricante) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnExportadoErp());
	}

	@Override
	public long getSignature() {
		return 3958446826L;
	}

	@Override
	public Class getParentEntity() {
		// Null means no parent entity type is declared, and the field index 0 goes with that.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
