/*
 * Maps the TipoPedidoTabelaPreco link entity, which stores a TipoPedido reference and a
 * TabelaPreco reference. read consumes nothing. readOthers reads the two references in order,
 * storing ids on a lazy instance or resolved objects on a full one. write emits the same two ids
 * in the same order, each tagged with its referenced class, and uses 0 when a full entity lacks a
 * reference. getFields and getIndexes give the two names in stream order, which all three methods
 * must keep.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedidoTabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;

/**
 * The class implements the raw IMapper type and keeps no state.
 */
@SuppressWarnings({"unused", "rawtypes"})
public class TipoPedidoTabelaPrecoMapper implements IMapper {

    // Sets only the key; both references are filled by readOthers.
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoPedidoTabelaPreco();
        ipk.setPK(pk);
        return ipk;
    }

    // Builds the lazy variant. readOthers recognises it via ILazy and stores ids instead of
    // objects.
    public ILazy createLazyInstance(long pk)
    {
		ILazy iLazy = new TipoPedidoTabelaPrecoLazy();
		iLazy.setPK(pk);
		return iLazy;
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The entity is returned unchanged, because both references are read in readOthers.
        TipoPedidoTabelaPreco entity = (TipoPedidoTabelaPreco)ipk;


        return entity; 
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        TipoPedidoTabelaPreco entity = (TipoPedidoTabelaPreco)ipk;

        // The lazy branch stores the raw id from readLong. The full branch stores the TipoPedido
        // from readObject. The check is on ILazy, and the cast is to TipoPedidoTabelaPrecoLazy.
        if (ipk instanceof ILazy)
            ((TipoPedidoTabelaPrecoLazy)entity).setTipoPedido(reader.readLong());
        else
            entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        // TabelaPreco is read second, matching its position in write.
        if (ipk instanceof ILazy)
            ((TipoPedidoTabelaPrecoLazy)entity).setTabelaPreco(reader.readLong());
        else
            entity.setTabelaPreco((TabelaPreco)reader.readObject(TabelaPreco.class));

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public String[] getFields() throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // Stream order: tipoPedido, then tabelaPreco.
        return new String[]{"tipoPedido", "tabelaPreco"};
    }

    //-------------------------------------------------------------------------------
    public String[] getIndexes()
    //-------------------------------------------------------------------------------
    {
        return new String[]{"tipoPedido", "tabelaPreco"};
    }

    //-------------------------------------------------------------------------------
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // 0 is written for a null reference on a full entity. For example, a full entity with
        // getTabelaPreco() returning null writes 0 as its second value.
        long defaultId = 0;
        TipoPedidoTabelaPreco entity = (TipoPedidoTabelaPreco)ipk;

        // A lazy instance writes its held id without touching a related object. A full one reads
        // the id from its TipoPedido.
        if (entity instanceof TipoPedidoTabelaPrecoLazy)
            writer.writeLong(TipoPedido.class, ((TipoPedidoTabelaPrecoLazy)entity).getIdTipoPedido());
        else
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : defaultId));
        // TabelaPreco is second, following the same rule: lazy id, object id, or 0 for null.
        if (entity instanceof TipoPedidoTabelaPrecoLazy)
            writer.writeLong(TabelaPreco.class, ((TipoPedidoTabelaPrecoLazy)entity).getIdTabelaPreco());
        else
            writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : defaultId));

    }

    //-------------------------------------------------------------------------------
    public long getSignature()
    //-------------------------------------------------------------------------------
    {
        // Fixed constant returned as is; nothing here derives it from the field list.
        return 196033724L;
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
