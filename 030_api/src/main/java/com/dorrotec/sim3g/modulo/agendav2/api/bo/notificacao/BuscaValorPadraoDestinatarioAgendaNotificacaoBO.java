package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;

/**
 * Objectivo: Buscar informacao para notificacao
 * Entrada:  AGENDANOTIFICACAO (String) -> NE = notificar por email
 * SE NE = email do Contato da Pessoa ou do Local
 *  
 * SE NS = vazio
 * SE Não, Telefone do Contato da Pessoa ou do Local
 * 
 * */

public class BuscaValorPadraoDestinatarioAgendaNotificacaoBO  implements ICommand{

	/**
	 * Fills the destinatario of AGENDANOTIFICACAO from the contacts of the AGENDA, chosen by type.
	 * The type must not be null, since equals is called on it. Any type other than NE or NS,
	 * including NL and NT, uses the phone lookup.
	 */
	@Override
	public void execute(Context contexto) throws BusinessObjectException, DAOException {

		AgendaNotificacao notifica =  (AgendaNotificacao)contexto.get("AGENDANOTIFICACAO");
		Agenda agenda = (Agenda)contexto.get("AGENDA");
		
		String tipo = notifica.getSglTipoNotificacao();
		
		if(tipo.equals("NE")){
			notifica.setDestinatario(buscaValorPorEmail(agenda)); //busca email
		}else if (tipo.equals("NS")){
			//notificação sms
			notifica.setDestinatario(buscaValorPorSms(agenda)); //busca celular
		}else{
			//notificação telefone
			notifica.setDestinatario(buscaValorPorTelefone(agenda));
		}
		
		// The notification was changed in place; the same object is set back under its key.
		contexto.set("AGENDANOTIFICACAO", notifica);
		
		
	}
	
	//Busca email, tipo NE
	private String buscaValorPorEmail(Agenda agenda){
		String email;
		// The contact of the agenda wins over the local. The local's first contact is tried only
		// when the agenda has no contact, or its contact has no email list or an empty one. Only
		// the first entry of each list is read.
		if (agenda.getContatoPessoa() != null && agenda.getContatoPessoa().getContatoPessoaEmailList() != null && agenda.getContatoPessoa().getContatoPessoaEmailList().size() > 0){
			ContatoPessoaEmail cotatoEmail = agenda.getContatoPessoa().getContatoPessoaEmailList().get(0);
			email = cotatoEmail.getEmail();
		}else if (agenda.getLocal() != null && agenda.getLocal().getContatoPessoaList() != null && agenda.getLocal().getContatoPessoaList().size() > 0) {
			ContatoPessoa contatoPessoa = agenda.getLocal().getContatoPessoaList().get(0);
//			verifica se tem email do local
			if (contatoPessoa.getContatoPessoaEmailList() != null && contatoPessoa.getContatoPessoaEmailList().size()>0)
			{
				ContatoPessoaEmail contatoEmail = contatoPessoa.getContatoPessoaEmailList().get(0);
				email = contatoEmail.getEmail();					
			}else
			{
				email = "";
			}

		}else
		{
			// When neither source is found, the result is an empty string.
			email = "";
		}
		return email;
	}
	
	//Busca telefone, tipo NT
	private String buscaValorPorTelefone(Agenda agenda){
		ContatoPessoaTelefone contatoTelefone;
		// A non-empty phone list on the agenda's contact ends the search there. If its first entry
		// is null, the result is empty and the local is not tried.
		if (agenda.getContatoPessoa() != null && agenda.getContatoPessoa().getContatoPessoaTelefoneList() != null && agenda.getContatoPessoa().getContatoPessoaTelefoneList().size() > 0){
			contatoTelefone =agenda.getContatoPessoa().getContatoPessoaTelefoneList().get(0);
			if (contatoTelefone != null){
				return contatoTelefone.getTelefone();
			}
		}else if(agenda.getLocal() != null && agenda.getLocal().getContatoPessoaList() != null && agenda.getLocal().getContatoPessoaList().size() > 0){
			ContatoPessoa contatoPessoa = agenda.getLocal().getContatoPessoaList().get(0);
			if (contatoPessoa.getContatoPessoaTelefoneList() != null && contatoPessoa.getContatoPessoaTelefoneList().size() > 0)
			{
				contatoTelefone =contatoPessoa.getContatoPessoaTelefoneList().get(0);
				if (contatoTelefone != null){
					return contatoTelefone.getTelefone();
				}
			}
	
		}
		return "";
	}

	//Busca sms, tipo NS; o valor do telefone nao e usado e o retorno e sempre vazio
	private String buscaValorPorSms(Agenda agenda){
		ContatoPessoaTelefone contatoTelefone;
		if (agenda.getContatoPessoa() != null && agenda.getContatoPessoa().getContatoPessoaTelefoneList() != null && agenda.getContatoPessoa().getContatoPessoaTelefoneList().size() > 0){
			contatoTelefone =agenda.getContatoPessoa().getContatoPessoaTelefoneList().get(0);
			contatoTelefone.getTelefone();
		}
		return "";
	}

}
