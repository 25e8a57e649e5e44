package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

/**
 * <p>Comando responsável pela exclusão da mensagem da caixa de entrada do usuário.</p>
 * <p>Caso a mensagem esteja marcada como transmitida, então ela não poderá ser excluida.
 *
 */
public class ExcluirMensagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Mensagem mensagem = (Mensagem) contexto.get("MENSAGEM");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		IMensagemDAO mensagemDao = (IMensagemDAO) DAOFactory.getFactory().getDaoByEntity(Mensagem.class);
		
		// A transmitted message is refused before anything is changed, so a rejected deletion
		// leaves both the user's list and the message as they were.
		if(mensagemDao.isTransmitida(mensagem)) {
			throw new BusinessObjectException("mensagem.validacao.exclusaonaopermitida");
		}
		
		// The message is unlinked from the user, and the user is saved, before the message itself
		// is removed.
		EntityListUtils.removeEntityFromList(mensagem, usuario.getMensagemList());
		DAOFactory.getDao(Usuario.class).persist(usuario);
		mensagemDao.remove(mensagem);
	}
}
