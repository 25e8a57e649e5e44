/*
 * Maps ProdutoGrupoProduto, an entity made of two references, one to Produto and one to
 * GrupoProduto, to and from the entity stream. read consumes both references, readOthers consumes
 * nothing, and write emits the two ids in the same order. A lazy instance keeps only the raw ids,
 * while a full one receives the related objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;

public class ProdutoGrupoProdutoMapper implements IMapper{

	public IPrimaryKey createInstance( long pPK )
	{
    	IPrimaryKey ipk;
    	ipk = new ProdutoGrupoProduto(  );
    	ipk.setPK( pPK );
    	return ipk;
	}

	@Override
	public ILazy createLazyInstance( long pPK ) {
    	ILazy ipk;
    	ipk = new ProdutoGrupoProdutoLazy(  );
    	ipk.setPK( pPK );
    	return ipk;

	}

	/**
	 * pIPK must be a ProdutoGrupoProduto. If it is ILazy, each reference is read as a long id into
	 * the lazy setter; otherwise readObject loads the Produto and the GrupoProduto. The order,
	 * produto first, must match write.
	 */
	public IPrimaryKey read( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoGrupoProduto pc = (ProdutoGrupoProduto) pIPK;
		if( pIPK instanceof ILazy )
		   ((ProdutoGrupoProdutoLazy)pc).setProduto( pIReader.readLong(  ) );
		else
		   pc.setProduto( (Produto) pIReader.readObject( Produto.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoGrupoProdutoLazy)pc).setGrupoProduto( pIReader.readLong(  ) );
		else
		   pc.setGrupoProduto( (GrupoProduto) pIReader.readObject( GrupoProduto.class ) );
		return pc;

	}

	/**
	 * Returns the entity untouched, because read already consumed all fields of this type.
	 */
	public IPrimaryKey readOthers( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoGrupoProduto pc = (ProdutoGrupoProduto) pIPK;
		return pc;
	}

     public String[] getFields(  ) throws PersistenceException
     {
         return  new String[]{"produto","grupoProduto"};
     }

     public String[] getIndexes(  ) {
         return  new String[]{"produto",
                       "grupoProduto" };
     }
    /**
     * Writes the produto id and then the grupoProduto id. A lazy entity writes its stored ids; a
     * full entity writes 0 for a null reference, so a missing Produto is written as Produto.class
     * with 0.
     */
    public void write( IEntityWriter pIWriter, IPrimaryKey pIPK ) throws PersistenceException
    {
		ProdutoGrupoProduto pc = (ProdutoGrupoProduto) pIPK;
		if( pc instanceof ProdutoGrupoProdutoLazy )
		    pIWriter.writeLong( Produto.class, ((ProdutoGrupoProdutoLazy)pc).getIdProduto(  ) );
		else
		    pIWriter.writeLong( Produto.class, pc.getProduto( ) != null? pc.getProduto( ).getIdProduto( ) : 0 );
		if( pc instanceof ProdutoGrupoProdutoLazy )
		    pIWriter.writeLong( GrupoProduto.class, ((ProdutoGrupoProdutoLazy)pc).getIdGrupoProduto(  ) );
		else
		    pIWriter.writeLong( GrupoProduto.class, pc.getGrupoProduto( ) != null? pc.getGrupoProduto( ).getIdGrupoProduto( ) : 0 );



	}

    public long getSignature(  )
    {
        return 1663213921;
    }

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
