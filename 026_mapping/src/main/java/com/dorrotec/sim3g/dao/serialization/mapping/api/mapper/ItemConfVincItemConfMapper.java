/*
 * Serializes the link between two ItemConfiguracao records, plus an active flag. write emits the
 * itemConfiguracao id, the itemConfVinculado id and idnAtivo, and readOthers reads them in the
 * same order into an instance from createInstance or createLazyInstance. The two reference field
 * names are the owner names that ItemConfiguracaoMapper passes for its two lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ItemConfVincItemConfLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

/**
 * Maps ItemConfVincItemConf. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ItemConfVincItemConfMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ItemConfVincItemConf();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ItemConfVincItemConfLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ItemConfVincItemConf entity = (ItemConfVincItemConf) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ItemConfVincItemConf entity = (ItemConfVincItemConf) ipk;
		// Lazy instances keep each side as a raw id; full instances get an ItemConfiguracao object
		// for each side from the reader.
		if (ipk instanceof ILazy) {
			((ItemConfVincItemConfLazy) entity).setItemConfiguracao(reader.readLong());
		} else {
			entity.setItemConfiguracao((ItemConfiguracao) reader.readObject(ItemConfiguracao.class));
		}
		// Both sides have the type ItemConfiguracao, so only their order tells them apart.
		// Swapping this block with the one above would exchange the two ends of every link that is
		// read.
		if (ipk instanceof ILazy) {
			((ItemConfVincItemConfLazy) entity).setItemConfVinculado(reader.readLong());
		} else {
			entity.setItemConfVinculado((ItemConfiguracao) reader.readObject(ItemConfiguracao.class));
		}
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"itemConfiguracao",
			"itemConfVinculado",
			"idnAtivo"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"itemConfiguracao",
			"itemConfVinculado",
			"idnAtivo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ItemConfVincItemConf entity = (ItemConfVincItemConf) ipk;
		if (entity instanceof ItemConfVincItemConfLazy) {
			writer.writeLong(ItemConfiguracao.class, ((ItemConfVincItemConfLazy) entity).getIdItemConfiguracao());
		} else {
			writer.writeLong(ItemConfiguracao.class, entity.getItemConfiguracao() != null ? entity.getItemConfiguracao().getIdItemConfiguracao() : 0);
		}
		if (entity instanceof ItemConfVincItemConfLazy) {
			// Both writes are tagged with ItemConfiguracao.class because the linked end is also an
			// ItemConfiguracao.
			writer.writeLong(ItemConfiguracao.class, ((ItemConfVincItemConfLazy) entity).getIdItemConfVinculado());
		} else {
			// The linked item's id also comes from getIdItemConfiguracao; a null linked item is
			// written as 0.
			writer.writeLong(ItemConfiguracao.class, entity.getItemConfVinculado() != null ? entity.getItemConfVinculado().getIdItemConfiguracao() : 0);
		}
		// The flag follows both ids, as readOthers expects.
		writer.writeByte(entity.getIdnAtivo());
	}

	public long getSignature() {
		return 2793583142L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
