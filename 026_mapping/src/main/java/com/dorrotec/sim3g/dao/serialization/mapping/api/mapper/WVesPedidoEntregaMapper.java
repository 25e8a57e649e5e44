/*
 * Converts a WVesPedidoEntrega entity to and from its stored record. write emits
 * valorFreteAdicional as a BigDecimal, followed by the linked TipoFreteAdicional's id. read
 * consumes the BigDecimal and readOthers the id slot, so read must come first on the same reader.
 * The link is kept as a raw long id on the lazy variant and as a resolved object on a full entity,
 * and a missing link is stored as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesPedidoEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WVesPedidoEntregaMapper implements IMapper {

	public WVesPedidoEntregaMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WVesPedidoEntrega();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, on which the TipoFreteAdicional link is a plain long id.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WVesPedidoEntregaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only the leading BigDecimal. The association slot after it is left for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega entity = (com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega) ipk;
		entity.setValorFreteAdicional(reader.readBigDecimal());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega entity = (com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega) ipk;

		// A lazy instance stores the id as read. A full entity gets the TipoFreteAdicional object
		// that the reader returns.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WVesPedidoEntregaLazy) entity ).setTipoFreteAdicional(reader.readLong());
		} else {
			entity.setTipoFreteAdicional((com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class));
		}

		return entity;
	}

	/**
	 * Same list as getIndexes, in write's order.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"valorFreteAdicional",
			"tipoFreteAdicional"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"valorFreteAdicional",
			"tipoFreteAdicional"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega entity = (com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega) ipk;

		writer.writeBigDecimal(entity.getValorFreteAdicional());

		// A full entity without a TipoFreteAdicional writes 0L, while one whose type reports id 3
		// writes 3.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesPedidoEntregaLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesPedidoEntregaLazy) entity).getIdTipoFreteAdicional());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class, (entity.getTipoFreteAdicional() != null) ? entity.getTipoFreteAdicional().getIdTipoFreteAdicional() : 0L);
		}
	}

	@Override
	public long getSignature() {
		return 3505629660L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
