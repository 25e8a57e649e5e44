/*
 * Maps MetaUsuario entities, which hold a decimal value, two dates and three many-to-one
 * references: one to Meta and two to Usuario. write stores each reference as a long key tagged
 * with its target class. readOthers reads the references back in the same order, either as a bare
 * key on a MetaUsuarioLazy or as an object built by readObject. The branch taken depends only on
 * whether the instance came from createLazyInstance or createInstance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetaUsuarioMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.MetaUsuario();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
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
	public long getSignature() {
		return 384155238;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetaUsuario entity = (com.dorrotec.sim3g.entity.api.model.MetaUsuario) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetaUsuario entity = (com.dorrotec.sim3g.entity.api.model.MetaUsuario) ipk;
		entity.setValor(reader.readBigDecimal());
		// Any ILazy reaching this method must be a MetaUsuarioLazy, or the cast below throws. The
		// lazy path keeps only the Meta key from readLong, while the plain path lets readObject
		// build the Meta itself.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).setMeta(reader.readLong());
		}
		else {
			entity.setMeta((com.dorrotec.sim3g.entity.api.model.Meta) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Meta.class)));
		}
		// The two dates sit between the Meta reference and the Usuario references because write
		// emits them there. Moving either side would misread every value after it.
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).setUsuario(reader.readLong());
		}
		else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class)));
		}
		// Both user references target Usuario, so only their position tells them apart. usuario
		// comes first and usuarioResponsavel second, exactly as write emits them.
		if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).setUsuarioResponsavel(reader.readLong());
		}
		else {
			entity.setUsuarioResponsavel((com.dorrotec.sim3g.entity.api.model.Usuario) (reader.readObject((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class)));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"valor","meta","dataCadastro","dataAtualizacao","usuario","usuarioResponsavel"};
	}

	@Override
	public String[] getIndexes() {
		return new java.lang.String[] {"valor", "meta", "dataCadastro", "dataAtualizacao", "usuario", "usuarioResponsavel"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.MetaUsuario entity = (com.dorrotec.sim3g.entity.api.model.MetaUsuario) ipk;
		//campo valor
		writer.writeBigDecimal(entity.getValor());
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Meta.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).getIdMeta());
		}
		else {
			// A null Meta is written as key 0. For example, a MetaUsuario saved with no meta set
			// stores 0 under the Meta class, which keeps the slot present for readOthers.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Meta.class, entity.getMeta() != null ? entity.getMeta().getIdMeta() : 0);
		}
		//campo dataCadastro
		writer.writeDate(entity.getDataCadastro());
		//campo dataAtualizacao
		writer.writeDate(entity.getDataAtualizacao());
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).getIdUsuario());
		}
		else {
			// The same null-to-0 rule applies to usuario, and the key comes from getIdUsuario of
			// the attached Usuario.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		//relacionamento manytoone
		if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy) {
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaUsuarioLazy)entity).getIdUsuarioResponsavel());
		}
		else {
			// usuarioResponsavel is also a Usuario, so its key is written under the same class
			// tag. It is the last value in the record.
			writer.writeLong((java.lang.Class<?>) com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0);
		}
	}
}
