/*
 * Serializes a CampanhaDesconto to and from the entity stream, storing its Local filial as a long
 * id and its three child lists through the reader and writer one-to-many helpers. write emits
 * fourteen values in one fixed sequence. read consumes the first ten, up to idnAtivo, and
 * readOthers consumes the last four. A lazy instance from createLazyInstance keeps the filial only
 * as an id. An eager instance from createInstance gets a Local object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescCombo;
import com.dorrotec.sim3g.entity.api.model.CampDescGrupo;
import com.dorrotec.sim3g.entity.api.model.CampDescRegra;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Local;

public class CampanhaDescontoMapper implements IMapper {

	/**
	 * Both factories only set the primary key; every other field stays at its default until read
	 * and readOthers fill it.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDesconto();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDesconto entity = (CampanhaDesconto) ipk;

		entity.setDescricao(reader.readString());
		// Either branch consumes the same single value for the filial. A lazy instance stores the
		// raw long id, while an eager one receives the Local object that readObject returns for
		// that slot.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		entity.setIdnCombo(reader.readByte());
		entity.setIdnGrupoCombo(reader.readByte());
		entity.setIdnDescontoFlex(reader.readByte());
		entity.setIdnAcrescimoFlex(reader.readByte());
		// The child class and field name passed here must match the ones passed in write. The
		// grupo list uses "campanhaGrupo" while the other two use "campanhaDesconto", so these
		// names must be changed on both sides together.
		entity.setCampDescRegraList(reader.readOneToManyList(ipk,
				CampDescRegra.class, "campanhaDesconto"));
		entity.setCampDescComboList(reader.readOneToManyList(ipk,
				CampDescCombo.class, "campanhaDesconto"));
		entity.setCampDescGrupoList(reader.readOneToManyList(ipk,
				CampDescGrupo.class, "campanhaGrupo"));
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}

	/**
	 * Continues the sequence right after idnAtivo with the two vigência dates and the two
	 * BigDecimal values, in the order write emits them.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDesconto entity = (CampanhaDesconto) ipk;

		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setQuantidadeMinCombo(reader.readBigDecimal());
		entity.setPercentualAdicional(reader.readBigDecimal());

		return entity;
	}

	/**
	 * The names are listed in exactly the order write emits values, including the three list
	 * fields.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "localFilial", "idnCombo",
				"idnGrupoCombo", "idnDescontoFlex", "idnAcrescimoFlex",
				"campDescRegraList", "campDescComboList", "campDescGrupoList",
				"idnAtivo", "dataInicioVigencia", "dataFimVigencia",
				"quantidadeMinCombo", "percentualAdicional" };
	}

	/**
	 * This is the getFields list without the three one-to-many lists, so only scalar and
	 * single-reference fields are indexed.
	 */
	public String[] getIndexes() {
		return new String[] { "descricao", "localFilial", "idnCombo",
				"idnGrupoCombo", "idnDescontoFlex", "idnAcrescimoFlex",
				"idnAtivo", "dataInicioVigencia", "dataFimVigencia",
				"quantidadeMinCombo", "percentualAdicional" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDesconto entity = (CampanhaDesconto) ipk;

		writer.writeString(entity.getDescricao());
		// A lazy instance writes the id it already holds without touching a Local object.
		if (entity instanceof CampanhaDescontoLazy) {
			writer.writeLong(Local.class,
					((CampanhaDescontoLazy) entity).getIdLocalFilial());
		} else {
			// A null filial is written as id 0. For example, a campaign with no Local stores 0 in
			// this slot, and one whose Local has id 7 stores 7.
			writer.writeLong(Local.class,
					entity.getLocalFilial() != null ? entity.getLocalFilial()
							.getIdLocal() : 0);
		}
		writer.writeByte(entity.getIdnCombo());
		writer.writeByte(entity.getIdnGrupoCombo());
		writer.writeByte(entity.getIdnDescontoFlex());
		writer.writeByte(entity.getIdnAcrescimoFlex());
		writer.writeOneToManyList(ipk, entity.getCampDescRegraList(),
				CampDescRegra.class, "campanhaDesconto");
		writer.writeOneToManyList(ipk, entity.getCampDescComboList(),
				CampDescCombo.class, "campanhaDesconto");
		writer.writeOneToManyList(ipk, entity.getCampDescGrupoList(),
				CampDescGrupo.class, "campanhaGrupo");
		writer.writeByte(entity.getIdnAtivo());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getQuantidadeMinCombo());
		writer.writeBigDecimal(entity.getPercentualAdicional());

	}

	public long getSignature() {
		return 3259587125L;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to match.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
