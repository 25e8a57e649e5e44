/*
 * Converts a LocalTabPrecoAreaVenda record to and from the entity storage format as five
 * references to other entities, each stored by its id. write emits the five ids in a fixed order,
 * and readOthers consumes them in that same order, so write, readOthers and getFields must change
 * together. Lazy instances keep the raw ids, while full instances receive objects resolved by the
 * reader. An absent reference is written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTabPrecoAreaVendaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabPrecoAreaVenda;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class LocalTabPrecoAreaVendaMapper implements IMapper {

	/**
	 * Builds a full entity carrying only its primary key; its reference fields are filled later by
	 * readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LocalTabPrecoAreaVenda();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy counterpart of createInstance; readOthers and write recognise this subclass by type and
	 * treat its references as plain ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LocalTabPrecoAreaVendaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the reader, so all five references are left for readOthers to consume.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		LocalTabPrecoAreaVenda entity = (LocalTabPrecoAreaVenda) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		LocalTabPrecoAreaVenda entity = (LocalTabPrecoAreaVenda) ipk;
		// Each field is read as a bare long id for a lazy instance or as a resolved object
		// otherwise; the cast assumes every ILazy passed here is a LocalTabPrecoAreaVendaLazy.
		if (ipk instanceof ILazy) {
			((LocalTabPrecoAreaVendaLazy) entity).setTabelaPreco(reader
					.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader
					.readObject(TabelaPreco.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabPrecoAreaVendaLazy) entity).setParceiroDistribuidor(reader
					.readLong());
		} else {
			entity.setParceiroDistribuidor((Parceiro) reader
					.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabPrecoAreaVendaLazy) entity).setTipologia(reader.readLong());
		} else {
			entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
		}
		// localFilial and local are both Local ids, told apart only by position, so swapping these
		// blocks here or in write would silently swap the two values.
		if (ipk instanceof ILazy) {
			((LocalTabPrecoAreaVendaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabPrecoAreaVendaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		return entity;
	}

	/**
	 * Names the fields in the order write emits them and readOthers reads them; getIndexes repeats
	 * the same list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "tabelaPreco", "parceiroDistribuidor",
				"tipologia", "localFilial", "local" };
	}

	public String[] getIndexes() {
		return new String[] { "tabelaPreco", "parceiroDistribuidor",
				"tipologia", "localFilial", "local" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Written for a null reference of a non-lazy entity.
		long defaultId = 0;
		LocalTabPrecoAreaVenda entity = (LocalTabPrecoAreaVenda) ipk;
		// A lazy entity writes its held id directly; a full entity writes the referenced object's
		// id, or 0 when the reference is null, e.g. a full entity with tipologia null writes
		// writeLong(Tipologia.class, 0).
		if (entity instanceof LocalTabPrecoAreaVendaLazy) {
			writer.writeLong(TabelaPreco.class,
					((LocalTabPrecoAreaVendaLazy) entity).getIdTabelaPreco());
		} else if (entity.getTabelaPreco() != null) {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco()
					.getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, defaultId);
		}
		if (entity instanceof LocalTabPrecoAreaVendaLazy) {
			writer.writeLong(Parceiro.class,
					((LocalTabPrecoAreaVendaLazy) entity)
							.getIdParceiroDistribuidor());
		} else if (entity.getParceiroDistribuidor() != null) {
			writer.writeLong(Parceiro.class, entity
					.getParceiroDistribuidor().getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, defaultId);
		}
		if (entity instanceof LocalTabPrecoAreaVendaLazy) {
			writer.writeLong(Tipologia.class,
					((LocalTabPrecoAreaVendaLazy) entity).getIdTipologia());
		} else if (entity.getTipologia() != null) {
			writer.writeLong(Tipologia.class, entity.getTipologia()
					.getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, defaultId);
		}
		if (entity instanceof LocalTabPrecoAreaVendaLazy) {
			writer.writeLong(Local.class,
					((LocalTabPrecoAreaVendaLazy) entity).getIdLocalFilial());
		} else if (entity.getLocalFilial() != null) {
			writer.writeLong(Local.class, entity.getLocalFilial()
					.getIdLocal());
		} else {
			writer.writeLong(Local.class, defaultId);
		}
		if (entity instanceof LocalTabPrecoAreaVendaLazy) {
			writer.writeLong(Local.class,
					((LocalTabPrecoAreaVendaLazy) entity).getIdLocal());
		} else if (entity.getLocal() != null) {
			writer.writeLong(Local.class, entity.getLocal().getIdLocal());
		} else {
			writer.writeLong(Local.class, defaultId);
		}
	}

	/**
	 * Fixed constant for this mapper; it fits in an int and is widened to long on return.
	 */
	public long getSignature() {
		return 2068809399;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
