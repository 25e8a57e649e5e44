/*
 * Converts HistFaturamento entities to and from a sequential record: four references (produto,
 * parceiro, local, usuario) stored as long ids, then four BigDecimal amounts. write emits the
 * values in that order. On load, read consumes nothing and readOthers consumes the whole record,
 * so readOthers alone must follow write's order exactly. Each reference is handled in one of two
 * ways: a lazy instance keeps only the raw id, while a full instance receives the object returned
 * by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HistFaturamentoLazy;
import com.dorrotec.sim3g.entity.api.model.HistFaturamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class HistFaturamentoMapper implements IMapper {

    /**
     * Builds a full entity that carries only the given key; read and readOthers fill its fields
     * afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HistFaturamento();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; its references are later set as bare ids instead of
     * loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilzy = new HistFaturamentoLazy();
        ilzy.setPK(pk);
        return ilzy;
    }

    /**
     * Reads no data for this entity and leaves the reader untouched, because every value,
     * references included, is consumed in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HistFaturamento entidade = (HistFaturamento)ipk;
        return entidade;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HistFaturamento entidade = (HistFaturamento)ipk;

        // A lazy instance gets the stored id directly; any ILazy passed here must be a
        // HistFaturamentoLazy, or the cast throws ClassCastException.
        if(ipk instanceof ILazy) {
            ((HistFaturamentoLazy) entidade).setProduto(reader.readLong());
        } else {
            entidade.setProduto((Produto)reader.readObject(Produto.class));
        }

        if(ipk instanceof ILazy) {
            ((HistFaturamentoLazy) entidade).setParceiro(reader.readLong());
        } else {
            entidade.setParceiro((Parceiro)reader.readObject(Parceiro.class));
        }

        if(ipk instanceof ILazy) {
            ((HistFaturamentoLazy) entidade).setLocal(reader.readLong());
        } else {
            entidade.setLocal((Local)reader.readObject(Local.class));
        }

        if(ipk instanceof ILazy) {
            ((HistFaturamentoLazy) entidade).setUsuario(reader.readLong());
        } else {
            entidade.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        // The four amounts come after the four references, in the order write stores them;
        // swapping any pair on one side only would put values into the wrong fields.
        entidade.setQtdeMesAtual(reader.readBigDecimal());
        entidade.setQtdeMesAnterior(reader.readBigDecimal());
        entidade.setFatMesAtual(reader.readBigDecimal());
        entidade.setFatMesAnterior(reader.readBigDecimal());

        return entidade;
    }

    public String[] getFields() throws PersistenceException {
        // Names are given in the same order that write stores the values and readOthers reads them
        // back.
        return new String[]{"produto","parceiro","local","usuario","qtdeMesAtual","qtdeMesAnterior","fatMesAtual","fatMesAnterior"};
    }

    public String[] getIndexes() {
        // Identical to getFields, so every stored field, each amount included, appears here as
        // well.
        return new String[]{"produto","parceiro","local","usuario","qtdeMesAtual","qtdeMesAnterior","fatMesAtual","fatMesAnterior"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HistFaturamento entidade = (HistFaturamento)ipk;

        // A lazy instance already holds the id, so it is written without touching any loaded
        // object.
        if(entidade instanceof HistFaturamentoLazy) {
            writer.writeLong(Produto.class, ((HistFaturamentoLazy) entidade).getIdProduto());
        } else {
            // A missing reference is stored as 0; for example a null produto writes 0, while a
            // produto whose getIdProduto returns 42 writes 42.
            writer.writeLong(Produto.class, entidade.getProduto() != null ? entidade.getProduto().getIdProduto() : 0);
        }

        if(entidade instanceof HistFaturamentoLazy) {
            writer.writeLong(Parceiro.class, ((HistFaturamentoLazy) entidade).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entidade.getParceiro() != null ? entidade.getParceiro().getIdParceiro() : 0);
        }

        if(entidade instanceof HistFaturamentoLazy) {
            writer.writeLong(Local.class, ((HistFaturamentoLazy) entidade).getIdLocal());
        } else {
            writer.writeLong(Local.class, entidade.getLocal() != null ? entidade.getLocal().getIdLocal() : 0);
        }

        if(entidade instanceof HistFaturamentoLazy) {
            writer.writeLong(Usuario.class, ((HistFaturamentoLazy) entidade).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entidade.getUsuario() != null ? entidade.getUsuario().getIdUsuario() : 0);
        }

        // The amounts are written after all four ids, at the positions readOthers expects them.
        writer.writeBigDecimal(entidade.getQtdeMesAtual());
        writer.writeBigDecimal(entidade.getQtdeMesAnterior());
        writer.writeBigDecimal(entidade.getFatMesAtual());
        writer.writeBigDecimal(entidade.getFatMesAnterior());
    }

    /**
     * Returns the same constant on every call, independent of the entity's state.
     */
    public long getSignature() {
        return 1844384713L;
    }

    /**
     * Returns null; together with getParentFieldIndex returning 0, no parent entity is declared
     * for this type.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
