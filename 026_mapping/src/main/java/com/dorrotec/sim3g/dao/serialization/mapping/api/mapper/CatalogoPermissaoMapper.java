/*
 * Reads and writes CatalogoPermissao entities. Each one holds six references: catalogo, usuario,
 * parceiro, grupoParceiro, grupoUsuario and perfilAcesso. The persistence layer first builds a
 * full or lazy instance with createInstance or createLazyInstance and then fills it. read consumes
 * nothing here, so every reference comes from readOthers. A lazy instance keeps only the raw long
 * ids, while a full instance receives each referenced object from reader.readObject. write emits
 * one long per reference in the same order readOthers reads them, and getFields and getIndexes
 * list the names in that order too.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CatalogoPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CatalogoPermissaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CatalogoPermissao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CatalogoPermissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CatalogoPermissao entity = (CatalogoPermissao)ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CatalogoPermissao entity = (CatalogoPermissao)ipk;
		// The same test repeats for each of the six references: a lazy entity stores the long read
		// from the stream, and a full one gets the object readObject returns for the referenced
		// class, so the order of these blocks must match write.
		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setCatalogo(reader.readLong());
		else{
			entity.setCatalogo((Catalogo)reader.readObject(Catalogo.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setUsuario(reader.readLong());
		else{
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setParceiro(reader.readLong());
		else{
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setGrupoParceiro(reader.readLong());
		else{
			entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setGrupoUsuario(reader.readLong());
		else{
			entity.setGrupoUsuario((GrupoUsuario)reader.readObject(GrupoUsuario.class));
		}

		if(ipk instanceof ILazy)
			((CatalogoPermissaoLazy) entity).setPerfilAcesso(reader.readLong());
		else{
			entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		// Names follow the order in which readOthers and write handle the six references.
		return new String[] {"catalogo", "usuario", "parceiro", "grupoParceiro", "grupoUsuario", "perfilAcesso"};
	}

	@Override
	public String[] getIndexes() {
		// All six references are indexed, the same list as getFields.
		return new String[]{"catalogo", "usuario", "parceiro", "grupoParceiro", "grupoUsuario", "perfilAcesso"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Written in place of the id of any reference that is null, so each record always carries
		// six longs; for example, a full entity with no usuario writes 0 in the second slot.
		long defaultId = 0L;
		CatalogoPermissao entity = (CatalogoPermissao)ipk;
		// A lazy entity writes the id it already holds, with no null check; each writeLong also
		// passes the referenced class along with the id.
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(Catalogo.class, ((CatalogoPermissaoLazy) entity).getIdCatalogo());
		else{
			writer.writeLong(Catalogo.class, (entity.getCatalogo()!= null)?entity.getCatalogo().getIdCatalogo(): defaultId);
		}
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(Usuario.class, ((CatalogoPermissaoLazy) entity).getIdUsuario());
		else{
			writer.writeLong(Usuario.class, (entity.getUsuario()!= null)?entity.getUsuario().getIdUsuario(): defaultId);
		}
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(Parceiro.class, ((CatalogoPermissaoLazy) entity).getIdParceiro());
		else{
			writer.writeLong(Parceiro.class, (entity.getParceiro()!= null)?entity.getParceiro().getIdParceiro(): defaultId);
		}
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(GrupoParceiro.class, ((CatalogoPermissaoLazy) entity).getIdGrupoParceiro());
		else{
			writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro()!= null)?entity.getGrupoParceiro().getIdGrupoParceiro(): defaultId);
		}
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(GrupoUsuario.class, ((CatalogoPermissaoLazy) entity).getIdGrupoUsuario());
		else{
			writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario()!= null)?entity.getGrupoUsuario().getIdGrupoUsuario(): defaultId);
		}
		if(entity instanceof CatalogoPermissaoLazy)
			writer.writeLong(PerfilAcesso.class, ((CatalogoPermissaoLazy) entity).getIdPerfilAcesso());
		else{
			writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso()!= null)?entity.getPerfilAcesso().getIdPerfilAcesso(): defaultId);
		}
	}

	public long getSignature() {
		return 1811053758L;
	}
	
	/**
	 * Together with getParentEntity returning null, this declares no parent entity for this
	 * mapper.
	 */
	@Override
	public int getParentFieldIndex() {
	return 0;
	}

	@Override
	public Class getParentEntity() {
	return null;
	}

}
