/*
 * Converts a PrazoEntrega record to and from storage. The record holds two strings and a
 * BigDecimal prazo, followed by seven references: Local, Cidade for origin and for destination,
 * UnidadeFederativa for origin and for destination, Segmento, and GrupoProduto. write emits these
 * in that order, readOthers reads them back in the same order, and read consumes nothing. Lazy
 * instances carry the references as bare long ids, and eager ones carry them as objects. getFields
 * and getIndexes both list the ten slots in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PrazoEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class PrazoEntregaMapper implements IMapper {

	/**
	 * Returns an eager entity with only its primary key set; readOthers fills the rest.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PrazoEntrega();
		ipk.setPK(pk);
		return ipk;
	}

    /**
     * Returns a PrazoEntregaLazy with its key set, for which readOthers keeps reference ids rather
     * than objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PrazoEntregaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

	/**
	 * Reads nothing and returns the same instance; every slot of this entity is consumed in
	 * readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		PrazoEntrega entity = (PrazoEntrega) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// The three scalar slots come first, exactly as write emits them.
		PrazoEntrega entity = (PrazoEntrega) ipk;
		entity.setSglTipoPrazo(reader.readString());
		entity.setSglTipoEntrega(reader.readString());
		entity.setPrazo(reader.readBigDecimal());
		// A lazy instance keeps the raw long id, and otherwise the reader supplies a Local object.
		// Any ILazy passed in must be a PrazoEntregaLazy or the cast throws.
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		// Origin and destination share the Cidade class, so only slot position tells them apart.
		// Swapping these two blocks here without doing the same in write exchanges the values
		// without any error.
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setCidadeOrigem(reader.readLong());
		} else {
			entity.setCidadeOrigem((Cidade) reader.readObject(Cidade.class));
		}
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setCidadeDestino(reader.readLong());
		} else {
			entity.setCidadeDestino((Cidade) reader.readObject(Cidade.class));
		}
		// The same positional rule applies to the two UnidadeFederativa slots: origin comes before
		// destination on both sides.
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setUnidadeFedOrigem(reader.readLong());
		} else {
			entity.setUnidadeFedOrigem((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setUnidadeFedDestino(reader.readLong());
		} else {
			entity.setUnidadeFedDestino((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((PrazoEntregaLazy) entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		}
		return entity;
	}

	/**
	 * Ten slot names in stream order; editing this list means changing readOthers and write to
	 * match.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
        final String[] indexes = {
            "sglTipoPrazo",
            "sglTipoEntrega",
            "prazo",
            "localFilial",
            "cidadeOrigem",
            "cidadeDestino",
            "unidadeFedOrigem",
            "unidadeFedDestino",
            "segmento",
            "grupoProduto"
        };
		return indexes;
	}

    /**
     * Same ten names as getFields, with no field excluded.
     */
    @Override
    public String[] getIndexes() {
        final String[] indexes = {
            "sglTipoPrazo",
            "sglTipoEntrega",
            "prazo",
            "localFilial",
            "cidadeOrigem",
            "cidadeDestino",
            "unidadeFedOrigem",
            "unidadeFedDestino",
            "segmento",
            "grupoProduto"
        };
        return indexes;
    }
	
	/**
	 * Emits the slots in the order readOthers consumes them. For each reference, a lazy entity
	 * writes its stored id and an eager one writes the referenced object's id.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		PrazoEntrega entity = (PrazoEntrega) ipk;
        writer.writeString(entity.getSglTipoPrazo());
        writer.writeString(entity.getSglTipoEntrega());
        writer.writeBigDecimal(entity.getPrazo());
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(Local.class, ((PrazoEntregaLazy) entity).getIdLocalFilial());
		} else {
			// A null reference is written as 0L. For example, an eager record with no localFilial
			// writes 0 under Local.class; otherwise the id comes from getIdLocal.
			writer.writeLong(Local.class, (entity.getLocalFilial() != null) ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(Cidade.class, ((PrazoEntregaLazy) entity).getIdCidadeOrigem());
		} else {
			writer.writeLong(Cidade.class, (entity.getCidadeOrigem() != null) ? entity.getCidadeOrigem().getIdCidade() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(Cidade.class, ((PrazoEntregaLazy) entity).getIdCidadeDestino());
		} else {
			writer.writeLong(Cidade.class, (entity.getCidadeDestino() != null) ? entity.getCidadeDestino().getIdCidade() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(UnidadeFederativa.class, ((PrazoEntregaLazy) entity).getIdUnidadeFedOrigem());
		} else {
			// Both UnidadeFederativa slots take their id from getIdUnidadeFederativa and are
			// tagged with the same class, matching the two reads above.
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedOrigem() != null) ? entity.getUnidadeFedOrigem().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(UnidadeFederativa.class, ((PrazoEntregaLazy) entity).getIdUnidadeFedDestino());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedDestino() != null) ? entity.getUnidadeFedDestino().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(Segmento.class, ((PrazoEntregaLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() != null) ? entity.getSegmento().getIdSegmento() : 0L);
		}
		if (entity instanceof PrazoEntregaLazy) {
			writer.writeLong(GrupoProduto.class, ((PrazoEntregaLazy) entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null) ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
		}
	}

	/**
	 * Returns a fixed constant that nothing in this class computes from the field layout.
	 */
	@Override
	public long getSignature() {
		return 3106677945L;
	}

	/**
	 * Returns null, so this entity is reported without a parent, and getParentFieldIndex returns 0
	 * with it.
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
