/*
 * Converts PlanejamentoModelo entities to and from the persistence layer's storage stream through
 * the IMapper contract. createInstance or createLazyInstance builds an entity that holds only its
 * key, readOthers fills the remaining fields from the reader, and write emits the same fields in
 * the same sequence. Because of this, readOthers, write and getFields must change together.
 * References to other entities are stored as numeric ids: lazy instances keep the bare id, and
 * full instances receive the resolved object. The PlanejamentoModeloVinc child list is read and
 * written through the child's planejamentoModelo field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoModeloLazy;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModeloVinc;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PlanejamentoModeloMapper implements IMapper {

	/**
	 * Builds a full entity that carries only its primary key; its other fields stay unset until
	 * readOthers fills them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new PlanejamentoModelo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy counterpart of createInstance; readOthers and write recognise the
	 * PlanejamentoModeloLazy it returns and keep its references as bare ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new PlanejamentoModeloLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	/**
	 * Consumes nothing from the reader and returns the same instance; every stored field is read
	 * in readOthers instead.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModelo entity = (PlanejamentoModelo) ipk;
		return entity;
	}
	/**
	 * Reads in exactly the order write emits: ordem, the two planning references, the two dates,
	 * the two user references, the three byte fields, then the child list. Reading one value out
	 * of step shifts every later field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModelo entity = (PlanejamentoModelo) ipk;
		entity.setOrdem(reader.readLong());
		// A lazy instance keeps only the stored id through its long setter. The cast depends on
		// createLazyInstance having produced a PlanejamentoModeloLazy.
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloLazy)entity).setPlanejamento(reader.readLong());
		} else {
		// For a full instance, the reader turns the stored id into a Planejamento object.
		entity.setPlanejamento((Planejamento)reader.readObject(Planejamento.class));
		}
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloLazy)entity).setPlanejamentoEntModelo(reader.readLong());
		} else {
		entity.setPlanejamentoEntModelo((PlanejamentoEntModelo)reader.readObject(PlanejamentoEntModelo.class));
		}
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloLazy)entity).setUsuarioCadastro(reader.readLong());
		} else {
		entity.setUsuarioCadastro((Usuario)reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((PlanejamentoModeloLazy)entity).setUsuarioAtualizacao(reader.readLong());
		} else {
		entity.setUsuarioAtualizacao((Usuario)reader.readObject(Usuario.class));
		}
		entity.setIdnAgrupamento(reader.readByte());
		entity.setIdnExibeCodigo(reader.readByte());
		entity.setIdnSomenteHierarquia(reader.readByte());
		// Children are loaded through their planejamentoModelo field, with ipk as the owning
		// entity.
		entity.setPlanejamentoModeloVincList(reader.readOneToManyList(ipk, PlanejamentoModeloVinc.class, "planejamentoModelo"));
		return entity;
	}

	/**
	 * Names follow the order used by readOthers and write, so a new field belongs in the same
	 * position in all three.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "ordem", "planejamento", "planejamentoEntModelo", "dataCadastro", "dataAtualizacao", "usuarioCadastro", "usuarioAtualizacao", "idnAgrupamento", "idnExibeCodigo", "idnSomenteHierarquia", "planejamentoModeloVincList"};
	}

	/**
	 * Same list as getFields without planejamentoModeloVincList, so the child list is the only
	 * field left out of the indexes.
	 */
	public String[] getIndexes() {
		return new String[] { "ordem", "planejamento", "planejamentoEntModelo", "dataCadastro", "dataAtualizacao", "usuarioCadastro", "usuarioAtualizacao", "idnAgrupamento", "idnExibeCodigo", "idnSomenteHierarquia"};
	}
	/**
	 * Each reference is written as a long tagged with the referenced class, and the stream layout
	 * must mirror readOthers.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoModelo entity = (PlanejamentoModelo) ipk;
		writer.writeLong(entity.getOrdem());
		if (entity instanceof PlanejamentoModeloLazy) {
			writer.writeLong(Planejamento.class, ((PlanejamentoModeloLazy)entity).getIdPlanejamento());
		} else {
			// A null reference is stored as id 0; for example, an entity with no Planejamento
			// writes 0 in this slot.
			writer.writeLong(Planejamento.class, entity.getPlanejamento() != null ? entity.getPlanejamento().getIdPlanejamento() : 0);
		}		if (entity instanceof PlanejamentoModeloLazy) {
			writer.writeLong(PlanejamentoEntModelo.class, ((PlanejamentoModeloLazy)entity).getIdPlanejamentoEntModelo());
		} else {
			writer.writeLong(PlanejamentoEntModelo.class, entity.getPlanejamentoEntModelo() != null ? entity.getPlanejamentoEntModelo().getIdPlanejamentoEntModelo() : 0);
		}		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAtualizacao());
		if (entity instanceof PlanejamentoModeloLazy) {
			writer.writeLong(Usuario.class, ((PlanejamentoModeloLazy)entity).getIdUsuarioCadastro());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioCadastro() != null ? entity.getUsuarioCadastro().getIdUsuario() : 0);
		}		if (entity instanceof PlanejamentoModeloLazy) {
			writer.writeLong(Usuario.class, ((PlanejamentoModeloLazy)entity).getIdUsuarioAtualizacao());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioAtualizacao() != null ? entity.getUsuarioAtualizacao().getIdUsuario() : 0);
		}		writer.writeByte(entity.getIdnAgrupamento());
		writer.writeByte(entity.getIdnExibeCodigo());
		writer.writeByte(entity.getIdnSomenteHierarquia());
		// The child list is written last, matching the final read in readOthers.
		writer.writeOneToManyList(ipk, entity.getPlanejamentoModeloVincList(),PlanejamentoModeloVinc.class, "planejamentoModelo");
	}

	public long getSignature() {
		return 3142300441L;
	}
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to match.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
