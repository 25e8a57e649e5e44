/*
 * Maps ParceiroTransportador records between objects and an entity stream. Five references are
 * stored (parceiro, transportador, localFilial, segmento and usuario) and then one byte, in a
 * single order that readOthers, write and getFields share. Both parceiro and transportador are
 * Parceiro objects and are written as two consecutive Parceiro longs, so only their positions tell
 * them apart. A lazy instance keeps the references as ids and does not load the objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroTransportadorLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ParceiroTransportadorMapper implements IMapper {

	public ParceiroTransportadorMapper() {}

	/**
	 * Full entity that carries only its key until readOthers fills it.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroTransportador();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy variant whose references hold ids instead of objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroTransportadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the object as given; reading happens in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTransportador entity = (ParceiroTransportador) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTransportador entity = (ParceiroTransportador) ipk;
		// For each reference, a lazy instance takes a long id and any other instance takes the
		// loaded object, following the order that write uses.
		if (ipk instanceof ILazy) {
			((ParceiroTransportadorLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		// Transportador is loaded through the Parceiro class, matching the Parceiro-typed slot
		// that write emits for it.
		if (ipk instanceof ILazy) {
			((ParceiroTransportadorLazy) entity).setTransportador(reader.readLong());
		} else {
			entity.setTransportador((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroTransportadorLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroTransportadorLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroTransportadorLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// The byte comes after all five references, matching the last write in write.
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}

	/**
	 * Names the six stored values in stream order.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {"parceiro", "transportador", "localFilial", "segmento", "usuario", "idnPadrao"};
	}

	public String[] getIndexes() {
		return new String[] {"parceiro", "transportador", "localFilial", "segmento", "usuario", "idnPadrao"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTransportador entity = (ParceiroTransportador) ipk;
		// The lazy path writes the id it holds, and the full path writes the object's id, or 0
		// when the reference is null.
		if (entity instanceof ParceiroTransportadorLazy) {
			writer.writeLong(Parceiro.class, ((ParceiroTransportadorLazy) entity).getIdParceiro());					
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() == null) ? 0 : entity.getParceiro().getIdParceiro());
		}

		if (entity instanceof ParceiroTransportadorLazy) {
			// The transportador's id comes from getIdParceiro because the transportador is itself
			// a Parceiro.
			writer.writeLong(Parceiro.class, ((ParceiroTransportadorLazy) entity).getIdTransportador());					
		} else {
			writer.writeLong(Parceiro.class, (entity.getTransportador() == null) ? 0 : entity.getTransportador().getIdParceiro());
		}

		if (entity instanceof ParceiroTransportadorLazy) {
			writer.writeLong(Local.class, ((ParceiroTransportadorLazy) entity).getIdLocalFilial());					
		} else {
			// localFilial is a Local, so its id comes from getIdLocal.
			writer.writeLong(Local.class, (entity.getLocalFilial() == null) ? 0 : entity.getLocalFilial().getIdLocal());
		}

		if (entity instanceof ParceiroTransportadorLazy) {
			writer.writeLong(Segmento.class, ((ParceiroTransportadorLazy) entity).getIdSegmento());					
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() == null) ? 0 : entity.getSegmento().getIdSegmento());
		}

		if (entity instanceof ParceiroTransportadorLazy) {
			writer.writeLong(Usuario.class, ((ParceiroTransportadorLazy) entity).getIdUsuario());					
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() == null) ? 0 : entity.getUsuario().getIdUsuario());
		}
		writer.writeByte(entity.getIdnPadrao());
	}

	/**
	 * Fixed value that this mapper reports to the persistence layer.
	 */
	public long getSignature() {
		return 3006056064L;
	}

	/**
	 * This record has no parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
