/*
 * Maps the ConversaSituacao entity to and from entity storage. write emits eight values in a fixed
 * order: four related-entity ids, the visualization timestamp as a long, then three flag bytes.
 * readOthers consumes them in exactly that order, because read returns the instance untouched and
 * reads nothing. createInstance and createLazyInstance build the empty object keyed by its file
 * address, which read and readOthers then fill. Lazy instances keep related entities as raw ids,
 * while full instances hold the related objects themselves.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConversaSituacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaSituacaoMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long fileAdress) {
		IPrimaryKey instance = new ConversaSituacao();
		instance.setPK(fileAdress);
		return instance;
	}

	@Override
	public ILazy createLazyInstance(long fileAdress) {
		ILazy lazy =  new ConversaSituacaoLazy();
		lazy.setPK(fileAdress);
		return lazy;
	}		

	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		// Reads nothing from the reader, since readOthers consumes every stored value of this
		// entity. If read advanced the reader, readOthers would start at the wrong value.
		ConversaSituacao entity = (ConversaSituacao)instance;	
		return entity;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
		// Written in place of a missing related entity, so a ConversaSituacao with no conversa
		// stores 0 in the conversa slot.
		final long defaultId = 0;		
		ConversaSituacao entity = (ConversaSituacao)instance;
					
		// A lazy instance holds only the related id and writes it directly, while a full instance
		// writes the related object's id. Both branches write one long, so the stored layout is
		// the same for either kind.
		if (entity instanceof ConversaSituacaoLazy){
			writer.writeLong(Conversa.class, ((ConversaSituacaoLazy) entity).getIdConversa());
		}else{				
			writer.writeLong(Conversa.class, entity.getConversa() != null ? entity.getConversa().getIdConversa() : defaultId);				
		}
							
		if (entity instanceof ConversaSituacaoLazy){
			writer.writeLong(ConversaMensagem.class, ((ConversaSituacaoLazy) entity).getIdConversaMensagem());
		}else{				
			writer.writeLong(ConversaMensagem.class, entity.getConversaMensagem() != null ? entity.getConversaMensagem().getIdConversaMensagem() : defaultId);				
		}
							
		if (entity instanceof ConversaSituacaoLazy){
			writer.writeLong(Usuario.class, ((ConversaSituacaoLazy) entity).getIdUsuarioGerador());
		}else{				
			writer.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : defaultId);				
		}
							
		// Both user references are tagged with Usuario.class, so only their position tells them
		// apart: gerador comes before destinatario here and in readOthers.
		if (entity instanceof ConversaSituacaoLazy){
			writer.writeLong(Usuario.class, ((ConversaSituacaoLazy) entity).getIdUsuarioDestinatario());
		}else{				
			writer.writeLong(Usuario.class, entity.getUsuarioDestinatario() != null ? entity.getUsuarioDestinatario().getIdUsuario() : defaultId);				
		}
		writer.writeLong(entity.getDataVizualizacao());
		writer.writeByte(entity.getIdnVizualizado());
		writer.writeByte(entity.getIdnNotificado());
		writer.writeByte(entity.getIdnAtivo());
	}

	@Override
	public long getSignature() {
		return 948494547L;	
	}

	@Override
	public Class getParentEntity() {
		// No parent entity class is reported, and the parent field index below is 0 to go with it.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		ConversaSituacao entity = (ConversaSituacao)instance;
				
		// The branch follows the runtime kind of the instance passed in. A lazy instance keeps the
		// raw id, while a full one asks the reader to resolve the related Conversa.
		if (instance instanceof ILazy){
			((ConversaSituacaoLazy) entity).setConversa(reader.readLong());
		}else{
			entity.setConversa((Conversa)reader.readObject(Conversa.class));		
		}
						
		if (instance instanceof ILazy){
			((ConversaSituacaoLazy) entity).setConversaMensagem(reader.readLong());
		}else{
			entity.setConversaMensagem((ConversaMensagem)reader.readObject(ConversaMensagem.class));		
		}
						
		if (instance instanceof ILazy){
			((ConversaSituacaoLazy) entity).setUsuarioGerador(reader.readLong());
		}else{
			entity.setUsuarioGerador((Usuario)reader.readObject(Usuario.class));		
		}
						
		if (instance instanceof ILazy){
			((ConversaSituacaoLazy) entity).setUsuarioDestinatario(reader.readLong());
		}else{
			entity.setUsuarioDestinatario((Usuario)reader.readObject(Usuario.class));		
		}
		// The four references above must be read before these scalar values to mirror the order in
		// write.
		entity.setDataVizualizacao(reader.readLong());
		entity.setIdnVizualizado(reader.readByte());
		entity.setIdnNotificado(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names are listed in the same order in which write emits the values.
		return new String[]{ "conversa" , "conversaMensagem" , "usuarioGerador" , "usuarioDestinatario" , "dataVizualizacao" , "idnVizualizado" , "idnNotificado" , "idnAtivo" };	
	}

	@Override
	public String[] getIndexes() {
		return new String[]{ "conversa" , "conversaMensagem" , "usuarioGerador" , "usuarioDestinatario" , "dataVizualizacao" , "idnVizualizado" , "idnNotificado" , "idnAtivo" };	
	}
}
