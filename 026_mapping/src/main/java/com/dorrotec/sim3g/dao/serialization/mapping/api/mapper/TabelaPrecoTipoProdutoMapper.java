/*
 * Serializes TabelaPrecoTipoProduto entities, whose only stored data are two references,
 * tabelaPreco and tipoProduto, each kept as a long id. The factory methods create a full or lazy
 * instance holding just the key. read leaves that instance as it is, and readOthers then fills
 * both references in the order write produces them. Lazy instances keep the raw id, while full
 * ones resolve it with readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class TabelaPrecoTipoProdutoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecoTipoProduto();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecoTipoProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoTipoProduto entity = (TabelaPrecoTipoProduto) ipk;
		return entity;
	}

	/**
	 * tabelaPreco is read before tipoProduto, as in write. A lazy instance takes the raw long, and
	 * a full one gets the object that readObject loads for that class.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoTipoProduto entity = (TabelaPrecoTipoProduto) ipk;
		if (ipk instanceof ILazy)
			((TabelaPrecoTipoProdutoLazy)entity).setTabelaPreco(reader.readLong());
		else
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		if (ipk instanceof ILazy)
			((TabelaPrecoTipoProdutoLazy)entity).setTipoProduto(reader.readLong());
		else
			entity.setTipoProduto((TipoProduto) reader.readObject(TipoProduto.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"tabelaPreco","tipoProduto"};
	}

	/**
	 * Every persisted field is indexed, in the same list and order as getFields.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"tabelaPreco","tipoProduto"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		// Fallback id for a null tipoProduto; a null tabelaPreco uses the literal 0 instead, with
		// the same value.
		long idPadrao = 0;
		TabelaPrecoTipoProduto entity = (TabelaPrecoTipoProduto) ipk;

		// A full entity with a null reference writes id 0. A lazy entity writes the id it already
		// holds, so no referenced object needs to exist to save it.
		if (entity instanceof TabelaPrecoTipoProdutoLazy)
			writer.writeLong(TabelaPreco.class, ((TabelaPrecoTipoProdutoLazy)entity).getIdTabelaPreco());
		else
			writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		if (entity instanceof TabelaPrecoTipoProdutoLazy)
			writer.writeLong(TipoProduto.class, ((TabelaPrecoTipoProdutoLazy)entity).getIdTipoProduto());
		else
			writer.writeLong(TipoProduto.class, (entity.getTipoProduto() != null) ? entity.getTipoProduto().getIdTipoProduto() : idPadrao);	
	}

	public long getSignature() {
		return 2081497917L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
