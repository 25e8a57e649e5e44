/*
 * Queues an invitation email for the event found in the context under "EVENTO". It proceeds only
 * when the parameter "sim3g.email.envia.servico" has the value "1"; otherwise it just logs a
 * warning. Addresses are gathered from each client participant's partner location emails and from
 * each third-party participant's contact emails, and are joined into one semicolon-separated
 * blind-copy list. When that list is non-empty, the sender address and sender name parameters are
 * loaded, the HTML body is built into the context, and an Email entity is persisted.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;
import com.dorrotec.util.api.logging.Log;

import java.util.Iterator;
import java.util.List;

public class GravaEmailEventoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Evento evento = (Evento) contexto.get("EVENTO");
		
		// The lookup leaves the Parametro in the context under its own key, which the next line
		// reads back.
		new BuscaParametroPorChaveBO("sim3g.email.envia.servico").execute(contexto);
		Parametro enviaEmail = (Parametro) contexto.get("sim3g.email.envia.servico");
		// Any value other than the exact string "1", including a null value or a missing
		// parameter, goes to the warning branch.
		if (enviaEmail != null && enviaEmail.getValor() != null && enviaEmail.getValor().equals("1")) {
			StringBuffer destinatarios = new StringBuffer();
			
			List eventoParticipanteClienteList = evento.getEventoParticipanteClienteList();
			for (int i = 0; i < eventoParticipanteClienteList.size(); i++) {
				EventoParticipanteCliente eventoParticipanteCliente = (EventoParticipanteCliente) eventoParticipanteClienteList.get(i);
				// Buscando Emails do Parceiro
				Parceiro parceiroCliente = eventoParticipanteCliente.getParceiroCliente();
				List localEmailList = parceiroCliente.getLocalEmailList();
				Iterator iterator = localEmailList.iterator();
				while (iterator.hasNext()) {
					LocalEmail localEmail = (LocalEmail) iterator.next();
					String email = localEmail.getEmail();
					if (email != null) {
						// Null addresses are skipped, and each address gets a trailing ";", so two
						// addresses give "a@x;b@y;".
						destinatarios.append(email).append(";");
					}					
				}		
			}		
			
			List eventoParticipanteTercList = evento.getEventoParticipanteTercList();
			for (int i = 0; i < eventoParticipanteTercList.size(); i++) {
				EventoParticipanteTerc eventoParticipanteTerc = (EventoParticipanteTerc) eventoParticipanteTercList.get(i);
				// Buscando Emails do Parceiro Cliente Terceiro
				ContatoPessoa parceiroClienteTerc = eventoParticipanteTerc.getContatoPessoa();
				List contatoPessoaEmailList = parceiroClienteTerc.getContatoPessoaEmailList();
				Iterator iterator = contatoPessoaEmailList.iterator();
				while (iterator.hasNext()) {
					ContatoPessoaEmail contatoPessoaEmail = (ContatoPessoaEmail) iterator.next();
					String email = contatoPessoaEmail.getEmail();
					if (email != null) {
						destinatarios.append(email).append(";");
					}					
				}			
			}		
			
			// Gravar email SOMENTE se houver destinatarios
			if (destinatarios.length() != 0) {
				new BuscaParametroPorChaveBO("sim3g.email.remetente.servico").execute(contexto);
				// A missing sender parameter aborts here with a DAOException carrying a message
				// key, before any email is built.
				if ((Parametro) contexto.get("sim3g.email.remetente.servico") == null) { 
					throw new DAOException("standard.agenda.email.alerta.remetente");
				}
				String remetente = ((Parametro) contexto.get("sim3g.email.remetente.servico")).getValor();
				
				new BuscaParametroPorChaveBO("sim3g.email.nome.remetente.servico").execute(contexto);
				String nomeRemetente = ((Parametro) contexto.get("sim3g.email.nome.remetente.servico")).getValor();
				
				
				Email email = new Email();		
				
				email.setAssunto("Sim3g - Convite para Evento");
				email.setEmailRemetente(remetente);
				email.setNomeRemetente(nomeRemetente);
				// The builder leaves its result under "HTMLEMAILEVENTO", which the next line
				// reads.
				new CriaHtmlEmailEventoBO().execute(contexto);
				String html = (String) contexto.get("HTMLEMAILEVENTO");
				// The text is stored as bytes from the platform default charset.
				email.setTexto(html.getBytes());
				// Every recipient goes in blind copy, so participants do not see each other's
				// addresses, and no direct recipient is set.
				email.setComCopiaOculta(destinatarios.toString());
				// This command only persists the Email entity and does no sending itself.
				DAOFactory.getFactory().getDaoByEntity(Email.class).persist(email);
			}
		
		} else {
			Log.getLogger(GravaEmailEventoBO.class).warn("O envio do email efetivado porque, nao foi encontrato parametro sim3g.email.envia.servico ou seu valor \u00e9 igual a zero");			
		}		
		
	}
}
