/*
 * Maps SugestaoClassifiParc entities, which join a SugestaoVenda to a ClassificacaoParceiro, to
 * and from a positional record of two long identifiers. The factory methods set only the key, read
 * passes the object through untouched, and readOthers fills both references. For a lazy instance
 * readOthers stores the bare ids; otherwise it stores objects obtained from readObject. write
 * mirrors that order, emitting each reference as its id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoClassifiParcLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoClassifiParcMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new SugestaoClassifiParc();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SugestaoClassifiParcLazy();

        obj.setPK(identifier);

        return obj;
    }

    /**
     * Consumes nothing; both references are read in readOthers, which must run for the object to
     * be populated.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (SugestaoClassifiParc) ipk;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoClassifiParc obj = (SugestaoClassifiParc) ipk;

        boolean forcedLoad = false;
        // With forcedLoad hard-wired to false, this is simply whether ipk is an ILazy.
        boolean reference = !forcedLoad && ipk instanceof ILazy;

        if (reference) {
            ((SugestaoClassifiParcLazy) obj).setSugestaoVenda(reader.readLong());
        } else {
            obj.setSugestaoVenda((SugestaoVenda) reader.readObject(SugestaoVenda.class));
        }

        // The ClassificacaoParceiro slot comes second in the record, after SugestaoVenda, matching
        // the second writeLong in write.
        if (reference) {
            ((SugestaoClassifiParcLazy) obj).setClassificacaoParceiro(reader.readLong());
        } else {
            obj.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
        }

        return obj;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"sugestaoVenda", "classificacaoParceiro"};
    }

    /**
     * The same names as getFields in the same order, so both references are also named as indexes.
     */
    public String[] getIndexes() {
        return new String[]{"sugestaoVenda", "classificacaoParceiro"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoClassifiParc obj = (SugestaoClassifiParc) ipk;

        // A lazy instance writes the id it already holds, so writing it needs no loaded
        // SugestaoVenda.
        if (ipk instanceof SugestaoClassifiParcLazy) {
            writer.writeLong(SugestaoVenda.class, ((SugestaoClassifiParcLazy) obj).getIdSugestaoVenda());
        } else {
            writer.writeLong(SugestaoVenda.class, obj.getSugestaoVenda() != null ? obj.getSugestaoVenda().getIdSugestaoVenda() : 0L);
        }

        if (ipk instanceof SugestaoClassifiParcLazy) {
            writer.writeLong(ClassificacaoParceiro.class, ((SugestaoClassifiParcLazy) obj).getIdClassificacaoParceiro());
        } else {
            // A null ClassificacaoParceiro becomes 0L, keeping the slot present so the record
            // length never varies.
            writer.writeLong(ClassificacaoParceiro.class, obj.getClassificacaoParceiro() != null ? obj.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0L);
        }
    }

    public long getSignature() {
        return 3973747228L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
