package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDespesaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

/**
 * Mapeador para a entidade: TipoDespesa.
 */
public class TipoDespesaMapper implements IMapper {

	/**
	 * Construtor.
	 */
	public TipoDespesaMapper() {
	}


	/**
	 * Retorna uma instância de IPrimaryKey, dada a PK.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;

		ipk = new TipoDespesa();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Retorna uma instância de ILazy, dada a PK.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy ipk;

		ipk = new TipoDespesaLazy();
		ipk.setPK(pk);

		return ipk;
	}


	/**
	 * Lê uma entidade do stream. Lê campos do registro ÚNICO.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesa entity = (TipoDespesa)ipk;

        // Only valorLimite is in the single record. The other five fields are read by readOthers.
        entity.setValorLimite(reader.readBigDecimal());
		return entity;
	}


	/**
	 * Lê uma entidade do stream. Lê campos subsequentes ao registro ÚNICO.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesa entity = (TipoDespesa)ipk;

        entity.setIdnCombustivel(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
		// Child ViagemDespesa rows are linked back through their "tipoDespesa" field. Write passes
		// the same class and name, so both sides must change together.
		entity.setViagemDespesaList((List<ViagemDespesa>)reader.readOneToManyList(ipk, ViagemDespesa.class, "tipoDespesa"));
		// contaContabil is read after the list, matching its position after the list in write.
		entity.setContaContabil(reader.readString());
		return entity;
	}


	/**
	 * Retorna a lista de campos.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { 
			/* 0 - 0x0000 */ "valorLimite", 
			/* 1 - 0x0001 */ "idnCombustivel", 
			/* 2 - 0x0002 */ "idnAtivo", 
			/* 3 - 0x0003 */ "descricao", 
			/* 4 - 0x0004 */ "viagemDespesaList", 
			/* 5 - 0x0005 */ "contaContabil"
		};
	}


	/**
	 * Retorna a lista de campos indexados.
	 */
	public String[] getIndexes() {
		// viagemDespesaList is left out of the indexes, so contaContabil is position 4 here but
		// position 5 in getFields.
		return new String[] { 
			/* 0 - 0x0000 */ "valorLimite", 
			/* 1 - 0x0001 */ "idnCombustivel", 
			/* 2 - 0x0002 */ "idnAtivo", 
			/* 3 - 0x0003 */ "descricao", 
			/* 4 - 0x0004 */ "contaContabil"
		};
	}


	/**
	 * Escreve uma entidade no stream.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoDespesa entity = (TipoDespesa)ipk;

		writer.writeBigDecimal(entity.getValorLimite());
		writer.writeByte(entity.getIdnCombustivel());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		// The unchecked cast only fixes the generic type. The list is written between descricao
		// and contaContabil.
		writer.writeOneToManyList(ipk, (List<ViagemDespesa>)entity.getViagemDespesaList(), ViagemDespesa.class, "tipoDespesa");
		writer.writeString(entity.getContaContabil());
	}


	/**
	 * Retorna o signature para o par mapeador/entidade.
	 */
	public long getSignature() {
		return 4252737779L;
	}


	/**
	 * Retorna a entidade-pai para entidades que estão em relação one-to-many
	 */
	public Class getParentEntity() {
		// No parent entity is declared, even though this entity owns a one-to-many list.
		return null;
	}


	/**
	 * Retorna o índice do campo-pai.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
