/*
 * Builds ready-made message searches as MensagemQueryBuilder instances. None of them runs the
 * query; each returns the builder so the caller can refine or execute it. Searches by recipient go
 * through a MensagemDestinatarioQueryBuilder that is joined in as an IN subquery on the message
 * id. Sender, date and id filters are placed directly on the message.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query.MensagemDestinatarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class BuscasMensagem {

    /**
     * Monta a busca para pegar todas as mensagens que um usuario recebeu em um periodo
     * 
     * @param periodoDe inicio do periodo
     * @param periodoAte fim do periodo
     * @param usuarioDestinatario usuario destinatario
     * @return a busca montada
     */
    public static MensagemQueryBuilder buscarPorDataEUsuarioDestinatario(Date periodoDe, Date periodoAte,
		    Identity<UsuarioEntity> usuarioDestinatario) {
	MensagemQueryBuilder query = new MensagemQueryBuilder();
	MensagemDestinatarioQueryBuilder mdQuery = new MensagemDestinatarioQueryBuilder();
	mdQuery.usuarioDestinatario(usuarioDestinatario);
	query.add(mdQuery);
	// The period filter is added only when both dates are non-null; otherwise every date matches.
	query.data(periodoDe, periodoAte);
	return query;
    }

    public static MensagemQueryBuilder buscarPorDataEUsuarioRemetente(Date periodoDe, Date periodoAte,
		    Identity<UsuarioEntity> usuarioRemetente) {
	MensagemQueryBuilder query = new MensagemQueryBuilder();
	// A null sender does not skip this filter; it turns it into a search for messages without a
	// sender.
	query.usuarioRemetente(usuarioRemetente);
	query.data(periodoDe, periodoAte);
	return query;
    }

    public static MensagemQueryBuilder buscarPorUsuarioRemetente(Identity<UsuarioEntity> usuarioRemetente) {
	MensagemQueryBuilder query = new MensagemQueryBuilder();
	query.usuarioRemetente(usuarioRemetente);
	return query;
    }

    public static MensagemQueryBuilder buscarPorUsuarioENaoLida(Identity<UsuarioEntity> usuario) {
	MensagemQueryBuilder query = new MensagemQueryBuilder();
	MensagemDestinatarioQueryBuilder mdQuery = new MensagemDestinatarioQueryBuilder();
	mdQuery.usuarioDestinatario(usuario);
	// Combines the recipient and unread conditions in one subquery, so both must hold on the same
	// recipient row.
	mdQuery.naoLida();
	query.add(mdQuery);
	return query;
    }

    
	/**
	 * Inbox lookup: the message matches only if at least one recipient row refers to it, through
	 * the subquery.
	 */
	public static MensagemQueryBuilder buscarMensagemCaixaDeEntrada(Identity<MensagemEntity> mensagem) {
		MensagemQueryBuilder query = new MensagemQueryBuilder();
		MensagemDestinatarioQueryBuilder mdQuery = new MensagemDestinatarioQueryBuilder();
		mdQuery.mensagem(mensagem);
		query.add(mdQuery);
		return query;
	    }

	
	/**
	 * Outbox lookup filters on the message id alone, with no recipient condition.
	 */
	public static MensagemQueryBuilder buscarMensagemCaixaDeSaida(Identity<MensagemEntity> mensagem) {
		MensagemQueryBuilder query = new MensagemQueryBuilder();
		query.mensagem(mensagem);
		return query;
	    }


}
