/*
 * Maps ProdutoReceituario entities to and from storage. write emits an active-flag byte, two
 * strings and two one-to-many lists, and readOthers reads them back in exactly that order. Both
 * lists are tied to this entity through ipk as owner and the back-reference name
 * produtoReceituario. getFields names all five stored fields in stream order, while getIndexes
 * leaves out the two lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoReceituarioLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;

public class ProdutoReceituarioMapper implements IMapper
{
	
	@Override
	public IPrimaryKey createInstance(	final long pk)
	{
		final IPrimaryKey ipk = new ProdutoReceituario();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(final long pk)
	{
		final ILazy iLazy = new ProdutoReceituarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(	final IEntityReader reader,
								final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituario entity = (ProdutoReceituario)ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(	final IEntityReader reader,
									final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituario entity = (ProdutoReceituario)ipk;
		// Reads must follow write's sequence of byte, string, string, list, list. Swapping any two
		// of them would misread every value after that point.
		entity.setIdnAtivo(reader.readByte());
		entity.setNomeComercial(reader.readString());
		entity.setDescricao(reader.readString());
		// The owner ipk, the item class and the name produtoReceituario match the arguments that
		// write passes for the same list.
		entity.setWAgrProdutoList(reader.readOneToManyList(ipk, WAgrProduto.class, "produtoReceituario"));
		entity.setProdutoRecCultOcorList(reader.readOneToManyList(ipk, ProdutoRecCultOcor.class, "produtoReceituario"));
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"idnAtivo",
			"nomeComercial",
			"descricao",
			"WAgrProdutoList",
			"produtoRecCultOcorList",
		};
	}
	
	@Override
	public String[] getIndexes()
	{
		// Only the three scalar fields are listed, so neither one-to-many list is indexed.
		return new String[]
		{
			"idnAtivo",
			"nomeComercial",
			"descricao",
		};
	}
	
	@Override
	public void write(	final IEntityWriter writer,
						final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoReceituario entity = (ProdutoReceituario)ipk;
		// The order here defines the stream layout that readOthers and getFields mirror.
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getNomeComercial());
		writer.writeString(entity.getDescricao());
		writer.writeOneToManyList(ipk, entity.getWAgrProdutoList(), WAgrProduto.class, "produtoReceituario");
		writer.writeOneToManyList(ipk, entity.getProdutoRecCultOcorList(), ProdutoRecCultOcor.class, "produtoReceituario");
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
		return 1153325866;
	}
	
}
