/*
 * Converts ProjetoAgrAreaPlanta records to and from the persistence layer's entity reader and
 * writer. A record can be a full entity or a lazy one that holds only the keys of related
 * entities. write emits eleven values in the exact order that getFields lists them, and writes
 * each of the five relationships as the related entity's key. read consumes nothing, so readOthers
 * decodes the whole record, and it must take values in the same order write produced them.
 * getParentEntity and getParentFieldIndex link the record to its ProjetoAgricolaArea through field
 * 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaPlantaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaPlanta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

/**
 * Holds no state, so each call works only on the reader, writer and entity passed to it.
 */
public class ProjetoAgrAreaPlantaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set here; the other fields keep their defaults until read and readOthers
		// fill them.
		IPrimaryKey ipk = new ProjetoAgrAreaPlanta();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// The lazy variant keeps each relation as a bare long key instead of an object, and the
		// ILazy branches in readOthers rely on this.
		ILazy iLazy = new ProjetoAgrAreaPlantaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Reads no values and leaves the reader where it was, because readOthers decodes every
		// field of this entity.
		ProjetoAgrAreaPlanta entity = (ProjetoAgrAreaPlanta) ipk;
	
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaPlanta entity = (ProjetoAgrAreaPlanta) ipk;
		// A lazy instance stores only the related key. The cast assumes any ILazy passed in is a
		// ProjetoAgrAreaPlantaLazy, as createLazyInstance builds; any other ILazy type would throw
		// ClassCastException.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaPlantaLazy) entity).setProjetoAgricolaArea(reader.readLong());
		} else {
			// A full instance resolves the relation to an object through readObject, using the
			// target class.
			entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaPlantaLazy) entity).setPontoGpsArea(reader.readLong());
		} else {
			entity.setPontoGpsArea((PontoGpsArea) reader.readObject(PontoGpsArea.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaPlantaLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaPlantaLazy) entity).setAtendimento(reader.readLong());
		} else {
			entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaPlantaLazy) entity).setVistoria(reader.readLong());
		} else {
			entity.setVistoria((Vistoria) reader.readObject(Vistoria.class));
		}

		// The six scalars follow the five relations in the order write emits them. Reordering
		// either side would shift every later value onto the wrong field.
		entity.setData(reader.readDate());
		entity.setCodigo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setObservacaoIntegracao(reader.readString());
		entity.setIdnExportadoERP(reader.readByte());
		entity.setWsVersao(reader.readLong());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The order matches write and readOthers. Index 0 is projetoAgricolaArea, which is the
		// field getParentFieldIndex points at.
		return new String[] { "projetoAgricolaArea", "pontoGpsArea", "usuario", "atendimento", "vistoria", "data", "codigo", "descricao", "observacaoIntegracao", "idnExportadoERP", "wsVersao" };
	}

	@Override
	public String[] getIndexes() {
		// Returns the same names in the same order as getFields.
		return new String[] { "projetoAgricolaArea", "pontoGpsArea", "usuario", "atendimento", "vistoria", "data", "codigo", "descricao", "observacaoIntegracao", "idnExportadoERP", "wsVersao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaPlanta entity = (ProjetoAgrAreaPlanta) ipk;
		// This way for relationship
		if (entity instanceof ProjetoAgrAreaPlantaLazy) {
			// A lazy instance already holds the key, so the key is written without loading any
			// related object.
			writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrAreaPlantaLazy)entity).getIdProjetoAgricolaArea());
		}else{
			// A null relation is written as key 0 rather than skipped, so the record always has
			// the same eleven values.
			writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaPlantaLazy) {
			writer.writeLong(PontoGpsArea.class, ((ProjetoAgrAreaPlantaLazy)entity).getIdPontoGpsArea());
		}else{
			writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaPlantaLazy) {
			writer.writeLong(Usuario.class, ((ProjetoAgrAreaPlantaLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaPlantaLazy) {
			writer.writeLong(Atendimento.class, ((ProjetoAgrAreaPlantaLazy)entity).getIdAtendimento());
		}else{
			writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaPlantaLazy) {
			writer.writeLong(Vistoria.class, ((ProjetoAgrAreaPlantaLazy)entity).getIdVistoria());
		}else{
			writer.writeLong(Vistoria.class, entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0);
		}

		// This way for regular property
		writer.writeDate(entity.getData());

		// This way for regular property
		writer.writeString(entity.getCodigo());

		// This way for regular property
		writer.writeString(entity.getDescricao());

		// This way for regular property
		writer.writeString(entity.getObservacaoIntegracao());

		// This way for regular property
		writer.writeByte(entity.getIdnExportadoERP());

		// This way for regular property
		writer.writeLong(entity.getWsVersao());
	}

	/**
	 * Returns a fixed constant; each of the three mappers shown returns a different value.
	 */
	@Override
	public long getSignature() {
		return 2604481141L;
	}

	@Override
	public Class getParentEntity() {
		// The parent is ProjetoAgricolaArea, which is stored in this record as its
		// projetoAgricolaArea field.
		return ProjetoAgricolaArea.class;
	}

	/**
	 * Index 0 in getFields is projetoAgricolaArea, the relation to the parent entity.
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
