/*
 * Converts OperacaoCondiPagamento entities to a positional record and back for the persistence
 * layer. createInstance or createLazyInstance first builds an empty full or lazy instance holding
 * only the primary key. read hands that instance back untouched, and readOthers then fills the
 * remaining fields in exactly the order write emits them: the Operacao and CondicaoPagamento
 * references, four decimals, then two dates. A lazy instance keeps each reference as a raw id,
 * while a full instance receives resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoCondiPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

public class OperacaoCondiPagamentoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new OperacaoCondiPagamento();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new OperacaoCondiPagamentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing from the reader, so the stream position is unchanged here; all field data
	 * is pulled later in readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoCondiPagamento entity = (OperacaoCondiPagamento) ipk;
		return entity;
	}

	/**
	 * Each read must consume the same slot that the matching step in write produced, because
	 * values are matched by position only. Reordering these reads against write would shift every
	 * later field into the wrong setter.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoCondiPagamento entity = (OperacaoCondiPagamento) ipk;

		// A lazy target stores only the long id, so no related entity is loaded; otherwise
		// readObject resolves a full Operacao.
		if (ipk instanceof ILazy)
			((OperacaoCondiPagamentoLazy) entity).setOperacao(reader.readLong());
		else
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));

		if (ipk instanceof ILazy)
			((OperacaoCondiPagamentoLazy) entity).setCondicaoPagamento(reader.readLong());
		else
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));

		entity.setValor(reader.readBigDecimal());

		entity.setPercentualBaseCalculo(reader.readBigDecimal());

		entity.setValorMinimo(reader.readBigDecimal());

		entity.setValorMaximo(reader.readBigDecimal());

		entity.setDataInicioVigencia(reader.readDate());

		entity.setDataFimVigencia(reader.readDate());

		return entity;
	}

	/**
	 * Names follow the same order as the write and readOthers slots, and getIndexes returns an
	 * identical list; each call builds a new array.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "operacao", "condicaoPagamento", "valor", "percentualBaseCalculo", "valorMinimo",
				"valorMaximo", "dataInicioVigencia", "dataFimVigencia" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "operacao", "condicaoPagamento", "valor", "percentualBaseCalculo", "valorMinimo",
				"valorMaximo", "dataInicioVigencia", "dataFimVigencia" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// A full instance with a null reference writes id 0, so the slot is always present and the
		// record length stays fixed. For example, an entity with no CondicaoPagamento still yields
		// a 0 in the second slot.
		OperacaoCondiPagamento entity = (OperacaoCondiPagamento) ipk;

		if (entity instanceof OperacaoCondiPagamentoLazy)
			writer.writeLong(Operacao.class, ((OperacaoCondiPagamentoLazy) entity).getIdOperacao());
		else
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);

		if (entity instanceof OperacaoCondiPagamentoLazy)
			writer.writeLong(CondicaoPagamento.class,
					((OperacaoCondiPagamentoLazy) entity).getIdCondicaoPagamento());
		else
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null
					? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);

		writer.writeBigDecimal(entity.getValor());

		writer.writeBigDecimal(entity.getPercentualBaseCalculo());

		writer.writeBigDecimal(entity.getValorMinimo());

		writer.writeBigDecimal(entity.getValorMaximo());

		writer.writeDate(entity.getDataInicioVigencia());

		writer.writeDate(entity.getDataFimVigencia());

	}

	@Override
	public long getSignature() {
		return 4118188208L;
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
