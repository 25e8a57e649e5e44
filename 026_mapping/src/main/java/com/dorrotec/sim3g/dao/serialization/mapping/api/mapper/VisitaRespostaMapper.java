/*
 * Serializes VisitaResposta records for the storage layer. createInstance or createLazyInstance
 * builds an empty object keyed by pk, read consumes nothing, and readOthers fills three references
 * and three strings in the order write emits them. A lazy instance keeps each reference as a bare
 * id. A full instance gets each reference through readObject when read, and reduces it to its id,
 * or 0 when null, when written.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaRespostaLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaResposta;

public class VisitaRespostaMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new VisitaResposta();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VisitaRespostaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	/**
	 * All values are read in readOthers, so this method only casts and returns the instance; any
	 * other entity type fails the cast with ClassCastException.
	 */
	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaResposta visitaResposta = (VisitaResposta)ipk;
		return visitaResposta;

	}


	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaResposta visitaResposta = (VisitaResposta)ipk;

		// A lazy instance stores the id as read, and a full one stores the object readObject
		// builds; Produto and ProdutoConcorrente follow the same rule, in the same order write
		// uses.
		if(ipk instanceof ILazy)
			((VisitaRespostaLazy)visitaResposta).setVisita(r.readLong());
		else
			visitaResposta.setVisita((Visita)r.readObject(Visita.class));

		if(ipk instanceof ILazy)
			((VisitaRespostaLazy)visitaResposta).setProduto(r.readLong());
		else
			visitaResposta.setProduto((Produto)r.readObject(Produto.class));

		if(ipk instanceof ILazy)
			((VisitaRespostaLazy)visitaResposta).setProdutoConcorrente(r.readLong());
		else
			visitaResposta.setProdutoConcorrente((ProdutoConcorrente)r.readObject(ProdutoConcorrente.class));

		// The strings come after the three references, as in write; reordering a read here without
		// changing write shifts every later value into the wrong field.
		visitaResposta.setValor(r.readString());

		visitaResposta.setCampo(r.readString());

		visitaResposta.setSglCampo(r.readString());

		return visitaResposta;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "visita",
	              "produto",
	              "produtoConcorrente",
	              "valor",
	              "campo",
	              "sglCampo"
				             };
	}

	public String[] getIndexes() {

		return new String[] {

			  	  "visita",
			  	  "produto",
		  		  "produtoConcorrente",
			  	  "valor",
			  	  "campo",
			  	  "sglCampo"

		};
	}

	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		VisitaResposta visitaResposta = (VisitaResposta)ipk;

		// Example: a full object with no Produto writes Produto.class with 0, while one holding a
		// Visita with id 42 writes Visita.class with 42; a lazy object writes the ids it already
		// stores.
		if(visitaResposta instanceof VisitaRespostaLazy)
			wr.writeLong(Visita.class, ((VisitaRespostaLazy)visitaResposta).getIdVisita());
		else
			wr.writeLong(Visita.class, (visitaResposta.getVisita()!= null ? visitaResposta.getVisita().getIdVisita() : 0));

		if(visitaResposta instanceof VisitaRespostaLazy)
			wr.writeLong(Produto.class, ((VisitaRespostaLazy)visitaResposta).getIdProduto());
		else
			wr.writeLong(Produto.class, (visitaResposta.getProduto()!= null ? visitaResposta.getProduto().getIdProduto() : 0));

		if(visitaResposta instanceof VisitaRespostaLazy)
			wr.writeLong(ProdutoConcorrente.class, ((VisitaRespostaLazy)visitaResposta).getIdProdutoConcorrente());
		else
			wr.writeLong(ProdutoConcorrente.class, (visitaResposta.getProdutoConcorrente()!= null ? visitaResposta.getProdutoConcorrente().getIdProdutoConcorrente() : 0));

		wr.writeString(visitaResposta.getValor());

		wr.writeString(visitaResposta.getCampo());

		wr.writeString(visitaResposta.getSglCampo());

	}

	/**
	 * Fixed constant; nothing in this class derives it from the field list.
	 */
	public long getSignature() {

		return 2038557588L;
	}

	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
