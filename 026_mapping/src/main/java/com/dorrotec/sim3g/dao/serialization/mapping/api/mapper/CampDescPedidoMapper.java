/*
 * Converts CampDescPedido records to and from the storage stream in a fixed sequence: the
 * campanhaDesconto id, the pedido id, then quantidadeCampanha and percentualCampanha as
 * BigDecimals. write emits that sequence and readOthers reads it back in the same order, while
 * read leaves the stream untouched. References become loaded objects for full entities and bare
 * ids for lazy ones, and a null reference on a full entity is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescPedido;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class CampDescPedidoMapper implements IMapper  {

	/**
	 * Creates the full entity with only its key; references and decimals stay unset until
	 * readOthers fills them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescPedido();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, for which readOthers stores both references as ids.
	 */
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CampDescPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no data; all four stored values are read in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescPedido entity = (CampDescPedido)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescPedido entity = (CampDescPedido)ipk;
		
		// lazy entities keep only the referenced id
		if (ipk instanceof ILazy) {
			((CampDescPedidoLazy)entity).setCampanhaDesconto(reader.readLong()); 
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		if (ipk instanceof ILazy) {
			((CampDescPedidoLazy)entity).setPedido(reader.readLong()); 
		} else {
			entity.setPedido((Pedido)reader.readObject(Pedido.class)); 
		}
		// The two decimals come after both ids because write emits them last; reading them earlier
		// would misalign the stream.
		entity.setQuantidadeCampanha(reader.readBigDecimal()); 
		entity.setPercentualCampanha(reader.readBigDecimal()); 
		
		return entity;
	}

	/**
	 * Four names in the order the values are written and read; getIndexes returns the same list.
	 */
	public String[] getFields() throws PersistenceException {
		
		String[] fields = new String[4];
		fields[0] = "campanhaDesconto";
		fields[1] = "pedido";
		fields[2] = "quantidadeCampanha";
		fields[3] = "percentualCampanha";
		return fields;
	}

	public String[] getIndexes() {
		String[] indexes = new String[4];
		indexes[0] = "campanhaDesconto";
		indexes[1] = "pedido";
		indexes[2] = "quantidadeCampanha";
		indexes[3] = "percentualCampanha";
		return indexes;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Id for a missing reference: a full entity with no pedido stores the campaign id, 0, then
		// the two decimals.
		long defaultId = 0;
		CampDescPedido entity = (CampDescPedido)ipk;
		
		// lazy entities keep only the referenced id
		if (entity instanceof CampDescPedidoLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescPedidoLazy)entity).getIdCampanhaDesconto());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : defaultId);
		}

		if (entity instanceof CampDescPedidoLazy) {
			writer.writeLong(Pedido.class, ((CampDescPedidoLazy)entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : defaultId);
		}
		writer.writeBigDecimal(entity.getQuantidadeCampanha());
		writer.writeBigDecimal(entity.getPercentualCampanha());
		
	}

	public long getSignature() {
		return 3400910246L;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0.
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
