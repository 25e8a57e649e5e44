/*
 * Persists UsuarioLocalAprovacao as an idnAprovado byte and three references, to
 * TipoVinculoCliente, Local and Usuario. An instance from createInstance or createLazyInstance is
 * filled by read and readOthers, and write stores the same fields in the same order. Each
 * reference is one long id: the lazy type keeps the ids, while the full type receives objects
 * loaded by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioLocalAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

/**
 * Maps UsuarioLocalAprovacao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class UsuarioLocalAprovacaoMapper implements IMapper {

	/**
	 * Full instance whose three references readOthers resolves into objects.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new UsuarioLocalAprovacao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy instance that keeps the three reference ids without loading them.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new UsuarioLocalAprovacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		UsuarioLocalAprovacao entity = (UsuarioLocalAprovacao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		UsuarioLocalAprovacao entity = (UsuarioLocalAprovacao) ipk;
		// idnAprovado is the only scalar and comes first, before the three references.
		entity.setIdnAprovado(reader.readByte());
		// Each reference checks ILazy separately and casts to UsuarioLocalAprovacaoLazy; since ipk
		// is the same each time, the three checks always agree.
		if (ipk instanceof ILazy) {
			((UsuarioLocalAprovacaoLazy) entity).setTipoVinculoCliente(reader.readLong());
		} else {
			entity.setTipoVinculoCliente((TipoVinculoCliente) reader.readObject(TipoVinculoCliente.class));
		}
		if (ipk instanceof ILazy) {
			((UsuarioLocalAprovacaoLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((UsuarioLocalAprovacaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"idnAprovado",
			"tipoVinculoCliente",
			"local",
			"usuario"
		};
	}

	/**
	 * Same fields and order as getFields, so all four are indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
			"idnAprovado",
			"tipoVinculoCliente",
			"local",
			"usuario"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		UsuarioLocalAprovacao entity = (UsuarioLocalAprovacao) ipk;
		writer.writeByte(entity.getIdnAprovado());
		// Lazy entities write their held id directly, keeping unloaded references intact.
		if (entity instanceof UsuarioLocalAprovacaoLazy) {
			writer.writeLong(TipoVinculoCliente.class, ((UsuarioLocalAprovacaoLazy) entity).getIdTipoVinculoCliente());
		} else {
			writer.writeLong(TipoVinculoCliente.class, entity.getTipoVinculoCliente() != null ? entity.getTipoVinculoCliente().getIdTipoVinculoCliente() : 0);
		}
		if (entity instanceof UsuarioLocalAprovacaoLazy) {
			writer.writeLong(Local.class, ((UsuarioLocalAprovacaoLazy) entity).getIdLocal());
		} else {
			// A null Local is written as id 0, and a Local with id 12 writes 12.
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if (entity instanceof UsuarioLocalAprovacaoLazy) {
			writer.writeLong(Usuario.class, ((UsuarioLocalAprovacaoLazy) entity).getIdUsuario());
		} else {
			// Usuario is written last, matching its last position in readOthers and getFields.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
	}

	public long getSignature() {
		// Fixed long constant, above Integer.MAX_VALUE.
		return 3884077277L;
	}

	/**
	 * Returns null, so this type has no parent entity; getParentFieldIndex returns 0 with it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
