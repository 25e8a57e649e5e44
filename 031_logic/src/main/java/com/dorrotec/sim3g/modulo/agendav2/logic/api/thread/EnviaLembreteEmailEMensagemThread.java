/*
 * Sends scheduled appointment reminders as internal messages, e-mail, or both. process loads
 * pending reminders, reloads each reminder's appointment, and checks whether the current time
 * falls inside the reminder's lead window before the start. When it does, the reminder is stamped
 * with the current date and time in its own transaction and then delivered. Delivery writes a
 * Mensagem with its MensagemDestinatario in a separate transaction and sends an HTML e-mail using
 * SMTP settings read from Parametro records. The first reminder that fails is logged and its
 * exception rethrown, which ends the run for the rest of the list.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.thread;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLembreteDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioEmailDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.modulo.agendav2.api.thread.IEnviaLembreteEmailEMensagemThread;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.mail.MultiPartEmail;
import org.joda.time.LocalDateTime;

public class EnviaLembreteEmailEMensagemThread implements IEnviaLembreteEmailEMensagemThread {

    @Override
    public void process(ContemSession session) throws Throwable {
        IAgendaLembreteDAO alDAO;
        IAgendaDAO aDAO;
        // A failure to get either DAO is printed and rethrown before any reminder is touched.
        try {
            alDAO = (IAgendaLembreteDAO) DAOFactory.getDao(AgendaLembrete.class, session);
            aDAO = (IAgendaDAO) DAOFactory.getDao(Agenda.class, session);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        
        List<AgendaLembrete> alList = alDAO.buscaPorDataHoraVazio();
        for (AgendaLembrete al : alList) {
            try{
                alDAO.limpaCache(al);
                Agenda a = al.getAgenda();
    
                // The window check and every later step use agendaBanco, the appointment loaded by
                // primary key, not the instance reached through the reminder.
                Agenda agendaBanco = (Agenda)aDAO.findByPk(a.getPK());
                aDAO.limpaCache(agendaBanco);
    
                if (isEnviaEmailEMensagem(al, agendaBanco)) {
                    // Only an exact flag value of 1 enables each channel; any other value, such as
                    // 0, disables it.
                    boolean enviaEmail = al.getIdnEmail() == 1 ? true : false;
                    boolean enviaMensagem = al.getIdnMensagem() == 1 ? true : false;
                    // The sent stamp is committed in its own transaction before delivery starts,
                    // so a delivery failure afterwards does not roll the stamp back.
                    atualizaLembreteEnviado(al, session);
                    enviarEmailEMensagem(al, enviaEmail, enviaMensagem, agendaBanco, session);
                }
            }catch (Exception e) {
                Log.getLogger(getClass())
                .error(String.format("Ocorreu erro ao tentar enviar email/mensagem para os destinatarios do agenda lembrete %d",al.getPK()), e);
                // Rethrowing ends the loop, so reminders after a failing one are not processed in
                // this run.
                throw e;
            }
        }
    }

    @Override
    public void posProcess(ContemSession session) throws Throwable {}

    @Override
    public void preProcess(ContemSession session) throws Throwable {}
    
    /**
     * Returns true only when the minute difference between now and the appointment start lies
     * between 0 and the reminder's tempo, inclusive. The start is built from the appointment's
     * date with its hour string applied. Example: with tempo 30, differences of 0, 10 and 30 send,
     * while 31 or -1 do not.
     */
    public boolean isEnviaEmailEMensagem(AgendaLembrete al, Agenda a) throws Exception {
        boolean envia = false;
        Date dataInicioAgenda = a.getDataInicio();
        String horaInicioAgenda = a.getHoraInicio();
        long tempoLembrete = new Long(al.getTempo());
        LocalDateTime dataHoraAgendamento = DateTimeUtils.newDateTime(dataInicioAgenda);
        dataHoraAgendamento = DateTimeUtils.stringToDateTime(dataHoraAgendamento, horaInicioAgenda);
        LocalDateTime dataHoraAtual = DateTimeUtils.newDateTime();
        long diffDataHora = DateTimeUtils.diffMinutes(dataHoraAtual, dataHoraAgendamento);
        // envia somente dentro da janela de antecedencia do lembrete
        if (diffDataHora <= tempoLembrete && diffDataHora >= 0) {
            envia = true;
        }

        return envia;
    }

    public void enviarEmailEMensagem(AgendaLembrete al, boolean enviaEmail, boolean enviaMensagem, Agenda a, ContemSession session) throws Exception {

        // The message goes first; if it fails, its exception propagates and the e-mail is never
        // attempted.
        if (enviaMensagem) {
            enviarMensagem(al, a, session);
        }
        if (enviaEmail) {
            enviarEmail(al, a, session);
        }
    }
    
    @SuppressWarnings("unchecked")
    private void enviarMensagem(AgendaLembrete al, Agenda a, ContemSession session) throws Exception {
        // Plain-text body with the reminder heading, appointment type, description, and start and
        // end dates with times. Unlike the e-mail body, these values are not HTML-escaped.
        String mensagem = AppMessages.get("agenda.assunto.email.lembrete.descricao") + " "+ a.getTipoAgenda().getDescricao()
                +" Descrição: "+a.getDescricao()+" Data/hora: "+DateUtil.dateToString(a.getDataInicio())+" às "+a.getHoraInicio()
                +" até "+DateUtil.dateToString(a.getDataFim())+" às "+a.getHoraFim();
        IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class, session);
        IMensagemDestinatarioDAO daoDest = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class, session);
        
        try {
            // Mensagem and its MensagemDestinatario are persisted in one transaction. Either both
            // are committed, or on any Throwable the transaction is rolled back, the error is
            // logged and it is rethrown wrapped in Exception.
            DAOFactory.getFactory().beginTransaction(session);
            Mensagem m = new Mensagem();
            m.setAssunto(AppMessages.get("agenda.assunto.email.lembrete.de.agendamento"));
            m.setData(DateUtil.newDate());
            m.setHora(TimeUtils.newTime());
            // The stored message has its e-mail flag set to 0; reminder e-mail is sent separately
            // through enviarEmail.
            m.setIdnEnviarEmail((byte)0);
            m.setMensagem(mensagem);
            m.setAgenda(a);
            // The sender is the appointment's responsible user, and the only recipient is the
            // reminder's user.
            m.setUsuarioRemetente(a.getUsuarioResponsavel());
            dao.persist(m);
            MensagemDestinatario md = new MensagemDestinatario();
            md.setMensagem(m);
            md.setUsuarioDestinatario(al.getUsuario());
            daoDest.persist(md);
            DAOFactory.getFactory().commitTransaction(session);
        } catch (Throwable e) {
            DAOFactory.getFactory().rollBackTransaction();
            Log.getLogger(getClass()).error(e.getMessage());
            throw new Exception(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void enviarEmail(AgendaLembrete al, Agenda a, ContemSession session) throws Exception {
        IParametroDAO buscaParametro = (IParametroDAO) DAOFactory.getDao(Parametro.class, session);

        // Host and port parameters are required, because their values are read below without a
        // null check, and a non-numeric port makes the Integer conversion throw
        // NumberFormatException. TLS, authentication and the link base addresses are optional.
        Parametro host = buscaParametro.buscaPorChave("sim3g.email.hostname");
        Parametro porta = buscaParametro.buscaPorChave("sim3g.email.porta");
        Parametro tls = buscaParametro.buscaPorChave("sim3g.email.tls");
        Parametro autenticacao = buscaParametro.buscaPorChave("sim3g.email.autenticacao");
        Parametro enderecosEmails = buscaParametro.buscaPorChave("sim3g.sistema.enderecoemail");
        
        buscaParametro.limpaCache(host);
        buscaParametro.limpaCache(porta);
        buscaParametro.limpaCache(tls);
        buscaParametro.limpaCache(autenticacao);
        if (enderecosEmails != null) {
            buscaParametro.limpaCache(enderecosEmails);
        }
        
        String hostName = host.getValor();
        int smtpPort = new Integer(porta.getValor());
        // TLS and authentication are switched on only by the exact value 1; a missing parameter or
        // any other value leaves them off.
        boolean tlsValue = (tls != null && tls.getValor() != null && tls.getValor().equals("1")) ? true : false;

        String usuario = null;
        String senha = null;
        if (autenticacao != null && autenticacao.getValor() != null && autenticacao.getValor().equals("1")) {
            usuario = buscaParametro.buscaPorChave("sim3g.email.autenticacao.usuario").getValor();
            senha = buscaParametro.buscaPorChave("sim3g.email.autenticacao.senha").getValor();
        }

        MultiPartEmail multiPartEmail = new MultiPartEmail();
        multiPartEmail.setHostName(hostName);
        multiPartEmail.setSmtpPort(smtpPort);
        multiPartEmail.setTLS(tlsValue);
        // Credentials are set only when authentication was enabled above; otherwise usuario stays
        // null.
        if (usuario != null) {
            multiPartEmail.setAuthentication(usuario, senha);
        }

        IUsuarioDAO uDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class, session);
        Usuario u = al.getUsuario();
        Usuario usuarioBanco = (Usuario) uDAO.findByPk(u.getPK());

        IUsuarioEmailDAO ueDAO = (IUsuarioEmailDAO) DAOFactory.getDao(UsuarioEmail.class, session);
        List<UsuarioEmail> emailsRetorno = ueDAO.buscaPorUsuario(usuarioBanco);
        List<UsuarioEmail> emails = new ArrayList<>(0);
        for (UsuarioEmail usuarioEmail : emailsRetorno) {
            UsuarioEmail uemail = (UsuarioEmail) ueDAO.findByPk(usuarioEmail.getPK());
            ueDAO.limparCahe(uemail);
            emails.add(uemail);
        }
        // usa o e-mail padrao do usuario ou, na falta dele, o primeiro
        UsuarioEmail ue = null;
        if (emails != null && emails.size() > 0) {
            ue = emails.get(0);
        }
        // The loop keeps the last address with idnPadrao 1, so if two addresses are flagged the
        // second wins. If none is flagged, the first address in the list stays selected.
        for (UsuarioEmail usuarioEmail : emails) {
            if (usuarioEmail.getIdnPadrao() == 1) {
                ue = usuarioEmail;
            }
        }

        // If the reminder's user has no address, or only an empty one, nothing is built or sent
        // and the method returns without error.
        if (ue != null && ue.getEmail() != null && !ue.getEmail().equals("")) {

            Usuario usuarioResponsavel = a.getUsuarioResponsavel();
            Usuario usuarioResponsavelBanco = (Usuario) uDAO.findByPk(usuarioResponsavel.getPK());

            List<UsuarioEmail> emailsRetornoResp = ueDAO.buscaPorUsuario(usuarioResponsavelBanco);
            List<UsuarioEmail> emailsUsuarioResp = new ArrayList<>(0);
            for (UsuarioEmail usuarioEmail : emailsRetornoResp) {
                UsuarioEmail uemail = (UsuarioEmail) ueDAO.findByPk(usuarioEmail.getPK());
                ueDAO.limparCahe(uemail);
                emailsUsuarioResp.add(uemail);
            }
            UsuarioEmail ure = null;
            if (emailsUsuarioResp != null && emailsUsuarioResp.size() > 0) {
                ure = emailsUsuarioResp.get(0);
            }
            for (UsuarioEmail usuarioEmail : emailsUsuarioResp) {
                if (usuarioEmail.getIdnPadrao() == 1) {
                    ure = usuarioEmail;
                }
            }

            // The sender is the responsible user's address, picked by the same default-or-first
            // rule. When the responsible user has no address, the recipient's address is used.
            UsuarioEmail remetente = ure != null ? ure : ue;
            // The display name is always the responsible user's name, even when the address falls
            // back to the recipient's.
            multiPartEmail.setFrom(remetente.getEmail(), usuarioResponsavelBanco.getNome());
            multiPartEmail.setSubject(AppMessages.get("agenda.assunto.email.lembrete"));

            StringBuilder assunto = new StringBuilder();
            assunto.append(AppMessages.get("agenda.assunto.email.lembrete.descricao"));
            assunto.append("<br>");
            assunto.append("<br>");
            // Body text comes from the reminder's own agenda object, while the link id below uses
            // the reloaded appointment passed in as a.
            Agenda agenda = al.getAgenda();
            // Free-text fields are escaped so that characters such as < or & in descriptions
            // cannot change the HTML structure. Dates come from DateUtil formatting and are not
            // escaped.
            assunto.append("<b>"+escapeHtml(agenda.getTipoAgenda().getDescricao())+"</b>");
            assunto.append("<br>");
            assunto.append(AppMessages.get("agenda.resumo.label.descricao")+" ");
            assunto.append(escapeHtml(agenda.getDescricao()));
            assunto.append("<br>");
            assunto.append(AppMessages.get("agenda.resumo.datahora")+" ");
            assunto.append(DateUtil.dateToString(agenda.getDataInicio())+" ");
            assunto.append(AppMessages.get("agenda.resumo.datahoraas")+" ");
            assunto.append(escapeHtml(agenda.getHoraInicio())+" ");
            assunto.append(AppMessages.get("agenda.resumo.datahoraate")+" ");
            assunto.append(DateUtil.dateToString(agenda.getDataFim())+" ");
            assunto.append(AppMessages.get("agenda.resumo.datahoraas")+" ");
            assunto.append(escapeHtml(agenda.getHoraFim()));
            assunto.append("<br>");
            assunto.append("<br>");
            if (enderecosEmails != null && enderecosEmails.getValor() != null) {
                // The parameter holds semicolon-separated base addresses, and each link is a base
                // address followed by the agenda path with the appointment id. With one address,
                // the label, click text and link are written once and the loop stops. With two,
                // the first gets the label, click text, link and the "or" text, and the second
                // gets only its link.
                String[] enderecos = enderecosEmails.getValor().split(";");
                for (int i = 0; i < enderecos.length; i++) {
                    int size = enderecos.length;
                    if (size == 1) {
                        assunto.append(AppMessages.get("agenda.assunto.email.link")+" ");
                        String link = enderecos[i]+"/agenda.index.ws?linkEmailMensagem=true&idAgendamentoLink="+a.getPK();
                        assunto.append(AppMessages.get("agenda.assunto.email.click")+" <a href='" + link + "'> "+AppMessages.get("agenda.assunto.email.aqui")+" </a>");
                        break;
                    }
                    if(i != size-1){
                        assunto.append(AppMessages.get("agenda.assunto.email.link")+" ");
                        String link = enderecos[i]+"/agenda.index.ws?linkEmailMensagem=true&idAgendamentoLink="+a.getPK();
                        assunto.append(AppMessages.get("agenda.assunto.email.click")+" <a href='" + link + "'> "+AppMessages.get("agenda.assunto.email.aqui")+" </a>");  
                    } else {
                        String link = enderecos[i]+"/agenda.index.ws?linkEmailMensagem=true&idAgendamentoLink="+a.getPK();
                        assunto.append("<a href='" + link + "'> "+AppMessages.get("agenda.assunto.email.aqui")+" </a>");
                    }
                    if(i != size-1){
                        assunto.append(AppMessages.get("agenda.assunto.email.ou"));
                    }
                }
            }
            // Sent as HTML with the ISO-8859-1 charset to the single chosen recipient address.
            multiPartEmail.setContent(assunto.toString(), "text/html");
            multiPartEmail.setCharset("iso-8859-1");
            multiPartEmail.addTo(ue.getEmail());

            multiPartEmail.send();
        }
    }
    
    /**
     * Replaces ampersand, less-than, greater-than, double quote and single quote with their
     * entities and copies every other character unchanged; a null input returns null.
     */
    private static String escapeHtml(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reloads the reminder by primary key in a new transaction and stores the current date and
     * time as its reminder date and time. On any Throwable, the transaction is rolled back, the
     * error is logged and it is rethrown wrapped in Exception.
     */
    private void atualizaLembreteEnviado(AgendaLembrete al, ContemSession session) throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction(session);
            IAgendaLembreteDAO alDAO = (IAgendaLembreteDAO) DAOFactory.getDao(AgendaLembrete.class, session);
            AgendaLembrete lembrete = (AgendaLembrete)alDAO.findByPk(al.getPK());
            lembrete.setDataLembrete(DateUtil.newDate());
            lembrete.setHoraLembrete(TimeUtils.newTime());
            alDAO.persist(lembrete);
            DAOFactory.getFactory().commitTransaction(session);
        } catch (Throwable e) {
            DAOFactory.getFactory().rollBackTransaction();
            Log.getLogger(getClass()).error(e.getMessage());
            throw new Exception(e);
        }
    }
}
