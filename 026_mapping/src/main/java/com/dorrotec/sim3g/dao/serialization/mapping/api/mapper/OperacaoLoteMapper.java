/*
 * Serializes an OperacaoLote as a field stream. read takes the three decimal values, readOthers
 * takes the two references and the two validity dates, and write emits all seven in that combined
 * order. References travel as long ids. A lazy instance keeps just the id; an eager one gets the
 * full Lote or Operacao from readObject, and when the reference is null write stores 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoLoteLazy;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;

public class OperacaoLoteMapper implements IMapper {
    public OperacaoLoteMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new OperacaoLote();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new OperacaoLoteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes the first three values that write emits; readOthers assumes the stream is already
     * past them.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLote entity = (OperacaoLote)ipk;
        entity.setValor(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        return entity;
    }

    /**
     * Continues from where read stopped: lote, then operacao, then the start and end dates.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLote entity = (OperacaoLote)ipk;
        if (ipk instanceof ILazy) {
            ((OperacaoLoteLazy)entity).setLote(reader.readLong());
        } else {
            // The eager path loads the full Lote; the lazy branch above stores only the long id.
            entity.setLote((Lote)reader.readObject(Lote.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLoteLazy)entity).setOperacao(reader.readLong());
        } else {
            entity.setOperacao((Operacao)reader.readObject(Operacao.class));
        }

        entity.setDataInicioVigencia(reader.readDate());
        entity.setDataFimVigencia(reader.readDate());
        return entity;
    }

    /**
     * Its order is read's three fields followed by readOthers' four, the same order that write
     * uses.
     */
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{"valor", "valorMinimo", "valorMaximo", "lote", "operacao", "dataInicioVigencia", "dataFimVigencia"};
        return fields;
    }

    public String[] getIndexes() {
        String[] indexes = new String[]{"valor", "valorMinimo", "valorMaximo", "lote", "operacao", "dataInicioVigencia", "dataFimVigencia"};
        return indexes;
    }

    /**
     * Writes in the order read and then readOthers consume, so the two readers together must cover
     * exactly these seven values.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLote entity = (OperacaoLote)ipk;
        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        if (entity instanceof OperacaoLoteLazy) {
            writer.writeLong(Lote.class, ((OperacaoLoteLazy)entity).getIdLote());
        } else {
            // A missing Lote is written as id 0L.
            writer.writeLong(Lote.class, entity.getLote() != null ? entity.getLote().getIdLote() : 0L);
        }

        if (entity instanceof OperacaoLoteLazy) {
            writer.writeLong(Operacao.class, ((OperacaoLoteLazy)entity).getIdOperacao());
        } else {
            writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0L);
        }

        writer.writeDate(entity.getDataInicioVigencia());
        writer.writeDate(entity.getDataFimVigencia());
    }

    /**
     * A fixed number specific to this mapper, different from those of the other mappers here.
     */
    public long getSignature() {
        return 1854579574L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
