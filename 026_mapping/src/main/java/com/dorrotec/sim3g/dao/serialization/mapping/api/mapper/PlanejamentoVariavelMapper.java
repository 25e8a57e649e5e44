/*
 * Converts PlanejamentoVariavel entities to and from the storage stream. The layout is two
 * references, Variavel and PlanejamentoItemMetrica, followed by a BigDecimal valor and two
 * strings. readOthers and write follow that same order. Lazy instances keep the references as bare
 * ids, while full instances receive resolved objects from the reader. All five fields appear in
 * both getFields and getIndexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoVariavelLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.sim3g.entity.api.model.Variavel;

public class PlanejamentoVariavelMapper implements IMapper {

	/**
	 * Creates a full entity holding only its key; readOthers supplies the references, valor, tipo
	 * and operacao.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new PlanejamentoVariavel();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant produced here is what readOthers and write detect to handle references as
	 * ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new PlanejamentoVariavelLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	/**
	 * Returns the instance untouched; readOthers does all the reading.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoVariavel entity = (PlanejamentoVariavel) ipk;
		return entity;
	}
	/**
	 * Both references are read before the scalar values, matching write, so reordering either
	 * method corrupts every field after the change.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoVariavel entity = (PlanejamentoVariavel) ipk;
		// A lazy instance stores the raw Variavel id; the cast relies on createLazyInstance having
		// built a PlanejamentoVariavelLazy.
		if (ipk instanceof ILazy) {
			((PlanejamentoVariavelLazy)entity).setVariavel(reader.readLong());
		} else {
		entity.setVariavel((Variavel)reader.readObject(Variavel.class));
		}
		if (ipk instanceof ILazy) {
			((PlanejamentoVariavelLazy)entity).setPlanejamentoItemMetrica(reader.readLong());
		} else {
		entity.setPlanejamentoItemMetrica((PlanejamentoItemMetrica)reader.readObject(PlanejamentoItemMetrica.class));
		}
		// valor is read as a BigDecimal; tipo and operacao follow as strings.
		entity.setValor(reader.readBigDecimal());
		entity.setTipo(reader.readString());
		entity.setOperacao(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "variavel", "planejamentoItemMetrica", "valor", "tipo", "operacao"};
	}

	public String[] getIndexes() {
		// Same list as getFields, so every stored field, including valor, is indexed.
		return new String[] { "variavel", "planejamentoItemMetrica", "valor", "tipo", "operacao"};
	}
	/**
	 * References are written first as class-tagged longs, then valor, tipo and operacao, mirroring
	 * readOthers.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoVariavel entity = (PlanejamentoVariavel) ipk;
		if (entity instanceof PlanejamentoVariavelLazy) {
			writer.writeLong(Variavel.class, ((PlanejamentoVariavelLazy)entity).getIdVariavel());
		} else {
			// If no Variavel is set, id 0 is written.
			writer.writeLong(Variavel.class, entity.getVariavel() != null ? entity.getVariavel().getIdVariavel() : 0);
		}		if (entity instanceof PlanejamentoVariavelLazy) {
			writer.writeLong(PlanejamentoItemMetrica.class, ((PlanejamentoVariavelLazy)entity).getIdPlanejamentoItemMetrica());
		} else {
			// A missing PlanejamentoItemMetrica is likewise written as id 0.
			writer.writeLong(PlanejamentoItemMetrica.class, entity.getPlanejamentoItemMetrica() != null ? entity.getPlanejamentoItemMetrica().getIdPlanejamentoItemMetrica() : 0);
		}		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getTipo());
		writer.writeString(entity.getOperacao());
	}

	public long getSignature() {
		return 2628975216L;
	}
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to match.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
