/*
 * Converts WMedProduto entities to and from the persistence stream: a Produto reference followed
 * by two strings and two BigDecimal prices. Unlike the sibling mappers, read consumes the Produto
 * reference itself, and readOthers then reads the remaining four values. For that reason read must
 * run before readOthers on the same reader. write emits all five values in the order listed by
 * getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WMedProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;

/**
 * Mapper for WMedProduto.
 */
public class WMedProdutoMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // Only the primary key is set here; every other field comes from read and readOthers.
        IPrimaryKey ipk = (IPrimaryKey) new WMedProduto(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // The lazy form stores the Produto reference as a long id; read and write also treat it as
        // a WMedProduto.
        ILazy iLazy = (ILazy) new WMedProdutoLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // Produto is the first value in the stream, so it is read here, ahead of everything in
        // readOthers.
        WMedProduto entity = (WMedProduto) ipk;

        // A lazy instance takes the raw id; a full one gets a Produto object resolved by the
        // reader.
        if( ipk instanceof ILazy )
        {
            ( (WMedProdutoLazy) entity ).setProduto( reader.readLong(  ) );
        }
        else
        {
            entity.setProduto( (Produto) reader.readObject( Produto.class ) );
        }

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // The reader is expected to sit just past the Produto value left by read.
        WMedProduto entity = (WMedProduto) ipk;
        // The two strings come before the two BigDecimals, mirroring the order of the writeString
        // and writeBigDecimal calls in write.
        entity.setPrincipioAtivo( reader.readString(  ) );
        entity.setTarja( reader.readString(  ) );
        entity.setPrecoMaximoConsumidor( reader.readBigDecimal(  ) );
        entity.setPrecoFabricante( reader.readBigDecimal(  ) );

        return entity;
    }

    public String[] getFields(  )
        throws PersistenceException
    {
        // Five names in stream order: the reference first, then the plain values.
        return new String[]
               {
                   "produto",
                   "principioAtivo",
                   "tarja",
                   "precoMaximoConsumidor",
                   "precoFabricante"
               };
    }

    public String[] getIndexes(  )
    {
        // Each of the five stored fields is also listed as an index.
        return new String[]
               {
                   "produto",
                   "principioAtivo",
                   "tarja",
                   "precoMaximoConsumidor",
                   "precoFabricante"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WMedProduto entity = (WMedProduto) ipk;

        // A lazy instance writes its stored id; a full instance writes the Produto's id, or 0 if
        // there is none.
        if( entity instanceof WMedProdutoLazy )
        {
            writer.writeLong( Produto.class, ( (WMedProdutoLazy) entity ).getIdProduto(  ) );
        }
        else
        {
            writer.writeLong( Produto.class, ( entity.getProduto(  ) != null ) ? entity.getProduto(  ).getIdProduto(  )
                                                                               : 0 );
        }

        // These plain values follow the reference in the same order that readOthers reads them
        // back.
        writer.writeString( entity.getPrincipioAtivo(  ) );
        writer.writeString( entity.getTarja(  ) );
        writer.writeBigDecimal( entity.getPrecoMaximoConsumidor(  ) );
        writer.writeBigDecimal( entity.getPrecoFabricante(  ) );
    }

    public long getSignature(  )
    {
        // Constant returned as is, not computed from the fields.
        return 296536643l;
    }

    public Class getParentEntity(  )
    {
        // WMedProduto declares no parent entity.
        return null;
    }

    public int getParentFieldIndex(  )
    {
        return 0;
    }
}
