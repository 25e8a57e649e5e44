/*
 * Maps the TipoPedidoGrupoProduto link entity, which stores one TipoPedido and one GrupoProduto
 * reference. read leaves the stream untouched. readOthers reads both references in order, as bare
 * ids on a lazy instance or as resolved objects otherwise. write emits the matching two ids, each
 * tagged with the referenced class, with 0 when a full entity's reference is null. The field and
 * index lists name the two references in that order, and that order must stay aligned across all
 * three methods.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedidoGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;

/**
 * The class implements the raw IMapper type and holds no state.
 */
@SuppressWarnings({"unused", "rawtypes"})
public class TipoPedidoGrupoProdutoMapper implements IMapper {

    // Only the key is set; both references are filled later by readOthers.
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoPedidoGrupoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    // Builds the lazy variant. readOthers detects it through ILazy and keeps ids rather than
    // objects.
    public ILazy createLazyInstance(long pk)
    {
		ILazy iLazy = new TipoPedidoGrupoProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The entity is returned unchanged, because both stored references are read in readOthers.
        TipoPedidoGrupoProduto entity = (TipoPedidoGrupoProduto)ipk;


        return entity; 
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        TipoPedidoGrupoProduto entity = (TipoPedidoGrupoProduto)ipk;

        // The lazy branch stores the raw id from readLong. The full branch stores the TipoPedido
        // returned by readObject. The check is on ILazy, and the cast is to
        // TipoPedidoGrupoProdutoLazy.
        if (ipk instanceof ILazy)
            ((TipoPedidoGrupoProdutoLazy)entity).setTipoPedido(reader.readLong());
        else
            entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        // GrupoProduto is read second, matching its position in write.
        if (ipk instanceof ILazy)
            ((TipoPedidoGrupoProdutoLazy)entity).setGrupoProduto(reader.readLong());
        else
            entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public String[] getFields() throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // Stream order: tipoPedido, then grupoProduto.
        return new String[]{"tipoPedido", "grupoProduto"};
    }

    //-------------------------------------------------------------------------------
    public String[] getIndexes()
    //-------------------------------------------------------------------------------
    {
        return new String[]{"tipoPedido", "grupoProduto"};
    }

    //-------------------------------------------------------------------------------
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // 0 is written for a reference that is null on a full entity. For example, a full entity
        // whose getGrupoProduto() is null writes 0 as its second value.
        long defaultId = 0;
        TipoPedidoGrupoProduto entity = (TipoPedidoGrupoProduto)ipk;

        // A lazy instance writes its held id directly. A full one reads the id off its TipoPedido
        // object.
        if (entity instanceof TipoPedidoGrupoProdutoLazy)
            writer.writeLong(TipoPedido.class, ((TipoPedidoGrupoProdutoLazy)entity).getIdTipoPedido());
        else
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : defaultId));
        // GrupoProduto is second, following the same rule: lazy id, object id, or 0 for null.
        if (entity instanceof TipoPedidoGrupoProdutoLazy)
            writer.writeLong(GrupoProduto.class, ((TipoPedidoGrupoProdutoLazy)entity).getIdGrupoProduto());
        else
            writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : defaultId));

    }

    //-------------------------------------------------------------------------------
    public long getSignature()
    //-------------------------------------------------------------------------------
    {
        // Fixed constant returned as is; nothing here derives it from the field list.
        return 1216263367L;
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
