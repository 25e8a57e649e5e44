/*
 * Serializes a CampanhaDescontoParceiro, which links a discount campaign to a Parceiro, as two
 * long ids. read consumes nothing and returns the entity unchanged. readOthers reads the
 * campanhaDesconto id and then the parceiro id, the same order write emits them. A lazy instance
 * keeps both references as raw ids, while an eager one gets objects back from readObject.
 * getFields and getIndexes both list the two references in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class CampanhaDescontoParceiroMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDescontoParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Both stored values belong to readOthers, so this pass leaves the reader untouched.
		CampanhaDescontoParceiro entity = (CampanhaDescontoParceiro) ipk;

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDescontoParceiro entity = (CampanhaDescontoParceiro) ipk;

		// Each reference consumes exactly one value whether the instance is lazy or eager. Both
		// checks test the same condition on the same instance.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoParceiroLazy) entity)
					.setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader
					.readObject(CampanhaDesconto.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoParceiroLazy) entity).setParceiro(reader
					.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "campanhaDesconto", "parceiro" };
	}

	public String[] getIndexes() {
		return new String[] { "campanhaDesconto", "parceiro" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This is the fallback id for a null Parceiro. The campanhaDesconto branch below writes a
		// literal 0, which is the same value.
		long defaultId = 0L;
		CampanhaDescontoParceiro entity = (CampanhaDescontoParceiro) ipk;

		// A lazy instance writes its stored ids directly. An eager one derives them from the
		// referenced objects.
		if (entity instanceof CampanhaDescontoParceiroLazy) {
			writer.writeLong(CampanhaDesconto.class,
					((CampanhaDescontoParceiroLazy) entity)
							.getIdCampanhaDesconto());
		} else {
			writer.writeLong(
					CampanhaDesconto.class,
					entity.getCampanhaDesconto() != null ? entity
							.getCampanhaDesconto().getIdCampanhaDesconto() : 0);
		}
		if (entity instanceof CampanhaDescontoParceiroLazy) {
			writer.writeLong(Parceiro.class,
					((CampanhaDescontoParceiroLazy) entity).getIdParceiro());
		} else {
			// For example, a parceiro with id 42 writes 42, and a null parceiro writes defaultId,
			// which is 0.
			writer.writeLong(Parceiro.class,
					entity.getParceiro() != null ? entity.getParceiro()
							.getIdParceiro() : defaultId);
		}

	}

	public long getSignature() {
		return 2888699241L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
