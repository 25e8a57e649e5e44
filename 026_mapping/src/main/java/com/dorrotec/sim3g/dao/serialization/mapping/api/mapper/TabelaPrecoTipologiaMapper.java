/*
 * Serializes TabelaPrecoTipologia entities, which consist only of two references, tabelaPreco and
 * tipologia, each stored as a long id tagged with its class. createInstance and createLazyInstance
 * return an object keyed by pk. read returns it unchanged, and readOthers then fills both
 * references in exactly the order write emits them. A lazy instance keeps the raw id, while a full
 * one resolves it through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TabelaPrecoTipologiaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecoTipologia();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecoTipologiaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoTipologia entity = (TabelaPrecoTipologia) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoTipologia entity = (TabelaPrecoTipologia) ipk;
		// tabelaPreco comes first and tipologia second, mirroring write. A lazy entity stores the
		// long directly, and a full one receives the object from readObject.
		if (ipk instanceof ILazy)
			((TabelaPrecoTipologiaLazy)entity).setTabelaPreco(reader.readLong());
		else
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		if (ipk instanceof ILazy)
			((TabelaPrecoTipologiaLazy)entity).setTipologia(reader.readLong());
		else
			entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"tabelaPreco","tipologia"};
	}

	/**
	 * Indexes both persisted fields, the same list as getFields.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"tabelaPreco","tipologia"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		long idPadrao = 0;
		TabelaPrecoTipologia entity = (TabelaPrecoTipologia) ipk;

		// A lazy entity writes the id it holds, and a full one writes the referenced object's id,
		// or 0 when the reference is null. For example, a null tipologia gives idPadrao, which is
		// 0.
		if (entity instanceof TabelaPrecoTipologiaLazy)
			writer.writeLong(TabelaPreco.class, ((TabelaPrecoTipologiaLazy)entity).getIdTabelaPreco());
		else
			writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		if (entity instanceof TabelaPrecoTipologiaLazy)
			writer.writeLong(Tipologia.class, ((TabelaPrecoTipologiaLazy)entity).getIdTipologia());
		else
			writer.writeLong(Tipologia.class, (entity.getTipologia() != null) ? entity.getTipologia().getIdTipologia() : idPadrao);	
	}

	public long getSignature() {
		return 91505054L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
