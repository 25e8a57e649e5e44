/*
 * Converts an ObservacaoPedido to and from the reader and writer value streams. The fields go in
 * this order: two strings, a Segmento reference, a Usuario reference, the conteudo bytes and a
 * TipoObservacaoPedido reference. read leaves the stream untouched and readOthers consumes every
 * field, so write and readOthers must keep matching order. Lazy instances keep references as ids,
 * while full instances hold the referenced objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObservacaoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObservacaoPedidoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new ObservacaoPedido();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new ObservacaoPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Nothing is read here, because readOthers reads the whole record.
		ObservacaoPedido entity = (ObservacaoPedido) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ObservacaoPedido entity = (ObservacaoPedido) ipk;
		entity.setDescricao(reader.readString());
		entity.setTexto(reader.readString());
		// On a lazy instance the reference is kept as the long id in ObservacaoPedidoLazy instead
		// of a loaded Segmento.
		if (ipk instanceof ILazy) {
			((ObservacaoPedidoLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((ObservacaoPedidoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// conteudo sits between the Usuario and TipoObservacaoPedido references, just where write
		// puts it. Moving either line alone would shift every later read.
		entity.setConteudo(reader.readByteArray());
		if (ipk instanceof ILazy) {
			((ObservacaoPedidoLazy) entity).setTipoObservacaoPedido(reader.readLong());
		} else {
			entity.setTipoObservacaoPedido((TipoObservacaoPedido) reader.readObject(TipoObservacaoPedido.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		// The six names appear in the same order that write emits them.
		return new String[]{"descricao", "texto", "segmento", "usuario", "conteudo", "tipoObservacaoPedido"};
	}

	@Override
	public String[] getIndexes() {

		return new String[]{"descricao", "texto", "segmento", "usuario", "conteudo", "tipoObservacaoPedido"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ObservacaoPedido entity = (ObservacaoPedido) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getTexto());
		// A lazy instance writes the Segmento id it already holds. A full one writes getIdSegmento
		// of the referenced object, or 0 when there is none.
		if (entity instanceof ObservacaoPedidoLazy) {
			writer.writeLong(Segmento.class, ((ObservacaoPedidoLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
		}
		if (entity instanceof ObservacaoPedidoLazy) {
			writer.writeLong(Usuario.class, ((ObservacaoPedidoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
		}
		// The byte array is written between the two references, mirroring its place in readOthers.
		writer.writeByteArray(entity.getConteudo());
		if (entity instanceof ObservacaoPedidoLazy) {
			writer.writeLong(TipoObservacaoPedido.class, ((ObservacaoPedidoLazy) entity).getIdTipoObservacaoPedido());
		} else {
			writer.writeLong(TipoObservacaoPedido.class, (entity.getTipoObservacaoPedido() != null ? entity.getTipoObservacaoPedido().getIdTipoObservacaoPedido() : 0));
		}
	}

	@Override
	public long getSignature() {

		// A fixed value returned on every call.
		return 3956495114l;
	}

	@Override
	public Class getParentEntity() {

		// No parent entity is declared, paired with parent field index 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() {

		return 0;
	}
}
