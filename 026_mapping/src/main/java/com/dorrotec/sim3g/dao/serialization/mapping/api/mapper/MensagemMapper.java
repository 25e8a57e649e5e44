/*
 * Serializes Mensagem records, the parent of MensagemDestinatario. write emits the date, two byte
 * flags, three strings, three foreign-key ids and finally the destinatario list. read takes only
 * the leading date and readOthers takes the rest, so read must run first to leave the reader in
 * the right position. The child list is handled apart from the other fields, by writeOneToManyList
 * and readOneToManyList, which both receive the child's field name "mensagem".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MensagemLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MensagemMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new Mensagem();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MensagemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		Mensagem entity = (Mensagem) ipk;
		
		// Only the date is read here; readOthers relies on the reader already being past it.
		entity.setData(reader.readDate());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		Mensagem entity = (Mensagem) ipk;
		
		entity.setIdnEnviarSms(reader.readByte());
		entity.setIdnEnviarEmail(reader.readByte());
		entity.setAssunto(reader.readString());
		entity.setMensagem(reader.readString());
		entity.setHora(reader.readString());
		// Lazy instances keep only the sender's id; full ones get a Usuario object from the
		// reader.
		if( ipk instanceof ILazy ) {
			((MensagemLazy)entity).setUsuarioRemetente(reader.readLong());
		}else{
			entity.setUsuarioRemetente(reader.readObject(Usuario.class));
		}
		if( ipk instanceof ILazy ) {
			((MensagemLazy)entity).setPedido(reader.readLong());
		}else{
			entity.setPedido(reader.readObject(Pedido.class));
		}
		if( ipk instanceof ILazy ) {
			((MensagemLazy)entity).setAgenda(reader.readLong());
		}else{
			entity.setAgenda(reader.readObject(Agenda.class));
		}
		// "mensagem" here names the field on MensagemDestinatario that points back to its
		// Mensagem. That is index 4 in that mapper's getFields, not this entity's own mensagem
		// text field.
		entity.setMensagemDestinatarioList(reader.readOneToManyList(ipk, MensagemDestinatario.class, "mensagem"));
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"data", "idnEnviarSms", "idnEnviarEmail", "assunto", "mensagem", "hora", "usuarioRemetente", "pedido", "agenda", "mensagemDestinatarioList"};
	}

	@Override
	public String[] getIndexes(){
		// Lists the same names as getFields except mensagemDestinatarioList, so the child
		// collection is the only field left out of the indexes.
		return new String[]{"data", "idnEnviarSms", "idnEnviarEmail", "assunto", "mensagem", "hora", "usuarioRemetente", "pedido", "agenda"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		Mensagem entity = (Mensagem) ipk;
		
		writer.writeDate(entity.getData());
		writer.writeByte(entity.getIdnEnviarSms());
		writer.writeByte(entity.getIdnEnviarEmail());
		writer.writeString(entity.getAssunto());
		writer.writeString(entity.getMensagem());
		writer.writeString(entity.getHora());
		if( entity instanceof MensagemLazy ) {
			writer.writeLong(Usuario.class, ((MensagemLazy)entity).getIdUsuarioRemetente());
		}else{
			// Each null reference is written as 0L, so the three id slots keep their order for
			// readOthers.
			writer.writeLong(Usuario.class, entity.getUsuarioRemetente() != null ? entity.getUsuarioRemetente().getIdUsuario() : 0L); 
		}
		if( entity instanceof MensagemLazy ) {
			writer.writeLong(Pedido.class, ((MensagemLazy)entity).getIdPedido());
		}else{
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L); 
		}
		if( entity instanceof MensagemLazy ) {
			writer.writeLong(Agenda.class, ((MensagemLazy)entity).getIdAgenda());
		}else{
			writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0L); 
		}
		// The list is written last, to match readOthers, which reads it after the three ids.
		writer.writeOneToManyList(ipk, entity.getMensagemDestinatarioList(), MensagemDestinatario.class, "mensagem");
	}

	@Override
	public long getSignature(){
		return 2095267157L;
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
