/*
 * Maps a WAgrPedidoOperacao, which holds only two references, Cultura and PedidoOperacao, each
 * written as a long id. read consumes nothing, and readOthers reads both references in write's
 * order. The lazy or full root decides whether they stay ids or become objects. PedidoOperacao is
 * declared as the parent entity at field index 1.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrPedidoOperacaoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;

public class WAgrPedidoOperacaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pPK) {
		IPrimaryKey ipk = new WAgrPedidoOperacao();
		ipk.setPK(pPK);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pPK) {
		ILazy l = new WAgrPedidoOperacaoLazy();
		l.setPK(pPK);
		return l;
	}

	/**
	 * Reads nothing; all values come through readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrPedidoOperacao root = (WAgrPedidoOperacao) pRoot;

		return root;
	}

	/**
	 * An ILazy root, which must be a WAgrPedidoOperacaoLazy for the casts, keeps the raw ids; any
	 * other root receives objects from readObject. Cultura is read first, matching write.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrPedidoOperacao root = (WAgrPedidoOperacao) pRoot;

		/* Relationships */
		
		/* Cultura */
		if (pRoot instanceof ILazy)
			((WAgrPedidoOperacaoLazy) root).setCultura(pReader.readLong());
		else
			root.setCultura((Cultura) pReader.readObject(Cultura.class));
		
		/* PedidoOperacao */
		if (pRoot instanceof ILazy)
			((WAgrPedidoOperacaoLazy) root).setPedidoOperacao(pReader.readLong());
		else
			root.setPedidoOperacao((PedidoOperacao) pReader.readObject(PedidoOperacao.class));
		
		return root;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "cultura", "pedidoOperacao" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "cultura", "pedidoOperacao" };
	}

	@Override
	public void write(IEntityWriter pWriter, IPrimaryKey pRoot) throws PersistenceException {
		// A null reference on a full root is written as 0L. For example, a record without a
		// Cultura writes 0L under Cultura.class, followed by the PedidoOperacao id.
		WAgrPedidoOperacao root = (WAgrPedidoOperacao) pRoot;

		/* Relationships */
		
		/* Cultura */
		if (root instanceof WAgrPedidoOperacaoLazy)
			pWriter.writeLong(Cultura.class, ((WAgrPedidoOperacaoLazy) root).getIdCultura());
		else
			pWriter.writeLong(Cultura.class, root.getCultura() != null ? root.getCultura().getIdCultura() : 0L);
		
		/* PedidoOperacao */
		if (root instanceof WAgrPedidoOperacaoLazy)
			pWriter.writeLong(PedidoOperacao.class, ((WAgrPedidoOperacaoLazy) root).getIdPedidoOperacao());
		else
			pWriter.writeLong(PedidoOperacao.class,
				root.getPedidoOperacao() != null ? root.getPedidoOperacao().getIdPedidoOperacao() : 0L);
		
	}

	@Override
	public long getSignature() {
		return 495064768L;
	}

	@Override
	public int getParentFieldIndex() {
		// Index 1 in getFields is "pedidoOperacao"; index 0 is "cultura".
		return 1;
	}

	@Override
	public Class getParentEntity() {
			return PedidoOperacao.class;
	}
	
}
