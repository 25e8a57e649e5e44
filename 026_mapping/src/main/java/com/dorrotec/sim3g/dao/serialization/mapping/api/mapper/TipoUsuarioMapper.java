/*
 * Converts TipoUsuario entities to and from the entity storage stream. Two strings and the
 * idnAtivo byte are followed by a many-to-many link to Usuario through UsuarioTipoUsuario, then a
 * one-to-many list of BaseConheciAutorizado. write and readOthers visit these in the same
 * sequence, and read consumes nothing. getIndexes lists only the three scalar properties, while
 * getFields names all five.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;

public class TipoUsuarioMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoUsuario entity = (TipoUsuario) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoUsuario entity = (TipoUsuario) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setSglTipoUsuario(reader.readString());
		entity.setIdnAtivo((java.lang.Byte)reader.readByte());
		// The reader takes the target class before the join class and the two property names last.
		// The writer takes the list, then the join class with tipoUsuario, then Usuario with
		// usuario. The two argument orders differ, so check both when editing either call.
		entity.setUsuarioList((java.util.List<com.dorrotec.sim3g.entity.api.model.Usuario>) reader.readManyToManyList(ipk, Usuario.class, UsuarioTipoUsuario.class ,"tipoUsuario","usuario"));
		// The BaseConheciAutorizado children are found through this entity and the back-property
		// name tipoUsuario, which must stay identical to the name write uses.
		entity.setBaseConheciAutorizadoList((java.util.List<com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado>) reader.readOneToManyList(ipk, BaseConheciAutorizado.class ,"tipoUsuario"));
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","sglTipoUsuario","idnAtivo","usuarioList","baseConheciAutorizadoList"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","sglTipoUsuario","idnAtivo"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoUsuario entity = (TipoUsuario) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoUsuario());
		writer.writeByte(entity.getIdnAtivo());
		// Each usuario link is stored through the UsuarioTipoUsuario join class, with tipoUsuario
		// naming this side and usuario naming the linked side.
		writer.writeManyToManyList(ipk, entity.getUsuarioList(), UsuarioTipoUsuario.class, "tipoUsuario", 
				Usuario.class,"usuario");
		writer.writeOneToManyList(ipk, entity.getBaseConheciAutorizadoList(), 
			BaseConheciAutorizado.class,"tipoUsuario");
	}

	@Override
	public long getSignature() {
		return 3346127878L;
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
