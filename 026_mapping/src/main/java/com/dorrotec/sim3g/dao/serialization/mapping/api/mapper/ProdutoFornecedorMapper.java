/*
 * Converts ProdutoFornecedor entities to and from two stored references, produto followed by
 * parceiroFornecedor. write emits both as long ids tagged with the referenced class. read consumes
 * nothing, and readOthers reads both in the same order, as ids for a ProdutoFornecedorLazy or as
 * loaded objects for a full instance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoFornecedorLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;

public class ProdutoFornecedorMapper implements IMapper 
{
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new ProdutoFornecedor();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Returns the lazy type whose stored ids readOthers sets and write reads back.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new ProdutoFornecedorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * The entity has no plain fields, so nothing is read here and both written values are left for
	 * readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoFornecedor entity = (ProdutoFornecedor)ipk;
		return entity;
	}

	/**
	 * Order must match write: produto first, then parceiroFornecedor, each as an id or an object
	 * according to the ILazy test.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoFornecedor entity = (ProdutoFornecedor)ipk;
		if(ipk instanceof ILazy)
			((ProdutoFornecedorLazy)entity).setProduto(reader.readLong());
		else
			entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto)reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		
		if(ipk instanceof ILazy)
			((ProdutoFornecedorLazy)entity).setParceiroFornecedor(reader.readLong());
		else
			entity.setParceiroFornecedor((com.dorrotec.sim3g.entity.api.model.Parceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
		
		return entity;
	}
	
	public String[] getFields() throws PersistenceException 
	{
		// Two names in stream order; getIndexes lists the same two.
		return new String[]{"produto","parceiroFornecedor"};
	}

	public String[] getIndexes() 
	{
		return new String[]{"produto","parceiroFornecedor"};
	}

	/**
	 * A full instance with a null reference writes id 0 in that slot; for example, a missing
	 * supplier writes produto's id and then 0.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoFornecedor entity = (ProdutoFornecedor)ipk;
		if(entity instanceof ProdutoFornecedorLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((ProdutoFornecedorLazy)entity).getIdProduto());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		
		// The supplier id comes from getIdParceiro on the Parceiro object, while the lazy form
		// keeps it as getIdParceiroFornecedor.
		if(entity instanceof ProdutoFornecedorLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((ProdutoFornecedorLazy)entity).getIdParceiroFornecedor());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, entity.getParceiroFornecedor() != null ? entity.getParceiroFornecedor().getIdParceiro() : 0);
		
	}

	@Override
	public long getSignature() 
	{
		return 913436607L;
	}

	@Override
	public Class getParentEntity() 
	{
		// No parent entity, paired with parent field index 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
