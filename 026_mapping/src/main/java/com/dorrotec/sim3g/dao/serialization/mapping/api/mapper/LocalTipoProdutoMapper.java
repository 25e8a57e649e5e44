/*
 * Converts LocalTipoProduto entities to and from a stored record that holds only three relation
 * ids: tipoProduto, parceiro and local, in that order. The object from createLazyInstance or
 * createInstance decides whether readOthers keeps bare ids or resolved entities. read consumes
 * nothing, so readOthers reads every field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class LocalTipoProdutoMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTipoProduto();
        ipk.setPK(pk);

        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalTipoProdutoLazy();
        iLazy.setPK(pk);

        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoProduto entity = (LocalTipoProduto) ipk;

        return entity;
    }

    /**
     * Reads tipoProduto, parceiro, then local, the order that write uses. Unlike the other mappers
     * shown, local comes last here.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoProduto entity = (LocalTipoProduto) ipk;

        // A lazy entity stores the id from readLong, and an eager one gets the TipoProduto that
        // the reader resolves.
        if (ipk instanceof ILazy) {
            ((LocalTipoProdutoLazy) entity).setTipoProduto(reader.readLong());
        } else {
            entity.setTipoProduto((TipoProduto) reader.readObject(TipoProduto.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoProdutoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoProdutoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        return entity;
    }

    /**
     * The trailing comma adds no element, so the array holds three names in record order.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"tipoProduto", "parceiro", "local",};
    }

    public String[] getIndexes() {
        return new String[]{"tipoProduto", "parceiro", "local",};
    }

    /**
     * Writes three ids and no flag bytes. A null relation on an eager entity is written as 0, so
     * an entity with only local set writes 0, 0, then the Local's id.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoProduto entity = (LocalTipoProduto) ipk;

        if (entity instanceof LocalTipoProdutoLazy) {
            writer.writeLong(TipoProduto.class, ((LocalTipoProdutoLazy) entity).getIdTipoProduto());
        } else {
            writer.writeLong(TipoProduto.class, (entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0));
        }

        if (entity instanceof LocalTipoProdutoLazy) {
            writer.writeLong(Parceiro.class, ((LocalTipoProdutoLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }

        if (entity instanceof LocalTipoProdutoLazy) {
            writer.writeLong(Local.class, ((LocalTipoProdutoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }

    }

    /**
     * Returns a fixed number that differs from each other mapper shown, and no parent entity is
     * declared.
     */
    public long getSignature() {
        return 878833905;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
