/*
 * Converts ProdutoEmbalagem entities to and from a sequence of fourteen stored values in the order
 * given by getFields. write emits them all, while read takes only the first two strings and
 * readOthers reads the remaining twelve from where read stopped. Those twelve are three decimals,
 * three flag bytes, one more decimal and five references. A ProdutoEmbalagemLazy keeps each
 * reference as a long id, and a full ProdutoEmbalagem keeps the loaded object. Any change to the
 * order in one method must be made in all of write, read, readOthers and getFields, or later
 * values are assigned to the wrong fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoEmbalagemLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

public class ProdutoEmbalagemMapper implements IMapper 
{
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new ProdutoEmbalagem();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Returns the lazy type that readOthers and write check for when they store reference ids
	 * instead of objects.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new ProdutoEmbalagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only codigoDeBarra and sglUnidadeMedidaPadrao are read here; no reference is touched, so
	 * this part does not depend on whether the instance is lazy.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoEmbalagem entity = (ProdutoEmbalagem)ipk;
		entity.setCodigoDeBarra(reader.readString());
		entity.setSglUnidadeMedidaPadrao(reader.readString());
		return entity;
	}

	/**
	 * Expects the reader to be positioned after the two strings consumed by read.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoEmbalagem entity = (ProdutoEmbalagem)ipk;
		entity.setFatorEmbalagemPadrao(reader.readBigDecimal());
		entity.setFatorEmbalagem(reader.readBigDecimal());
		entity.setFatorPreco(reader.readBigDecimal());
		entity.setIdnExibeEmbalagem(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		// quantidadeMultiploVenda comes after the three flag bytes rather than with the other
		// decimals, mirroring its place in write.
		entity.setQuantidadeMultiploVenda(reader.readBigDecimal());
			
		// Each of the five references is read as a long id for an ILazy, or as a loaded object
		// otherwise, in the order produto, embalagem, localFilial, tamanho, cor.
		if(ipk instanceof ILazy)
			((ProdutoEmbalagemLazy)entity).setProduto(reader.readLong());
		else
			entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto)reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		
		if(ipk instanceof ILazy)
			((ProdutoEmbalagemLazy)entity).setEmbalagem(reader.readLong());
		else
			entity.setEmbalagem((com.dorrotec.sim3g.entity.api.model.Embalagem)reader.readObject(com.dorrotec.sim3g.entity.api.model.Embalagem.class));
		
		if(ipk instanceof ILazy)
			((ProdutoEmbalagemLazy)entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((com.dorrotec.sim3g.entity.api.model.Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		
		if(ipk instanceof ILazy)
			((ProdutoEmbalagemLazy)entity).setTamanho(reader.readLong());
		else
			entity.setTamanho((com.dorrotec.sim3g.entity.api.model.Tamanho)reader.readObject(com.dorrotec.sim3g.entity.api.model.Tamanho.class));
		
		if(ipk instanceof ILazy)
			((ProdutoEmbalagemLazy)entity).setCor(reader.readLong());
		else
			entity.setCor((com.dorrotec.sim3g.entity.api.model.Cor)reader.readObject(com.dorrotec.sim3g.entity.api.model.Cor.class));
		
		return entity;
	}
	
	public String[] getFields() throws PersistenceException 
	{
		// Index positions follow the stream order: 0 and 1 are the strings handled by read, and 2
		// to 13 are handled by readOthers.
		return new String[]{"codigoDeBarra","sglUnidadeMedidaPadrao","fatorEmbalagemPadrao","fatorEmbalagem","fatorPreco","idnExibeEmbalagem","idnPadrao","idnAtivo","quantidadeMultiploVenda","produto","embalagem","localFilial","tamanho","cor"};
	}

	public String[] getIndexes() 
	{
		// Same fourteen names as getFields, so every field is declared as an index.
		return new String[]{"codigoDeBarra","sglUnidadeMedidaPadrao","fatorEmbalagemPadrao","fatorEmbalagem","fatorPreco","idnExibeEmbalagem","idnPadrao","idnAtivo","quantidadeMultiploVenda","produto","embalagem","localFilial","tamanho","cor"};
	}

	/**
	 * Scalars are written first in field order, then the references. For a full instance a null
	 * reference is written as id 0; for example, a ProdutoEmbalagem without a Cor ends with a 0.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		ProdutoEmbalagem entity = (ProdutoEmbalagem)ipk;
		writer.writeString(entity.getCodigoDeBarra());
		writer.writeString(entity.getSglUnidadeMedidaPadrao());
		writer.writeBigDecimal(entity.getFatorEmbalagemPadrao());
		writer.writeBigDecimal(entity.getFatorEmbalagem());
		writer.writeBigDecimal(entity.getFatorPreco());
		writer.writeByte(entity.getIdnExibeEmbalagem());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeBigDecimal(entity.getQuantidadeMultiploVenda());

		if(entity instanceof ProdutoEmbalagemLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((ProdutoEmbalagemLazy)entity).getIdProduto());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		
		if(entity instanceof ProdutoEmbalagemLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class, ((ProdutoEmbalagemLazy)entity).getIdEmbalagem());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
		
		// A full instance takes the id from getIdLocal on the Local object, while the lazy form
		// keeps it as getIdLocalFilial.
		if(entity instanceof ProdutoEmbalagemLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((ProdutoEmbalagemLazy)entity).getIdLocalFilial());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		
		if(entity instanceof ProdutoEmbalagemLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Tamanho.class, ((ProdutoEmbalagemLazy)entity).getIdTamanho());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0);
		
		if(entity instanceof ProdutoEmbalagemLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cor.class, ((ProdutoEmbalagemLazy)entity).getIdCor());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0);
		
		
	}

	@Override
	public long getSignature() 
	{
		return 2884552430L;
	}

	@Override
	public Class getParentEntity() 
	{
		// No parent entity; getParentFieldIndex returns 0 alongside it.
		return null;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
