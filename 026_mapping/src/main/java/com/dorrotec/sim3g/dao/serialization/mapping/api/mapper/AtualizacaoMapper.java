/*
 * Maps Atualizacao records: three strings, a date and a Dashboard reference stored as a long id.
 * readOthers consumes the fields in exactly the order write produces them, which is also the order
 * listed by getFields. Lazy instances keep the Dashboard id, while full ones receive the Dashboard
 * object from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtualizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;

public class AtualizacaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Atualizacao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AtualizacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Leaves the instance as created, because every field is filled by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Atualizacao entity = (Atualizacao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Atualizacao entity = (Atualizacao) ipk;
		// descricao, nomeDashboard and sglTipoAtualizacao are three consecutive strings. Swapping
		// any two of them here or in write mixes up their values without any type mismatch showing
		// it.
		entity.setDescricao(reader.readString());
		entity.setNomeDashboard(reader.readString());
		entity.setSglTipoAtualizacao(reader.readString());
		entity.setDataHora(reader.readDate());
		if (ipk instanceof ILazy) {
			((AtualizacaoLazy) entity).setDashboard(reader.readLong());
		} else {
			entity.setDashboard((Dashboard) reader.readObject(Dashboard.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "nomeDashboard", "sglTipoAtualizacao", "dataHora", "dashboard" };
	}

	public String[] getIndexes() {
		return new String[] { "descricao", "nomeDashboard", "sglTipoAtualizacao", "dataHora", "dashboard" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Atualizacao entity = (Atualizacao) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getNomeDashboard());
		writer.writeString(entity.getSglTipoAtualizacao());
		writer.writeDate(entity.getDataHora());
		// The Dashboard reference comes last. For a full instance a null Dashboard becomes id 0.
		if (entity instanceof AtualizacaoLazy) {
			writer.writeLong(Dashboard.class, ((AtualizacaoLazy) entity).getIdDashboard());
		} else {
			writer.writeLong(Dashboard.class, (entity.getDashboard() != null ? entity.getDashboard().getIdDashboard() : 0l));
		}

	}

	public long getSignature() {
		return 3531110568l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
