/*
 * Serializes MensagemUsuarioAssinatura records: two byte flags, a description string and the
 * owning Usuario's id. write emits them and readOthers reads them back in that same order. A lazy
 * instance keeps only the Usuario id, while a full instance gets the Usuario object from the
 * reader. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MensagemUsuarioAssinaturaLazy;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MensagemUsuarioAssinaturaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new MensagemUsuarioAssinatura();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MensagemUsuarioAssinaturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		// Nothing is read here; all four fields are read in readOthers.
		MensagemUsuarioAssinatura entity = (MensagemUsuarioAssinatura) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		MensagemUsuarioAssinatura entity = (MensagemUsuarioAssinatura) ipk;
		
		// The order below must match write: both flags, then descricao, then the Usuario
		// reference.
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnIncluirMensagemResposta(reader.readByte());
		entity.setDescricao(reader.readString());
		// The cast relies on lazy instances being the MensagemUsuarioAssinaturaLazy built by
		// createLazyInstance.
		if( ipk instanceof ILazy ) {
			((MensagemUsuarioAssinaturaLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario(reader.readObject(Usuario.class));
		}
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"idnAtivo", "idnIncluirMensagemResposta", "descricao", "usuario"};
	}

	@Override
	public String[] getIndexes(){
		// Same names and order as getFields; every field, descricao included, is listed as an
		// index.
		return new String[]{"idnAtivo", "idnIncluirMensagemResposta", "descricao", "usuario"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		MensagemUsuarioAssinatura entity = (MensagemUsuarioAssinatura) ipk;
		
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnIncluirMensagemResposta());
		writer.writeString(entity.getDescricao());
		if( entity instanceof MensagemUsuarioAssinaturaLazy ) {
			writer.writeLong(Usuario.class, ((MensagemUsuarioAssinaturaLazy)entity).getIdUsuario());
		}else{
			// A null Usuario is stored as id 0L, so the slot is written even when no user is set.
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L); 
		}
	}

	@Override
	public long getSignature(){
		return 2123463246L;
	}

	@Override
	public Class getParentEntity(){
		return null;
	}

	@Override
	public int getParentFieldIndex(){
		return 0;
	}

}
