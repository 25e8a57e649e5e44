/*
 * Converts OperacaoTabelaPreco entities to and from a positional stream of ten scalar fields,
 * followed by the tabelaPreco and operacao ids. The layout resembles OperacaoTabPreProdutoMapper,
 * but it adds a descricao string right after codigo and has no segmento relation. readOthers
 * consumes the slots in exactly the order write produces them. Whether relations come back as ids
 * or as objects depends on whether the target came from createLazyInstance or createInstance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoTabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * Reads and writes {@link OperacaoTabelaPreco} entities in the serialized storage format.
 * Lazy instances store only the ids of their related entities.
 */
public class OperacaoTabelaPrecoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(final long pk) {
		final IPrimaryKey ipk = new OperacaoTabelaPreco();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new OperacaoTabelaPrecoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts and returns the same instance; readOthers does all the reading.
	 */
	@Override
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabelaPreco entity = (OperacaoTabelaPreco) ipk;
		return entity;
	}

	/**
	 * The order mirrors write: two dates, four decimals, the codigo and descricao strings, two
	 * decimals, then the two relations. Adding a field means editing write, getFields and
	 * getIndexes in the same way.
	 */
	@Override
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabelaPreco entity = (OperacaoTabelaPreco) ipk;
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setPercentualBaseCalculo(reader.readBigDecimal());
		entity.setValorMinimo(reader.readBigDecimal());
		entity.setValorMaximo(reader.readBigDecimal());
		entity.setValor(reader.readBigDecimal());
		entity.setCodigo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setQuantidadeMinima(reader.readBigDecimal());
		entity.setQuantidadeMaxima(reader.readBigDecimal());
		// Lazy targets get the raw id through readLong and a cast to OperacaoTabelaPrecoLazy;
		// other targets get the resolved TabelaPreco.
		if (ipk instanceof ILazy) {
			((OperacaoTabelaPrecoLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoTabelaPrecoLazy) entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));
		}
		return entity;
	}

	/**
	 * Twelve names matching the serialized order; getIndexes returns the same list.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"dataInicioVigencia","dataFimVigencia","percentualBaseCalculo","valorMinimo","valorMaximo","valor","codigo","descricao","quantidadeMinima","quantidadeMaxima","tabelaPreco","operacao"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"dataInicioVigencia","dataFimVigencia","percentualBaseCalculo","valorMinimo","valorMaximo","valor","codigo","descricao","quantidadeMinima","quantidadeMaxima","tabelaPreco","operacao"};
	}

	@Override
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoTabelaPreco entity = (OperacaoTabelaPreco) ipk;
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getPercentualBaseCalculo());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getDescricao());
		writer.writeBigDecimal(entity.getQuantidadeMinima());
		writer.writeBigDecimal(entity.getQuantidadeMaxima());
		// A lazy entity writes its stored id. Otherwise a null tabelaPreco is written as 0, so an
		// unlinked entity stores 0 here.
		if (entity instanceof OperacaoTabelaPrecoLazy) {
			writer.writeLong(TabelaPreco.class, ((OperacaoTabelaPrecoLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		}
		if (entity instanceof OperacaoTabelaPrecoLazy) {
			writer.writeLong(Operacao.class, ((OperacaoTabelaPrecoLazy) entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
		}
	}

	/**
	 * Returns a fixed literal constant.
	 */
	@Override
	public long getSignature() {
		return 2070165937L;
	}

	/**
	 * No parent entity is declared; this null pairs with the index 0 below.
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
