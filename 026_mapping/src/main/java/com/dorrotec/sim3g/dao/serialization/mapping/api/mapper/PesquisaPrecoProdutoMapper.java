/*
 * Converts a PesquisaPrecoProduto entity to and from the sequential value stream of an
 * IEntityReader and IEntityWriter, fulfilling the IMapper contract. write emits six values in one
 * fixed order. read and then readOthers consume them in that same order: read takes the first two
 * (produto, observacao) and readOthers takes the remaining four. The reader calls carry no field
 * names, so position is the only link between a stored value and its field. References are stored
 * as long ids: a lazy instance keeps the bare id, while a full instance receives the object
 * returned by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

public class PesquisaPrecoProdutoMapper implements IMapper
{
    /**
     * Creates an empty full entity that carries only the given primary key; read and readOthers
     * fill its fields afterwards.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = ( IPrimaryKey ) new PesquisaPrecoProduto();
        ipk.setPK( pk );
        return ipk;
    }
    
    /**
     * Creates the lazy variant, whose reference setters take bare long ids instead of related
     * objects, so no related entity is obtained while reading it.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy iLazy = ( ILazy ) new PesquisaPrecoProdutoLazy();
        iLazy.setPK( pk );
        return iLazy;
    }
    
    /**
     * Consumes the first two stream values, so it must run before readOthers on the same reader,
     * which starts at the third value (preco).
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaPrecoProduto entity = ( PesquisaPrecoProduto ) ipk;
        
        // The ILazy test decides how the produto slot is consumed: as a raw long kept on the lazy
        // object, or through readObject for the full entity.
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaPrecoProdutoLazy ) entity ).setProduto( reader.readLong() );
        }
        else
        {
            entity.setProduto( ( Produto ) reader.readObject( Produto.class ) );
        }
        
        entity.setObservacao( reader.readString() );
        return entity;
    }
    
    /**
     * Picks up where read stopped, following write's order: preco, estoque, then the pesquisaPreco
     * and produtoConcorrente references.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaPrecoProduto entity = ( PesquisaPrecoProduto ) ipk;
        
        entity.setPreco( reader.readBigDecimal() );
        
        entity.setEstoque( reader.readBigDecimal() );
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaPrecoProdutoLazy ) entity ).setPesquisaPreco( reader.readLong() );
        }
        else
        {
            entity.setPesquisaPreco( ( PesquisaPreco ) reader.readObject( PesquisaPreco.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaPrecoProdutoLazy ) entity ).setProdutoConcorrente( reader.readLong() );
        }
        else
        {
            entity.setProdutoConcorrente( ( ProdutoConcorrente ) reader.readObject( ProdutoConcorrente.class ) );
        }
        
        return entity;
    }
    
    /**
     * Lists the names in stream order; reordering them without also reordering read, readOthers
     * and write would pair names with the wrong values.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]
        {
            "produto", "observacao", "preco", "estoque", "pesquisaPreco", "produtoConcorrente"
        };
    }
    
    public String[] getIndexes()
    {
        return new String[]
        {
            "produto", "observacao", "preco", "estoque", "pesquisaPreco", "produtoConcorrente"
        };
    }
    
    /**
     * Writes every field in the exact sequence that read followed by readOthers expects, so any
     * new field has to go in at the same position in all three methods.
     */
    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaPrecoProduto entity = ( PesquisaPrecoProduto ) ipk;
        
        // A lazy entity already holds the produto id, so it writes that id directly without
        // needing a Produto object.
        if ( entity instanceof PesquisaPrecoProdutoLazy )
        {
            writer.writeLong( Produto.class, ( ( PesquisaPrecoProdutoLazy ) entity ).getIdProduto() );
        }
        else
        {
            // An absent produto is stored as id 0L; for example, an entity whose getProduto()
            // returns null writes 0 into this slot.
            writer.writeLong( Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L );
        }
        
        writer.writeString( entity.getObservacao() );
        
        writer.writeBigDecimal( entity.getPreco() != null ? entity.getPreco() : null );
        
        writer.writeBigDecimal( entity.getEstoque() != null ? entity.getEstoque() : null );
        
        // The pesquisaPreco slot follows the same pattern: the lazy entity writes its stored id,
        // and a full entity writes the object's id, or 0L when the object is absent.
        if ( entity instanceof PesquisaPrecoProdutoLazy )
        {
            writer.writeLong( PesquisaPreco.class, ( ( PesquisaPrecoProdutoLazy ) entity ).getIdPesquisaPreco() );
        }
        else
        {
            writer.writeLong( PesquisaPreco.class, entity.getPesquisaPreco() != null ? entity.getPesquisaPreco()
                    .getIdPesquisaPreco() : 0L );
        }
        
        if ( entity instanceof PesquisaPrecoProdutoLazy )
        {
            writer.writeLong( ProdutoConcorrente.class,
                    ( ( PesquisaPrecoProdutoLazy ) entity ).getIdProdutoConcorrente() );
        }
        else
        {
            writer.writeLong( ProdutoConcorrente.class,
                    entity.getProdutoConcorrente() != null ? entity.getProdutoConcorrente().getIdProdutoConcorrente()
                            : 0L );
        }
    }
    
    public long getSignature()
    {
        return 840801888;
    }
    
    /**
     * Declares no parent entity; getParentFieldIndex returns 0 to match.
     */
    public Class getParentEntity()
    {
        return null;
    }
    
    public int getParentFieldIndex()
    {
        return 0;
    }
}
