/*
 * Maps TabelaPrecDistribuidor records, which link a TabelaPreco to a distributor Parceiro. write
 * stores the two reference ids as longs, TabelaPreco first. readOthers restores them in that same
 * order, while read consumes nothing. A lazy instance keeps only the raw ids, whereas an eager
 * instance receives the loaded TabelaPreco and Parceiro objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecDistribuidorLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecDistribuidor;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class TabelaPrecDistribuidorMapper implements IMapper {

	/**
	 * Returns an eager entity carrying only its key; readOthers fills in the references.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecDistribuidor();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * This form holds references as ids, which selects the lazy branches in readOthers and write.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecDistribuidorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * This entity has no plain value fields, so this phase reads nothing.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecDistribuidor entity = (TabelaPrecDistribuidor) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecDistribuidor entity = (TabelaPrecDistribuidor) ipk;
			
			// The order is TabelaPreco, then the distributor Parceiro, exactly as write emits
			// them.
			if (ipk instanceof ILazy) {
				((TabelaPrecDistribuidorLazy) entity).setTabelaPreco(reader.readLong());
			}else{
				entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaPrecDistribuidorLazy) entity).setParceiroDistribuidor(reader.readLong());
			}else{
				entity.setParceiroDistribuidor((Parceiro) reader.readObject(Parceiro.class));
			}		
			return entity;
	}
	
	/**
	 * The field names are listed in write order, and getIndexes repeats them.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"tabelaPreco",
				"parceiroDistribuidor"
		};
	}

	public String[] getIndexes() {
		return new String[] {
				"tabelaPreco",
				"parceiroDistribuidor"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecDistribuidor entity = (TabelaPrecDistribuidor) ipk;
			if (entity instanceof TabelaPrecDistribuidorLazy){
				writer.writeLong(TabelaPreco.class, ((TabelaPrecDistribuidorLazy)entity).getIdTabelaPreco());
			}else{
				// A null TabelaPreco on an eager entity is stored as 0, so the Parceiro id stays
				// in the second slot.
				writer.writeLong(TabelaPreco.class,((entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : 0));
			}
			if (entity instanceof TabelaPrecDistribuidorLazy){
				
				writer.writeLong(Parceiro.class, ((TabelaPrecDistribuidorLazy)entity).getIdParceiroDistribuidor());
			}else{
				// The distributor's id comes from its Parceiro object, with 0 written when none is
				// set.
				writer.writeLong(Parceiro.class,((entity.getParceiroDistribuidor() != null) ? entity.getParceiroDistribuidor().getIdParceiro() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 2000411015L;
	}

	/**
	 * No parent entity is declared, and the index 0 goes with that null.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
