/*
 * Maps Produtividade entities, which refer to another Produtividade through idProdSuperior, to and
 * from the entity reader and writer. write puts the superior's id first, then descricao as a
 * string and the two byte fields idnProdutividade and idnRelatorio. read consumes the id and
 * readOthers the remaining three values in that order. A lazy instance keeps the superior as a
 * bare id, while a full one receives a Produtividade object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutividadeLazy;
import com.dorrotec.sim3g.entity.api.model.Produtividade;

public class ProdutividadeMapper implements IMapper {

    /**
     * Full entity with only the key set.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Produtividade();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy entity keyed by pk, holding the superior reference as an id.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutividadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads the superior reference, which is the first slot write emits.
        Produtividade entity = (Produtividade) ipk;
        if (ipk instanceof ILazy) {
            ((ProdutividadeLazy) entity).setIdProdSuperior(reader.readLong());
        } else {
            entity.setIdProdSuperior((Produtividade) reader.readObject(Produtividade.class));
        }
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Produtividade entity = (Produtividade) ipk;
        // Reads descricao, then idnProdutividade, then idnRelatorio, so the order must match
        // write; the last two are read with readByte, just as they are written with writeByte.
        entity.setDescricao(reader.readString());
        entity.setIdnProdutividade(reader.readByte());
        entity.setIdnRelatorio(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"idProdSuperior", "descricao", "idnProdutividade", "idnRelatorio"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"idProdSuperior", "descricao", "idnProdutividade", "idnRelatorio"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Produtividade entity = (Produtividade) ipk;
        // A lazy entity writes the id returned by getIdIdProdSuperior; a full entity writes the
        // superior's getIdProdutividade, or 0L when it has no superior, so a root Produtividade
        // stores 0 in this slot.
        if (entity instanceof ProdutividadeLazy) {
            writer.writeLong(Produtividade.class, ((ProdutividadeLazy) entity).getIdIdProdSuperior());
        } else {
            writer.writeLong(Produtividade.class, (entity.getIdProdSuperior() != null ? entity.getIdProdSuperior().getIdProdutividade() : 0L));
        }
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnProdutividade());
        writer.writeByte(entity.getIdnRelatorio());
    }

    @Override
    public long getSignature() {
        // Constant signature returned unchanged.
        return 1901565107L;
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
