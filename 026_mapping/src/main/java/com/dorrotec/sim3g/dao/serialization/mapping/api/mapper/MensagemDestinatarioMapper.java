/*
 * Serializes MensagemDestinatario records for the entity storage layer. write emits four scalar
 * columns and then two foreign keys, and readOthers reads them back in that same order, so the two
 * methods must change together. Each reference is stored as a long id. On reading, a lazy instance
 * keeps only that id, while a full instance gets the referenced object from the reader. The record
 * is declared a child of Mensagem through the two parent methods at the end.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MensagemDestinatarioLazy;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MensagemDestinatarioMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new MensagemDestinatario();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MensagemDestinatarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		// read takes no data for this entity, so every field, including the first, is filled by
		// readOthers.
		MensagemDestinatario entity = (MensagemDestinatario) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		MensagemDestinatario entity = (MensagemDestinatario) ipk;
		
		entity.setIdnLida(reader.readByte());
		entity.setIdnLidaSms(reader.readByte());
		entity.setDataLeitura(reader.readDate());
		entity.setHoraLeitura(reader.readString());
		// The check uses the generic ILazy interface, but the cast relies on the instance being
		// the MensagemDestinatarioLazy that createLazyInstance builds.
		if( ipk instanceof ILazy ) {
			((MensagemDestinatarioLazy)entity).setMensagem(reader.readLong());
		}else{
			entity.setMensagem(reader.readObject(Mensagem.class));
		}
		if( ipk instanceof ILazy ) {
			((MensagemDestinatarioLazy)entity).setUsuarioDestinatario(reader.readLong());
		}else{
			entity.setUsuarioDestinatario(reader.readObject(Usuario.class));
		}
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"idnLida", "idnLidaSms", "dataLeitura", "horaLeitura", "mensagem", "usuarioDestinatario"};
	}

	@Override
	public String[] getIndexes(){
		return new String[]{"idnLida", "idnLidaSms", "dataLeitura", "horaLeitura", "mensagem", "usuarioDestinatario"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		MensagemDestinatario entity = (MensagemDestinatario) ipk;
		
		writer.writeByte(entity.getIdnLida());
		writer.writeByte(entity.getIdnLidaSms());
		writer.writeDate(entity.getDataLeitura());
		writer.writeString(entity.getHoraLeitura());
		// A lazy instance already holds the raw id, so it is written directly without loading the
		// referenced Mensagem.
		if( entity instanceof MensagemDestinatarioLazy ) {
			writer.writeLong(Mensagem.class, ((MensagemDestinatarioLazy)entity).getIdMensagem());
		}else{
			// A null Mensagem is written as id 0L, so the slot is still filled and the following
			// Usuario id stays where readOthers expects it.
			writer.writeLong(Mensagem.class, entity.getMensagem() != null ? entity.getMensagem().getIdMensagem() : 0L); 
		}
		if( entity instanceof MensagemDestinatarioLazy ) {
			writer.writeLong(Usuario.class, ((MensagemDestinatarioLazy)entity).getIdUsuarioDestinatario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuarioDestinatario() != null ? entity.getUsuarioDestinatario().getIdUsuario() : 0L); 
		}
	}

	@Override
	public long getSignature(){
		return 3109219511L;
	}

	@Override
	public Class getParentEntity(){
		return Mensagem.class;
	}

	@Override
	public int getParentFieldIndex(){
		// Points into getFields: index 4 is "mensagem", the field that holds the parent Mensagem
		// returned by getParentEntity.
		return 4;
	}

}
