/*
 * Serializes MensagemUsuarioPermissao records as two Usuario ids, the owner and then the permitted
 * user. write emits them in that order and readOthers reads them back the same way, so swapping
 * the order on either side would exchange owner and permitted user. Lazy instances keep only the
 * ids; full instances get Usuario objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MensagemUsuarioPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MensagemUsuarioPermissaoMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new MensagemUsuarioPermissao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MensagemUsuarioPermissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		// No data is read here; both references come from readOthers.
		MensagemUsuarioPermissao entity = (MensagemUsuarioPermissao) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		MensagemUsuarioPermissao entity = (MensagemUsuarioPermissao) ipk;
		
		// Lazy instances come from createLazyInstance as MensagemUsuarioPermissaoLazy, which is
		// why the cast after this ILazy check holds.
		if( ipk instanceof ILazy ) {
			((MensagemUsuarioPermissaoLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario(reader.readObject(Usuario.class));
		}
		if( ipk instanceof ILazy ) {
			((MensagemUsuarioPermissaoLazy)entity).setUsuarioPermitido(reader.readLong());
		}else{
			entity.setUsuarioPermitido(reader.readObject(Usuario.class));
		}
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"usuario", "usuarioPermitido"};
	}

	@Override
	public String[] getIndexes(){
		return new String[]{"usuario", "usuarioPermitido"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		MensagemUsuarioPermissao entity = (MensagemUsuarioPermissao) ipk;
		
		// Both slots are tagged Usuario.class, so only their position tells usuario apart from
		// usuarioPermitido.
		if( entity instanceof MensagemUsuarioPermissaoLazy ) {
			writer.writeLong(Usuario.class, ((MensagemUsuarioPermissaoLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L); 
		}
		if( entity instanceof MensagemUsuarioPermissaoLazy ) {
			writer.writeLong(Usuario.class, ((MensagemUsuarioPermissaoLazy)entity).getIdUsuarioPermitido());
		}else{
			// A null permitted user is written as 0L; its id comes from getIdUsuario, since both
			// references are Usuario.
			writer.writeLong(Usuario.class, entity.getUsuarioPermitido() != null ? entity.getUsuarioPermitido().getIdUsuario() : 0L); 
		}
	}

	@Override
	public long getSignature(){
		return 3337942820L;
	}

	@Override
	public Class getParentEntity(){
		// Returns null, with parent field index 0, since this entity declares no parent.
		return null;
	}

	@Override
	public int getParentFieldIndex(){
		return 0;
	}

}
