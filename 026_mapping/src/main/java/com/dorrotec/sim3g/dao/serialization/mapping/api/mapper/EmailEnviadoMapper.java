/*
 * Maps an EmailEnviado between its entity object and the persistence stream. read consumes
 * nothing, so all five fields come through readOthers, in the order that write emits them and
 * getFields lists them. The email reference is stored as a bare id on a lazy instance and as a
 * loaded Email otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EmailEnviadoLazy;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;

public class EmailEnviadoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long primaryKey) {
		IPrimaryKey ipk = new EmailEnviado();
		ipk.setPK(primaryKey);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long primaryKey) {
		ILazy ilazy = new EmailEnviadoLazy();
		ilazy.setPK(primaryKey);
		return ilazy;
	}

	/**
	 * Nothing is read here, and the entity is returned unchanged; every field of EmailEnviado is
	 * read in readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EmailEnviado entity = (EmailEnviado) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		EmailEnviado entity = (EmailEnviado) ipk;
		// A lazy instance takes the email id as a long, and a full instance gets the Email that
		// readObject returns.
		if (ipk instanceof ILazy) {
			((EmailEnviadoLazy) entity).setEmail(reader.readLong());
		} else {
			entity.setEmail((Email) reader.readObject(Email.class));
		}
		entity.setEnderecoEmail(reader.readString());
		entity.setSglTipoEnvio(reader.readString());
		entity.setDataEnvio(reader.readDate());
		entity.setHoraEnvio(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "email", "enderecoEmail", "sglTipoEnvio", "dataEnvio", "horaEnvio" };
	}

	/**
	 * Matches getFields exactly, because EmailEnviado has no one-to-many list to leave out.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "email", "enderecoEmail", "sglTipoEnvio", "dataEnvio", "horaEnvio" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		EmailEnviado entity = (EmailEnviado) ipk;
		// A full entity with no Email writes 0L in the id slot, which keeps the email field in the
		// stream so the reads that follow in readOthers stay aligned.
		if (entity instanceof EmailEnviadoLazy) {
			writer.writeLong(Email.class, ((EmailEnviadoLazy) entity).getIdEmail());
		} else {
			writer.writeLong(Email.class, entity.getEmail() != null ? entity.getEmail().getIdEmail() : 0L);
		}
		writer.writeString(entity.getEnderecoEmail());
		writer.writeString(entity.getSglTipoEnvio());
		writer.writeDate(entity.getDataEnvio());
		writer.writeString(entity.getHoraEnvio());
	}

	@Override
	public long getSignature() {
		return 4095621526L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
