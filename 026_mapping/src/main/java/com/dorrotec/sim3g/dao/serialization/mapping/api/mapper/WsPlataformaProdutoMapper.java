/*
 * Serializes WsPlataformaProduto, a record made only of two references: WsProduto first, then
 * WsPlataforma. readOthers and write handle them in that order. A lazy instance from
 * createLazyInstance keeps both references as long keys. A full instance from createInstance
 * receives the objects that the reader resolves.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsPlataformaProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.WsPlataforma;
import com.dorrotec.sim3g.entity.api.model.WsPlataformaProduto;
import com.dorrotec.sim3g.entity.api.model.WsProduto;

public class WsPlataformaProdutoMapper implements IMapper {

    public WsPlataformaProdutoMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsPlataformaProduto();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsPlataformaProdutoLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing and returns the entity as is; both references are filled in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPlataformaProduto ent = (WsPlataformaProduto) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPlataformaProduto ent = (WsPlataformaProduto) ipk;
        // Lazy entities store the WsProduto key as a long, while full ones get the object through
        // readObject.
        if (ipk instanceof ILazy)
            ((WsPlataformaProdutoLazy) ent).setWsProduto(reader.readLong());
        else
            ent.setWsProduto((WsProduto) reader.readObject(WsProduto.class));
        // The second reference follows the same lazy or full split, for WsPlataforma.
        if (ipk instanceof ILazy)
            ((WsPlataformaProdutoLazy) ent).setWsPlataforma(reader.readLong());
        else
            ent.setWsPlataforma((WsPlataforma) reader.readObject(WsPlataforma.class));
        return ent;
    }

    /**
     * Two names in stream order; getIndexes lists the same pair.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "wsProduto", "wsPlataforma"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "wsProduto", "wsPlataforma"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsPlataformaProduto ent = (WsPlataformaProduto) ipk;
        // On a full entity, a null reference writes 0L. For example, a WsProduto with key 7 and no
        // WsPlataforma writes 7 and then 0.
        if (ent instanceof WsPlataformaProdutoLazy)
            writer.writeLong(WsProduto.class, ((WsPlataformaProdutoLazy) ent).getIdWsProduto());
        else
            writer.writeLong(WsProduto.class, ent.getWsProduto() != null ? ent.getWsProduto().getIdWsProduto() : 0L);
        if (ent instanceof WsPlataformaProdutoLazy)
            writer.writeLong(WsPlataforma.class, ((WsPlataformaProdutoLazy) ent).getIdWsPlataforma());
        else
            writer.writeLong(WsPlataforma.class, ent.getWsPlataforma() != null ? ent.getWsPlataforma().getIdWsPlataforma() : 0L);
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 3642237466L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
