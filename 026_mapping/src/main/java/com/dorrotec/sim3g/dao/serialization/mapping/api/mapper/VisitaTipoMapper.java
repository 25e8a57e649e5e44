/*
 * Serializes VisitaTipo records: read takes the code string and three byte flags, and readOthers
 * takes the two text fields and three child lists, matching the order write emits. Each child
 * list, of VisitaConfig, VisitaConfigCampo and Visita, goes through the reader's and writer's
 * one-to-many calls with the owning instance and the key "visitaTipo". getFields names all nine
 * values, while getIndexes stops at the six scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaTipoLazy;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

public class VisitaTipoMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new VisitaTipo();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VisitaTipoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	/**
	 * Reads the code string, then idnSistema, idnAtivo and idnMultiplosProdutos as single bytes.
	 */
	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaTipo visitaTipo = (VisitaTipo)ipk;
		visitaTipo.setSglVisitaTipo(r.readString());
		visitaTipo.setIdnSistema(r.readByte());
		visitaTipo.setIdnAtivo(r.readByte());
		visitaTipo.setIdnMultiplosProdutos(r.readByte());
		return visitaTipo;
	}


	/**
	 * The one-to-many reads return a raw list that is cast to the element type, hence the
	 * suppressed warning; the three lists must keep the same class, key and order as the
	 * writeOneToManyList calls in write.
	 */
	@SuppressWarnings({ "unchecked" })
	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaTipo visitaTipo = (VisitaTipo)ipk;

		visitaTipo.setDescricao(r.readString());

		visitaTipo.setObservacao(r.readString());

		visitaTipo.setVisitaConfigList((java.util.List<VisitaConfig>)r.readOneToManyList(ipk,VisitaConfig.class,"visitaTipo"));

		visitaTipo.setVisitaConfigCampoList((java.util.List<VisitaConfigCampo>)r.readOneToManyList(ipk,VisitaConfigCampo.class,"visitaTipo"));

		visitaTipo.setVisitaList((java.util.List<Visita>)r.readOneToManyList(ipk,Visita.class,"visitaTipo"));

		return visitaTipo;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "sglVisitaTipo",
	              "idnSistema",
	              "idnAtivo",
	              "idnMultiplosProdutos",
	              "descricao",
	              "observacao",
	              "visitaConfigList",
	              "visitaConfigCampoList",
	              "visitaList"
				             };
	}

	/**
	 * Unlike getFields, this leaves out visitaConfigList, visitaConfigCampoList and visitaList, so
	 * only the scalar fields appear here.
	 */
	public String[] getIndexes() {

		return new String[] {

			  	  "sglVisitaTipo",
			  	  "idnSistema",
		  		  "idnAtivo",
		  		  "idnMultiplosProdutos",
			  	  "descricao",
			  	  "observacao"

		};
	}

	/**
	 * Scalars go first in read's order, then the three lists, each with the owner ipk and the key
	 * "visitaTipo" as readOthers expects.
	 */
	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaTipo visitaTipo = (VisitaTipo)ipk;

		wr.writeString(visitaTipo.getSglVisitaTipo());

		wr.writeByte(visitaTipo.getIdnSistema());

		wr.writeByte(visitaTipo.getIdnAtivo());

		wr.writeByte(visitaTipo.getIdnMultiplosProdutos());

		wr.writeString(visitaTipo.getDescricao());

		wr.writeString(visitaTipo.getObservacao());

		wr.writeOneToManyList(ipk,visitaTipo.getVisitaConfigList(),VisitaConfig.class,"visitaTipo");

		wr.writeOneToManyList(ipk,visitaTipo.getVisitaConfigCampoList(),VisitaConfigCampo.class,"visitaTipo");

		wr.writeOneToManyList(ipk,visitaTipo.getVisitaList(),Visita.class,"visitaTipo");
	}

	public long getSignature() {

		return 2342090659L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
