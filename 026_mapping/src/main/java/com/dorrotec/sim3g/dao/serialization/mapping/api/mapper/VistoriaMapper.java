/*
 * Serializes Vistoria records: read consumes nothing, and readOthers takes four strings, a long
 * version, a byte flag and four references, in the order write emits them. Each reference is
 * stored as an entity class plus a long id. A VistoriaLazy keeps that id as is, while a full
 * Vistoria gets the referenced object from readObject when read and gives up its id, or 0 for
 * null, when written. getFields and getIndexes list the same ten names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VistoriaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class VistoriaMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new Vistoria();
		ipk.setPK(pk);
		return ipk;
	}


	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VistoriaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}


	/**
	 * Returns the instance after the cast alone, since every value of this entity is handled by
	 * readOthers.
	 */
	public IPrimaryKey read(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		Vistoria vistoria = (Vistoria)ipk;
		return vistoria;

	}


	public IPrimaryKey readOthers(IEntityReader r, IPrimaryKey ipk)
			throws PersistenceException {

		Vistoria vistoria = (Vistoria)ipk;

		// Scalars come first, exactly as write produces them: codigo, codigoERP, descricao, the
		// long wsVersao, observacaoIntegracao and the byte idnExportadoERP.
		vistoria.setCodigo(r.readString());

		vistoria.setCodigoERP(r.readString());

		vistoria.setDescricao(r.readString());

		vistoria.setWsVersao(r.readLong());

		vistoria.setObservacaoIntegracao(r.readString());

		vistoria.setIdnExportadoERP(r.readByte());

		// From here the four references follow in the order ProjetoAgricola, TipoVistoria,
		// Usuario, Atendimento; for a lazy instance each is a long id handed to the VistoriaLazy
		// setter, otherwise readObject supplies the object.
		if(ipk instanceof ILazy)
			((VistoriaLazy)vistoria).setProjetoAgricola(r.readLong());
		else
			vistoria.setProjetoAgricola((ProjetoAgricola)r.readObject(ProjetoAgricola.class));

		if(ipk instanceof ILazy)
			((VistoriaLazy)vistoria).setTipoVistoria(r.readLong());
		else
			vistoria.setTipoVistoria((TipoVistoria)r.readObject(TipoVistoria.class));

		if(ipk instanceof ILazy)
			((VistoriaLazy)vistoria).setUsuario(r.readLong());
		else
			vistoria.setUsuario((Usuario)r.readObject(Usuario.class));

		if(ipk instanceof ILazy)
			((VistoriaLazy)vistoria).setAtendimento(r.readLong());
		else
			vistoria.setAtendimento((Atendimento)r.readObject(Atendimento.class));

		return vistoria;
	}


	public String[] getFields() throws PersistenceException {

		return new String[] {

	              "codigo",
	              "codigoERP",
	              "descricao",
	              "wsVersao",
	              "observacaoIntegracao",
	              "idnExportadoERP",
	              "projetoAgricola",
	              "tipoVistoria",
	              "usuario",
	              "atendimento"
				             };
	}

	public String[] getIndexes() {

		return new String[] {

			  	  "codigo",
			  	  "codigoERP",
			  	  "descricao",
			  	  "wsVersao",
			  	  "observacaoIntegracao",
			  	  "idnExportadoERP",
		  		  "projetoAgricola",
		  		  "tipoVistoria",
		  		  "usuario",
			  	  "atendimento"

		};
	}

	public void write(IEntityWriter wr, IPrimaryKey ipk)
			throws PersistenceException {

		Vistoria vistoria = (Vistoria)ipk;

		wr.writeString(vistoria.getCodigo());

		wr.writeString(vistoria.getCodigoERP());

		wr.writeString(vistoria.getDescricao());

		wr.writeLong(vistoria.getWsVersao());

		wr.writeString(vistoria.getObservacaoIntegracao());

		wr.writeByte(vistoria.getIdnExportadoERP());

		// Example: a full Vistoria whose Usuario is null writes Usuario.class with 0, and one
		// whose ProjetoAgricola has id 7 writes ProjetoAgricola.class with 7; a VistoriaLazy
		// writes the ids it already holds.
		if(vistoria instanceof VistoriaLazy)
			wr.writeLong(ProjetoAgricola.class, ((VistoriaLazy)vistoria).getIdProjetoAgricola());
		else
			wr.writeLong(ProjetoAgricola.class, (vistoria.getProjetoAgricola()!= null ? vistoria.getProjetoAgricola().getIdProjetoAgricola() : 0));

		if(vistoria instanceof VistoriaLazy)
			wr.writeLong(TipoVistoria.class, ((VistoriaLazy)vistoria).getIdTipoVistoria());
		else
			wr.writeLong(TipoVistoria.class, (vistoria.getTipoVistoria()!= null ? vistoria.getTipoVistoria().getIdTipoVistoria() : 0));

		if(vistoria instanceof VistoriaLazy)
			wr.writeLong(Usuario.class, ((VistoriaLazy)vistoria).getIdUsuario());
		else
			wr.writeLong(Usuario.class, (vistoria.getUsuario()!= null ? vistoria.getUsuario().getIdUsuario() : 0));

		if(vistoria instanceof VistoriaLazy)
			wr.writeLong(Atendimento.class, ((VistoriaLazy)vistoria).getIdAtendimento());
		else
			wr.writeLong(Atendimento.class, (vistoria.getAtendimento()!= null ? vistoria.getAtendimento().getIdAtendimento() : 0));

	}

	/**
	 * Fixed constant; nothing in this class derives it from the fields.
	 */
	public long getSignature() {

		return 574721154L;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
	 */
	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
