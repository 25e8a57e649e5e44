package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;

/**
 * <p>Comando reponsável por inicializar a mensagem para que seja enviada.</p>
 * <p>Caso não exista mensagem no contexto (chave 'MENSAGEM'), uma nova instância
 * da entidade Mensagem é criada; a assinatura ativa é acrescentada ao corpo.</p>   
 * 
 */
public class InicializaMensagemBO implements ICommand {

    
    /**
     * Constante que indica o caracter de separação da assinatura para corpo da mensagem.
     */
	public static final String SEPARADOR_ASSINATURA = "\n\n"; 

    public void execute(Context contexto) throws Exception {
        
		// When MENSAGEM is absent, a blank message is created: empty subject, body and recipients,
		// with the current user as sender.
		Mensagem mensagem = (Mensagem) contexto.getUnsafe("MENSAGEM");
		MensagemUsuarioAssinatura assinatura = (MensagemUsuarioAssinatura) contexto.get("MENSAGEMUSUARIOASSINATURA");
		
		if(mensagem == null) {
			mensagem = new Mensagem();
			mensagem.setAssunto("");
			mensagem.setMensagem("");
			mensagem.setMensagemDestinatarioList(new ArrayList());
			mensagem.setUsuarioRemetente((Usuario) contexto.get("USUARIO"));
		}
		
		StringBuffer sb = new StringBuffer();
		// A null body is treated as empty, because StringBuffer would otherwise append the text
		// "null".
		if(mensagem.getMensagem() != null)
			sb.append(mensagem.getMensagem());
		
		// The signature goes after the body. Body "Oi" with signature "Att" gives "Oi\n\nAtt", and
		// a new blank message gives "\n\nAtt".
		if(assinatura != null && assinatura.isAtiva()) {
			sb.append(SEPARADOR_ASSINATURA);
			sb.append(assinatura.getDescricao());
		}
		
		mensagem.setMensagem(sb.toString());
		contexto.set("MENSAGEM", mensagem);
		
    }
}
