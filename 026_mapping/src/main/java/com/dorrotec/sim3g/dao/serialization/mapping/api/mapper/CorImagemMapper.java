/*
 * Maps CorImagem to storage as an image byte array followed by the id of its Cor. write and
 * readOthers walk these two values in the same order, and read consumes nothing. Lazy instances
 * carry the Cor id; full instances carry the Cor object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CorImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.CorImagem;

public class CorImagemMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long fileAdress) {
		IPrimaryKey instance = new CorImagem();
		instance.setPK(fileAdress);
		return instance;
	}

	@Override
	public ILazy createLazyInstance(long fileAdress) {
		ILazy lazy =  new CorImagemLazy();
		lazy.setPK(fileAdress);
		return lazy;
	}		

	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		// No values are read here, so readOthers begins with the image.
		CorImagem entity = (CorImagem)instance;	
		return entity;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
		CorImagem entity = (CorImagem)instance;
		writer.writeByteArray(entity.getImagem());
		// A full instance without a Cor writes 0 as the id, and a lazy one writes its stored id
		// unchanged.
		if (entity instanceof CorImagemLazy){
			writer.writeLong(Cor.class, ((CorImagemLazy) entity).getIdCor());
		}else{				
			writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0);				
		}
	}

	@Override
	public long getSignature() {
		return 634854658L;	
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		CorImagem entity = (CorImagem)instance;
		entity.setImagem(reader.readByteArray());
		// Depends on the kind of instance supplied: a lazy one keeps the raw id, and a full one
		// resolves the Cor through the reader.
		if (instance instanceof ILazy){
			((CorImagemLazy) entity).setCor(reader.readLong());
		}else{
			entity.setCor((Cor)reader.readObject(Cor.class));		
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Same order as write: image first, then cor.
		return new String[]{ "imagem" , "cor" };	
	}

	@Override
	public String[] getIndexes() {
		return new String[]{ "imagem" , "cor" };	
	}
}
