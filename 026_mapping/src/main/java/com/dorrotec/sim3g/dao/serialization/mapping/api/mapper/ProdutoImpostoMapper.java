/*
 * Maps ProdutoImposto, which links a Produto, an Imposto and a TipoProduto and carries a decimal
 * valor, to and from the entity stream. read adds nothing, and readOthers reads produto, imposto,
 * valor and tipoProduto in that order. write emits them in the same order, which getFields also
 * follows. Lazy instances keep the references as long ids, while full ones receive objects from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoImpostoLazy;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class ProdutoImpostoMapper implements IMapper{

	public IPrimaryKey createInstance( long pPK )
	{
    	IPrimaryKey ipk;
    	ipk = new ProdutoImposto(  );
    	ipk.setPK( pPK );
    	return ipk;
	}

	@Override
	public ILazy createLazyInstance( long pPK ) {
    	ILazy ipk;
    	ipk = new ProdutoImpostoLazy(  );
    	ipk.setPK( pPK );
    	return ipk;

	}

	/**
	 * Returns the entity unchanged; every field is consumed by readOthers.
	 */
	public IPrimaryKey read( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImposto pc = (ProdutoImposto) pIPK;
		return pc;

	}

	/**
	 * For an ILazy entity, each reference is read as a long id into the lazy setter; otherwise
	 * readObject loads the related entity. valor sits between the imposto and tipoProduto
	 * references because write places it there.
	 */
	public IPrimaryKey readOthers( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImposto pc = (ProdutoImposto) pIPK;
		if( pIPK instanceof ILazy )
		   ((ProdutoImpostoLazy)pc).setProduto( pIReader.readLong(  ) );
		else
		   pc.setProduto( (Produto) pIReader.readObject( Produto.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoImpostoLazy)pc).setImposto( pIReader.readLong(  ) );
		else
		   pc.setImposto( (Imposto) pIReader.readObject( Imposto.class ) );
		pc.setValor( pIReader.readBigDecimal(  ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoImpostoLazy)pc).setTipoProduto( pIReader.readLong(  ) );
		else
		   pc.setTipoProduto( (TipoProduto) pIReader.readObject( TipoProduto.class ) );
		return pc;

	}

     public String[] getFields(  ) throws PersistenceException
     {
         return  new String[]{"produto","imposto","valor","tipoProduto"};
     }

     public String[] getIndexes(  ) {
         return  new String[]{"produto",
                       "imposto",
                       "valor",
                       "tipoProduto" };
     }
    /**
     * Writes produto, imposto, valor and then tipoProduto. A ProdutoImpostoLazy writes its stored
     * ids, and a full entity writes each related id, or 0 when the reference is null. For example,
     * a full entity without a TipoProduto writes 0 for it as the final field.
     */
    public void write( IEntityWriter pIWriter, IPrimaryKey pIPK ) throws PersistenceException
    {
		ProdutoImposto pc = (ProdutoImposto) pIPK;
		if( pc instanceof ProdutoImpostoLazy )
		    pIWriter.writeLong( Produto.class, ((ProdutoImpostoLazy)pc).getIdProduto(  ) );
		else
		    pIWriter.writeLong( Produto.class, pc.getProduto( ) != null? pc.getProduto( ).getIdProduto( ) : 0 );
		if( pc instanceof ProdutoImpostoLazy )
		    pIWriter.writeLong( Imposto.class, ((ProdutoImpostoLazy)pc).getIdImposto(  ) );
		else
		    pIWriter.writeLong( Imposto.class, pc.getImposto( ) != null? pc.getImposto( ).getIdImposto( ) : 0 );
		pIWriter.writeBigDecimal( pc.getValor(  ) );
		if( pc instanceof ProdutoImpostoLazy )
		    pIWriter.writeLong( TipoProduto.class, ((ProdutoImpostoLazy)pc).getIdTipoProduto(  ) );
		else
		    pIWriter.writeLong( TipoProduto.class, pc.getTipoProduto( ) != null? pc.getTipoProduto( ).getIdTipoProduto( ) : 0 );



	}

    /**
     * Fixed constant returned as is, not computed from the fields.
     */
    public long getSignature(  )
    {
        return 77090023L;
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
