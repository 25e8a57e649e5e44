/*
 * Converts LicencaRelatorioUso entities to and from a sequential field stream through the IMapper
 * contract. createInstance and createLazyInstance build empty full or lazy objects that carry only
 * a primary key. read fills the verificador string and readOthers fills the rest, while write
 * emits all 18 values in one pass in exactly that combined order. The single Licenca reference is
 * stored as a long id: lazy instances keep that id as it is, and full instances receive the object
 * that readObject returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaRelatorioUsoLazy;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaRelatorioUso;

public class LicencaRelatorioUsoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LicencaRelatorioUso();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaRelatorioUsoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes only the first stored value, so readOthers must continue from the position this
	 * leaves; write puts verificador before everything else.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaRelatorioUso entity = (LicencaRelatorioUso) ipk;
		entity.setVerificador(reader.readString());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LicencaRelatorioUso entity = (LicencaRelatorioUso) ipk;
		// A lazy instance keeps the stored Licenca id as a plain long, and a full instance gets
		// the object from readObject. Both branches read the slot that write fills with
		// writeLong(Licenca.class, ...).
		if(ipk instanceof ILazy){
			((LicencaRelatorioUsoLazy)entity).setLicenca(reader.readLong());
		}else{
			entity.setLicenca((Licenca) reader.readObject(Licenca.class));
		}
		// Four dates follow the reference, then one byte, then eleven longs, which is the same run
		// that write produces.
		entity.setDataExtracao(reader.readDate());
		entity.setDataTransmissao(reader.readDate());
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		entity.setIdnVerificado(reader.readByte());
		entity.setLicencasPadrao(reader.readLong());
		entity.setLicencasExtras(reader.readLong());
		entity.setLicencasTeste(reader.readLong());
		entity.setLicencasTesteExtras(reader.readLong());
		entity.setLicencasWeb(reader.readLong());
		entity.setUsoPadrao(reader.readLong());
		entity.setUsoExtras(reader.readLong());
		entity.setUsoTeste(reader.readLong());
		entity.setUsoTesteExtras(reader.readLong());
		entity.setUsoWeb(reader.readLong());
		entity.setUsoLicencaTemporaria(reader.readLong());
		return entity;
	}

	/**
	 * Names are listed in stream order, starting with read's verificador and followed by
	 * readOthers' fields, matching the 18 values write emits.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {"verificador","licenca","dataExtracao",
			"dataTransmissao","dataInicio","dataFim","idnVerificado","licencasPadrao","licencasExtras",
			"licencasTeste","licencasTesteExtras","licencasWeb","usoPadrao","usoExtras","usoTeste",
			"usoTesteExtras","usoWeb","usoLicencaTemporaria"
			};
	}

	/**
	 * Returns the same 18 names as getFields.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {"verificador","licenca","dataExtracao",
			"dataTransmissao","dataInicio","dataFim","idnVerificado","licencasPadrao","licencasExtras",
			"licencasTeste","licencasTesteExtras","licencasWeb","usoPadrao","usoExtras","usoTeste",
			"usoTesteExtras","usoWeb","usoLicencaTemporaria"
			};
	}

	/**
	 * The order of writes must stay identical to read followed by readOthers, because those
	 * methods consume values purely by position; inserting or moving a value shifts every later
	 * field.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LicencaRelatorioUso entity = (LicencaRelatorioUso) ipk;
		writer.writeString(entity.getVerificador());
		if(entity instanceof LicencaRelatorioUsoLazy){
			writer.writeLong(Licenca.class, ((LicencaRelatorioUsoLazy)entity).getIdLicenca());
		}else{
			// A non-lazy entity with no Licenca stores 0 as its id; for example, getLicenca()
			// returning null leads to writeLong(Licenca.class, 0).
			writer.writeLong(Licenca.class, entity.getLicenca()!=null?entity.getLicenca().getIdLicenca():0);
		}
		writer.writeDate(entity.getDataExtracao());
		writer.writeDate(entity.getDataTransmissao());
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeByte(entity.getIdnVerificado());
		writer.writeLong(entity.getLicencasPadrao());
		writer.writeLong(entity.getLicencasExtras());
		writer.writeLong(entity.getLicencasTeste());
		writer.writeLong(entity.getLicencasTesteExtras());
		writer.writeLong(entity.getLicencasWeb());
		writer.writeLong(entity.getUsoPadrao());
		writer.writeLong(entity.getUsoExtras());
		writer.writeLong(entity.getUsoTeste());
		writer.writeLong(entity.getUsoTesteExtras());
		writer.writeLong(entity.getUsoWeb());
		writer.writeLong(entity.getUsoLicencaTemporaria());
	}

	/**
	 * Fixed constant returned as is; nothing in this class derives it from the field list.
	 */
	@Override
	public long getSignature() {
		return 1257563580;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0 alongside this null.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
