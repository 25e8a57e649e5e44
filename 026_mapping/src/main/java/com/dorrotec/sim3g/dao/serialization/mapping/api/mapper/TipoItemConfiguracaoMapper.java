/*
 * Persists TipoItemConfiguracao as descricao, a reference to a superior entity of the same type,
 * idnAtivo, sglTipoItemConfiguracao, and a one-to-many list of UsuarioTipoItemConfig. Instances
 * from createInstance or createLazyInstance are filled by read and readOthers, and write emits the
 * fields in that order. The self-reference is stored as a long id. The list is passed to the
 * reader and writer together with the owning entity and the field name tipoItemConfiguracao.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoItemConfiguracaoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.UsuarioTipoItemConfig;

/**
 * Maps TipoItemConfiguracao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class TipoItemConfiguracaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoItemConfiguracao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoItemConfiguracaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoItemConfiguracao entity = (TipoItemConfiguracao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoItemConfiguracao entity = (TipoItemConfiguracao) ipk;
		entity.setDescricao(reader.readString());
		// The superior is the same type, so the eager path reads another TipoItemConfiguracao; the
		// lazy path keeps only its id.
		if (ipk instanceof ILazy) {
			((TipoItemConfiguracaoLazy) entity).setTipoItemConfSuperior(reader.readLong());
		} else {
			entity.setTipoItemConfSuperior((TipoItemConfiguracao) reader.readObject(TipoItemConfiguracao.class));
		}
		entity.setIdnAtivo(reader.readByte());
		entity.setSglTipoItemConfiguracao(reader.readString());
		// The child list is read last, as write stores it last; ipk and tipoItemConfiguracao name
		// the owning side of the relation.
		entity.setUsuarioTipoItemConfigList(reader.readOneToManyList(ipk, UsuarioTipoItemConfig.class, "tipoItemConfiguracao"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"tipoItemConfSuperior",
			"idnAtivo",
			"sglTipoItemConfiguracao",
			"usuarioTipoItemConfigList"
		};
	}

	/**
	 * Unlike getFields, this leaves out the one-to-many list, so only the four direct fields are
	 * indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"tipoItemConfSuperior",
			"idnAtivo",
			"sglTipoItemConfiguracao"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoItemConfiguracao entity = (TipoItemConfiguracao) ipk;
		writer.writeString(entity.getDescricao());
		if (entity instanceof TipoItemConfiguracaoLazy) {
			writer.writeLong(TipoItemConfiguracao.class, ((TipoItemConfiguracaoLazy) entity).getIdTipoItemConfSuperior());
		} else {
			// No superior writes 0; otherwise the superior's getIdTipoItemConfiguracao value is
			// written.
			writer.writeLong(TipoItemConfiguracao.class, entity.getTipoItemConfSuperior() != null ? entity.getTipoItemConfSuperior().getIdTipoItemConfiguracao() : 0);
		}
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getSglTipoItemConfiguracao());
		// The list goes through writeOneToManyList with the same class and field name that
		// readOthers uses.
		writer.writeOneToManyList(ipk, entity.getUsuarioTipoItemConfigList(), UsuarioTipoItemConfig.class, "tipoItemConfiguracao");
	}

	public long getSignature() {
		// Fixed constant, a long literal above the int range.
		return 3727425438L;
	}

	/**
	 * No parent entity is declared here; getParentFieldIndex returns 0 with it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
