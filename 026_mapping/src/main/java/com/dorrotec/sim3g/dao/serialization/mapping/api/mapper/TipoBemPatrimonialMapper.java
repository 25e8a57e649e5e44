/*
 * Converts TipoBemPatrimonial entities to and from the entity reader/writer stream as six fields
 * in a fixed order: a byte flag, two strings, a reference to a parent TipoBemPatrimonial, a long
 * and a final string. createInstance and createLazyInstance each build an empty full or lazy
 * object that holds only its key. readOthers fills a given instance of either kind. write and
 * readOthers must visit the fields in the same order and with the same types, and getFields lists
 * that order, because each value is taken from the stream by position.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoBemPatrimonialLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoBemPatrimonialMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoBemPatrimonial();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoBemPatrimonialLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	// Nothing is consumed from the reader here; the cast checks the type and the same object is
	// returned unchanged.
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBemPatrimonial entity = (TipoBemPatrimonial) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBemPatrimonial entity = (TipoBemPatrimonial) ipk;
		entity.setIdnAtivo(reader.readByte());

		entity.setDescricao(reader.readString());

		entity.setCodigo(reader.readString());

		// A lazy instance keeps only the parent's id as a long, while a full instance receives the
		// TipoBemPatrimonial that the reader resolves. Either way, the parent sits between codigo
		// and nivel.
		if (ipk instanceof ILazy) {
			((TipoBemPatrimonialLazy) entity).setTipoBemSuperior(reader.readLong());
		} else {
			entity.setTipoBemSuperior((TipoBemPatrimonial) reader.readObject(TipoBemPatrimonial.class));
		}

		entity.setNivel(reader.readLong());

		entity.setSglTipoBemPatrimonial(reader.readString());

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "codigo", "tipoBemSuperior", "nivel",
				"sglTipoBemPatrimonial" };
	}

	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "codigo", "tipoBemSuperior", "nivel",
				"sglTipoBemPatrimonial" };
	}

	public long getSignature() {
		return 2866081914L;
	}

	// The fields are written in the exact sequence readOthers reads them, so moving any write call
	// shifts every later field.
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoBemPatrimonial entity = (TipoBemPatrimonial) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		if (entity instanceof TipoBemPatrimonialLazy) {
			writer.writeLong(TipoBemPatrimonial.class, ((TipoBemPatrimonialLazy) entity).getIdTipoBemSuperior());
		} else {
			// A missing parent is written as 0L. For example, a root type with no tipoBemSuperior
			// stores 0 in the fourth slot, and a child of a type whose id is 7 stores 7.
			writer.writeLong(TipoBemPatrimonial.class,
					entity.getTipoBemSuperior() != null ? entity.getTipoBemSuperior().getIdTipoBemPatrimonial() : 0L);
		}
		writer.writeLong(entity.getNivel());
		writer.writeString(entity.getSglTipoBemPatrimonial());
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
