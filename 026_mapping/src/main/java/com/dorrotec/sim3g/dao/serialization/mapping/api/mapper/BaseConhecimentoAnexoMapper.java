/*
 * Converts BaseConhecimentoAnexo records to and from storage. Each record has four plain values
 * (descricao, anexo as bytes, sglExtensaoAnexo, nomeArquivo) followed by the baseConhecimento
 * reference held as an id, and readOthers fills all five slots in the order write produced them.
 * The reference sits at position 4 of getIndexes, which ties these records to a BaseConhecimento
 * parent. That parent's mapper loads them as its baseConhecimentoAnexoList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConhecimentoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoAnexo;

/**
 * Maps BaseConhecimentoAnexo. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class BaseConhecimentoAnexoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConhecimentoAnexo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new BaseConhecimentoAnexoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoAnexo entity = (BaseConhecimentoAnexo) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoAnexo entity = (BaseConhecimentoAnexo) ipk;
		// The order here must match write exactly. The slots carry no names, so swapping two
		// readString calls would put one string into the other's field without any error.
		entity.setDescricao(reader.readString());
		entity.setAnexo(reader.readByteArray());
		entity.setSglExtensaoAnexo(reader.readString());
		entity.setNomeArquivo(reader.readString());
		// A lazy instance keeps the raw id from readLong, while a plain one gets the referenced
		// BaseConhecimento from readObject. Both read the slot that write filled with writeLong.
		if (ipk instanceof ILazy) {
			((BaseConhecimentoAnexoLazy) entity).setBaseConhecimento(reader.readLong());
		} else {
			entity.setBaseConhecimento((BaseConhecimento) reader.readObject(BaseConhecimento.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"anexo",
			"sglExtensaoAnexo",
			"nomeArquivo",
			"baseConhecimento"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"anexo",
			"sglExtensaoAnexo",
			"nomeArquivo",
			"baseConhecimento"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoAnexo entity = (BaseConhecimentoAnexo) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getAnexo());
		writer.writeString(entity.getSglExtensaoAnexo());
		writer.writeString(entity.getNomeArquivo());
		if (entity instanceof BaseConhecimentoAnexoLazy) {
			writer.writeLong(BaseConhecimento.class, ((BaseConhecimentoAnexoLazy) entity).getIdBaseConhecimento());
		} else {
			// A null reference is stored as 0 rather than failing, so a record with no parent
			// writes 0 in this slot.
			writer.writeLong(BaseConhecimento.class, entity.getBaseConhecimento() != null ? entity.getBaseConhecimento().getIdBaseConhecimento() : 0);
		}
	}

	public long getSignature() {
		return 3752679208L;
	}

	public Class getParentEntity() {
		return BaseConhecimento.class;
	}

	/**
	 * Index 4 points at "baseConhecimento" in getIndexes.
	 */
	public int getParentFieldIndex() {
		return 4;
	}
}
