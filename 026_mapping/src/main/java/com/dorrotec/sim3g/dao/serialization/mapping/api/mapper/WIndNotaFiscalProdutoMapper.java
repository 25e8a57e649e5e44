/*
 * Converts WIndNotaFiscalProduto entities to and from the persistence stream, and the entity holds
 * two references: a ProdutoGrade and a NotaFiscalProduto. An instance is first built with
 * createInstance or createLazyInstance, then filled by read followed by readOthers. write emits
 * the same two values in the same order, so the reading and writing sides must change together. A
 * lazy instance keeps only the referenced ids as longs, while a full instance gets the referenced
 * objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WIndNotaFiscalProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto;

/**
 * Mapper for WIndNotaFiscalProduto.
 */
public class WIndNotaFiscalProdutoMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // Only the primary key is set on the new, empty entity; its references stay unset until
        // readOthers fills them.
        IPrimaryKey ipk = (IPrimaryKey) new WIndNotaFiscalProduto(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // readOthers and write cast this lazy instance to WIndNotaFiscalProduto, so it must also
        // be one; it stores the foreign keys as plain ids.
        ILazy iLazy = (ILazy) new WIndNotaFiscalProdutoLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // Nothing is consumed from the reader here, because both stored fields are read in
        // readOthers.
        WIndNotaFiscalProduto entity = (WIndNotaFiscalProduto) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // Values are read in the order write emits them, produtoGrade then notaFiscalProduto;
        // reordering one side alone would give each reference the other's id.
        WIndNotaFiscalProduto entity = (WIndNotaFiscalProduto) ipk;

        // A lazy instance takes just the stored long id, while a full instance lets the reader
        // resolve that id into a ProdutoGrade object.
        if( ipk instanceof ILazy )
        {
            ( (WIndNotaFiscalProdutoLazy) entity ).setProdutoGrade( reader.readLong(  ) );
        }
        else
        {
            entity.setProdutoGrade( (ProdutoGrade) reader.readObject( ProdutoGrade.class ) );
        }

        // The same lazy-or-full choice is made again for the second reference, NotaFiscalProduto.
        if( ipk instanceof ILazy )
        {
            ( (WIndNotaFiscalProdutoLazy) entity ).setNotaFiscalProduto( reader.readLong(  ) );
        }
        else
        {
            entity.setNotaFiscalProduto( (NotaFiscalProduto) reader.readObject( NotaFiscalProduto.class ) );
        }

        return entity;
    }

    /**
     * Names are listed in stream order, matching readOthers and write.
     */
    public String[] getFields(  )
        throws PersistenceException
    {
        return new String[]
               {
                   "produtoGrade",
                   "notaFiscalProduto"
               };
    }

    public String[] getIndexes(  )
    {
        // Each stored field is also listed as an index, in the same order as getFields.
        return new String[]
               {
                   "produtoGrade",
                   "notaFiscalProduto"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WIndNotaFiscalProduto entity = (WIndNotaFiscalProduto) ipk;

        // A lazy instance writes the id it already holds; a full instance writes the referenced
        // object's id, and a null reference is written as 0.
        if( entity instanceof WIndNotaFiscalProdutoLazy )
        {
            writer.writeLong( ProdutoGrade.class, ( (WIndNotaFiscalProdutoLazy) entity ).getIdProdutoGrade(  ) );
        }
        else
        {
            writer.writeLong( ProdutoGrade.class,
                              ( entity.getProdutoGrade(  ) != null )
                              ? entity.getProdutoGrade(  ).getIdProdutoGrade(  ) : 0 );
        }

        // The second reference follows the same rule, so a missing NotaFiscalProduto is stored as
        // 0.
        if( entity instanceof WIndNotaFiscalProdutoLazy )
        {
            writer.writeLong( NotaFiscalProduto.class,
                              ( (WIndNotaFiscalProdutoLazy) entity ).getIdNotaFiscalProduto(  ) );
        }
        else
        {
            writer.writeLong( NotaFiscalProduto.class,
                              ( entity.getNotaFiscalProduto(  ) != null )
                              ? entity.getNotaFiscalProduto(  ).getIdNotaFiscalProduto(  ) : 0 );
        }
    }

    public long getSignature(  )
    {
        // Constant returned unchanged on each call; it is not derived from getFields, so editing
        // the field list does not alter it.
        return 3245703852l;
    }

    public Class getParentEntity(  )
    {
        // No parent entity is declared, and getParentFieldIndex returns 0 to match.
        return null;
    }

    public int getParentFieldIndex(  )
    {
        return 0;
    }
}
