/*
 * Converts TipoClasseSemente entities to and from the entity reader/writer stream as five flat
 * fields, in this order: the idnAtivo byte, the descricao, sglTipoClasseSemente and codigoERP
 * strings, then the wsVersao long. No field refers to another entity, so readOthers and write are
 * straight sequences, and the lazy instance differs only in its class. getFields and getIndexes
 * name the same five fields in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoClasseSementeLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoClasseSementeMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoClasseSemente();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoClasseSementeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	// read leaves the entity untouched and returns it.
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoClasseSemente entity = (TipoClasseSemente) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoClasseSemente entity = (TipoClasseSemente) ipk;
		// The byte flag is read before the three strings, matching the first writeByte in write.
		entity.setIdnAtivo(reader.readByte());

		entity.setDescricao(reader.readString());

		entity.setSglTipoClasseSemente(reader.readString());

		entity.setCodigoERP(reader.readString());

		// wsVersao is the last value read and must stay last in write, where it follows codigoERP.
		entity.setWsVersao(reader.readLong());

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "sglTipoClasseSemente", "codigoERP", "wsVersao" };
	}

	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "sglTipoClasseSemente", "codigoERP", "wsVersao" };
	}

	public long getSignature() {
		return 1117197504L;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoClasseSemente entity = (TipoClasseSemente) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoClasseSemente());
		writer.writeString(entity.getCodigoERP());
		writer.writeLong(entity.getWsVersao());
	}

	// No parent entity is declared here, and the parent field index stays 0.
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
