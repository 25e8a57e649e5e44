/*
 * Serializes VisitaSituacao records as a flat sequence of one string, two bytes and two strings,
 * with no references to other entities. read takes the first three values and readOthers the last
 * two, which together reproduce the order write emits. The values therefore line up only when the
 * two methods run in that order on the same reader. getFields and getIndexes list all five names
 * in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaSituacaoLazy;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;

public class VisitaSituacaoMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new VisitaSituacao();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VisitaSituacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	/**
	 * Consumes the leading string and two bytes; the two idn flags travel as single bytes in both
	 * directions.
	 */
	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaSituacao visitaSituacao = (VisitaSituacao)ipk;
		visitaSituacao.setSglVisitaSituacao(r.readString());
		visitaSituacao.setIdnSistema(r.readByte());
		visitaSituacao.setIdnAtivo(r.readByte());
		return visitaSituacao;
	}


	/**
	 * Reads the two remaining strings, continuing where read stopped.
	 */
	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaSituacao visitaSituacao = (VisitaSituacao)ipk;

		visitaSituacao.setDescricao(r.readString());

		visitaSituacao.setObservacao(r.readString());

		return visitaSituacao;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "sglVisitaSituacao",
	              "idnSistema",
	              "idnAtivo",
	              "descricao",
	              "observacao"
				             };
	}

	public String[] getIndexes() {

		return new String[] {

			  	  "sglVisitaSituacao",
			  	  "idnSistema",
		  		  "idnAtivo",
			  	  "descricao",
			  	  "observacao"

		};
	}

	/**
	 * Emits all five values in one pass, in the same order that read followed by readOthers
	 * consumes them.
	 */
	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaSituacao visitaSituacao = (VisitaSituacao)ipk;

		wr.writeString(visitaSituacao.getSglVisitaSituacao());

		wr.writeByte(visitaSituacao.getIdnSistema());

		wr.writeByte(visitaSituacao.getIdnAtivo());

		wr.writeString(visitaSituacao.getDescricao());

		wr.writeString(visitaSituacao.getObservacao());

	}

	/**
	 * Fixed constant; nothing in this class derives it from the fields.
	 */
	public long getSignature() {

		return 4187928437L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
