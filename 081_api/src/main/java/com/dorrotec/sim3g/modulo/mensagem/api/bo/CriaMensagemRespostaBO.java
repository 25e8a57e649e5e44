package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Classe que cria uma resposta para mensagem.
 * <p>Para criar a mensagem serão utilizados o assunto e a mensagem 
 * original, acrescentando o prefixo 'RES.:' ao assunto. 
 * 
 */
public class CriaMensagemRespostaBO implements ICommand {

	/**
	 * Replies get this prefix ahead of the original subject, so "Pedido" becomes "RES.: Pedido".
	 */
	public static final String PREFIXO_RESPOSTA = "RES.: ";    
	
	private static final String SEPARADOR_MENSAGEMORIGINAL = "\n\n ---- \n";

	public void execute(Context contexto) throws Exception {
	    //Recupera dados do contexto.
		Usuario usuarioRemetente = (Usuario) contexto.get("USUARIO");
		Mensagem mensagemOriginal = (Mensagem) contexto.getUnsafe("MENSAGEM");
		MensagemUsuarioAssinatura assinatura = (MensagemUsuarioAssinatura) contexto.getUnsafe("MENSAGEMUSUARIOASSINATURA");

		
		// When MENSAGEM is null nothing is built and the context is left as it was.
		if(mensagemOriginal != null) {
			//Monta novo assunto com prefixo
			StringBuffer assunto = new StringBuffer();
			assunto.append(PREFIXO_RESPOSTA);
			assunto.append(mensagemOriginal.getAssunto());
			
			//Monta nova mensagem
			StringBuffer mensagem = new StringBuffer();
			// The signature is written only when one exists and is flagged for inclusion, and it
			// goes before the separator so it sits above the quoted original.
			if(assinatura != null && assinatura.isIncludeSignature()) {
				mensagem.append(assinatura.getDescricao());
				mensagem.append("\n\n");
			}
			
			
			mensagem.append(SEPARADOR_MENSAGEMORIGINAL);
			mensagem.append(mensagemOriginal.getMensagem());
			
			//Cria nova mensagem
			Mensagem mensagemResposta = new Mensagem();
			
			//Cria lista de destinatarios
			MensagemDestinatario md = new MensagemDestinatario();
			md.setMensagem(mensagemResposta);
			// The reply has a single recipient, the sender of the original message.
			md.setUsuarioDestinatario(mensagemOriginal.getUsuarioRemetente());
			List usuarioDestinatario = new ArrayList(0);
			usuarioDestinatario.add(md);
			
			
			//Insere os dados na nova mensagem
			mensagemResposta.setAssunto(assunto.toString());
			mensagemResposta.setMensagem(mensagem.toString());
			mensagemResposta.setMensagemDestinatarioList(usuarioDestinatario);
			mensagemResposta.setUsuarioRemetente(usuarioRemetente);
			
			// This overwrites the original under the same key, so later steps see the reply.
			contexto.set("MENSAGEM", mensagemResposta);
		}
	}
}
