/*
 * Maps Cor to storage. write emits three strings, the active flag byte, the ordering long and the
 * GrupoCor id, followed by the CorImagem and ProdutoGrade lists linked back through their cor
 * field. readOthers reads the same sequence, and read consumes nothing before it. Lazy instances
 * carry the GrupoCor id, and full ones carry the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CorLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.CorImagem;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

public class CorMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long fileAdress) {
		IPrimaryKey instance = new Cor();
		instance.setPK(fileAdress);
		return instance;
	}

	@Override
	public ILazy createLazyInstance(long fileAdress) {
		ILazy lazy =  new CorLazy();
		lazy.setPK(fileAdress);
		return lazy;
	}		

	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		Cor entity = (Cor)instance;	
		return entity;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
		Cor entity = (Cor)instance;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		// getCor returns a string value of this entity, not a related Cor.
		writer.writeString(entity.getCor());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		// A full Cor without a group writes 0, while a lazy one writes the id it holds.
		if (entity instanceof CorLazy){
			writer.writeLong(GrupoCor.class, ((CorLazy) entity).getIdGrupoCor());
		}else{				
			writer.writeLong(GrupoCor.class, entity.getGrupoCor() != null ? entity.getGrupoCor().getIdGrupoCor() : 0);				
		}
		// Each child list is passed with the owner instance and the name of the child's field that
		// points back to it, cor.
		writer.writeOneToManyList(instance, entity.getCorImagemList(), CorImagem.class, "cor");
		writer.writeOneToManyList(instance, entity.getProdutoGradeList(), ProdutoGrade.class, "cor");
	}

	@Override
	public long getSignature() {
		return 3305363457L;	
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
		Cor entity = (Cor)instance;
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setCor(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setOrdem(reader.readLong());
		// A lazy instance stores the group id; a full one resolves the GrupoCor through the
		// reader.
		if (instance instanceof ILazy){
			((CorLazy) entity).setGrupoCor(reader.readLong());
		}else{
			entity.setGrupoCor((GrupoCor)reader.readObject(GrupoCor.class));		
		}
		// Lists are read in the order they were written, images before product grids.
		entity.setCorImagemList(reader.readOneToManyList(instance, CorImagem.class, "cor"));
		entity.setProdutoGradeList(reader.readOneToManyList(instance, ProdutoGrade.class, "cor"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{ "descricao" , "codigo" , "cor" , "idnAtivo" , "ordem" , "grupoCor" , "corImagemList" , "produtoGradeList" };	
	}

	@Override
	public String[] getIndexes() {
		// Same as getFields without the two list fields, corImagemList and produtoGradeList.
		return new String[]{ "descricao" , "codigo" , "cor" , "idnAtivo" , "ordem" , "grupoCor" };	
	}
}
