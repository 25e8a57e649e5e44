/*
 * Converts WIndTabelaPrecoProduto entities to and from the persistence stream, and the entity
 * holds a ProdutoGrade reference and a TabelaPrecoProduto reference. After createInstance or
 * createLazyInstance, the storage layer calls read and then readOthers to fill the entity, and
 * write to store it. Each reference is carried either as a bare id in the lazy form or as a full
 * object resolved by the reader. The field order in getFields and getIndexes is the order of the
 * stream itself.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WIndTabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.WIndTabelaPrecoProduto;

/**
 * Mapper for WIndTabelaPrecoProduto.
 */
public class WIndTabelaPrecoProdutoMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // The primary key is the only state set at creation.
        IPrimaryKey ipk = (IPrimaryKey) new WIndTabelaPrecoProduto(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // The lazy variant holds the referenced ids as longs; readOthers and write treat it as a
        // WIndTabelaPrecoProduto as well.
        ILazy iLazy = (ILazy) new WIndTabelaPrecoProdutoLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // Nothing is read here; all of this entity's data is consumed in readOthers.
        WIndTabelaPrecoProduto entity = (WIndTabelaPrecoProduto) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // The sequence is produtoGrade then tabelaPrecoProduto, the same order that write uses.
        WIndTabelaPrecoProduto entity = (WIndTabelaPrecoProduto) ipk;

        // When the instance is lazy, only the long id is pulled from the stream; otherwise the
        // reader builds the ProdutoGrade.
        if( ipk instanceof ILazy )
        {
            ( (WIndTabelaPrecoProdutoLazy) entity ).setProdutoGrade( reader.readLong(  ) );
        }
        else
        {
            entity.setProdutoGrade( (ProdutoGrade) reader.readObject( ProdutoGrade.class ) );
        }

        // The second reference gets the same treatment: an id when lazy, a resolved
        // TabelaPrecoProduto otherwise.
        if( ipk instanceof ILazy )
        {
            ( (WIndTabelaPrecoProdutoLazy) entity ).setTabelaPrecoProduto( reader.readLong(  ) );
        }
        else
        {
            entity.setTabelaPrecoProduto( (TabelaPrecoProduto) reader.readObject( TabelaPrecoProduto.class ) );
        }

        return entity;
    }

    public String[] getFields(  )
        throws PersistenceException
    {
        // Names are listed in the order the values appear in the stream.
        return new String[]
               {
                   "produtoGrade",
                   "tabelaPrecoProduto"
               };
    }

    public String[] getIndexes(  )
    {
        // The index list repeats all stored fields in the same order.
        return new String[]
               {
                   "produtoGrade",
                   "tabelaPrecoProduto"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WIndTabelaPrecoProduto entity = (WIndTabelaPrecoProduto) ipk;

        // A lazy instance writes its held id; a full instance writes the referenced object's id,
        // with 0 standing in for a null ProdutoGrade.
        if( entity instanceof WIndTabelaPrecoProdutoLazy )
        {
            writer.writeLong( ProdutoGrade.class, ( (WIndTabelaPrecoProdutoLazy) entity ).getIdProdutoGrade(  ) );
        }
        else
        {
            writer.writeLong( ProdutoGrade.class,
                              ( entity.getProdutoGrade(  ) != null ) ? entity.getProdutoGrade(  ).getIdProdutoGrade(  )
                                                                     : 0 );
        }

        // The TabelaPrecoProduto reference is written under the same id-or-0 rule.
        if( entity instanceof WIndTabelaPrecoProdutoLazy )
        {
            writer.writeLong( TabelaPrecoProduto.class,
                              ( (WIndTabelaPrecoProdutoLazy) entity ).getIdTabelaPrecoProduto(  ) );
        }
        else
        {
            writer.writeLong( TabelaPrecoProduto.class,
                              ( entity.getTabelaPrecoProduto(  ) != null )
                              ? entity.getTabelaPrecoProduto(  ).getIdTabelaPrecoProduto(  ) : 0 );
        }
    }

    public long getSignature(  )
    {
        // Fixed constant that does not follow from the field list.
        return 4270946419l;
    }

    public Class getParentEntity(  )
    {
        // No parent entity, so the parent field index below is 0.
        return null;
    }

    public int getParentFieldIndex(  )
    {
        return 0;
    }
}
