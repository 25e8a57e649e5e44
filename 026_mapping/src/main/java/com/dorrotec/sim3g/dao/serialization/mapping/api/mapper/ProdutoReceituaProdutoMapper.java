/*
 * Maps ProdutoReceituaProduto entities to and from storage through the IMapper contract, using two
 * references: produto and produtoReceituario. write emits each reference as a long id, and
 * readOthers reads them back in the same order, so those two methods and the names from getFields
 * must stay aligned. Each reference has two forms: a lazy instance keeps only the raw id, while a
 * full instance holds an object resolved by the reader. read does no decoding, so every stored
 * value comes back through readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoReceituaProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituaProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

public class ProdutoReceituaProdutoMapper implements IMapper
{
	
	@Override
	public IPrimaryKey createInstance(	final long pk)
	{
		// The full form, whose references readOthers fills with resolved objects.
		final IPrimaryKey ipk = new ProdutoReceituaProduto();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(final long pk)
	{
		// readOthers and write rely on this lazy form: they cast any ILazy, or any instance of
		// this class, to ProdutoReceituaProdutoLazy.
		final ILazy iLazy = new ProdutoReceituaProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(	final IEntityReader reader,
								final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituaProduto entity = (ProdutoReceituaProduto)ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(	final IEntityReader reader,
									final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituaProduto entity = (ProdutoReceituaProduto)ipk;
		// A lazy instance keeps the id taken by readLong, while a full one asks the reader for a
		// resolved Produto. Either way, one stored value is consumed before produtoReceituario.
		if (ipk instanceof ILazy)
		{
			((ProdutoReceituaProdutoLazy)entity).setProduto(reader.readLong());
		}
		else
		{
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		// The second value in the stream, in the same position that write gives it.
		if (ipk instanceof ILazy)
		{
			((ProdutoReceituaProdutoLazy)entity).setProdutoReceituario(reader.readLong());
		}
		else
		{
			entity.setProdutoReceituario((ProdutoReceituario)reader.readObject(ProdutoReceituario.class));
		}
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"produto",
			"produtoReceituario",
		};
	}
	
	@Override
	public String[] getIndexes()
	{
		return new String[]
		{
			"produto",
			"produtoReceituario",
		};
	}
	
	@Override
	public void write(	final IEntityWriter writer,
						final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituaProduto entity = (ProdutoReceituaProduto)ipk;
		// A lazy instance writes the id it already holds, without touching a related object.
		if (entity instanceof ProdutoReceituaProdutoLazy)
		{
			writer.writeLong(Produto.class, ((ProdutoReceituaProdutoLazy)entity).getIdProduto());
		}
		else
		{
			// A null produto is written as id 0; a Produto whose getIdProduto() is 42 is written
			// as 42.
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
		if (entity instanceof ProdutoReceituaProdutoLazy)
		{
			writer.writeLong(ProdutoReceituario.class, ((ProdutoReceituaProdutoLazy)entity).getIdProdutoReceituario());
		}
		else
		{
			writer.writeLong(ProdutoReceituario.class, entity.getProdutoReceituario() != null ? entity.getProdutoReceituario().getIdProdutoReceituario() : 0);
		}
	}
	
	@Override
	public Class getParentEntity()
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
	
	@Override
	public long getSignature()
	{
		return 1628077195;
	}
	
}
