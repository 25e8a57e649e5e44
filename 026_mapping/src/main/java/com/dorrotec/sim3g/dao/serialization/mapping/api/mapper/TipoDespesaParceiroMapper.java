package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDespesaParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;

/**
 * Mapeador para a entidade: TipoDespesaParceiro.
 */
public class TipoDespesaParceiroMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoDespesaParceiroMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoDespesaParceiro();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoDespesaParceiroLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesaParceiro entity = (TipoDespesaParceiro)ipk;

		// Nothing is read from the single record. All three fields come from readOthers.
		return entity;
	}

	
	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesaParceiro entity = (TipoDespesaParceiro)ipk;

		// A lazy instance keeps only the Parceiro id, so a long is read; otherwise the full
		// Parceiro is read. The cast requires a lazy ipk to be a TipoDespesaParceiroLazy.
		if(ipk instanceof ILazy) {
			((TipoDespesaParceiroLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((TipoDespesaParceiroLazy)entity).setTipoDespesa(reader.readLong());
		} else {
			entity.setTipoDespesa((TipoDespesa)reader.readObject(TipoDespesa.class));
		}
        // valorLimite follows the two references, as in write.
        entity.setValorLimite(reader.readBigDecimal());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		// parceiro and tipoDespesa are references written as ids. valorLimite is the only plain
		// value.
		return new String[] { 
			/* 0 - 0x0000 */ "parceiro", 
			/* 1 - 0x0001 */ "tipoDespesa", 
			/* 2 - 0x0002 */ "valorLimite"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		return new String[] { 
			/* 0 - 0x0000 */ "parceiro", 
			/* 1 - 0x0001 */ "tipoDespesa", 
			/* 2 - 0x0002 */ "valorLimite"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesaParceiro entity = (TipoDespesaParceiro)ipk;

		if(entity instanceof TipoDespesaParceiroLazy) {
			// Both branches write the Parceiro as a long id, whether or not the instance is lazy.
			writer.writeLong(Parceiro.class, ((TipoDespesaParceiroLazy)entity).getIdParceiro());
		}
		else {
			// A missing Parceiro is written as id 0. The same applies to TipoDespesa below.
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if(entity instanceof TipoDespesaParceiroLazy) {
			writer.writeLong(TipoDespesa.class, ((TipoDespesaParceiroLazy)entity).getIdTipoDespesa());
		}
		else {
			writer.writeLong(TipoDespesa.class, entity.getTipoDespesa() != null ? entity.getTipoDespesa().getIdTipoDespesa() : 0);
		}
		writer.writeBigDecimal(entity.getValorLimite());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 2951895628L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
