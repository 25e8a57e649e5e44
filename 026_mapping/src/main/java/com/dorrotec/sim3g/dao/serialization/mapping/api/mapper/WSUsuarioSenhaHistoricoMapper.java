/*
 * Converts a WSUsuarioSenhaHistorico entity to and from its stored record. write emits the linked
 * Usuario's id first, then senha, dataAlteracao, horaAlteracao and sglOrigem. read consumes the
 * Usuario slot and readOthers the four values after it, so on the same reader read must run before
 * readOthers. The Usuario link is a raw long id on the lazy variant and a resolved object on a
 * full entity, and a missing user is stored as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WSUsuarioSenhaHistoricoMapper implements IMapper {

	public WSUsuarioSenhaHistoricoMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSUsuarioSenhaHistorico();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, on which the Usuario link is a plain long id.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WSUsuarioSenhaHistoricoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only the leading Usuario slot. A lazy instance stores the long itself, and a full
	 * entity gets the Usuario object that the reader returns.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico) ipk;
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSUsuarioSenhaHistoricoLazy) entity ).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}

		return entity;
	}

	/**
	 * Continues after the slot consumed by read, taking senha, dataAlteracao, horaAlteracao and
	 * sglOrigem in write's order. dataAlteracao is a date slot; the other three are strings.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico) ipk;

		entity.setSenha(reader.readString());
		entity.setDataAlteracao(reader.readDate());
		entity.setHoraAlteracao(reader.readString());
		entity.setSglOrigem(reader.readString());
		return entity;
	}

	/**
	 * Same names and order as getIndexes and as the record layout written by write.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"usuario",
			"senha",
			"dataAlteracao",
			"horaAlteracao",
			"sglOrigem"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"usuario",
			"senha",
			"dataAlteracao",
			"horaAlteracao",
			"sglOrigem"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico entity = (com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico) ipk;

		// The Usuario id goes first because read expects it there. A full entity whose Usuario is
		// null writes 0L.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaHistoricoLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSUsuarioSenhaHistoricoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}

		writer.writeString(entity.getSenha());
		writer.writeDate(entity.getDataAlteracao());
		writer.writeString(entity.getHoraAlteracao());
		writer.writeString(entity.getSglOrigem());
	}

	@Override
	public long getSignature() {
		return 2864774995L;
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
