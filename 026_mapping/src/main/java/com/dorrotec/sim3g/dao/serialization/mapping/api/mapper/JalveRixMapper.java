/*
 * Converts JalveRix entities to and from a sequence of nine stored values and back, in the order
 * tamanho, cor, quantidade, produto, localFilial, segmento, regiao, tipoProduto, idnPadrao. write
 * emits all nine in one pass, while reading is split: read consumes the first three and readOthers
 * the remaining six, so readOthers expects the reader to be positioned just after quantidade. Each
 * of the seven references is held in one of two ways. A JalveRixLazy keeps the id as a long, while
 * a full JalveRix holds the loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.JalveRixLazy;
import com.dorrotec.sim3g.entity.api.model.JalveRix;

/**
 * Maps JalveRix. read takes tamanho, cor and quantidade, and readOthers takes the other six
 * values. Together they must match the order of write and getFields, or each later value lands in
 * the wrong field.
 */
public class JalveRixMapper implements IMapper 
{
	/**
	 * Builds a full JalveRix that carries only the key; its fields stay unset until read and
	 * readOthers fill them from the reader.
	 */
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new JalveRix();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * The JalveRixLazy returned here is the type that read, readOthers and write test for when
	 * they keep reference ids instead of loaded objects.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new JalveRixLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		JalveRix entity = (JalveRix)ipk;
		// A lazy instance stores the id, while a full instance loads the object. An ILazy passed
		// here must be a JalveRixLazy, or the cast fails.
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setTamanho(reader.readLong());
		else
			entity.setTamanho((com.dorrotec.sim3g.entity.api.model.Tamanho)reader.readObject(com.dorrotec.sim3g.entity.api.model.Tamanho.class));
		
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setCor(reader.readLong());
		else
			entity.setCor((com.dorrotec.sim3g.entity.api.model.Cor)reader.readObject(com.dorrotec.sim3g.entity.api.model.Cor.class));
		
		// quantidade is a plain decimal rather than a reference, so both kinds of instance read it
		// the same way.
		entity.setQuantidade(reader.readBigDecimal());
		return entity;
	}

	/**
	 * Continues from where read stopped. It reads five references in field order, each as a long
	 * id or a loaded object using the same ILazy test as read, then reads the idnPadrao byte last.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		JalveRix entity = (JalveRix)ipk;
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setProduto(reader.readLong());
		else
			entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto)reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
		
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((com.dorrotec.sim3g.entity.api.model.Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((com.dorrotec.sim3g.entity.api.model.Segmento)reader.readObject(com.dorrotec.sim3g.entity.api.model.Segmento.class));
		
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setRegiao(reader.readLong());
		else
			entity.setRegiao((com.dorrotec.sim3g.entity.api.model.Regiao)reader.readObject(com.dorrotec.sim3g.entity.api.model.Regiao.class));
		
		if(ipk instanceof ILazy)
			((JalveRixLazy)entity).setTipoProduto(reader.readLong());
		else
			entity.setTipoProduto((com.dorrotec.sim3g.entity.api.model.TipoProduto)reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoProduto.class));
		
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}
	
	public String[] getFields() throws PersistenceException 
	{
		// Names are in stream order, so index 0 is tamanho and index 8 is idnPadrao, matching the
		// write sequence and the read/readOthers split after index 2.
		return new String[]{"tamanho","cor","quantidade","produto","localFilial","segmento","regiao","tipoProduto","idnPadrao"};
	}

	public String[] getIndexes() 
	{
		// Lists the same nine names as getFields, so every stored field is also declared as an
		// index.
		return new String[]{"tamanho","cor","quantidade","produto","localFilial","segmento","regiao","tipoProduto","idnPadrao"};
	}

	/**
	 * Each reference is written as a long tagged with the referenced entity class. A lazy instance
	 * supplies its stored id, and a full one supplies the id of the loaded object, or 0 when that
	 * reference is null; for example, a full JalveRix with no Cor writes 0 in the second slot.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		JalveRix entity = (JalveRix)ipk;
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Tamanho.class, ((JalveRixLazy)entity).getIdTamanho());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0);
		
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cor.class, ((JalveRixLazy)entity).getIdCor());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0);
		
		// quantidade is the third value, the boundary where read ends and readOthers takes over.
		writer.writeBigDecimal(entity.getQuantidade());

		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((JalveRixLazy)entity).getIdProduto());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		
		// For a full instance the localFilial id comes from getIdLocal on the Local object, while
		// a lazy instance exposes it as getIdLocalFilial.
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((JalveRixLazy)entity).getIdLocalFilial());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class, ((JalveRixLazy)entity).getIdSegmento());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Regiao.class, ((JalveRixLazy)entity).getIdRegiao());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
		
		if(entity instanceof JalveRixLazy)
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoProduto.class, ((JalveRixLazy)entity).getIdTipoProduto());
		else
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoProduto.class, entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0);
		
		// idnPadrao is written last as a byte, matching the final readByte in readOthers.
		writer.writeByte(entity.getIdnPadrao());
	}

	@Override
	public long getSignature() 
	{
		return 3956342639L;
	}

	@Override
	public Class getParentEntity() 
	{
		// No parent entity is declared, and getParentFieldIndex pairs this with index 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
