/*
 * Persists the link between a Chamado and an ItemConfiguracao, together with its creation date.
 * write emits the Chamado id, the ItemConfiguracao id and dataCriacao, and readOthers reads them
 * back in that order. Both references are stored as ids. A lazy instance from createLazyInstance
 * keeps those ids as longs, while a full instance gets the referenced objects resolved by the
 * reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoItConfiguracaoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoItConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

/**
 * Maps ChamadoItConfiguracao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ChamadoItConfiguracaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoItConfiguracao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoItConfiguracaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoItConfiguracao entity = (ChamadoItConfiguracao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoItConfiguracao entity = (ChamadoItConfiguracao) ipk;
		// Lazy instances keep the Chamado id as a long; full instances get a Chamado object from
		// reader.readObject.
		if (ipk instanceof ILazy) {
			((ChamadoItConfiguracaoLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		// Same split for the second reference; it must come after the Chamado because write emits
		// the Chamado id first.
		if (ipk instanceof ILazy) {
			((ChamadoItConfiguracaoLazy) entity).setItemConfiguracao(reader.readLong());
		} else {
			entity.setItemConfiguracao((ItemConfiguracao) reader.readObject(ItemConfiguracao.class));
		}
		entity.setDataCriacao(reader.readDate());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"chamado",
			"itemConfiguracao",
			"dataCriacao"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"chamado",
			"itemConfiguracao",
			"dataCriacao"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoItConfiguracao entity = (ChamadoItConfiguracao) ipk;
		// Lazy entities already hold the id; full ones take it from the loaded Chamado, writing 0
		// when none is set.
		if (entity instanceof ChamadoItConfiguracaoLazy) {
			writer.writeLong(Chamado.class, ((ChamadoItConfiguracaoLazy) entity).getIdChamado());
		} else {
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0);
		}
		if (entity instanceof ChamadoItConfiguracaoLazy) {
			writer.writeLong(ItemConfiguracao.class, ((ChamadoItConfiguracaoLazy) entity).getIdItemConfiguracao());
		} else {
			// A null ItemConfiguracao is written as 0; for example, getItemConfiguracao()
			// returning null stores 0 in this position.
			writer.writeLong(ItemConfiguracao.class, entity.getItemConfiguracao() != null ? entity.getItemConfiguracao().getIdItemConfiguracao() : 0);
		}
		// The date goes last, matching the final readDate in readOthers.
		writer.writeDate(entity.getDataCriacao());
	}

	public long getSignature() {
		return 3904318907L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
