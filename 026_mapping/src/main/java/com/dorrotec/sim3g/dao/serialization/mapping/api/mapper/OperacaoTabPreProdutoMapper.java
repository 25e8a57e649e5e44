/*
 * Converts OperacaoTabPreProduto entities to and from a positional stream: nine scalar fields (two
 * dates, six decimals and one string code), followed by three relation ids. readOthers must read
 * exactly what write writes, in the same order and with the same reader method for each slot. The
 * object built by createInstance or createLazyInstance decides the relation branch: lazy objects
 * keep ids from readLong, and full objects receive instances from readObject. getFields and
 * getIndexes name the twelve slots in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoTabPreProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

/**
 * Reads and writes {@link OperacaoTabPreProduto} entities in the serialized storage format.
 * Lazy instances store only the ids of their related entities.
 */
public class OperacaoTabPreProdutoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(final long pk) {
		final IPrimaryKey ipk = new OperacaoTabPreProduto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant, whose setters for the three relations take ids; this is why
	 * readOthers casts lazy instances to OperacaoTabPreProdutoLazy.
	 */
	@Override
	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new OperacaoTabPreProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing from the reader; all data is read by readOthers.
	 */
	@Override
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabPreProduto entity = (OperacaoTabPreProduto) ipk;
		return entity;
	}

	/**
	 * Reader calls carry no field names, so this order is the format. codigo sits between valor
	 * and quantidadeMinima as a string, and reading it with readBigDecimal or moving it would
	 * misalign every later slot.
	 */
	@Override
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabPreProduto entity = (OperacaoTabPreProduto) ipk;
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setPercentualBaseCalculo(reader.readBigDecimal());
		entity.setValorMinimo(reader.readBigDecimal());
		entity.setValorMaximo(reader.readBigDecimal());
		entity.setValor(reader.readBigDecimal());
		entity.setCodigo(reader.readString());
		entity.setQuantidadeMinima(reader.readBigDecimal());
		entity.setQuantidadeMaxima(reader.readBigDecimal());
		// Relations are read last, tabelaPrecoProduto then operacao then segmento, matching the
		// order in write.
		if (ipk instanceof ILazy) {
			((OperacaoTabPreProdutoLazy) entity).setTabelaPrecoProduto(reader.readLong());
		} else {
			entity.setTabelaPrecoProduto((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoTabPreProdutoLazy) entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoTabPreProdutoLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		return entity;
	}

	/**
	 * Twelve names in serialized order, with the array rebuilt on each call.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"dataInicioVigencia","dataFimVigencia","percentualBaseCalculo","valorMinimo","valorMaximo","valor","codigo","quantidadeMinima","quantidadeMaxima","tabelaPrecoProduto","operacao","segmento"};
	}

	/**
	 * Identical to getFields, so every serialized field is also listed here.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"dataInicioVigencia","dataFimVigencia","percentualBaseCalculo","valorMinimo","valorMaximo","valor","codigo","quantidadeMinima","quantidadeMaxima","tabelaPrecoProduto","operacao","segmento"};
	}

	@Override
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabPreProduto entity = (OperacaoTabPreProduto) ipk;
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getPercentualBaseCalculo());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getCodigo());
		writer.writeBigDecimal(entity.getQuantidadeMinima());
		writer.writeBigDecimal(entity.getQuantidadeMaxima());
		// Lazy instances write the id they hold; full instances derive it from the loaded object,
		// or write 0 when that object is null.
		if (entity instanceof OperacaoTabPreProdutoLazy) {
			writer.writeLong(TabelaPrecoProduto.class, ((OperacaoTabPreProdutoLazy) entity).getIdTabelaPrecoProduto());
		} else {
			writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() != null ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0);
		}
		if (entity instanceof OperacaoTabPreProdutoLazy) {
			writer.writeLong(Operacao.class, ((OperacaoTabPreProdutoLazy) entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
		}
		if (entity instanceof OperacaoTabPreProdutoLazy) {
			writer.writeLong(Segmento.class, ((OperacaoTabPreProdutoLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
	}

	/**
	 * Returns the same fixed literal for every instance.
	 */
	@Override
	public long getSignature() {
		return 1266565501L;
	}

	/**
	 * No parent entity is declared, and the parent field index below stays 0.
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
