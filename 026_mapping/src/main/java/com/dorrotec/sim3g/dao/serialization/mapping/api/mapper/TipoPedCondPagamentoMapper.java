/*
 * Maps the TipoPedCondPagamento link entity, which stores only two references: a TipoPedido and a
 * CondicaoPagamento. read consumes nothing. readOthers reads both references in order, keeping
 * bare ids on a lazy instance and resolved objects on a full one. write emits the two ids in the
 * same order, each tagged with the referenced class, and writes 0 for a missing reference.
 * getFields and getIndexes list the two names in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedCondPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

/**
 * The class implements the raw IMapper type and keeps no state between calls.
 */
@SuppressWarnings({"unused", "rawtypes"})
public class TipoPedCondPagamentoMapper implements IMapper {

    // Sets only the key; both references stay unset until readOthers runs.
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoPedCondPagamento();
        ipk.setPK(pk);
        return ipk;
    }

    // Builds the lazy variant. readOthers recognises it as ILazy and stores ids on it instead of
    // loading the related objects.
    public ILazy createLazyInstance(long pk)
    {
		ILazy iLazy = new TipoPedCondPagamentoLazy();
		iLazy.setPK(pk);
		return iLazy;
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The entity is returned unchanged, because every stored value of this type is consumed in
        // readOthers.
        TipoPedCondPagamento entity = (TipoPedCondPagamento)ipk;


        return entity; 
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        TipoPedCondPagamento entity = (TipoPedCondPagamento)ipk;

        // For a lazy instance the raw id from readLong is stored through the lazy class's setter.
        // Otherwise a TipoPedido comes back from readObject. The test is on ILazy, but the cast is
        // to TipoPedCondPagamentoLazy.
        if (ipk instanceof ILazy)
            ((TipoPedCondPagamentoLazy)entity).setTipoPedido(reader.readLong());
        else
            entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        // The CondicaoPagamento reference is read second, matching its position in write.
        if (ipk instanceof ILazy)
            ((TipoPedCondPagamentoLazy)entity).setCondicaoPagamento(reader.readLong());
        else
            entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public String[] getFields() throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // Stream order: tipoPedido first, then condicaoPagamento.
        return new String[]{"tipoPedido", "condicaoPagamento"};
    }

    //-------------------------------------------------------------------------------
    public String[] getIndexes()
    //-------------------------------------------------------------------------------
    {
        return new String[]{"tipoPedido", "condicaoPagamento"};
    }

    //-------------------------------------------------------------------------------
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // 0 stands in for any reference that is null on a full entity. For example, if
        // getCondicaoPagamento() returns null, the second value written is 0.
        long defaultId = 0;
        TipoPedCondPagamento entity = (TipoPedCondPagamento)ipk;

        // A lazy instance writes the id it already holds, so no related object is needed. A full
        // one takes the id from its TipoPedido object.
        if (entity instanceof TipoPedCondPagamentoLazy)
            writer.writeLong(TipoPedido.class, ((TipoPedCondPagamentoLazy)entity).getIdTipoPedido());
        else
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : defaultId));
        // The second value, for CondicaoPagamento, follows the same rule: lazy id or object id,
        // with 0 for null.
        if (entity instanceof TipoPedCondPagamentoLazy)
            writer.writeLong(CondicaoPagamento.class, ((TipoPedCondPagamentoLazy)entity).getIdCondicaoPagamento());
        else
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : defaultId));

    }

    //-------------------------------------------------------------------------------
    public long getSignature()
    //-------------------------------------------------------------------------------
    {
        // Fixed constant returned as is; nothing here derives it from the field list.
        return 685401557L;
    }

    //-------------------------------------------------------------------------------
    public Class getParentEntity()
    //-------------------------------------------------------------------------------
    {
        // No parent entity is declared; getParentFieldIndex returns 0 alongside this null.
        return null;
    }

    //-------------------------------------------------------------------------------
    public int getParentFieldIndex()
    //-------------------------------------------------------------------------------
    {
        return 0;
    }

}
