/*
 * Converts TipoClassificacaoPedido entities to and from the entity reader/writer stream as seven
 * fields in this order: two strings, two byte flags, a reference to a Local stored as a long, then
 * a string and a long. readOthers fills a given full or lazy instance. For the Local reference, a
 * lazy instance keeps only the id, while a full instance receives the object the reader resolves.
 * write follows the same order, and getFields and getIndexes list it too.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoClassificacaoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoClassificacaoPedidoMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoClassificacaoPedido();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoClassificacaoPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	// read consumes nothing and hands back the same entity.
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoClassificacaoPedido entity = (TipoClassificacaoPedido) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoClassificacaoPedido entity = (TipoClassificacaoPedido) ipk;
		// The two strings come before the two byte flags here, which is the reverse of mappers
		// that start with idnAtivo, so write must keep this layout.
		entity.setDescricao(reader.readString());

		entity.setCodigo(reader.readString());

		entity.setIdnAtivo(reader.readByte());

		entity.setIdnObrigatorio(reader.readByte());

		// The field is named localFilial, but its type is plain Local, and Local.class is also
		// passed when writing.
		if (ipk instanceof ILazy) {
			((TipoClassificacaoPedidoLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		entity.setCodigoERP(reader.readString());

		entity.setWsVersao(reader.readLong());

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "codigo", "idnAtivo", "idnObrigatorio", "localFilial", "codigoERP", "wsVersao" };
	}

	public String[] getIndexes() {
		return new String[] { "descricao", "codigo", "idnAtivo", "idnObrigatorio", "localFilial", "codigoERP",
				"wsVersao" };
	}

	public long getSignature() {
		return 1562339141L;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoClassificacaoPedido entity = (TipoClassificacaoPedido) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnObrigatorio());
		// A lazy entity writes its stored id directly. A full entity with no localFilial writes 0L
		// and otherwise writes the value of getIdLocal, so a Local whose id is 42 is stored as 42.
		if (entity instanceof TipoClassificacaoPedidoLazy) {
			writer.writeLong(Local.class, ((TipoClassificacaoPedidoLazy) entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		// codigoERP and wsVersao follow the reference, in the same order readOthers reads them.
		writer.writeString(entity.getCodigoERP());
		writer.writeLong(entity.getWsVersao());
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
