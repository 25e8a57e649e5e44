/*
 * Converts CondPagtoGrupoCondPagto records, which link a GrupoCondPagto to a CondicaoPagamento, to
 * and from the entity stream. read consumes nothing, so readOthers reads both references and
 * codigoERP in the order that write emits them. Lazy instances from createLazyInstance keep each
 * reference as a long id, while full instances get the referenced entities from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CondPagtoGrupoCondPagtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;

public class CondPagtoGrupoCondPagtoMapper implements IMapper{

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CondPagtoGrupoCondPagto();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CondPagtoGrupoCondPagtoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance unchanged without touching the reader.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        CondPagtoGrupoCondPagto entity = (CondPagtoGrupoCondPagto)ipk;
        return entity;
    }

    /**
     * GrupoCondPagto comes first, then CondicaoPagamento, then codigoERP; swapping the two
     * reference reads would attach each id to the wrong relation. The ILazy branch assumes a
     * CondPagtoGrupoCondPagtoLazy.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        CondPagtoGrupoCondPagto entity = (CondPagtoGrupoCondPagto)ipk;
        if (ipk instanceof ILazy) {
            ((CondPagtoGrupoCondPagtoLazy)entity).setGrupoCondPagto(reader.readLong());
        } else {
            entity.setGrupoCondPagto((GrupoCondPagto)reader.readObject(GrupoCondPagto.class));
        }

        if (ipk instanceof ILazy) {
            ((CondPagtoGrupoCondPagtoLazy)entity).setCondicaoPagamento(reader.readLong());
        } else {
            entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
        }

        entity.setCodigoERP(reader.readString());
        return entity;
    }

    /**
     * Names follow the stream order, and getIndexes returns the same three.
     */
    public String[] getFields()throws PersistenceException{
        return new String[]{"grupoCondPagto","condicaoPagamento","codigoERP"};
    }

    public String[] getIndexes(){
        return new String[]{"grupoCondPagto","condicaoPagamento","codigoERP"};
    }

    /**
     * Each reference is written as an id tagged with its class: the stored id of a lazy instance,
     * otherwise the referenced object's id, or 0 for null. For example, a link with a
     * CondicaoPagamento but no GrupoCondPagto writes 0 and then the condition's id.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException{
        long l = 0;
        CondPagtoGrupoCondPagto entity = (CondPagtoGrupoCondPagto)ipk;
        if (entity instanceof CondPagtoGrupoCondPagtoLazy) {
            writer.writeLong(GrupoCondPagto.class,((CondPagtoGrupoCondPagtoLazy)entity).getIdGrupoCondPagto());
        } else {
            writer.writeLong(GrupoCondPagto.class, (entity.getGrupoCondPagto() != null ? entity.getGrupoCondPagto().getIdGrupoCondPagto() : 0));
        }
        if (entity instanceof CondPagtoGrupoCondPagtoLazy) {
            writer.writeLong(CondicaoPagamento.class,((CondPagtoGrupoCondPagtoLazy)entity).getIdCondicaoPagamento());
        } else {
            // l is zero, the same fallback as the literal 0 used for GrupoCondPagto.
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : l));
        }
        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature(){
        return 4079439650L;
    }

    public Class getParentEntity(){
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }
}
