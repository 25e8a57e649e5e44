/*
 * Serializes MensagemGrupoPermissao records as two foreign-key ids, the Usuario and then the
 * permitted GrupoUsuario, with no scalar columns. write emits them in that order and readOthers
 * reads them back the same way. A lazy instance keeps just the ids, while a full instance receives
 * objects resolved by the reader. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MensagemGrupoPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MensagemGrupoPermissaoMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new MensagemGrupoPermissao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MensagemGrupoPermissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		// Nothing is read here; both references are read in readOthers.
		MensagemGrupoPermissao entity = (MensagemGrupoPermissao) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		MensagemGrupoPermissao entity = (MensagemGrupoPermissao) ipk;
		
		// Instances built by createLazyInstance are MensagemGrupoPermissaoLazy, which is what lets
		// the cast after this ILazy check succeed.
		if( ipk instanceof ILazy ) {
			((MensagemGrupoPermissaoLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario(reader.readObject(Usuario.class));
		}
		if( ipk instanceof ILazy ) {
			((MensagemGrupoPermissaoLazy)entity).setGrupoPermitido(reader.readLong());
		}else{
			entity.setGrupoPermitido(reader.readObject(GrupoUsuario.class));
		}
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"usuario", "grupoPermitido"};
	}

	@Override
	public String[] getIndexes(){
		return new String[]{"usuario", "grupoPermitido"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		MensagemGrupoPermissao entity = (MensagemGrupoPermissao) ipk;
		
		if( entity instanceof MensagemGrupoPermissaoLazy ) {
			writer.writeLong(Usuario.class, ((MensagemGrupoPermissaoLazy)entity).getIdUsuario());
		}else{
			// A null Usuario becomes id 0L, so the second long still lands in the slot readOthers
			// reads for grupoPermitido.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L); 
		}
		if( entity instanceof MensagemGrupoPermissaoLazy ) {
			writer.writeLong(GrupoUsuario.class, ((MensagemGrupoPermissaoLazy)entity).getIdGrupoPermitido());
		}else{
			// The class passed with each id is the referenced type, GrupoUsuario here, the same
			// type readOthers asks the reader to resolve, and the id comes from getIdGrupoUsuario.
			writer.writeLong(GrupoUsuario.class, entity.getGrupoPermitido() != null ? entity.getGrupoPermitido().getIdGrupoUsuario() : 0L); 
		}
	}

	@Override
	public long getSignature(){
		return 1721563989L;
	}

	@Override
	public Class getParentEntity(){
		// Returns null, and getParentFieldIndex returns 0, since this entity declares no parent.
		return null;
	}

	@Override
	public int getParentFieldIndex(){
		return 0;
	}

}
