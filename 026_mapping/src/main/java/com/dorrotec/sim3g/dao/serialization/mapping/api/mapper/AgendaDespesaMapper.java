/*
 * Converts AgendaDespesa records to and from the entity stream through the IMapper contract. write
 * emits eleven values in a fixed order, and readOthers reads them back in that same order;
 * getFields and getIndexes list the same order, so all four must change together. The references
 * to Agenda, TipoDespesa and TipoCobranca are stored as long ids. A lazy instance keeps only those
 * ids, while a full instance gets the referenced objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaDespesaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

public class AgendaDespesaMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AgendaDespesa();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Gives an AgendaDespesaLazy, the type that readOthers and write treat as holding reference
	 * ids rather than objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AgendaDespesaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the stream and returns the same instance after the cast, so every stored
	 * value arrives through readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaDespesa entity = (AgendaDespesa) ipk;
		return entity;
	}

	/**
	 * Reads values in exactly the order write produced them, because values are matched by
	 * position and one read out of place shifts every later value. For an instance implementing
	 * ILazy, each reference is read as a bare long id; otherwise it is resolved by readObject for
	 * that class.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		AgendaDespesa entity = (AgendaDespesa) ipk;
		if (ipk instanceof ILazy)
			((AgendaDespesaLazy) entity).setAgenda(reader.readLong());
		else
			entity.setAgenda((Agenda) reader.readObject(Agenda.class));
		if (ipk instanceof ILazy)
			((AgendaDespesaLazy) entity).setTipoDespesa(reader.readLong());
		else
			entity.setTipoDespesa((TipoDespesa) reader
					.readObject(TipoDespesa.class));
		entity.setData(reader.readDate());
		entity.setFornecedor(reader.readString());
		entity.setQuantidade(reader.readBigDecimal());
		entity.setValor(reader.readBigDecimal());
		entity.setObservacao(reader.readString());
		entity.setNumeroDocumento(reader.readString());
		entity.setIdnReembolsavel(reader.readByte());
		if (ipk instanceof ILazy)
			((AgendaDespesaLazy) entity).setTipoCobranca(reader.readLong());
		else
			entity.setTipoCobranca((TipoCobranca) reader
					.readObject(TipoCobranca.class));
		entity.setValorDiferenca(reader.readBigDecimal());
		return entity;
	}

	/**
	 * Names the stored values in stream order; getIndexes returns the same list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "agenda", "tipoDespesa", "data", "fornecedor",
				"quantidade", "valor", "observacao", "numeroDocumento",
				"idnReembolsavel", "tipoCobranca", "valorDiferenca" };
	}

	public String[] getIndexes() {
		return new String[] { "agenda", "tipoDespesa", "data", "fornecedor",
				"quantidade", "valor", "observacao", "numeroDocumento",
				"idnReembolsavel", "tipoCobranca", "valorDiferenca" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This value is written in place of a missing reference, so a null Agenda, TipoDespesa or
		// TipoCobranca is stored as id 0.
		long animalIdDefault = 0L;
		AgendaDespesa entity = (AgendaDespesa) ipk;
		// A lazy entity writes the id it already holds. A full one takes the id from the object,
		// so an Agenda with id 15 writes 15 and no Agenda writes 0.
		if (entity instanceof AgendaDespesaLazy) {
			writer.writeLong(Agenda.class, ((AgendaDespesaLazy) entity)
					.getIdAgenda());
		} else {
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity
					.getAgenda().getIdAgenda() : animalIdDefault);
		}
		if (entity instanceof AgendaDespesaLazy) {
			writer.writeLong(TipoDespesa.class, ((AgendaDespesaLazy) entity)
					.getIdTipoDespesa());
		} else {
			writer.writeLong(TipoDespesa.class,
					entity.getTipoDespesa() != null ? entity.getTipoDespesa()
							.getIdTipoDespesa() : animalIdDefault);
		}
		writer.writeDate(entity.getData());
		writer.writeString(entity.getFornecedor());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getNumeroDocumento());
		writer.writeByte(entity.getIdnReembolsavel());
		if (entity instanceof AgendaDespesaLazy) {
			writer.writeLong(TipoCobranca.class, ((AgendaDespesaLazy) entity)
					.getIdTipoCobranca());
		} else {
			writer.writeLong(TipoCobranca.class,
					entity.getTipoCobranca() != null ? entity.getTipoCobranca()
							.getIdTipoCobranca() : animalIdDefault);
		}
		writer.writeBigDecimal(entity.getValorDiferenca());
	}

	public long getSignature() {
		return 4059723351L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
