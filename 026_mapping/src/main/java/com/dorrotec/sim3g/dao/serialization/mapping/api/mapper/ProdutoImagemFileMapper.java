/*
 * Maps ProdutoImagemFile, which holds a reference to a ProdutoImagem and a raw byte array, to and
 * from the entity stream. read adds nothing here: readOthers reads the reference and then the
 * bytes, and write emits them in that same order. A lazy instance keeps the reference as a long
 * id, while a full one receives the object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoImagemFileLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;

public class ProdutoImagemFileMapper implements IMapper{

	public IPrimaryKey createInstance( long pPK )
	{
    	IPrimaryKey ipk;
    	ipk = new ProdutoImagemFile(  );
    	ipk.setPK( pPK );
    	return ipk;
	}

	@Override
	public ILazy createLazyInstance( long pPK ) {
    	ILazy ipk;
    	ipk = new ProdutoImagemFileLazy(  );
    	ipk.setPK( pPK );
    	return ipk;

	}

	/**
	 * Returns the entity as is; all of its fields are handled by readOthers.
	 */
	public IPrimaryKey read( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImagemFile pc = (ProdutoImagemFile) pIPK;
		return pc;

	}

	/**
	 * If the entity is ILazy, the reference is read as a long id; otherwise readObject loads the
	 * ProdutoImagem. The byte array must come after the reference because write emits it last.
	 */
	public IPrimaryKey readOthers( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoImagemFile pc = (ProdutoImagemFile) pIPK;
		if( pIPK instanceof ILazy )
		   ((ProdutoImagemFileLazy)pc).setProdutoImagem( pIReader.readLong(  ) );
		else
		   pc.setProdutoImagem( (ProdutoImagem) pIReader.readObject( ProdutoImagem.class ) );
		pc.setImagem( pIReader.readByteArray(  ) );
		return pc;

	}

     public String[] getFields(  ) throws PersistenceException
     {
         return  new String[]{"produtoImagem","imagem"};
     }

     public String[] getIndexes(  ) {
         return  new String[]{"produtoImagem",
                       "imagem" };
     }
    /**
     * A lazy entity writes its stored ProdutoImagem id; a full entity writes the related id, or 0
     * when the reference is null. The image bytes follow.
     */
    public void write( IEntityWriter pIWriter, IPrimaryKey pIPK ) throws PersistenceException
    {
		ProdutoImagemFile pc = (ProdutoImagemFile) pIPK;
		if( pc instanceof ProdutoImagemFileLazy )
		    pIWriter.writeLong( ProdutoImagem.class, ((ProdutoImagemFileLazy)pc).getIdProdutoImagem(  ) );
		else
		    pIWriter.writeLong( ProdutoImagem.class, pc.getProdutoImagem( ) != null? pc.getProdutoImagem( ).getIdProdutoImagem( ) : 0 );
		pIWriter.writeByteArray( pc.getImagem(  ) );



	}

    public long getSignature(  )
    {
        return 2973376432L;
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
