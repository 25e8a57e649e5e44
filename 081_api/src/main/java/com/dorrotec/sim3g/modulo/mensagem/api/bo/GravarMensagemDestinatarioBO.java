/*
 * Synchronizes a message's recipient entries with the database. It compares the current recipient
 * list on the message with the original list kept in the context under
 * MENSAGEMDESTINATARIOORIGINAL. It persists entries that are new and deletes entries that were
 * dropped. For each entry it also updates the recipient user's MensagemDestinatario list and saves
 * that user. Finally it re-persists the message.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

public class GravarMensagemDestinatarioBO implements ICommand {
	public GravarMensagemDestinatarioBO() {
	}

	public void execute(Context contexto) throws Exception {
		Mensagem mensagem = (Mensagem)contexto.get("MENSAGEM");
		List listaDestinatariosOriginal = (List)contexto.getUnsafe("MENSAGEMDESTINATARIOORIGINAL");

		// Each call is a one-way difference: removed entries are those in the original list but
		// not the current one, and new entries the reverse. For example, original {A,B} and
		// current {B,C} give removed {A} and new {C}, while B is left as it is.
		List destinatariosExcluidos = EntityListUtils.disjuncao(listaDestinatariosOriginal, mensagem.getMensagemDestinatarioList());
		List destinatariosNovos = EntityListUtils.disjuncao(mensagem.getMensagemDestinatarioList(), listaDestinatariosOriginal);
		
		salvaMensagemDestinatarios(destinatariosNovos);
		removeMensagemDestinatario(destinatariosExcluidos);
		
		// Persisted last, so the stored message carries its final recipient list after the inserts
		// and deletes.
		DAOFactory.getDao(Mensagem.class).persist(mensagem);		
	}

	public void salvaMensagemDestinatarios(List itens) throws DAOException, ValidationException {
		MensagemDestinatario md;
		
		if(itens != null) {
			IDAOFactoryService daoFactory = DAOFactory.getFactory();
			IMensagemDestinatarioDAO mensagemDao = (IMensagemDestinatarioDAO) daoFactory.getDaoByEntity(MensagemDestinatario.class);
			
			for(Iterator it =itens.iterator(); it.hasNext(); ) {
				md = (MensagemDestinatario)it.next();
				
				// Every newly saved recipient entry starts as unread (0), whatever flag it carried
				// before.
				md.setIdnLida((byte)0);
				mensagemDao.persist(md);
				// The entry is persisted first, then added to the recipient user's list, and that
				// user is saved.
				salvaVinculoComDestinatario(md);
			}
		}
	}
	
	public void removeMensagemDestinatario(List itens) throws DAOException, ValidationException, UtilsException {
		if(itens != null) {
			IMensagemDestinatarioDAO dao = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
			for(Iterator it = itens.iterator(); it.hasNext();) {
				MensagemDestinatario md = (MensagemDestinatario)it.next();
				// The entry is unlinked from the recipient user's list and the user is saved
				// before the entry itself is deleted.
				removeVinculoComDestinatario(md);
				dao.remove(md);
			}
		}		
	}

	public void salvaVinculoComDestinatario(MensagemDestinatario md) throws DAOException, ValidationException {
		Usuario usuario = md.getUsuarioDestinatario();
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IUsuarioDAO dao = (IUsuarioDAO) daoFactory.getDaoByEntity(Usuario.class);
		usuario.getMensagemDestinatarioList().add(md);
		dao.persist(usuario);		
	}
	
	public void removeVinculoComDestinatario(MensagemDestinatario md) throws DAOException, ValidationException, UtilsException {
		Usuario usuario = md.getUsuarioDestinatario();
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IUsuarioDAO dao = (IUsuarioDAO) daoFactory.getDaoByEntity(Usuario.class);
		EntityListUtils.removeEntityFromList(md, usuario.getMensagemDestinatarioList());
		dao.persist(usuario);
	}
}
