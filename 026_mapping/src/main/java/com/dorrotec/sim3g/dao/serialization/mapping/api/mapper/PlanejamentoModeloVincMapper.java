/*
 * Maps PlanejamentoModeloVinc, a link entity that holds one PlanejamentoModelo and one
 * EntidadeModeloVinculo, between objects and the storage stream. Its only stored content is these
 * two references, which readOthers reads and write emits in the same order. Lazy instances keep
 * them as bare ids, and full instances hold the resolved objects. The planejamentoModelo field is
 * also the back reference that PlanejamentoModeloMapper names when it reads and writes its child
 * list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoModeloVincLazy;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModeloVinc;

public class PlanejamentoModeloVincMapper implements IMapper {

	/**
	 * Creates a full link entity holding only its key; its two references remain unset until
	 * readOthers runs.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new PlanejamentoModeloVinc();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new PlanejamentoModeloVincLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	/**
	 * Returns the instance unchanged; both stored references are read in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModeloVinc entity = (PlanejamentoModeloVinc) ipk;
		return entity;
	}
	/**
	 * The owner reference comes first and EntidadeModeloVinculo second, the same order write uses.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModeloVinc entity = (PlanejamentoModeloVinc) ipk;
		// A lazy instance stores the raw long id. The cast relies on createLazyInstance having
		// built a PlanejamentoModeloVincLazy.
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloVincLazy)entity).setPlanejamentoModelo(reader.readLong());
		} else {
		entity.setPlanejamentoModelo((PlanejamentoModelo)reader.readObject(PlanejamentoModelo.class));
		}
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloVincLazy)entity).setEntidadeModeloVinculo(reader.readLong());
		} else {
		entity.setEntidadeModeloVinculo((EntidadeModeloVinculo)reader.readObject(EntidadeModeloVinculo.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "planejamentoModelo", "entidadeModeloVinculo"};
	}

	/**
	 * Every field is indexed, including the back reference that the owner's one-to-many list is
	 * read through.
	 */
	public String[] getIndexes() {
		return new String[] { "planejamentoModelo", "entidadeModeloVinculo"};
	}
	/**
	 * Both references go out as class-tagged longs, in the order readOthers expects.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModeloVinc entity = (PlanejamentoModeloVinc) ipk;
		if (entity instanceof PlanejamentoModeloVincLazy) {
			writer.writeLong(PlanejamentoModelo.class, ((PlanejamentoModeloVincLazy)entity).getIdPlanejamentoModelo());
		} else {
			// With no owning PlanejamentoModelo set, id 0 is written in its place.
			writer.writeLong(PlanejamentoModelo.class, entity.getPlanejamentoModelo() != null ? entity.getPlanejamentoModelo().getIdPlanejamentoModelo() : 0);
		}		if (entity instanceof PlanejamentoModeloVincLazy) {
			writer.writeLong(EntidadeModeloVinculo.class, ((PlanejamentoModeloVincLazy)entity).getIdEntidadeModeloVinculo());
		} else {
			// A missing EntidadeModeloVinculo is written as id 0, the same as the owner reference.
			writer.writeLong(EntidadeModeloVinculo.class, entity.getEntidadeModeloVinculo() != null ? entity.getEntidadeModeloVinculo().getIdEntidadeModeloVinculo() : 0);
		}	}

	public long getSignature() {
		return 2545977972L;
	}
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
