/*
 * Converts FinanceiroTitMovimento records to and from the persistence layer's sequential field
 * stream. read takes nothing, so readOthers consumes the whole sequence that write emits. That
 * sequence is the movement type string, a date, six BigDecimal amounts, three more dates, the
 * portador string and finally the FinanceiroTitulo reference as a long id. A
 * FinanceiroTitMovimentoLazy from createLazyInstance keeps that id as is, while a full entity from
 * createInstance gets the FinanceiroTitulo object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FinanceiroTitMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

@SuppressWarnings("all")
public class FinanceiroTitMovimentoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FinanceiroTitMovimento();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FinanceiroTitMovimentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity without reading, leaving every field to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroTitMovimento entity = (FinanceiroTitMovimento) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroTitMovimento entity = (FinanceiroTitMovimento) ipk;
        entity.setSglTipoMovimento(reader.readString());
        entity.setDataMovimento(reader.readDate());
        // The six amounts share one type, as do the three dates below. Their order against write
        // is the only thing pairing values with fields, so a swap would go unnoticed at runtime.
        entity.setValor(reader.readBigDecimal());
        entity.setValorAntecipado(reader.readBigDecimal());
        entity.setValorDesconto(reader.readBigDecimal());
        entity.setValorLiquido(reader.readBigDecimal());
        entity.setValorMulta(reader.readBigDecimal());
        entity.setValorJuros(reader.readBigDecimal());
        entity.setDataPagamento(reader.readDate());
        entity.setDataCreditoMovimento(reader.readDate());
        entity.setDataVencimento(reader.readDate());
        entity.setPortador(reader.readString());
        // An ILazy here must be a FinanceiroTitMovimentoLazy for the cast. It stores the raw long
        // instead of a resolved FinanceiroTitulo.
        if (ipk instanceof ILazy) {
            ((FinanceiroTitMovimentoLazy) entity).setFinanceiroTitulo(reader.readLong());
        } else {
            entity.setFinanceiroTitulo((FinanceiroTitulo) reader.readObject(FinanceiroTitulo.class));
        }
        return entity;
    }

    /**
     * Thirteen names in stream order, all of them handled by readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"sglTipoMovimento", "dataMovimento", "valor", "valorAntecipado", "valorDesconto", "valorLiquido", "valorMulta", "valorJuros", "dataPagamento", "dataCreditoMovimento", "dataVencimento", "portador", "financeiroTitulo"};
    }

    public String[] getIndexes() {
        return new String[]{"sglTipoMovimento", "dataMovimento", "valor", "valorAntecipado", "valorDesconto", "valorLiquido", "valorMulta", "valorJuros", "dataPagamento", "dataCreditoMovimento", "dataVencimento", "portador", "financeiroTitulo"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FinanceiroTitMovimento entity = (FinanceiroTitMovimento) ipk;
        writer.writeString(entity.getSglTipoMovimento());
        writer.writeDate(entity.getDataMovimento());
        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getValorAntecipado());
        writer.writeBigDecimal(entity.getValorDesconto());
        writer.writeBigDecimal(entity.getValorLiquido());
        writer.writeBigDecimal(entity.getValorMulta());
        writer.writeBigDecimal(entity.getValorJuros());
        writer.writeDate(entity.getDataPagamento());
        writer.writeDate(entity.getDataCreditoMovimento());
        writer.writeDate(entity.getDataVencimento());
        writer.writeString(entity.getPortador());
        // A lazy instance writes back the id it holds, without touching the FinanceiroTitulo
        // object.
        if (entity instanceof FinanceiroTitMovimentoLazy) {
            writer.writeLong(FinanceiroTitulo.class, ((FinanceiroTitMovimentoLazy) entity).getIdFinanceiroTitulo());
        } else {
            // A movement with no FinanceiroTitulo is written with id 0, which keeps the final long
            // slot filled.
            writer.writeLong(FinanceiroTitulo.class, (entity.getFinanceiroTitulo() != null) ? entity.getFinanceiroTitulo().getIdFinanceiroTitulo() : 0);
        }
    }

    public long getSignature() {
        return 111499726L;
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
