/*
 * Converts OperacaoSegmento entities to and from a positional stream, here with the two relation
 * ids first and the three decimal values after them. write and readOthers must keep that same
 * order. The full or lazy object built by createInstance or createLazyInstance decides whether
 * readOthers stores related objects or raw ids. getFields and getIndexes list the five names in
 * serialized order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoSegmentoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.entity.api.model.Segmento;

/**
 * Reads and writes {@link OperacaoSegmento} entities in the serialized storage format.
 * Lazy instances store only the ids of their related entities.
 */
public class OperacaoSegmentoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(final long pk) {
		final IPrimaryKey ipk = new OperacaoSegmento();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new OperacaoSegmentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts; nothing is read here, so the stream position is left unchanged for readOthers.
	 */
	@Override
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoSegmento entity = (OperacaoSegmento) ipk;
		return entity;
	}

	/**
	 * Relations come first here, unlike the other mappers in this package, so the two relation
	 * reads must come before the three readBigDecimal calls to match write.
	 */
	@Override
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoSegmento entity = (OperacaoSegmento) ipk;
		// An ILazy instance is cast to OperacaoSegmentoLazy, as built by createLazyInstance, and
		// receives the stored id.
		if (ipk instanceof ILazy) {
			((OperacaoSegmentoLazy) entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoSegmentoLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		entity.setValor(reader.readBigDecimal());
		entity.setValorMinimo(reader.readBigDecimal());
		entity.setValorMaximo(reader.readBigDecimal());
		return entity;
	}

	/**
	 * Five names in the same order as write; getIndexes returns an identical list.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"operacao","segmento","valor","valorMinimo","valorMaximo"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"operacao","segmento","valor","valorMinimo","valorMaximo"};
	}

	@Override
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoSegmento entity = (OperacaoSegmento) ipk;
		if (entity instanceof OperacaoSegmentoLazy) {
			writer.writeLong(Operacao.class, ((OperacaoSegmentoLazy) entity).getIdOperacao());
		} else {
			// A null operacao is written as 0, and a loaded one is written as its getIdOperacao().
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
		}
		if (entity instanceof OperacaoSegmentoLazy) {
			writer.writeLong(Segmento.class, ((OperacaoSegmentoLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
	}

	@Override
	public long getSignature() {
		return 690145300L;
	}

	/**
	 * No parent entity is declared; the index 0 below goes with this null.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
