/*
 * Converts ChamadoAtualizacaoAnexo records to and from storage. The reference to the owning
 * ChamadoAtualizacao sits third of five slots, between the anexo bytes and the two trailing
 * strings, so write and readOthers must both place it there. Lazy instances from
 * createLazyInstance keep that reference as a raw id, and plain instances from createInstance get
 * the ChamadoAtualizacao object. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoAtualizacaoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacaoAnexo;

/**
 * Maps ChamadoAtualizacaoAnexo. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ChamadoAtualizacaoAnexoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoAtualizacaoAnexo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoAtualizacaoAnexoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacaoAnexo entity = (ChamadoAtualizacaoAnexo) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacaoAnexo entity = (ChamadoAtualizacaoAnexo) ipk;
		entity.setDescricao(reader.readString());
		entity.setAnexo(reader.readByteArray());
		// The cast to ChamadoAtualizacaoAnexoLazy requires lazy instances to come from
		// createLazyInstance. Both branches read the long slot that write filled.
		if (ipk instanceof ILazy) {
			((ChamadoAtualizacaoAnexoLazy) entity).setChamadoAtualizacao(reader.readLong());
		} else {
			entity.setChamadoAtualizacao((ChamadoAtualizacao) reader.readObject(ChamadoAtualizacao.class));
		}
		// These two strings are read after the reference because write emits them after it. Moving
		// either call earlier would make a string read consume the reference slot.
		entity.setSglExtensaoAnexo(reader.readString());
		entity.setNomeArquivo(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"anexo",
			"chamadoAtualizacao",
			"sglExtensaoAnexo",
			"nomeArquivo"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"anexo",
			"chamadoAtualizacao",
			"sglExtensaoAnexo",
			"nomeArquivo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacaoAnexo entity = (ChamadoAtualizacaoAnexo) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getAnexo());
		// A lazy entity supplies the id it holds, so the referenced update need not be loaded to
		// save this record.
		if (entity instanceof ChamadoAtualizacaoAnexoLazy) {
			writer.writeLong(ChamadoAtualizacao.class, ((ChamadoAtualizacaoAnexoLazy) entity).getIdChamadoAtualizacao());
		} else {
			// A plain entity whose chamadoAtualizacao is null writes 0, and one with id 9 writes
			// 9.
			writer.writeLong(ChamadoAtualizacao.class, entity.getChamadoAtualizacao() != null ? entity.getChamadoAtualizacao().getIdChamadoAtualizacao() : 0);
		}
		writer.writeString(entity.getSglExtensaoAnexo());
		writer.writeString(entity.getNomeArquivo());
	}

	public long getSignature() {
		return 1382303332L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
