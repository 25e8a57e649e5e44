/*
 * Supports sharing a financial title's barcode. One method renders a barcode string as a Code 128
 * JPEG. Another sends an HTML email through the default email account and then records the
 * message, its attachment and its recipient in the database. A third collects the distinct email
 * addresses of the title's local. The class holds no state: the bytes from gerarImgCodigoBarras
 * fit the imgAnexo parameter of the send method, and each address from
 * buscarEmailsCompartilhamento fits its recipient parameter.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.facade;

import com.lowagie.text.pdf.Barcode128;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IContaEmailDAO;
import com.dorrotec.sim3g.dao.api.IEmailAnexoDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IEmailEnviadoDAO;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailAnexo;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.modulo.email.enums.EConfiguracaoEnvioEmail;
import com.dorrotec.sim3g.modulo.email.enums.EContaEmail;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.Encripta;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

public class FinanceiroTituloCompartilhamentoLogica {

	/**
	 * Realiza a montagem de uma imagem-código de barras a partir da string código barras.
	 * @param codigoBarras
	 * @return
	 */
	public byte[] gerarImgCodigoBarras(String codigoBarras){
		// This stays null when the JPEG write throws IOException, so callers must be ready for a
		// null result as well as image bytes.
		byte[] retorno = null;
		try {
			Barcode128 barcode = new Barcode128();
			barcode.setCode(codigoBarras);
			barcode.setCodeType(Barcode128.CODE128);
			Image awtImage = barcode.createAwtImage(Color.BLACK, Color.WHITE);
			// ImageIO.write takes a RenderedImage, so the plain AWT Image from createAwtImage is
			// copied onto an RGB BufferedImage of the same size. RGB without alpha also suits the
			// JPEG writer.
			BufferedImage bufferedImage = new BufferedImage(awtImage.getWidth(null), awtImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
			// Drawing at 0,0 onto an image of identical width and height copies the whole barcode
			// with no scaling.
			bufferedImage.getGraphics().drawImage(awtImage, 0, 0, null);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ImageIO.write(bufferedImage, "jpg", bos);
			retorno = bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return retorno;
	}
	
	/**
	 * Envia um e-mail para o compartilhamento do código de barras.
	 * @param destinatarioEmail
	 * @param assuntoEmail
	 * @param mensagemEmail
	 * @param imgAnexo
	 * @param descricaoAnexo
	 */
	public void enviarEmailCompartilhamentoCodigoBarras(String destinatarioEmail, String assuntoEmail, String mensagemEmail, byte[] imgAnexo, String descricaoAnexo){
		try{
			// Only the default account is used, and it must exist and be marked as verified.
			// Otherwise an EmailException is raised, which the first catch rethrows with the same
			// message.
			IContaEmailDAO daoContaEmail = (IContaEmailDAO)DAOFactory.getDao(ContaEmail.class);
			//Consultando a conta de email...
			ContaEmail contaEmail = daoContaEmail.getContaPradrao();
			//Checando se a conta de e-mail está devidamente configurada
			if(contaEmail == null ||  contaEmail.getIdnVerificado() == 0)
				throw new EmailException(AppMessages.get("pcsistemasgrade.pedido.email.conta.padrao.invalida"));
			
			HtmlEmail emailHtml = new HtmlEmail();
			// The port is stored as text. A non-numeric value throws NumberFormatException, which
			// the generic catch turns into a WSRuntimeException.
			int smtpPort = new Integer(contaEmail.getPorta());
			// The secure connection type is matched against the enum names. STARTTLS enables
			// StartTLS and TLS_SSL enables SSL on connect; any other value leaves both off.
			boolean isSTARTTLS = contaEmail.getSglTipoConexaoSegura().trim().equals(EContaEmail.STARTTLS.toString()) ? true : false;
			boolean isTLS_SSL =  contaEmail.getSglTipoConexaoSegura().equals(EContaEmail.TLS_SSL.toString());
			boolean isNecesssarioAutenticacao;
			// Only a value of exactly 1 turns on SMTP authentication; any other value sends
			// without credentials.
			if(contaEmail.getIdnAutenticacao() == 1){
			    isNecesssarioAutenticacao = true;
			}else{
			    isNecesssarioAutenticacao = false;
			}
			emailHtml.setHostName(contaEmail.getEndereco());
			emailHtml.setSmtpPort(smtpPort);
			// The stored password is decrypted with Encripta before it is handed to the mail
			// session.
			if(isNecesssarioAutenticacao)
				emailHtml.setAuthentication(contaEmail.getEmail(), Encripta.decryptBase64encode(contaEmail.getSenha()));
			emailHtml.setSSLOnConnect(isTLS_SSL);
			emailHtml.setStartTLSEnabled(isSTARTTLS);
			emailHtml.setCharset("utf-8"); //TODO passar para o usuário decidir o charset usado
			// The display name is used only when one is set; otherwise the sender is the bare
			// account address.
			if(!StringUtil.isEmpty(contaEmail.getNome()))
				emailHtml.setFrom(contaEmail.getEmail(), contaEmail.getNome());
			else
				emailHtml.setFrom(contaEmail.getEmail());
			// An empty subject or body is simply left unset on the message rather than treated as
			// an error.
			if(!StringUtil.isEmpty(assuntoEmail))
				emailHtml.setSubject(assuntoEmail);
			/** Texto da mensagem **/
			if(!StringUtil.isEmpty(mensagemEmail))
				emailHtml.setHtmlMsg(mensagemEmail);
			/** Anexar Imagem como Arquivo **/
			if(imgAnexo != null)
				emailHtml.attach(new ByteArrayDataSource(imgAnexo, "image/*"), descricaoAnexo,"");
			
			// The message has exactly one recipient. Commons Email rejects a malformed address
			// here with EmailException, before anything is sent.
			emailHtml.addTo(destinatarioEmail);
			
			// Database records are written only after send returns. A failed send therefore leaves
			// no Email row, while a persistence failure afterwards still leaves the message
			// delivered.
			emailHtml.send();
			
			IEmailDAO dao = (IEmailDAO)DAOFactory.getDao(Email.class);
			IEmailEnviadoDAO iEmailEnviadoDAO = (IEmailEnviadoDAO) DAOFactory.getDao(EmailEnviado.class);
			
			// One time and date pair is taken once and shared by the Email and EmailEnviado rows,
			// so both carry the same timestamp.
			String hora = TimeUtils.newTime();
			Date data = DateUtil.newDate();
			//Gravar email no banco
			Email email = new Email();
			email.setDestinatario(destinatarioEmail);
			email.setAssunto(assuntoEmail);
			// The body is stored as UTF-8 bytes, matching the charset the message was sent with.
			if(!StringUtil.isEmpty(mensagemEmail))
				email.setTexto(mensagemEmail.getBytes(StandardCharsets.UTF_8));
			email.setDataCadastro(data);
			email.setHoraCadastro(hora);
			email.setIdnSubsTemplate((byte)0);
			email.setIdnCopiaUsuario((byte)0);
			email.setIdnExibeObsPed((byte)0);
			// The Email row is persisted first so that the attachment and recipient rows below can
			// reference it.
			dao.persist(email, true);
			
			// An attachment row is written only when an image was actually attached to the sent
			// message.
			if(imgAnexo != null){
				IEmailAnexoDAO daoAnexo = (IEmailAnexoDAO)DAOFactory.getDao(EmailAnexo.class);
				EmailAnexo emailAnexo= new EmailAnexo();
				emailAnexo.setDescricao(descricaoAnexo);
				emailAnexo.setAnexo(imgAnexo);
				emailAnexo.setEmail(email);
				daoAnexo.persist(emailAnexo, true);
			}
			
			//Relacionado aos destinatarios
			EmailEnviado emailEnviado = new EmailEnviado();
			emailEnviado.setEmail(email);
			emailEnviado.setHoraEnvio(hora);
			emailEnviado.setDataEnvio(data);
			// The recipient is recorded with the PARA send type, since the message was addressed
			// only through addTo.
			emailEnviado.setSglTipoEnvio(EConfiguracaoEnvioEmail.PARA.toString());
			emailEnviado.setEnderecoEmail(destinatarioEmail);
			iEmailEnviadoDAO.persist(emailEnviado, true);
			
		} catch (EmailException e1) {
			// An invalid account or a failed send reaches the caller as a WSRuntimeException
			// with the same message. Any other exception, including one from persistence after
			// sending, is printed and then reaches the caller the same way.
			throw new WSRuntimeException(e1.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSRuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Consulta todos os e-mails referentes ao local (cliente) do FinanceiroTitulo consultado.
	 * @param idFinanceiroTitulo
	 * @return
	 */
	public List<String> buscarEmailsCompartilhamento(Long idFinanceiroTitulo){
		// Every failure path ends here, so callers get an empty or partly filled list rather than
		// null or an exception.
		List<String> retorno = new ArrayList<String>();
		try {			
			List<LocalEmail> emails = null;			
			
			// The title is looked up by its id. A missing title, a title with no local, or a local
			// with no emails all leave emails null, which the check below treats as empty.
			FinanceiroTitulo ft = (FinanceiroTitulo) FinanceiroTituloQueryBuilder.and()
					.field("idFinanceiroTitulo", idFinanceiroTitulo)
					.getUniqueResult(false, true, false);
			if(ft != null){
				Local local = ft.getLocal();
				if(local != null){
					emails = local.getLocalEmailList();
				}				
			}
			if(ModelUtil.listNotEmpty(emails)){
				for(LocalEmail email: emails){
					// Duplicates are skipped with a linear contains check that keeps first-seen
					// order. For example, addresses a, b, a give [a, b].
					if(!retorno.contains(email.getEmail()))
						retorno.add(email.getEmail());
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retorno;
	}
}
