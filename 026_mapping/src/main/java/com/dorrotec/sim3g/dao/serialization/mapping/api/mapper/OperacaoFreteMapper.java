/*
 * Converts OperacaoFrete entities to a positional record and back for the persistence layer.
 * createInstance or createLazyInstance supplies a blank full or lazy instance holding only the
 * primary key. read returns it as is, and readOthers fills it in the order write produces: six
 * decimals, two dates, then the Frete and Operacao references. Unlike
 * OperacaoCondiPagamentoMapper, this layout puts the references last, so the slot order is
 * specific to this mapper.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoFreteLazy;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;

public class OperacaoFreteMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new OperacaoFrete();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new OperacaoFreteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoFrete entity = (OperacaoFrete) ipk;
		return entity;
	}

	/**
	 * Scalar slots are read first and the two references last, mirroring write. Swapping any two
	 * reads of the same type would silently misplace data, for example putting valorMaximo into
	 * valorMinimo, since both are decimals.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoFrete entity = (OperacaoFrete) ipk;

		entity.setValor(reader.readBigDecimal());

		entity.setValorMaximo(reader.readBigDecimal());

		entity.setValorMinimo(reader.readBigDecimal());

		entity.setPercentualBaseCalculo(reader.readBigDecimal());

		entity.setKmInicial(reader.readBigDecimal());

		entity.setKmFinal(reader.readBigDecimal());

		entity.setDataInicioVigencia(reader.readDate());

		entity.setDataFimVigencia(reader.readDate());

		// For a lazy instance only the stored Frete id is kept; a full instance gets the Frete
		// resolved by readObject.
		if (ipk instanceof ILazy)
			((OperacaoFreteLazy) entity).setFrete(reader.readLong());
		else
			entity.setFrete((Frete) reader.readObject(Frete.class));

		if (ipk instanceof ILazy)
			((OperacaoFreteLazy) entity).setOperacao(reader.readLong());
		else
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));

		return entity;
	}

	/**
	 * Ten names in write order, with the decimals first and the two references last; getIndexes
	 * repeats the same list.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "valor", "valorMaximo", "valorMinimo", "percentualBaseCalculo", "kmInicial", "kmFinal",
				"dataInicioVigencia", "dataFimVigencia", "frete", "operacao" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "valor", "valorMaximo", "valorMinimo", "percentualBaseCalculo", "kmInicial", "kmFinal",
				"dataInicioVigencia", "dataFimVigencia", "frete", "operacao" };
	}

	/**
	 * Each reference is written as a long tagged with its target class. A full instance with no
	 * Frete or Operacao writes 0 in that slot, so the record length does not depend on which
	 * references are set.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		OperacaoFrete entity = (OperacaoFrete) ipk;

		writer.writeBigDecimal(entity.getValor());

		writer.writeBigDecimal(entity.getValorMaximo());

		writer.writeBigDecimal(entity.getValorMinimo());

		writer.writeBigDecimal(entity.getPercentualBaseCalculo());

		writer.writeBigDecimal(entity.getKmInicial());

		writer.writeBigDecimal(entity.getKmFinal());

		writer.writeDate(entity.getDataInicioVigencia());

		writer.writeDate(entity.getDataFimVigencia());

		if (entity instanceof OperacaoFreteLazy)
			writer.writeLong(Frete.class, ((OperacaoFreteLazy) entity).getIdFrete());
		else
			writer.writeLong(Frete.class, entity.getFrete() != null ? entity.getFrete().getIdFrete() : 0);

		if (entity instanceof OperacaoFreteLazy)
			writer.writeLong(Operacao.class, ((OperacaoFreteLazy) entity).getIdOperacao());
		else
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);

	}

	@Override
	public long getSignature() {
		return 4140205564L;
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
