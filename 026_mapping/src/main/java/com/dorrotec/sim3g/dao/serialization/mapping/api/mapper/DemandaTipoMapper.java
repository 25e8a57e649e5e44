/*
 * Serializes a DemandaTipo, which has no single-object references, so lazy and full instances are
 * read and written the same way. read fills the first group (sglDemandaTipo, idnSistema, idnAtivo)
 * and readOthers fills the rest (descricao, observacao and the DemandaConfig list). write emits
 * all six fields in that combined order, which matches getFields. createInstance and
 * createLazyInstance differ only in the class they create before setting the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaTipoLazy;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;

public class DemandaTipoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new DemandaTipo();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DemandaTipoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaTipo entity = (DemandaTipo) ipk;

        // Reads must follow the write order exactly: a string, then two bytes.
        entity.setSglDemandaTipo(reader.readString());

        entity.setIdnSistema(reader.readByte());

        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaTipo entity = (DemandaTipo) ipk;

        entity.setDescricao(reader.readString());

        entity.setObservacao(reader.readString());

        // The DemandaConfig children are found through their demandaTipo field, with ipk as the
        // owner, and write passes the same class and field name, so both sides stay paired.
        entity.setDemandaConfigList(reader.readOneToManyList(ipk, DemandaConfig.class, "demandaTipo"));

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "sglDemandaTipo", "idnSistema", "idnAtivo", "descricao", "observacao", "demandaConfigList" };
    }

    public String[] getIndexes()
    {
        // The one-to-many list is left out, so only the five plain fields are indexed, while
        // getFields still has six entries.
        return new String[] { "sglDemandaTipo", "idnSistema", "idnAtivo", "descricao", "observacao" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaTipo entity = (DemandaTipo) ipk;

        writer.writeString(entity.getSglDemandaTipo());

        writer.writeByte(entity.getIdnSistema());

        writer.writeByte(entity.getIdnAtivo());

        writer.writeString(entity.getDescricao());

        writer.writeString(entity.getObservacao());

        writer.writeOneToManyList(ipk, entity.getDemandaConfigList(), DemandaConfig.class, "demandaTipo");
    }

    public long getSignature()
    {
        return 391938980l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }

}
