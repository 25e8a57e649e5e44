/*
 * Maps ProdutoRecomendaImagem entities to and from storage. The record holds a description, a
 * reference to its ProdutoRecomendado, latitude, longitude and altitude as BigDecimal values, an
 * ordem long, raw image bytes, and a reference to an Imagem. write and readOthers walk these eight
 * values in the same order, which getFields and getIndexes also follow. Both references use one
 * pattern: a lazy instance carries only the id, and a full instance holds the resolved object,
 * which is written as its id, or as 0 when absent. read returns the entity unchanged and leaves
 * all decoding to readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecomendaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class ProdutoRecomendaImagemMapper implements IMapper
{
	
	@Override
	public IPrimaryKey createInstance(	final long pk)
	{
		final IPrimaryKey ipk = new ProdutoRecomendaImagem();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(final long pk)
	{
		// readOthers and write cast lazy instances to this class, so this is the lazy type they
		// expect.
		final ILazy iLazy = new ProdutoRecomendaImagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(	final IEntityReader reader,
								final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendaImagem entity = (ProdutoRecomendaImagem)ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(	final IEntityReader reader,
									final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendaImagem entity = (ProdutoRecomendaImagem)ipk;
		entity.setDescricao(reader.readString());
		// Lazy instances keep the parent's id from readLong; full instances get a
		// ProdutoRecomendado resolved by the reader. One stored value is consumed here before
		// latitude.
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendaImagemLazy)entity).setProdutoRecomendado(reader.readLong());
		}
		else
		{
			entity.setProdutoRecomendado((ProdutoRecomendado)reader.readObject(ProdutoRecomendado.class));
		}
		entity.setLatitude(reader.readBigDecimal());
		entity.setLongitude(reader.readBigDecimal());
		entity.setAltitude(reader.readBigDecimal());
		entity.setOrdem(reader.readLong());
		// The image bytes sit between ordem and the Imagem reference. A field added to this record
		// must go in the same place here, in write and in getFields.
		entity.setImagem(reader.readByteArray());
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendaImagemLazy)entity).setIdImagem(reader.readLong());
		}
		else
		{
			entity.setIdImagem((Imagem)reader.readObject(Imagem.class));
		}
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"descricao",
			"produtoRecomendado",
			"latitude",
			"longitude",
			"altitude",
			"ordem",
			"imagem",
			"idImagem",
		};
	}
	
	@Override
	public String[] getIndexes()
	{
		// Every stored field, including the image bytes, is listed as an index, so this array
		// matches getFields.
		return new String[]
		{
			"descricao",
			"produtoRecomendado",
			"latitude",
			"longitude",
			"altitude",
			"ordem",
			"imagem",
			"idImagem",
		};
	}
	
	@Override
	public void write(	final IEntityWriter writer,
						final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendaImagem entity = (ProdutoRecomendaImagem)ipk;
		writer.writeString(entity.getDescricao());
		if (entity instanceof ProdutoRecomendaImagemLazy)
		{
			writer.writeLong(ProdutoRecomendado.class, ((ProdutoRecomendaImagemLazy)entity).getIdProdutoRecomendado());
		}
		else
		{
			// A full instance without a ProdutoRecomendado writes 0, and one whose parent id is 5
			// writes 5.
			writer.writeLong(ProdutoRecomendado.class, entity.getProdutoRecomendado() != null ? entity.getProdutoRecomendado().getIdProdutoRecomendado() : 0);
		}
		writer.writeBigDecimal(entity.getLatitude());
		writer.writeBigDecimal(entity.getLongitude());
		writer.writeBigDecimal(entity.getAltitude());
		writer.writeLong(entity.getOrdem());
		writer.writeByteArray(entity.getImagem());
		if (entity instanceof ProdutoRecomendaImagemLazy)
		{
			// The lazy getter getIdIdImagem supplies the stored Imagem id without resolving the
			// object.
			writer.writeLong(Imagem.class, ((ProdutoRecomendaImagemLazy)entity).getIdIdImagem());
		}
		else
		{
			// With no Imagem set, 0 is written; an Imagem whose getIdImagem() is 7 is written as
			// 7.
			writer.writeLong(Imagem.class, entity.getIdImagem() != null ? entity.getIdImagem().getIdImagem() : 0);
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
		return 600045800;
	}
	
}
