/*
 * Serializes CuboProfileParametro as fourteen fields. These are scalar settings, three references
 * (CuboProfile, CuboTipoDado, CuboTipoComponente) stored as ids, a one-to-many list of
 * CuboProfileParamOpcao, and three trailing strings. write and readOthers walk the fields in the
 * same order. Lazy instances from createLazyInstance hold the references as raw ids, and full
 * instances get objects from the reader. The option list is passed to the reader and writer with
 * this entity and the owner name cuboProfileParametro, the field CuboProfileParamOpcaoMapper
 * stores for its parametro.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboProfileParametroLazy;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParamOpcao;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;
import com.dorrotec.sim3g.entity.api.model.CuboTipoComponente;
import com.dorrotec.sim3g.entity.api.model.CuboTipoDado;

/**
 * Maps CuboProfileParametro. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class CuboProfileParametroMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CuboProfileParametro();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CuboProfileParametroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParametro entity = (CuboProfileParametro) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParametro entity = (CuboProfileParametro) ipk;
		// Seven scalar fields come first: two flag bytes, a description, a long order value and
		// three strings.
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setOrdem(reader.readLong());
		entity.setLimiteFaixaParametro(reader.readString());
		entity.setNomeTabelaOrigem(reader.readString());
		entity.setNomeColunaOrigem(reader.readString());
		// Each of the three references is branched separately; lazy instances take the stored id,
		// full ones a resolved object of the matching class.
		if (ipk instanceof ILazy) {
			((CuboProfileParametroLazy) entity).setCuboProfile(reader.readLong());
		} else {
			entity.setCuboProfile((CuboProfile) reader.readObject(CuboProfile.class));
		}
		if (ipk instanceof ILazy) {
			((CuboProfileParametroLazy) entity).setCuboTipoDado(reader.readLong());
		} else {
			entity.setCuboTipoDado((CuboTipoDado) reader.readObject(CuboTipoDado.class));
		}
		if (ipk instanceof ILazy) {
			((CuboProfileParametroLazy) entity).setCuboTipoComponente(reader.readLong());
		} else {
			entity.setCuboTipoComponente((CuboTipoComponente) reader.readObject(CuboTipoComponente.class));
		}
		// The list is read with this entity and the name of the owner field on
		// CuboProfileParamOpcao, the same pair that write passes to writeOneToManyList.
		entity.setCuboProfileParamOpcaoList(reader.readOneToManyList(ipk, CuboProfileParamOpcao.class, "cuboProfileParametro"));
		entity.setNomeParametro(reader.readString());
		entity.setInstrucaoWhere(reader.readString());
		entity.setInstrucaoParametro(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"idnObrigatorio",
			"idnAtivo",
			"descricao",
			"ordem",
			"limiteFaixaParametro",
			"nomeTabelaOrigem",
			"nomeColunaOrigem",
			"cuboProfile",
			"cuboTipoDado",
			"cuboTipoComponente",
			"cuboProfileParamOpcaoList",
			"nomeParametro",
			"instrucaoWhere",
			"instrucaoParametro"
		};
	}

	/**
	 * Same names as getFields except cuboProfileParamOpcaoList, so the option list is the only
	 * field not listed here.
	 */
	public String[] getIndexes() {
		return new String[] {
			"idnObrigatorio",
			"idnAtivo",
			"descricao",
			"ordem",
			"limiteFaixaParametro",
			"nomeTabelaOrigem",
			"nomeColunaOrigem",
			"cuboProfile",
			"cuboTipoDado",
			"cuboTipoComponente",
			"nomeParametro",
			"instrucaoWhere",
			"instrucaoParametro"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CuboProfileParametro entity = (CuboProfileParametro) ipk;
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		// ordem is written with writeLong and no class argument, as a plain number rather than a
		// reference id.
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getLimiteFaixaParametro());
		writer.writeString(entity.getNomeTabelaOrigem());
		writer.writeString(entity.getNomeColunaOrigem());
		if (entity instanceof CuboProfileParametroLazy) {
			writer.writeLong(CuboProfile.class, ((CuboProfileParametroLazy) entity).getIdCuboProfile());
		} else {
			// Without a loaded CuboProfile the id written is 0; the next two references follow the
			// same rule.
			writer.writeLong(CuboProfile.class, entity.getCuboProfile() != null ? entity.getCuboProfile().getIdCuboProfile() : 0);
		}
		if (entity instanceof CuboProfileParametroLazy) {
			writer.writeLong(CuboTipoDado.class, ((CuboProfileParametroLazy) entity).getIdCuboTipoDado());
		} else {
			writer.writeLong(CuboTipoDado.class, entity.getCuboTipoDado() != null ? entity.getCuboTipoDado().getIdCuboTipoDado() : 0);
		}
		if (entity instanceof CuboProfileParametroLazy) {
			writer.writeLong(CuboTipoComponente.class, ((CuboProfileParametroLazy) entity).getIdCuboTipoComponente());
		} else {
			writer.writeLong(CuboTipoComponente.class, entity.getCuboTipoComponente() != null ? entity.getCuboTipoComponente().getIdCuboTipoComponente() : 0);
		}
		// The list sits between the references and the three trailing strings. Moving it means
		// moving the readOneToManyList call in readOthers to the same position.
		writer.writeOneToManyList(ipk, entity.getCuboProfileParamOpcaoList(), CuboProfileParamOpcao.class, "cuboProfileParametro");
		writer.writeString(entity.getNomeParametro());
		writer.writeString(entity.getInstrucaoWhere());
		// instrucaoParametro closes the record, matching the last read in readOthers.
		writer.writeString(entity.getInstrucaoParametro());
	}

	public long getSignature() {
		return 1828175774L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
