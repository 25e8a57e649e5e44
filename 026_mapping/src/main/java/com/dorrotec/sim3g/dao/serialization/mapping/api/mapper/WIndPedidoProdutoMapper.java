/*
 * Converts WIndPedidoProduto entities to and from the persistence stream, and the entity holds a
 * ProdutoGrade reference and a PedidoProduto reference. Instances come from createInstance or
 * createLazyInstance, and are filled by read and then readOthers. write stores the two references
 * in the same order as the reads. Unlike a mapper without a parent, this one names PedidoProduto
 * as its parent entity and points at the field holding it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WIndPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto;

/**
 * Mapper for WIndPedidoProduto.
 */
public class WIndPedidoProdutoMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // The new entity carries only its primary key until readOthers sets the two references.
        IPrimaryKey ipk = (IPrimaryKey) new WIndPedidoProduto(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // The lazy form, which readOthers and write also treat as a WIndPedidoProduto, stores
        // referenced ids instead of objects.
        ILazy iLazy = (ILazy) new WIndPedidoProdutoLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // The reader is left untouched here; both fields belong to readOthers.
        WIndPedidoProduto entity = (WIndPedidoProduto) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // The read order, produtoGrade then pedidoProduto, must stay identical to the order in
        // write.
        WIndPedidoProduto entity = (WIndPedidoProduto) ipk;

        // A lazy instance keeps the raw long id, while a full one receives a ProdutoGrade resolved
        // by the reader.
        if( ipk instanceof ILazy )
        {
            ( (WIndPedidoProdutoLazy) entity ).setProdutoGrade( reader.readLong(  ) );
        }
        else
        {
            entity.setProdutoGrade( (ProdutoGrade) reader.readObject( ProdutoGrade.class ) );
        }

        // The PedidoProduto reference is handled the same way, as an id when lazy or as an object
        // otherwise.
        if( ipk instanceof ILazy )
        {
            ( (WIndPedidoProdutoLazy) entity ).setPedidoProduto( reader.readLong(  ) );
        }
        else
        {
            entity.setPedidoProduto( (PedidoProduto) reader.readObject( PedidoProduto.class ) );
        }

        return entity;
    }

    public String[] getFields(  )
        throws PersistenceException
    {
        // Index 1 in this array is "pedidoProduto", which is the index that getParentFieldIndex
        // returns.
        return new String[]
               {
                   "produtoGrade",
                   "pedidoProduto"
               };
    }

    public String[] getIndexes(  )
    {
        return new String[]
               {
                   "produtoGrade",
                   "pedidoProduto"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WIndPedidoProduto entity = (WIndPedidoProduto) ipk;

        // A lazy instance writes its stored id directly; a full instance writes the referenced
        // object's id, or 0 when the reference is null.
        if( entity instanceof WIndPedidoProdutoLazy )
        {
            writer.writeLong( ProdutoGrade.class, ( (WIndPedidoProdutoLazy) entity ).getIdProdutoGrade(  ) );
        }
        else
        {
            writer.writeLong( ProdutoGrade.class,
                              ( entity.getProdutoGrade(  ) != null ) ? entity.getProdutoGrade(  ).getIdProdutoGrade(  )
                                                                     : 0 );
        }

        // The same id-or-0 rule applies to the PedidoProduto reference.
        if( entity instanceof WIndPedidoProdutoLazy )
        {
            writer.writeLong( PedidoProduto.class, ( (WIndPedidoProdutoLazy) entity ).getIdPedidoProduto(  ) );
        }
        else
        {
            writer.writeLong( PedidoProduto.class,
                              ( entity.getPedidoProduto(  ) != null ) ? entity.getPedidoProduto(  ).getIdPedidoProduto(  )
                                                                      : 0 );
        }
    }

    public long getSignature(  )
    {
        return 1796620925l;
    }

    public Class getParentEntity(  )
    {
        // The parent is PedidoProduto, the type of the second stored field.
        return PedidoProduto.class;
    }

    public int getParentFieldIndex(  )
    {
        // This is 0-based: 1 selects "pedidoProduto" in getFields, where "produtoGrade" sits at 0.
        return 1;
    }
}
