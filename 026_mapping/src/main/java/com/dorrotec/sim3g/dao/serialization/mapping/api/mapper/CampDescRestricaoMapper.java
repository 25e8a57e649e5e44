/*
 * Converts a CampDescRestricao record to and from a sequential stream of nine long ids, one per
 * referenced entity, in the order listed by getFields. One mapper serves two kinds of entity:
 * eager ones hold each reference as a full object from readObject, and lazy CampDescRestricaoLazy
 * instances from createLazyInstance hold only the raw ids. write emits localFilial first and the
 * other eight after it. So read must run before readOthers on the same reader, or values land in
 * the wrong fields. A null eager reference is stored as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescRestricaoLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescRestricao;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CampDescRestricaoMapper implements IMapper {

	/**
	 * Sets only the key on a new eager entity; its references are filled afterwards by read and
	 * readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescRestricao();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Lazy counterpart of createInstance. The instanceof ILazy checks in read and readOthers
	 * select this object, and their casts to CampDescRestricaoLazy rely on it being that class.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampDescRestricaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Consumes only the first stored value, localFilial, and leaves the reader at the eight values
	 * readOthers expects.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampDescRestricao entity = (CampDescRestricao) ipk;
		
		// A lazy entity takes the raw long id, matching the single writeLong per reference in
		// write. An eager one gets the object returned by readObject for Local.
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		return entity;
	}
	
	/**
	 * Reads the remaining eight references in exactly the order write emits them after
	 * localFilial. Reordering any block here without changing write shifts every later value into
	 * the wrong field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampDescRestricao entity = (CampDescRestricao) ipk;
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		
		// usuario and usuarioSuperior are both Usuario, so only position separates them: the first
		// Usuario value is usuario, the second usuarioSuperior.
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setUsuarioSuperior(reader.readLong());
		} else {
			entity.setUsuarioSuperior((Usuario) reader.readObject(Usuario.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setGrupoUsuario(reader.readLong());
		} else {
			entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setCondicaoPagamento(reader.readLong());
		} else {
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampDescRestricaoLazy) entity).setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader.readObject(CampanhaDesconto.class));
		}
		
		return entity;
	}
	
	/**
	 * Returns the same constant on every call; nothing in this mapper derives it or checks it.
	 */
	public long getSignature() {
		return 399206007;
	}
	
	/**
	 * Names follow the stream order used by write and by read plus readOthers, one entry per
	 * stored value. Keep all three in step when adding a field.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"localFilial",
			"tabelaPreco",
			"segmento",
			"usuario",
			"usuarioSuperior",
			"parceiro",
			"grupoUsuario",
			"condicaoPagamento",
			"campanhaDesconto",
    	};
	}
	
	/**
	 * Repeats the nine names of getFields in the same order.
	 */
	public String[] getIndexes() {
		return new String[] {
			"localFilial",
			"tabelaPreco",
			"segmento",
			"usuario",
			"usuarioSuperior",
			"parceiro",
			"grupoUsuario",
			"condicaoPagamento",
			"campanhaDesconto",
    	};
	}
	
	/**
	 * Writes nine longs, each tagged with the referenced entity's class. A lazy entity writes its
	 * stored id as is. An eager one writes the referenced object's id, or 0 when the reference is
	 * null.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampDescRestricao entity = (CampDescRestricao) ipk;
		
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(Local.class, ((CampDescRestricaoLazy) entity).getIdLocalFilial());	
		} else {
			// Example: an eager entity with no localFilial writes 0 under Local.class; one whose
			// Local has id 42 writes 42.
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(TabelaPreco.class, ((CampDescRestricaoLazy) entity).getIdTabelaPreco());	
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(Segmento.class, ((CampDescRestricaoLazy) entity).getIdSegmento());	
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(Usuario.class, ((CampDescRestricaoLazy) entity).getIdUsuario());	
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			// The superior is tagged Usuario.class, the same as the user before it, and its id
			// comes from getIdUsuario on that Usuario.
			writer.writeLong(Usuario.class, ((CampDescRestricaoLazy) entity).getIdUsuarioSuperior());	
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioSuperior() != null ? entity.getUsuarioSuperior().getIdUsuario() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(Parceiro.class, ((CampDescRestricaoLazy) entity).getIdParceiro());	
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(GrupoUsuario.class, ((CampDescRestricaoLazy) entity).getIdGrupoUsuario());	
		} else {
			writer.writeLong(GrupoUsuario.class, entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(CondicaoPagamento.class, ((CampDescRestricaoLazy) entity).getIdCondicaoPagamento());	
		} else {
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : (long) 0);
		}
		if (entity instanceof CampDescRestricaoLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescRestricaoLazy) entity).getIdCampanhaDesconto());	
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : (long) 0);
		}
	}
	
	/**
	 * Returns null, and getParentFieldIndex returns 0, so this mapper names no parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
}
