/*
 * Converts PedidoProdAlternativo entities to and from the persistence record stream for three
 * fields: ordem, pedidoProduto and produto. read leaves the object untouched, so readOthers
 * consumes the whole record in the order write produces it. References are stored as long ids; the
 * lazy variant keeps them as ids, and a full instance gets them resolved to entities. The record
 * belongs to a PedidoProduto parent through its second field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdAlternativoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class PedidoProdAlternativoMapper implements IMapper
{

    public PedidoProdAlternativoMapper()
    {
    }

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new PedidoProdAlternativo();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy lazy = new PedidoProdAlternativoLazy();
        lazy.setPK(pk);
        return lazy;
    }

    /**
     * Reads nothing from the stream. Every field of this entity is handled in readOthers, so the
     * reader is still positioned at ordem when that method runs.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdAlternativo pedidoprodalternativo = (PedidoProdAlternativo)ipk;
        return pedidoprodalternativo;
    }

    /**
     * Consumes ordem and then the two references, matching the write order; a lazy target stores
     * each reference id directly.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdAlternativo pedidoprodalternativo = (PedidoProdAlternativo)ipk;
        pedidoprodalternativo.setOrdem(reader.readLong());
        if(ipk instanceof ILazy)
            ((PedidoProdAlternativoLazy)pedidoprodalternativo).setPedidoProduto(reader.readLong());
        else
            pedidoprodalternativo.setPedidoProduto((PedidoProduto)reader.readObject(PedidoProduto.class));
        if(ipk instanceof ILazy)
            ((PedidoProdAlternativoLazy)pedidoprodalternativo).setProduto(reader.readLong());
        else
            pedidoprodalternativo.setProduto((Produto)reader.readObject(Produto.class));
        return pedidoprodalternativo;
    }

    public String[] getFields()
        throws PersistenceException
    {
        return (new String[] {
            "ordem", "pedidoProduto", "produto"
        });
    }

    /**
     * Returns the same names as getFields, so all three fields are indexed.
     */
    public String[] getIndexes()
    {
        return (new String[] {
            "ordem", "pedidoProduto", "produto"
        });
    }

    /**
     * A lazy instance writes the id it already holds without touching the referenced entity. A
     * full instance writes the referenced entity's id, or 0L when the reference is null.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdAlternativo pedidoprodalternativo = (PedidoProdAlternativo)ipk;
        writer.writeLong(pedidoprodalternativo.getOrdem());
        if(pedidoprodalternativo instanceof PedidoProdAlternativoLazy)
            writer.writeLong(PedidoProduto.class, ((PedidoProdAlternativoLazy)pedidoprodalternativo).getIdPedidoProduto());
        else
            writer.writeLong(PedidoProduto.class, pedidoprodalternativo.getPedidoProduto() != null ? pedidoprodalternativo.getPedidoProduto().getIdPedidoProduto() : 0L);
        if(pedidoprodalternativo instanceof PedidoProdAlternativoLazy)
            writer.writeLong(Produto.class, ((PedidoProdAlternativoLazy)pedidoprodalternativo).getIdProduto());
        else
            writer.writeLong(Produto.class, pedidoprodalternativo.getProduto() != null ? pedidoprodalternativo.getProduto().getIdProduto() : 0L);
    }

    public long getSignature()
    {
        return 2738362993L;
    }

    public Class getParentEntity()
    {
        return PedidoProduto.class;
    }

    /**
     * pedidoProduto is at index 1 in getFields, after ordem at index 0.
     */
    public int getParentFieldIndex()
    {
        return 1;
    }
}
