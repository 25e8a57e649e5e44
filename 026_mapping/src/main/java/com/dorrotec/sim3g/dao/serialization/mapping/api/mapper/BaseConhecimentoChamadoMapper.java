/*
 * Converts BaseConhecimentoChamado link records to and from storage. Each record carries two
 * references, to a BaseConhecimento and to a Chamado, both stored as ids. Lazy instances from
 * createLazyInstance keep those ids as read, while plain ones from createInstance get the
 * referenced entities back through readObject. The baseConhecimento field, at index 0 of
 * getIndexes, is the one BaseConhecimentoMapper names when it loads baseConhecimentoChamadoList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConhecimentoChamadoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

/**
 * Maps BaseConhecimentoChamado. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class BaseConhecimentoChamadoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConhecimentoChamado();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new BaseConhecimentoChamadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoChamado entity = (BaseConhecimentoChamado) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoChamado entity = (BaseConhecimentoChamado) ipk;
		// The lazy branch casts to BaseConhecimentoChamadoLazy, so any other ILazy passed in
		// raises ClassCastException. Both branches read the same id slot.
		if (ipk instanceof ILazy) {
			((BaseConhecimentoChamadoLazy) entity).setBaseConhecimento(reader.readLong());
		} else {
			entity.setBaseConhecimento((BaseConhecimento) reader.readObject(BaseConhecimento.class));
		}
		// The chamado slot comes second because write emits it second and getFields lists it
		// second.
		if (ipk instanceof ILazy) {
			((BaseConhecimentoChamadoLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"baseConhecimento",
			"chamado"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"baseConhecimento",
			"chamado"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimentoChamado entity = (BaseConhecimentoChamado) ipk;
		// A lazy entity supplies its stored id, so the reference need not be loaded to be written.
		if (entity instanceof BaseConhecimentoChamadoLazy) {
			writer.writeLong(BaseConhecimento.class, ((BaseConhecimentoChamadoLazy) entity).getIdBaseConhecimento());
		} else {
			// For a plain entity with a null baseConhecimento, 0 is written; with one whose id is
			// 12, the slot holds 12.
			writer.writeLong(BaseConhecimento.class, entity.getBaseConhecimento() != null ? entity.getBaseConhecimento().getIdBaseConhecimento() : 0);
		}
		if (entity instanceof BaseConhecimentoChamadoLazy) {
			writer.writeLong(Chamado.class, ((BaseConhecimentoChamadoLazy) entity).getIdChamado());
		} else {
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0);
		}
	}

	public long getSignature() {
		return 3247748436L;
	}

	public Class getParentEntity() {
		return BaseConhecimento.class;
	}

	/**
	 * Index 0 points at "baseConhecimento" in getIndexes.
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
