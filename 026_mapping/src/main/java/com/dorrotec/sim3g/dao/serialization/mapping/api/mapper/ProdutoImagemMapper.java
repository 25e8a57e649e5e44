/*
 * Maps ProdutoImagem to and from the entity stream. read leaves the entity as it is, and
 * readOthers reads the fields in this order: description, order, then references to
 * ProdutoImagemFile, Produto and ProdutoGrade. write emits the same sequence, and getFields lists
 * it in the same order. Lazy instances hold each reference as a long id, while full ones receive
 * objects loaded through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;

public class ProdutoImagemMapper implements IMapper{

	public IPrimaryKey createInstance( long pPK )
	{
    	IPrimaryKey ipk;
    	ipk = new ProdutoImagem(  );
    	ipk.setPK( pPK );
    	return ipk;
	}

	@Override
	public ILazy createLazyInstance( long pPK ) {
    	ILazy ipk;
    	ipk = new ProdutoImagemLazy(  );
    	ipk.setPK( pPK );
    	return ipk;

	}

	/**
	 * Returns the entity unchanged; every field is read in readOthers.
	 */
	public IPrimaryKey read( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImagem pc = (ProdutoImagem) pIPK;
		return pc;

	}

	/**
	 * The two plain values come first, then the three references. For an ILazy entity each
	 * reference is read as a long id; otherwise readObject loads the related entity. Any change in
	 * order must be mirrored in write.
	 */
	public IPrimaryKey readOthers( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImagem pc = (ProdutoImagem) pIPK;
		pc.setDescricao( pIReader.readString(  ) );
		pc.setOrdem( pIReader.readLong(  ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoImagemLazy)pc).setImagem( pIReader.readLong(  ) );
		else
		   pc.setImagem( (ProdutoImagemFile) pIReader.readObject( ProdutoImagemFile.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoImagemLazy)pc).setProduto( pIReader.readLong(  ) );
		else
		   pc.setProduto( (Produto) pIReader.readObject( Produto.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoImagemLazy)pc).setProdutoGrade( pIReader.readLong(  ) );
		else
		   pc.setProdutoGrade( (ProdutoGrade) pIReader.readObject( ProdutoGrade.class ) );
		return pc;

	}

     public String[] getFields(  ) throws PersistenceException
     {
         return  new String[]{"descricao","ordem","imagem","produto","produtoGrade"};
     }

     public String[] getIndexes(  ) {
         return  new String[]{"descricao",
                       "ordem",
                       "imagem",
                       "produto",
                       "produtoGrade" };
     }
    /**
     * For each reference, a ProdutoImagemLazy writes its stored id, and a full entity writes the
     * related entity's id, or 0 if that reference is null. For example, a full entity with no
     * ProdutoGrade ends with 0 under ProdutoGrade.class.
     */
    public void write( IEntityWriter pIWriter, IPrimaryKey pIPK ) throws PersistenceException
    {
		ProdutoImagem pc = (ProdutoImagem) pIPK;
		pIWriter.writeString( pc.getDescricao(  ) );
		pIWriter.writeLong( pc.getOrdem(  ) );
		if( pc instanceof ProdutoImagemLazy )
		    pIWriter.writeLong( ProdutoImagemFile.class, ((ProdutoImagemLazy)pc).getIdImagem(  ) );
		else
		    pIWriter.writeLong( ProdutoImagemFile.class, pc.getImagem( ) != null? pc.getImagem( ).getIdProdutoImagemFile( ) : 0 );
		if( pc instanceof ProdutoImagemLazy )
		    pIWriter.writeLong( Produto.class, ((ProdutoImagemLazy)pc).getIdProduto(  ) );
		else
		    pIWriter.writeLong( Produto.class, pc.getProduto( ) != null? pc.getProduto( ).getIdProduto( ) : 0 );
		if( pc instanceof ProdutoImagemLazy )
		    pIWriter.writeLong( ProdutoGrade.class, ((ProdutoImagemLazy)pc).getIdProdutoGrade(  ) );
		else
		    pIWriter.writeLong( ProdutoGrade.class, pc.getProdutoGrade( ) != null? pc.getProdutoGrade( ).getIdProdutoGrade( ) : 0 );



	}

    /**
     * Fixed constant, not derived from the fields listed above.
     */
    public long getSignature(  )
    {
        return 2209298062L;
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
