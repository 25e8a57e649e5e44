/*
 * Converts Fluxo entities to and from the storage stream. read takes the leading flag byte, and
 * readOthers takes the description, the type code and the FluxoEtapa children. write emits them in
 * that order. Fluxo is the top of the chain of mappers shown here, and it holds no reference to
 * another entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoLazy;
import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;

public class FluxoMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity carrying only its key.
		IPrimaryKey ipk = new Fluxo();
		ipk.setPK(pOID);

		return ipk;
	}

	public ILazy createLazyInstance(long pOID) {
		ILazy lObject = new FluxoLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		Fluxo entity = (Fluxo)ipk;

		// Reads only the first byte; readOthers continues from the next position.
		entity.setIdnAtivo(pEntityReader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		Fluxo entity = (Fluxo)pEntityPK;

		// The description precedes the type code, matching the order of the two writeString calls
		// in write.
		entity.setDescricao(pEntityReader.readString());
		entity.setSglTipoFluxo(pEntityReader.readString());

		// "fluxo" matches the back-reference field listed by FluxoEtapaMapper.
		entity.setFluxoEtapaList(pEntityReader.readOneToManyList(pEntityPK, FluxoEtapa.class, "fluxo"));

		return pEntityPK;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{
		"idnAtivo",
		"descricao",
		"sglTipoFluxo",
		"fluxoEtapaList"
		};
	}

	/**
	 * Same as getFields minus the FluxoEtapa list.
	 */
	public String[] getIndexes() {
		return new String[]{
		"idnAtivo",
		"descricao",
		"sglTipoFluxo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Fluxo entity = (Fluxo)ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoFluxo());

		// The child list is written last, which is where readOthers reads it.
		writer.writeOneToManyList(ipk, entity.getFluxoEtapaList(), FluxoEtapa.class, "fluxo");
	}

	public long getSignature() {
		return 1511336532L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
