/*
 * Maps SugestaoGrupoParceiro entities, a link between a SugestaoVenda and a GrupoParceiro, to and
 * from a positional record of two long identifiers. After createInstance or createLazyInstance
 * sets the key, read returns the object as is and readOthers fills the two references. Lazy
 * instances receive raw ids; full instances receive objects from readObject. write emits the ids
 * in the same order, with 0L standing for an absent reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoGrupoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoGrupoParceiroMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new SugestaoGrupoParceiro();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SugestaoGrupoParceiroLazy();

        obj.setPK(identifier);

        return obj;
    }

    /**
     * Consumes nothing from the reader; field reading happens only in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (SugestaoGrupoParceiro) ipk;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoGrupoParceiro obj = (SugestaoGrupoParceiro) ipk;

        boolean forcedLoad = false;
        // reference is true exactly for ILazy instances, because forcedLoad never becomes true
        // here.
        boolean reference = !forcedLoad && ipk instanceof ILazy;

        // For a lazy instance the stored long is kept as an id, which leaves the SugestaoVenda
        // unloaded.
        if (reference) {
            ((SugestaoGrupoParceiroLazy) obj).setSugestaoVenda(reader.readLong());
        } else {
            obj.setSugestaoVenda((SugestaoVenda) reader.readObject(SugestaoVenda.class));
        }

        if (reference) {
            ((SugestaoGrupoParceiroLazy) obj).setGrupoParceiro(reader.readLong());
        } else {
            obj.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }

        return obj;
    }

    /**
     * Lists the record layout in order, SugestaoVenda then GrupoParceiro; getIndexes repeats it.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"sugestaoVenda", "grupoParceiro"};
    }

    public String[] getIndexes() {
        return new String[]{"sugestaoVenda", "grupoParceiro"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoGrupoParceiro obj = (SugestaoGrupoParceiro) ipk;

        // The lazy check here uses the concrete SugestaoGrupoParceiroLazy type, whereas readOthers
        // tests for ILazy.
        if (ipk instanceof SugestaoGrupoParceiroLazy) {
            writer.writeLong(SugestaoVenda.class, ((SugestaoGrupoParceiroLazy) obj).getIdSugestaoVenda());
        } else {
            writer.writeLong(SugestaoVenda.class, obj.getSugestaoVenda() != null ? obj.getSugestaoVenda().getIdSugestaoVenda() : 0L);
        }

        if (ipk instanceof SugestaoGrupoParceiroLazy) {
            writer.writeLong(GrupoParceiro.class, ((SugestaoGrupoParceiroLazy) obj).getIdGrupoParceiro());
        } else {
            // With no GrupoParceiro set, 0L is written so the record keeps both slots.
            writer.writeLong(GrupoParceiro.class, obj.getGrupoParceiro() != null ? obj.getGrupoParceiro().getIdGrupoParceiro() : 0L);
        }
    }

    public long getSignature() {
        return 3798720584L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
