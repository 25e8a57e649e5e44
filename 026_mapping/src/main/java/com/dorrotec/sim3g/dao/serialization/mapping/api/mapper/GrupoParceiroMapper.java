/*
 * Serializes GrupoParceiro, a partner group with a ParceiroGrupoParceiro child list and an
 * optional superior group of the same type. write emits idnAtivo, sglGrupoParceiro, the child
 * list, descricao and the superior's id. read takes the first three, and readOthers takes
 * descricao and the superior in sequence on the same reader. Lazy instances keep the superior as a
 * raw id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;

public class GrupoParceiroMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoParceiro();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoParceiroLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoParceiro entity = (GrupoParceiro) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setSglGrupoParceiro(reader.readString());
        // Here the child list is consumed in read itself, before descricao, because write emits it
        // in third position.
        entity.setParceiroGrupoParceiroList(reader.readOneToManyList(ipk, ParceiroGrupoParceiro.class, "grupoParceiro"));
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoParceiro entity = (GrupoParceiro) ipk;
        entity.setDescricao(reader.readString());
        // A lazy target stores only the superior's id, and any ILazy here must be a
        // GrupoParceiroLazy for the cast. A full entity gets the resolved GrupoParceiro.
        if (ipk instanceof ILazy) {
            ((GrupoParceiroLazy) entity).setGrupoParceiroSuperior(reader.readLong());
        } else {
            entity.setGrupoParceiroSuperior((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{
            "idnAtivo",
            "sglGrupoParceiro",
            "parceiroGrupoParceiroList",
            "descricao",
            "grupoParceiroSuperior"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        // parceiroGrupoParceiroList is the one getFields name left out, so the collection is not
        // indexed.
        String[] indexes = new String[]{
            "idnAtivo",
            "sglGrupoParceiro",
            "descricao",
            "grupoParceiroSuperior"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoParceiro entity = (GrupoParceiro) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getSglGrupoParceiro());
        // The back-reference name must match the one read passes, or the children would not link
        // to this group.
        writer.writeOneToManyList(ipk, entity.getParceiroGrupoParceiroList(), ParceiroGrupoParceiro.class, "grupoParceiro");
        writer.writeString(entity.getDescricao());
        if (entity instanceof GrupoParceiroLazy) {
            // A lazy entity writes its held superior id directly.
            writer.writeLong(GrupoParceiro.class, ((GrupoParceiroLazy) entity).getIdGrupoParceiroSuperior());
        } else {
            // A group without a superior writes 0L, so 0 means no superior when read back.
            writer.writeLong(
                    GrupoParceiro.class, (entity.getGrupoParceiroSuperior()
                            != null ? entity.getGrupoParceiroSuperior().getIdGrupoParceiro() : 0L));
        }
    }

    @Override
    public long getSignature() {
        return 2480867138L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is reported, paired with the 0 from getParentFieldIndex.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
