/*
 * Maps AtividadeUsuario, a record holding only two references, an Atividade and a Usuario, each
 * stored as a long id. readOthers reads them in the order write emits them, atividade then
 * usuario, which is also the order in getFields. Lazy instances keep just the ids, while full
 * instances are given the objects the reader returns. AtividadeMapper writes and reads lists of
 * these records through their 'atividade' field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtividadeUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtividadeUsuarioMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new AtividadeUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AtividadeUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Sets nothing, because both references are filled in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AtividadeUsuario entity = (AtividadeUsuario) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		AtividadeUsuario entity = (AtividadeUsuario) ipk;
		// A lazy instance stores the raw Atividade id in place of the object, which it only
		// reaches through the id setter on AtividadeUsuarioLazy.
		if (ipk instanceof ILazy) {
			((AtividadeUsuarioLazy) entity).setAtividade(reader.readLong());
		} else {
			entity.setAtividade((Atividade) reader.readObject(Atividade.class));
		}

		if (ipk instanceof ILazy) {
			((AtividadeUsuarioLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "atividade", "usuario" };
	}

	public String[] getIndexes() {
		return new String[] { "atividade", "usuario" };
	}

	/**
	 * Both ids are written as longs, so the record is two longs wide whatever the references hold.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		AtividadeUsuario entity = (AtividadeUsuario) ipk;
		// A null Atividade or Usuario is written as 0. For example, an entity with Atividade 12
		// and no Usuario writes 12 and then 0.
		if (entity instanceof AtividadeUsuarioLazy) {
			writer.writeLong(Atividade.class, ((AtividadeUsuarioLazy) entity).getIdAtividade());
		} else {
			writer.writeLong(Atividade.class, (entity.getAtividade() != null ? entity.getAtividade().getIdAtividade() : 0l));
		}

		if (entity instanceof AtividadeUsuarioLazy) {
			writer.writeLong(Usuario.class, ((AtividadeUsuarioLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l));
		}

	}

	public long getSignature() {
		return 2012338284l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
