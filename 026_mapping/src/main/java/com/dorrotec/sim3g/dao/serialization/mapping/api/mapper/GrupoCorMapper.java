/*
 * Serializes GrupoCor, which has three scalar fields and no references. write emits idnAtivo,
 * descricao and codigo; read takes idnAtivo and readOthers the two strings that follow. Values are
 * consumed by position, so reordering the writes without changing both read methods would shift
 * every later value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoCorLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;

public class GrupoCorMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoCor();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoCorLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCor entity = (GrupoCor) ipk;
        // Only the first stream value is read here, which leaves the reader at descricao for
        // readOthers.
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCor entity = (GrupoCor) ipk;
        // descricao precedes codigo because write emits them in that order.
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Identical to getIndexes, and both follow stream order.
        String[] fields = new String[]{
            "idnAtivo",
            "descricao",
            "codigo"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        String[] indexes = new String[]{
            "idnAtivo",
            "descricao",
            "codigo"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoCor entity = (GrupoCor) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
    }

    @Override
    public long getSignature() {
        // Constant returned unchanged, not computed from the fields.
        return 3791556970L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is reported; the 0 from getParentFieldIndex accompanies this null.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
