/*
 * Turns a stored Atividade into an AtividadeEntity by copying its scalar fields and reducing each
 * related record to its id, and also builds blank or id-only entities.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.HashSet;
import java.util.Iterator;

public class AtividadeEntityFactory implements IFactory<Atividade> {
	
	@Override
	public IEntity<?> createFrom(Atividade atividade) {
		// A null Atividade yields a null entity rather than an empty one.
		AtividadeEntity entity = null;
		if (atividade == null){
			return entity;
		}
		entity = new AtividadeEntity();
		entity.pk = atividade.getPK();
		entity.titulo = atividade.getTitulo();
		// Usuário Edição
		entity.usuario = Identity.createFrom(atividade.getUsuario().getIdUsuario());
		
		//Outros Usuários
		if (atividade.getAtividadeUsuarioList() != null && atividade.getAtividadeUsuarioList().size() > 0){
			// outrosUsuarios stays null when the link list is null or empty; otherwise it holds
			// each linked user's id, and repeated users collapse into one entry in the HashSet.
			entity.outrosUsuarios = new HashSet<Long>();
			Iterator<AtividadeUsuario> it = atividade.getAtividadeUsuarioList().iterator();
			while(it.hasNext()) {
				AtividadeUsuario au = it.next();
				// The Identity is only a carrier here; its longValue is what the set stores.
				Identity<UsuarioEntity> ent = Identity.createFrom(au.getUsuario().getIdUsuario());
				entity.outrosUsuarios.add(ent.longValue());
			}	
		}
		
		// Local
		if (atividade.getLocal() != null){
			entity.local =  Identity.createFrom(atividade.getLocal().getIdLocal());
		}
		//Contato
		if (atividade.getContatoPessoa() != null){
			entity.contatoPessoa = Identity.createFrom(atividade.getContatoPessoa().getIdContatoPessoa());
		}
		//Cliente
		if (atividade.getParceiro() != null){
			entity.parceiro = Identity.createFrom(atividade.getParceiro().getIdParceiro());
		}
		//Tipo
		if (atividade.getTipoAtividade() != null){
			entity.tipoAtividade = atividade.getTipoAtividade().getIdTipoAtividade();
		}
		//Pedido
		if (atividade.getPedido() != null){
			// The order id is turned into text to match the entity's String field.
			entity.setPedido(String.valueOf(atividade.getPedido().getIdPedido()));
		}
		// The situation type and the editing user are read without a null check, so a stored
		// activity must have both.
		entity.tipoSituacaoAtividade = atividade.getTipoSituacaoAtividade().getIdTipoSituacaoAtividade();
		// Copied as stored, without the 0/1 normalisation that toEntity applies.
		entity.idnImportante = atividade.getIdnImportante();
		entity.dataInicio = atividade.getDataInicio();
		entity.dataFim = atividade.getDataFim();
		entity.horaInicio = atividade.getHoraInicio();
		entity.horaFim = atividade.getHoraFim();
		entity.observacao = atividade.getObservacao();
		return entity;
	}

	
	public AtividadeEntity createNew(){
		// pk is left at 0, so passing this entity to the repository's add inserts a new record.
		AtividadeEntity atividade = new AtividadeEntity();
		return atividade;
	}
	
	public AtividadeEntity create(Identity<AtividadeEntity> id){
		// Only the pk is set and the flag is 1; for id 42 this gives an entity with pk 42 and
		// every reference, date and text null.
		return new AtividadeEntity(id.longValue(), null, null, null, null, null, null, null, null, (byte)1, null, null, null, null, null, null);
	}

}
