/*
 * Sends queued e-mails over SMTP and deletes each one from the database once it has been sent.
 * process lists the stored Email rows through the session-bound DAO, and only when that list is
 * non-empty does it read the SMTP host, port, TLS flag and optional credentials from Parametro
 * keys. Each due message gets its own MultiPartEmail carrying the shared server settings, its
 * sender, subject, HTML body and recipients. It is then removed in a separate transaction after
 * send returns. preProcess and posProcess are empty, so all work happens in process.
 */
package com.dorrotec.sim3g.modulo.email.impl;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.email.impl.service.IEnviaEmailsThread;
import com.dorrotec.util.api.logging.Log;

import java.util.Date;
import java.util.List;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;
import org.slf4j.LoggerFactory;

public class EnviaEmailsThread implements IEnviaEmailsThread {

    @SuppressWarnings({"deprecation", "unchecked"})
    public void process(final ContemSession s) throws Throwable {
        try {
            IEmailDAO daoEmails = (IEmailDAO) DAOFactory.getDao(Email.class, s);
            List<Email> emailsParaEnviar = daoEmails.list();
            // Parameters are read only when there is something to send, so an empty or null list
            // ends the call without querying them.
            if (emailsParaEnviar != null && emailsParaEnviar.size() > 0) {
                IParametroDAO buscaParametro = (IParametroDAO) DAOFactory.getDao(Parametro.class, s);
                Parametro host = buscaParametro.buscaPorChave("sim3g.email.hostname");
                Parametro porta = buscaParametro.buscaPorChave("sim3g.email.porta");
                Parametro tls = buscaParametro.buscaPorChave("sim3g.email.tls");
                Parametro autenticacao = buscaParametro.buscaPorChave("sim3g.email.autenticacao");
                buscaParametro.limpaCache(host);
                buscaParametro.limpaCache(porta);
                buscaParametro.limpaCache(tls);
                buscaParametro.limpaCache(autenticacao);
                String hostName = host.getValor();
                // The port is stored as text and parsed as a decimal integer, so "587" gives 587.
                int smtpPort = new Integer(porta.getValor()).intValue();
                boolean tlsValue;
                // TLS is on only when the parameter exists and its value is exactly "1"; a missing
                // parameter, a null value or text such as "true" turns it off.
                if (tls != null && tls.getValor() != null && tls.getValor().equals("1")) {
                    tlsValue = true;
                } else {
                    tlsValue = false;
                }
                String usuario = null;
                String senha = null;
                // Credentials are fetched only when authentication is "1"; otherwise usuario stays
                // null, which is what later skips setAuthentication.
                if (autenticacao != null && autenticacao.getValor() != null && autenticacao.getValor().equals("1")) {
                    usuario = buscaParametro.buscaPorChave("sim3g.email.autenticacao.usuario").getValor();
                    senha = buscaParametro.buscaPorChave("sim3g.email.autenticacao.senha").getValor();
                }

                int qtdeEmails = emailsParaEnviar.size();
                for (int i = 0; i < qtdeEmails; i++) {
                    // A fresh MultiPartEmail per message keeps the recipients and content of one
                    // e-mail from carrying over to the next.
                    MultiPartEmail multiPartEmail = new MultiPartEmail();
                    multiPartEmail.setHostName(hostName);
                    multiPartEmail.setSmtpPort(smtpPort);
                    multiPartEmail.setTLS(tlsValue);
                    if (usuario != null) {
                        multiPartEmail.setAuthentication(usuario, senha);
                    }

                    Email email = emailsParaEnviar.get(i);

                    // A message is due when it has no send date or its date is now or earlier;
                    // future-dated e-mails are skipped and stay stored for a later run.
                    if (email.getDataEnvio() == null || email.getDataEnvio().compareTo(new Date()) <= 0) {
                        if (email.getNomeRemetente() != null) {
                            multiPartEmail.setFrom(email.getEmailRemetente(), email.getNomeRemetente());
                        } else {
                            multiPartEmail.setFrom(email.getEmailRemetente());
                        }


                        multiPartEmail.setSubject(email.getAssunto());
                        multiPartEmail.setContent(new String(email.getTexto()), "text/html");
                        multiPartEmail.setCharset("iso-8859-1");

                        if (email.getDestinatario() != null && email.getDestinatario().length() > 0) {
                            String[] emails = email.getDestinatario().split(";");
                            for (int j = 0; j < emails.length; j++) {
                                multiPartEmail.addTo(emails[j]);
                            }
                        }
                        if (email.getComCopia() != null && email.getComCopia().length() > 0) {
                            String[] emails = email.getComCopia().split(";");
                            for (int j = 0; j < emails.length; j++) {
                                multiPartEmail.addCc(emails[j]);
                            }
                        }
                        if (email.getComCopiaOculta() != null && email.getComCopiaOculta().length() > 0) {
                            String[] emails = email.getComCopiaOculta().split(";");
                            for (int j = 0; j < emails.length; j++) {
                                multiPartEmail.addBcc(emails[j]);
                            }
                        }

                        // The row is removed only after send succeeds, so a message whose send
                        // throws stays stored and the loop stops there.
                        multiPartEmail.send();
                        try {
                            // Each removal commits on its own, so messages already sent stay
                            // deleted even if a later one fails.
                            DAOFactory.getFactory().beginTransaction(s);
                            DAOFactory.getDao(Email.class, s).remove(email);
                            DAOFactory.getFactory().commitTransaction(s);
                        } catch (Throwable e) {
                            DAOFactory.getFactory().rollBackTransaction();
                            Log.getLogger(getClass()).error(e.getMessage());
                            throw e;
                        }
                        daoEmails.limpaCache(email);
                    }
                }
            }
        } catch (DAOException e) {
            e.printStackTrace();
            LoggerFactory.getLogger(getClass()).error(
                    "Erro ao buscar e-mails: " + e.getCause());
            throw e;
        } catch (EmailException e) {
            e.printStackTrace();
            LoggerFactory.getLogger(getClass()).error(
                    "Erro ao enviar e-mails: " + e.getCause());
            throw e;
        }
    }

    public void preProcess(final ContemSession s) throws Throwable {

    }

    public void posProcess(final ContemSession s) throws Throwable {

    }

}
