/*
 * Serializes Tamanho entities. It writes descricao, idnAtivo and ordem as plain values, the
 * ProdutoGrade children as a one-to-many list tied to their tamanho field, and grupoTamanho as a
 * long id. read returns the instance untouched, and readOthers fills all fields in the same order
 * write emits them. A lazy instance keeps grupoTamanho as a raw id, while a full one resolves it
 * with readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TamanhoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

public class TamanhoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Tamanho();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TamanhoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tamanho entity = (Tamanho) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tamanho entity = (Tamanho) ipk;
		// Read order matches write: descricao, idnAtivo, ordem, the child list, then grupoTamanho.
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setOrdem(reader.readLong());
		// The reader gets the owning entity and the field name tamanho, the same pair write passes
		// to writeOneToManyList.
		entity.setProdutoGradeList(reader.readOneToManyList(ipk, ProdutoGrade.class, "tamanho"));
		if (ipk instanceof ILazy)
			((TamanhoLazy)entity).setGrupoTamanho(reader.readLong());
		else
			entity.setGrupoTamanho((GrupoTamanho) reader.readObject(GrupoTamanho.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","idnAtivo","ordem","produtoGradeList","grupoTamanho"};
	}

	/**
	 * Unlike getFields, this list leaves out produtoGradeList, so only the three plain values and
	 * grupoTamanho are indexed.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","idnAtivo","ordem","grupoTamanho"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		Tamanho entity = (Tamanho) ipk;

		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		writer.writeOneToManyList(ipk, entity.getProdutoGradeList(), ProdutoGrade.class, "tamanho");
		// A full entity with a null grupoTamanho writes 0, and a lazy one writes the id it holds.
		if (entity instanceof TamanhoLazy)
			writer.writeLong(GrupoTamanho.class, ((TamanhoLazy)entity).getIdGrupoTamanho());
		else
			writer.writeLong(GrupoTamanho.class, (entity.getGrupoTamanho() != null) ? entity.getGrupoTamanho().getIdGrupoTamanho() : 0);	
	}

	public long getSignature() {
		return 1245122835L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
