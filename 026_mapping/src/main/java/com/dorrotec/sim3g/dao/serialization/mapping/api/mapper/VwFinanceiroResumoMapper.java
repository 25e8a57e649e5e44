/*
 * Serializes VwFinanceiroResumo records: read takes the leading string sglTipoFinanceiro.
 * readOthers continues with a long count, a BigDecimal value, references to Parceiro and Local, a
 * date and a string, in the order write emits them. References travel as a class plus a long id,
 * kept raw by the lazy variant and resolved by readObject for a full object. getFields and
 * getIndexes list the same seven names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VwFinanceiroResumoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

public class VwFinanceiroResumoMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new VwFinanceiroResumo();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VwFinanceiroResumoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	/**
	 * Reads only sglTipoFinanceiro; readOthers must follow on the same reader to pick up the
	 * remaining values.
	 */
	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VwFinanceiroResumo vwFinanceiroResumo = (VwFinanceiroResumo)ipk;
		vwFinanceiroResumo.setSglTipoFinanceiro(r.readString());
		return vwFinanceiroResumo;
	}


	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VwFinanceiroResumo vwFinanceiroResumo = (VwFinanceiroResumo)ipk;

		// The count and the monetary value use the reader's long and BigDecimal calls, mirroring
		// writeLong and writeBigDecimal in write.
		vwFinanceiroResumo.setQuantidadedeRegistro(r.readLong());

		vwFinanceiroResumo.setValor(r.readBigDecimal());

		// Parceiro is read before Local; a lazy instance takes each as a long id, and a full one
		// as the object readObject returns.
		if(ipk instanceof ILazy)
			((VwFinanceiroResumoLazy)vwFinanceiroResumo).setParceiro(r.readLong());
		else
			vwFinanceiroResumo.setParceiro((Parceiro)r.readObject(Parceiro.class));

		if(ipk instanceof ILazy)
			((VwFinanceiroResumoLazy)vwFinanceiroResumo).setLocal(r.readLong());
		else
			vwFinanceiroResumo.setLocal((Local)r.readObject(Local.class));

		// The position date and its time as a string close the record, after both references.
		vwFinanceiroResumo.setDataPosicao(r.readDate());

		vwFinanceiroResumo.setHoraPosicao(r.readString());

		return vwFinanceiroResumo;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "sglTipoFinanceiro",
	              "quantidadedeRegistro",
	              "valor",
	              "parceiro",
	              "local",
	              "dataPosicao",
	              "horaPosicao"
				             };
	}

	public String[] getIndexes() {

		return new String[] {

			  	  "sglTipoFinanceiro",
			  	  "quantidadedeRegistro",
			  	  "valor",
		  		  "parceiro",
		  		  "local",
			  	  "dataPosicao",
			  	  "horaPosicao"

		};
	}

	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		VwFinanceiroResumo vwFinanceiroResumo = (VwFinanceiroResumo)ipk;

		wr.writeString(vwFinanceiroResumo.getSglTipoFinanceiro());

		wr.writeLong(vwFinanceiroResumo.getQuantidadedeRegistro());

		wr.writeBigDecimal(vwFinanceiroResumo.getValor());

		// Example: a full record with a Parceiro of id 15 and no Local writes Parceiro.class with
		// 15, then Local.class with 0; the lazy variant writes its stored ids.
		if(vwFinanceiroResumo instanceof VwFinanceiroResumoLazy)
			wr.writeLong(Parceiro.class, ((VwFinanceiroResumoLazy)vwFinanceiroResumo).getIdParceiro());
		else
			wr.writeLong(Parceiro.class, (vwFinanceiroResumo.getParceiro()!= null ? vwFinanceiroResumo.getParceiro().getIdParceiro() : 0));

		if(vwFinanceiroResumo instanceof VwFinanceiroResumoLazy)
			wr.writeLong(Local.class, ((VwFinanceiroResumoLazy)vwFinanceiroResumo).getIdLocal());
		else
			wr.writeLong(Local.class, (vwFinanceiroResumo.getLocal()!= null ? vwFinanceiroResumo.getLocal().getIdLocal() : 0));

		wr.writeDate(vwFinanceiroResumo.getDataPosicao());

		wr.writeString(vwFinanceiroResumo.getHoraPosicao());

	}

	public long getSignature() {

		return 4039346559L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
