/*
 * Declares how callers read and change a message entity that wraps a persisted Mensagem. Getters
 * expose the sender, subject, body, time, date and the e-mail and SMS flags. Setters change those
 * values, setDestinatarios replaces the recipient set, and validarGravarMensagem checks the record
 * before it is saved.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface IMensagemEntity extends IEntityNovo<Mensagem> {

	public long getIdUsuarioRemetente();
	
	public String getNomeUsuarioRemetente();
	
	public String getAssunto();

	public String getMensagem();

	public String getHora();
	
	public Date getData();

	public boolean isEnviarEmail();

	public boolean isEnviarSms();

	@AlteraInformacoes
	public void setAssunto(String assunto);

	@AlteraInformacoes
	public void setMensagem(String mensagem);

	public void setHora(String hora);

	public void setData(Date data);

	@AlteraInformacoes
	public void setIdnEnviarEmail(byte idnEnviarEmail);

	@AlteraInformacoes
	public void setIdnEnviarSms(byte idnEnviarSms);

	@AlteraInformacoes
	public void setDestinatarios(List<ComboTO> usuariosDestinatarios) throws Exception;
	
	public void validarGravarMensagem() throws ValidationException;

}
