/*
 * Converts MotivoCorteProduto records, which hold an idnAtivo byte and a descricao string, to and
 * from the entity stream. read takes nothing, and readOthers reads both values in the order that
 * write writes them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MotivoCorteProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;

public class MotivoCorteProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MotivoCorteProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MotivoCorteProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * No values are consumed in this first pass; both fields are read in readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MotivoCorteProduto entity = (MotivoCorteProduto) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MotivoCorteProduto entity = (MotivoCorteProduto) ipk;

        // idnAtivo comes before descricao, matching write and the order in getFields.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "descricao"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "descricao"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MotivoCorteProduto entity = (MotivoCorteProduto) ipk;

        // The byte is written before the string, the same order readOthers uses to read them back.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
    }

    /**
     * A fixed constant, returned unchanged and not computed from the fields.
     */
    @Override
    public long getSignature() {
        return 549324998L;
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
