/*
 * Maps TabelaPreClasParceiro records, which hold only two references: a TabelaPreco and a
 * ClassificacaoParceiro. write emits the two reference ids as longs in that order, and readOthers
 * reads them back in the same order. read consumes nothing. How a reference comes back depends on
 * the instance: the lazy form from createLazyInstance stores the raw id, while the eager form from
 * createInstance receives the loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPreClasParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class TabelaPreClasParceiroMapper implements IMapper {

	/**
	 * Builds an eager entity with only its key set; its references are filled in by readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPreClasParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * This form keeps references as ids, which steers readOthers and write into their lazy
	 * branches.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPreClasParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * There are no plain value fields, so nothing is read in this phase.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreClasParceiro entity = (TabelaPreClasParceiro) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreClasParceiro entity = (TabelaPreClasParceiro) ipk;
			
			// TabelaPreco comes first because write emits it first; the lazy form stores the id,
			// and the eager form loads the object.
			if (ipk instanceof ILazy) {
				((TabelaPreClasParceiroLazy) entity).setTabelaPreco(reader.readLong());
			}else{
				entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaPreClasParceiroLazy) entity).setClassificacaoParceiro(reader.readLong());
			}else{
				entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
			}		
			return entity;
	}
	
	/**
	 * Both names are listed in write order, and getIndexes repeats the same two.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"tabelaPreco",
				"classificacaoParceiro"
		};
	}

	public String[] getIndexes() {
		return new String[] {
				"tabelaPreco",
				"classificacaoParceiro"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreClasParceiro entity = (TabelaPreClasParceiro) ipk;
			if (entity instanceof TabelaPreClasParceiroLazy){
				writer.writeLong(TabelaPreco.class, ((TabelaPreClasParceiroLazy)entity).getIdTabelaPreco());
			}else{
				// A missing TabelaPreco is written as 0 so that the ClassificacaoParceiro id still
				// lands in the second slot.
				writer.writeLong(TabelaPreco.class,((entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : 0));
			}
			if (entity instanceof TabelaPreClasParceiroLazy){
				
				writer.writeLong(ClassificacaoParceiro.class, ((TabelaPreClasParceiroLazy)entity).getIdClassificacaoParceiro());
			}else{
				// This follows the same rule, so an eager entity with a null ClassificacaoParceiro
				// stores 0.
				writer.writeLong(ClassificacaoParceiro.class,((entity.getClassificacaoParceiro() != null) ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 1221219736L;
	}

	/**
	 * No parent entity is declared, and the index 0 accompanies that null.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
