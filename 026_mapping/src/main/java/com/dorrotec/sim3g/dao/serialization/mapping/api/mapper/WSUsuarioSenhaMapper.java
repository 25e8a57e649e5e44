/*
 * Converts a WSUsuarioSenha entity to and from its stored record. write emits senhaNova and
 * senhaAntiga, then the linked Usuario's id, then observacao, then the two single-byte flags
 * idnProcessada and idnReprovada. read consumes the two leading strings and readOthers the rest,
 * so the two must run in that order on one reader. The Usuario link is held as a raw id on the
 * lazy variant and as an object on a full entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaLazy;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WSUsuarioSenhaMapper implements IMapper {

	public WSUsuarioSenhaMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSUsuarioSenha();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, on which the Usuario link is read and written as a plain long id.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WSUsuarioSenhaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads the two leading strings, senhaNova then senhaAntiga, in the order write puts them.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha) ipk;
		entity.setSenhaNova(reader.readString());
		entity.setSenhaAntiga(reader.readString());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha) ipk;

		// A lazy instance keeps the stored Usuario id. A full entity gets the Usuario object
		// returned by the reader.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSUsuarioSenhaLazy) entity ).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}

		entity.setObservacao(reader.readString());
		// write stores both flags as single bytes, so readByte keeps these two calls in step with
		// it.
		entity.setIdnProcessada(reader.readByte());
		entity.setIdnReprovada(reader.readByte());
		return entity;
	}

	/**
	 * Field names in write's order. getIndexes returns the identical list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"senhaNova",
			"senhaAntiga",
			"usuario",
			"observacao",
			"idnProcessada",
			"idnReprovada"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"senhaNova",
			"senhaAntiga",
			"usuario",
			"observacao",
			"idnProcessada",
			"idnReprovada"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha) ipk;
		writer.writeString(entity.getSenhaNova());
		writer.writeString(entity.getSenhaAntiga());

		// A full entity without a Usuario writes 0L. Such a record then holds senhaNova,
		// senhaAntiga, 0, observacao and the two flags.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}

		writer.writeString(entity.getObservacao());
		writer.writeByte(entity.getIdnProcessada());
		writer.writeByte(entity.getIdnReprovada());
	}

	@Override
	public long getSignature() {
		return 3274798452L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
