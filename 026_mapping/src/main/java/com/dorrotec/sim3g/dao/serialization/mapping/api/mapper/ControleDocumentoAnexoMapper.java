/*
 * Serializes ControleDocumentoAnexo entities to and from storage as a fixed sequence of fields:
 * three strings, a long id for the owning ControleDocumento, and then the attachment bytes. read
 * reads nothing, so readOthers consumes the whole record. Its read order must match the order used
 * by write and the order listed by getFields. Lazy instances keep the related document as a bare
 * id, while full instances get the object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleDocumentoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.ControleDocumentoAnexo;

public class ControleDocumentoAnexoMapper implements IMapper {
	@Override
	public long getSignature() {
		return 461089721L;
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new ControleDocumentoAnexo();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy lazy;
		lazy = new ControleDocumentoAnexoLazy();
		lazy.setPK(pk);
		return lazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No field is read here; every stored field comes from readOthers.
		ControleDocumentoAnexo entity = (ControleDocumentoAnexo) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ControleDocumentoAnexo entity = (ControleDocumentoAnexo) ipk;
		entity.setSglExtensaoAnexo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setContentType(reader.readString());
		// A lazy instance keeps only the stored id, while a full instance has the reader resolve
		// the ControleDocumento from that same long slot.
		if (ipk instanceof ILazy) {
			((ControleDocumentoAnexoLazy) entity).setControleDocumento(reader.readLong());
		} else {
			entity.setControleDocumento((ControleDocumento) reader.readObject(ControleDocumento.class));
		}
		entity.setAnexo(reader.readByteArray());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"sglExtensaoAnexo", "descricao", "contentType", "controleDocumento", "anexo"};
	}

	@Override
	public String[] getIndexes() {
		// Unlike the other two mappers, every field here is indexed, including the attachment
		// bytes.
		return new String[]{"sglExtensaoAnexo", "descricao", "contentType", "controleDocumento", "anexo"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ControleDocumentoAnexo entity = (ControleDocumentoAnexo) ipk;
		writer.writeString(entity.getSglExtensaoAnexo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getContentType());
		if (entity instanceof ControleDocumentoAnexoLazy) {
			writer.writeLong(ControleDocumento.class, ((ControleDocumentoAnexoLazy) entity).getIdControleDocumento());
		} else {
			// A missing document is stored as id 0, so a lazy instance reloaded from this record
			// holds id 0.
			writer.writeLong(ControleDocumento.class, entity.getControleDocumento() != null ? entity.getControleDocumento().getIdControleDocumento() : 0);
		}
		writer.writeByteArray(entity.getAnexo());
	}

	@Override
	public Class getParentEntity() {
		// Returns null because this entity is mapped with no parent entity.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
