/*
 * Maps ParceiroRota records between objects and an entity stream for the IMapper contract. Unlike
 * the reference-first mappers, it stores ten scalar values first: tipoFrequencia, seven day values
 * from segundaFeira to domingo, diasEntrega and observacao. The Parceiro and Local references come
 * last. readOthers, write and getFields share this order, and that order is the only thing that
 * ties stream positions to fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroRotaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;

public class ParceiroRotaMapper implements IMapper {

	public ParceiroRotaMapper() {}

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroRota();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroRotaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Takes nothing from the reader; the values are read in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroRota entity = (ParceiroRota) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroRota entity = (ParceiroRota) ipk;
		// Reads the scalars in the order write emits them, and each day value is read as a long.
		entity.setTipoFrequencia(reader.readString());
		entity.setSegundaFeira(reader.readLong());
		entity.setTercaFeira(reader.readLong());
		entity.setQuartaFeira(reader.readLong());
		entity.setQuintaFeira(reader.readLong());
		entity.setSextaFeira(reader.readLong());
		entity.setSabado(reader.readLong());
		entity.setDomingo(reader.readLong());
		entity.setDiasEntrega(reader.readString());
		entity.setObservacao(reader.readString());
		// A lazy instance gets the stored Parceiro id as a long, and any other instance gets the
		// object that readObject returns for Parceiro.
		if (ipk instanceof ILazy) {
			((ParceiroRotaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroRotaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		return entity;
	}

	/**
	 * Same order as readOthers and write, with parceiro at index 10 and local at index 11.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {"tipoFrequencia", "segundaFeira", "tercaFeira", "quartaFeira", "quintaFeira", "sextaFeira", "sabado", "domingo", "diasEntrega", "observacao", "parceiro", "local"};
	}

	public String[] getIndexes() {
		return new String[] {"tipoFrequencia", "segundaFeira", "tercaFeira", "quartaFeira", "quintaFeira", "sextaFeira", "sabado", "domingo", "diasEntrega", "observacao", "parceiro", "local"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ParceiroRota entity = (ParceiroRota) ipk;
		writer.writeString(entity.getTipoFrequencia());
		writer.writeLong(entity.getSegundaFeira());
		writer.writeLong(entity.getTercaFeira());
		writer.writeLong(entity.getQuartaFeira());
		writer.writeLong(entity.getQuintaFeira());
		writer.writeLong(entity.getSextaFeira());
		writer.writeLong(entity.getSabado());
		writer.writeLong(entity.getDomingo());
		writer.writeString(entity.getDiasEntrega());
		writer.writeString(entity.getObservacao());
		// A lazy entity writes the ids it holds, and a full one writes the referenced id, or 0
		// when the reference is null.
		if (entity instanceof ParceiroRotaLazy) {
			writer.writeLong(Parceiro.class, ((ParceiroRotaLazy) entity).getIdParceiro());					
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() == null) ? 0 : entity.getParceiro().getIdParceiro());
		}

		if (entity instanceof ParceiroRotaLazy) {
			writer.writeLong(Local.class, ((ParceiroRotaLazy) entity).getIdLocal());					
		} else {
			writer.writeLong(Local.class, (entity.getLocal() == null) ? 0 : entity.getLocal().getIdLocal());
		}
	}

	/**
	 * Fixed value that this mapper reports to the persistence layer.
	 */
	public long getSignature() {
		return 1274690411L;
	}

	/**
	 * There is no parent entity, so the parent field index stays 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
