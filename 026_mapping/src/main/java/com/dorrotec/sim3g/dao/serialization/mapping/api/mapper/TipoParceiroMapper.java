/*
 * Reads and writes a TipoParceiro entity on the entity stream. read consumes the two flag bytes
 * (active, and available for registration). readOthers reads the description, the two sigla
 * strings and the ParceiroTipoParceiro list, which is linked through "tipoParceiro". write emits
 * all of these in that order. getFields follows the same order, and getIndexes leaves out the
 * list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class TipoParceiroMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Both bytes are read here rather than in readOthers, so write must keep them as its first two
	 * values. If either were moved, read would consume part of the next value instead.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoParceiro entity = (TipoParceiro) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnDisponivelCadastro(reader.readByte());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoParceiro entity = (TipoParceiro) ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoParceiro(reader.readString());
		// sglAgrupamento follows sglTipoParceiro. Both are strings, so swapping their order on one
		// side only would exchange their values without any error.
		entity.setSglAgrupamento(reader.readString());
		entity.setParceiroTipoParceiroList(reader.readOneToManyList(ipk, ParceiroTipoParceiro.class, "tipoParceiro"));
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"idnAtivo",
							 "idnDisponivelCadastro",
							 "descricao",
							 "sglTipoParceiro",
							 "sglAgrupamento",
							 "parceiroTipoParceiroList"};
	}

	public String[] getIndexes() {
		return new String[] {"idnAtivo",
							 "idnDisponivelCadastro",
							 "descricao",
							 "sglTipoParceiro",
							 "sglAgrupamento"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoParceiro entity = (TipoParceiro) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnDisponivelCadastro());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoParceiro());
		writer.writeString(entity.getSglAgrupamento());
		writer.writeOneToManyList(ipk, entity.getParceiroTipoParceiroList(), ParceiroTipoParceiro.class, "tipoParceiro");
	}

	public long getSignature() {
		// As in TipoOportunidadeMapper, the L suffix is needed because 3141437115 is above the int
		// maximum of 2147483647.
		return 3141437115L;
	}

}
