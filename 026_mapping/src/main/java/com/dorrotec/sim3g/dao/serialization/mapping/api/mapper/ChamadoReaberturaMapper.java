/*
 * Maps a ChamadoReabertura to and from the persistence stream through IMapper. read leaves the
 * entity untouched, and readOthers consumes the text field obsChamadoReabertura followed by the
 * Chamado, Usuario and Departamento references. write emits them in that same sequence. A lazy
 * instance keeps the reference ids as longs, while a full instance resolves them through
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoReaberturaLazy;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoReabertura;

public class ChamadoReaberturaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoReabertura();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoReaberturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is read here, so every field, including the first one, is consumed by
		// readOthers.
		ChamadoReabertura entity = (ChamadoReabertura) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoReabertura entity = (ChamadoReabertura) ipk;
		entity.setObsChamadoReabertura(reader.readString());
		// Lazy instances store the raw Chamado id, while full ones get the Chamado resolved by
		// readObject. The cast assumes the ILazy is a ChamadoReaberturaLazy, which is what
		// createLazyInstance returns.
		if (ipk instanceof ILazy) {
			((ChamadoReaberturaLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoReaberturaLazy) entity).setUsuarioReabertura(reader.readLong());
		} else {
			entity.setUsuarioReabertura((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoReaberturaLazy) entity).setDeptUsuReabertura(reader.readLong());
		} else {
			entity.setDeptUsuReabertura((Departamento) reader.readObject(Departamento.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// getFields and getIndexes list the same four names in write order, since this entity has
		// no collection fields.
		return new String[] { "obsChamadoReabertura", "chamado", "usuarioReabertura", "deptUsuReabertura" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "obsChamadoReabertura", "chamado", "usuarioReabertura", "deptUsuReabertura" };
	}

	@Override
	public long getSignature() {
		// Fixed constant; nothing in this class derives it from the field list.
		return 41487792l;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final ChamadoReabertura entity = (ChamadoReabertura) ipk;
		writer.writeString(entity.getObsChamadoReabertura());
		// A missing reference is written as 0L. For example, a reabertura with no Usuario stores 0
		// in the Usuario slot.
		if (entity instanceof ChamadoReaberturaLazy) {
			writer.writeLong(Chamado.class, ((ChamadoReaberturaLazy) entity).getIdChamado());
		} else {
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0L);
		}
		if (entity instanceof ChamadoReaberturaLazy) {
			writer.writeLong(Usuario.class, ((ChamadoReaberturaLazy) entity).getIdUsuarioReabertura());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioReabertura() != null ? entity.getUsuarioReabertura().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoReaberturaLazy) {
			writer.writeLong(Departamento.class, ((ChamadoReaberturaLazy) entity).getIdDeptUsuReabertura());
		} else {
			writer.writeLong(Departamento.class, entity.getDeptUsuReabertura() != null ? entity.getDeptUsuReabertura().getIdDepartamento() : 0L);
		}
	}

}
