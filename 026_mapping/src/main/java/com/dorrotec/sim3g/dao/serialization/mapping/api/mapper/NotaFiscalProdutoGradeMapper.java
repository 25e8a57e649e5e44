/*
 * Maps NotaFiscalProdutoGrade, an entity made only of two references: one to a NotaFiscalProduto
 * and one to a ProdutoGrade. Each reference is stored as a long key. readOthers reads both keys in
 * order. A lazy instance keeps the raw keys, while a full instance has each object resolved
 * through readObject. write emits the same two keys in the same order. It takes them from the lazy
 * getters, or from the related objects with 0 standing in for a null reference. read does nothing,
 * because both fields belong to the second read stage.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotaFiscalProdutoGradeLazy;

/**
 * Realiza serialização/desserialização de NotaFiscalProdutoGrade.
 */
public class NotaFiscalProdutoGradeMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new NotaFiscalProdutoGradeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// There is no first-stage field here, so read only casts and returns the object it was
		// given.
		com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade) ipk;

		// The object from createLazyInstance also goes through the cast above, so a lazy instance
		// must be a NotaFiscalProdutoGrade. Only the raw key is set on the lazy path.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalProdutoGradeLazy) entity).setNotaFiscalProduto(reader.readLong());
		}
		else
		{
			entity.setNotaFiscalProduto((com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto.class));
		}

		// The produtoGrade key follows notaFiscalProduto, the same order write uses, so swapping
		// the two would mix up the keys.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalProdutoGradeLazy) entity).setProdutoGrade(reader.readLong());
		}
		else
		{
			entity.setProdutoGrade((com.dorrotec.sim3g.entity.api.model.ProdutoGrade) reader.readObject(com.dorrotec.sim3g.entity.api.model.ProdutoGrade.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException
	{
		final String fields[] =
			{
				"notaFiscalProduto",
				"produtoGrade"
			};

		return fields;
	}
        
        @Override
        public String[] getIndexes() {
            final String[] toReturn = new String[] {
                "notaFiscalProduto",
                "produtoGrade"
            };
            return toReturn;
        }

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade) ipk;

		// A lazy entity writes the key it holds, without going through a NotaFiscalProduto object.
		if ( entity instanceof NotaFiscalProdutoGradeLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto.class, ((NotaFiscalProdutoGradeLazy) entity).getIdNotaFiscalProduto());
		}
		else
		{
			// A full entity writes the id of the related object, or 0 if it is null. For example,
			// a missing notaFiscalProduto is stored as 0 under NotaFiscalProduto.class.
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto.class, (entity.getNotaFiscalProduto() != null) ? entity.getNotaFiscalProduto().getIdNotaFiscalProduto() : 0);
		}

		if ( entity instanceof NotaFiscalProdutoGradeLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.ProdutoGrade.class, ((NotaFiscalProdutoGradeLazy) entity).getIdProdutoGrade());
		}
		else
		{
			// The same rule applies to produtoGrade: its id is written when the reference is set,
			// and 0 is written when it is null.
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.ProdutoGrade.class, (entity.getProdutoGrade() != null) ? entity.getProdutoGrade().getIdProdutoGrade() : 0);
		}
	}

	@Override
	public long getSignature()
	{
		// A fixed constant, returned unchanged on every call.
		return 4286706645L;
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

}
