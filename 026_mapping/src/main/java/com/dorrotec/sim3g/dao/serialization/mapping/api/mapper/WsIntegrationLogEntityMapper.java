/*
 * Reads and writes WsIntegrationLogEntity records through IMapper. The factory methods create a
 * full or lazy instance that holds just the key. readOthers restores the WsIntegrationLog
 * reference, the tabela string and three BigDecimal counts, and write emits them in that same
 * order. Lazy instances carry the WsIntegrationLog key as a long instead of the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsIntegrationLogEntityLazy;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLog;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLogEntity;

public class WsIntegrationLogEntityMapper implements IMapper {

    public WsIntegrationLogEntityMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsIntegrationLogEntity();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsIntegrationLogEntityLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Returns the entity untouched; all field values are read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLogEntity ent = (WsIntegrationLogEntity) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLogEntity ent = (WsIntegrationLogEntity) ipk;
        // The reference comes first, as in write; the lazy branch stores only the long key, while
        // the full branch gets the object from readObject.
        if (ipk instanceof ILazy)
            ((WsIntegrationLogEntityLazy) ent).setWsIntegrationLog(reader.readLong());
        else
            ent.setWsIntegrationLog((WsIntegrationLog) reader.readObject(WsIntegrationLog.class));
        ent.setTabela(reader.readString());
        // The three counts are read in insert, update, delete order; swapping them here or in
        // write alone would silently exchange their values.
        ent.setQuantidadeInsert(reader.readBigDecimal());
        ent.setQuantidadeUpdate(reader.readBigDecimal());
        ent.setQuantidadeDelete(reader.readBigDecimal());
        return ent;
    }

    /**
     * Five names, in the order readOthers and write use; getIndexes lists the same five.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "wsIntegrationLog", "tabela", "quantidadeInsert", 
            "quantidadeUpdate", "quantidadeDelete"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "wsIntegrationLog", "tabela", "quantidadeInsert", 
            "quantidadeUpdate", "quantidadeDelete"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLogEntity ent = (WsIntegrationLogEntity) ipk;
        // On a full entity, a null WsIntegrationLog is written as key 0L; a lazy one writes
        // whatever key it holds.
        if (ent instanceof WsIntegrationLogEntityLazy)
            writer.writeLong(WsIntegrationLog.class, ((WsIntegrationLogEntityLazy) ent).getIdWsIntegrationLog());
        else
            writer.writeLong(WsIntegrationLog.class, ent.getWsIntegrationLog() != null ? ent.getWsIntegrationLog().getIdWsIntegrationLog() : 0L);
        writer.writeString(ent.getTabela());
        writer.writeBigDecimal(ent.getQuantidadeInsert());
        writer.writeBigDecimal(ent.getQuantidadeUpdate());
        writer.writeBigDecimal(ent.getQuantidadeDelete());
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 721740066L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
