package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.api.validacao.MensagemValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

/**
 * <p>Comando responsável pela gravação do objeto mensagem</p>
 * <p>Para validação da entidade GravarMensagemBO utiliza o objeto MensagemValidacaoLogica.
 * No contexto é necessário que possua o objeto Mensagem para devida gravação.
 * Retorno: void
 *
 */
public class GravarMensagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Mensagem mensagem = (Mensagem) contexto.get("MENSAGEM");
		
		// Date, time and sender are always set here, replacing any values that came with the
		// message.
		mensagem.setData(DateUtil.newDate());
		mensagem.setHora(TimeUtils.newTime());
		mensagem.setUsuarioRemetente(usuario);
		
		MensagemValidacaoLogica validacao = new MensagemValidacaoLogica();
		// Validation runs after the stamps so it sees the final date, time and sender.
		validacao.isValid(mensagem);
		
		DAOFactory.getDao(Mensagem.class).persist(mensagem);
		
		
		// The contains check stops a message that is saved again from being added twice to the
		// sender's list.
		if(!EntityListUtils.contains(mensagem, usuario.getMensagemList())) {
			usuario.getMensagemList().add(mensagem);
			DAOFactory.getDao(Usuario.class).persist(usuario);
		}
	}
}
