/*
 * Maps a RomaneioEntrega to and from stored form as fourteen values. First come a Romaneio and a
 * Local reference as long ids, then a date, four strings and seven BigDecimal values. write and
 * readOthers walk this order in step with getFields, and read consumes nothing. For each
 * reference, a lazy instance built by createLazyInstance keeps only the id, while a full instance
 * from createInstance receives the object resolved by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RomaneioEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

public class RomaneioEntregaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new RomaneioEntrega();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new RomaneioEntregaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the instance untouched without reading, so the reader still sits at the first value
	 * when readOthers starts.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RomaneioEntrega entity = (RomaneioEntrega) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RomaneioEntrega entity = (RomaneioEntrega) ipk;
		// The references come first in the stream. A lazy ipk must be a RomaneioEntregaLazy and
		// takes the id, which is 0 if write saw null, while a full ipk gets the loaded Romaneio.
		if (ipk instanceof ILazy) {
			((RomaneioEntregaLazy) entity).setRomaneio(reader.readLong());
		} else {
			entity.setRomaneio((Romaneio) reader.readObject(Romaneio.class));
		}
		if (ipk instanceof ILazy) {
			((RomaneioEntregaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		// The date and the four strings follow the two ids, in the same order write uses.
		entity.setDataRecebimento(reader.readDate());
		entity.setHoraRecebimento(reader.readString());
		entity.setVeiculo(reader.readString());
		entity.setNumeroDocumentoRomaneio(reader.readString());
		entity.setNomeTransportador(reader.readString());
		// The seven decimal values follow in a fixed order, and each is set as read:
		// quantidadeLiquida is taken from the stream, not computed from quantidadeBruta and the
		// percentages.
		entity.setQuantidadeBruta(reader.readBigDecimal());
		entity.setPercentualImpureza(reader.readBigDecimal());
		entity.setPercentualUmidade(reader.readBigDecimal());
		entity.setPercentualQuebra(reader.readBigDecimal());
		entity.setPercentualOutros(reader.readBigDecimal());
		entity.setValorPh(reader.readBigDecimal());
		entity.setQuantidadeLiquida(reader.readBigDecimal());
		return entity;
	}

	/**
	 * Same order as write; getIndexes repeats the full list, so every value is indexed.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "romaneio", "localFilial", "dataRecebimento", "horaRecebimento", "veiculo", "numeroDocumentoRomaneio", "nomeTransportador", "quantidadeBruta", "percentualImpureza", "percentualUmidade", "percentualQuebra", "percentualOutros", "valorPh", "quantidadeLiquida" };
	}

	public String[] getIndexes() {
		return new String[] { "romaneio", "localFilial", "dataRecebimento", "horaRecebimento", "veiculo", "numeroDocumentoRomaneio", "nomeTransportador", "quantidadeBruta", "percentualImpureza", "percentualUmidade", "percentualQuebra", "percentualOutros", "valorPh", "quantidadeLiquida" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		RomaneioEntrega entity = (RomaneioEntrega) ipk;
		// A lazy entity writes the id it keeps. A full entity writes the object's id, or 0L when
		// the reference is unset.
		if (entity instanceof RomaneioEntregaLazy) {
			writer.writeLong(Romaneio.class, ((RomaneioEntregaLazy) entity).getIdRomaneio());
		} else {
			writer.writeLong(Romaneio.class, entity.getRomaneio() != null ? entity.getRomaneio().getIdRomaneio() : 0L);
		}
		if (entity instanceof RomaneioEntregaLazy) {
			writer.writeLong(Local.class, ((RomaneioEntregaLazy) entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		// The date and strings are written right after the two ids, matching the read order in
		// readOthers.
		writer.writeDate(entity.getDataRecebimento());
		writer.writeString(entity.getHoraRecebimento());
		writer.writeString(entity.getVeiculo());
		writer.writeString(entity.getNumeroDocumentoRomaneio());
		writer.writeString(entity.getNomeTransportador());
		writer.writeBigDecimal(entity.getQuantidadeBruta());
		writer.writeBigDecimal(entity.getPercentualImpureza());
		writer.writeBigDecimal(entity.getPercentualUmidade());
		writer.writeBigDecimal(entity.getPercentualQuebra());
		writer.writeBigDecimal(entity.getPercentualOutros());
		writer.writeBigDecimal(entity.getValorPh());
		writer.writeBigDecimal(entity.getQuantidadeLiquida());
	}

	public long getSignature() {
		return 3630182087L;
	}

	/**
	 * No parent entity is returned, paired with parent field index 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
