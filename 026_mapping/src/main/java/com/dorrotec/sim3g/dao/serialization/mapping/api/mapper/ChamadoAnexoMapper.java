/*
 * Converts ChamadoAnexo records to and from storage: descricao, nomeArquivo, sglExtensaoAnexo, the
 * anexo bytes, and a chamado reference kept as an id. write and readOthers must visit these five
 * slots in the same order. The reference comes back as a bare id on lazy instances made by
 * createLazyInstance, and as a Chamado object on plain ones. getParentEntity returns null, so no
 * parent is declared even though a chamado field exists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAnexo;

/**
 * Maps ChamadoAnexo. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ChamadoAnexoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoAnexo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoAnexoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAnexo entity = (ChamadoAnexo) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAnexo entity = (ChamadoAnexo) ipk;
		// The field order differs from BaseConhecimentoAnexoMapper, where anexo is second rather
		// than fourth, so code copied between the two mappers must be reordered.
		entity.setDescricao(reader.readString());
		entity.setNomeArquivo(reader.readString());
		entity.setSglExtensaoAnexo(reader.readString());
		entity.setAnexo(reader.readByteArray());
		// The lazy cast requires a ChamadoAnexoLazy, as createLazyInstance makes. Both branches
		// read the slot written by writeLong.
		if (ipk instanceof ILazy) {
			((ChamadoAnexoLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"nomeArquivo",
			"sglExtensaoAnexo",
			"anexo",
			"chamado"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"nomeArquivo",
			"sglExtensaoAnexo",
			"anexo",
			"chamado"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAnexo entity = (ChamadoAnexo) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getNomeArquivo());
		writer.writeString(entity.getSglExtensaoAnexo());
		writer.writeByteArray(entity.getAnexo());
		// A plain entity with a null chamado writes 0, while a lazy entity writes the id it holds
		// without loading the Chamado.
		if (entity instanceof ChamadoAnexoLazy) {
			writer.writeLong(Chamado.class, ((ChamadoAnexoLazy) entity).getIdChamado());
		} else {
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0);
		}
	}

	public long getSignature() {
		return 1787024823L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
