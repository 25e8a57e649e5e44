/*
 * Maps ProdutividadeMetrica entities, which have no references, only a descricao string and a long
 * ordem. write emits descricao and then ordem, read consumes nothing, and readOthers reads the two
 * values back in the same order. Lazy and full instances are read and written the same way here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutividadeMetricaLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;

public class ProdutividadeMetricaMapper implements IMapper {

    /**
     * Full entity keyed by pk; readOthers fills its fields.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutividadeMetrica();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant keyed by pk; because this entity has no references, no field is read as an id.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutividadeMetricaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // With no reference slots, the first pass reads nothing.
        ProdutividadeMetrica entity = (ProdutividadeMetrica) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutividadeMetrica entity = (ProdutividadeMetrica) ipk;
        // The string comes first and the long second, mirroring write; reversing the order would
        // misread both values.
        entity.setDescricao(reader.readString());
        entity.setOrdem(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "ordem"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"descricao", "ordem"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutividadeMetrica entity = (ProdutividadeMetrica) ipk;
        // Written values: descricao as a string, then ordem as a long without a class tag, since
        // ordem is not a reference.
        writer.writeString(entity.getDescricao());
        writer.writeLong(entity.getOrdem());
    }

    @Override
    public long getSignature() {
        // Constant signature for this mapper.
        return 2872840180L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity, and index 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
