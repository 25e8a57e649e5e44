/*
 * Converts OperacaoRota entities to and from a positional stream. write emits six scalar fields
 * and then six relation ids, and readOthers consumes them back in that same order. createInstance
 * and createLazyInstance build the empty object that readOthers fills. The runtime type of that
 * object picks the branch for each relation: a lazy instance receives raw ids through readLong,
 * and a full one receives related objects through readObject. getFields and getIndexes list the
 * twelve field names in the same serialized order, so all three sequences must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoRotaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Reads and writes {@link OperacaoRota} entities in the serialized storage format.
 * Lazy instances store only the ids of their related entities.
 */
public class OperacaoRotaMapper implements IMapper {

	/**
	 * Builds a full, non-lazy entity that holds only its key; its related objects stay unset until
	 * readOthers fills them.
	 */
	@Override
	public IPrimaryKey createInstance(final long pk) {
		final IPrimaryKey ipk = new OperacaoRota();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant, which readOthers fills with plain ids instead of related objects.
	 * The lazy branches there cast to OperacaoRotaLazy, so this is the type they expect.
	 */
	@Override
	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new OperacaoRotaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the reader and only casts. An instance of another type fails here with
	 * ClassCastException, and every persisted field is consumed in readOthers.
	 */
	@Override
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoRota entity = (OperacaoRota) ipk;
		return entity;
	}

	/**
	 * Reader calls carry no field names, so each call must match write exactly in order and type;
	 * swapping two lines shifts every later value.
	 */
	@Override
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoRota entity = (OperacaoRota) ipk;
		entity.setDescricao(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setValor(reader.readBigDecimal());
		entity.setVolume(reader.readBigDecimal());
		// The same instance test repeats for each relation, so one object ends up holding either
		// all ids or all loaded objects.
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setRota(reader.readLong());
		} else {
			entity.setRota((Rota) reader.readObject(Rota.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoRotaLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	/**
	 * Twelve names in the serialized order of write, with a new array built on each call.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","observacao","dataInicioVigencia","dataFimVigencia","valor","volume","operacao","rota","local","parceiro","segmento","usuario"};
	}

	/**
	 * Returns the same twelve names as getFields, in the same order.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","observacao","dataInicioVigencia","dataFimVigencia","valor","volume","operacao","rota","local","parceiro","segmento","usuario"};
	}

	@Override
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		final OperacaoRota entity = (OperacaoRota) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getObservacao());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getVolume());
		// A lazy instance writes the id it already holds, and the else branch derives the id from
		// the loaded object.
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Operacao.class, ((OperacaoRotaLazy) entity).getIdOperacao());
		} else {
			// A missing relation is written as id 0; for example, an entity whose getOperacao() is
			// null stores 0 in this slot.
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
		}
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Rota.class, ((OperacaoRotaLazy) entity).getIdRota());
		} else {
			writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0);
		}
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Local.class, ((OperacaoRotaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Parceiro.class, ((OperacaoRotaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Segmento.class, ((OperacaoRotaLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
		if (entity instanceof OperacaoRotaLazy) {
			writer.writeLong(Usuario.class, ((OperacaoRotaLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
	}

	/**
	 * Returns a fixed literal that does not depend on any instance state.
	 */
	@Override
	public long getSignature() {
		return 2937606767L;
	}

	/**
	 * Null means this mapping declares no parent entity, and the index 0 below goes with it.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
