package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Notificação de um Chamado para um usuário.
 * 
 */
@Audited
public class ChamadoNotificacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key
	 */
	private long idChamadoNotificacao;

	/**
	 * Ultima vez que o usuario acessou o chamado do cliente
	 */
	private Date ultimoAcesso;

	/**
	 * Chamado ao qual a notificação foi registrada.
	 */
	private Chamado chamado;

	/**
	 * Usuário responsável pela ocorrência da notificação.
	 */
	private Usuario usuario;

	/**
	 * Guarda o Código que identifica o registro no Sistema ERP cliente.
	 */
	private String codigoERP;
	
	/**
	 * Guarda a hora que o usuário acessou o Chamado do cliente 
	 */
	private String horaUltimoAcesso;
	
	/**
	 * Guarda a data que o usuário acessou o Chamado do cliente 
	 */
	private Date dataUltimoAcesso;	
		
	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;

	/**
	 * Indica se deve ser enviado e-mail.
	 */
	private byte idnEnviarEmail = 0;

	/**
	 * Indica se o chamado não foi lido.
	 */
	private byte idnNaoLido = 0;

	public long getIdChamadoNotificacao() {
		return idChamadoNotificacao;
	}

	public void setIdChamadoNotificacao(long idChamadoNotificacao) {
		this.idChamadoNotificacao = idChamadoNotificacao;
	}	

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Chamado getChamado() {
		return chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	/**
	 * Goes through the id accessors, so getPK and getIdChamadoNotificacao always agree.
	 */
	@Override
	public long getPK()
	{
		return getIdChamadoNotificacao();
	}

	@Override
	public void setPK(long pkValue)
	{
		setIdChamadoNotificacao(pkValue);
	}	

	/**
	 * ultimoAcesso is kept apart from dataUltimoAcesso and horaUltimoAcesso, and nothing here
	 * keeps the two forms in step, so each must be set wherever it is read.
	 */
	public Date getUltimoAcesso()
	{
		return ultimoAcesso;
	}

	public void setUltimoAcesso(Date ultimoAcesso)
	{
		this.ultimoAcesso = ultimoAcesso;
	}

	public Date getDataUltimoAcesso() {
		return dataUltimoAcesso;
	}

	public void setDataUltimoAcesso(Date dataUltimoAcesso) {
		this.dataUltimoAcesso = dataUltimoAcesso;
	}	
	
	/**
	 * The hour is text, and no format is checked here.
	 */
	public String getHoraUltimoAcesso() {
		return horaUltimoAcesso;
	}

	public void setHoraUltimoAcesso(String horaUltimoAcesso) {
		this.horaUltimoAcesso = horaUltimoAcesso;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * A byte flag that starts at 0 for a new notification, and this class gives no meaning to
	 * other values.
	 */
	public byte getIdnEnviarEmail() {
		return idnEnviarEmail;
	}

	public void setIdnEnviarEmail(byte idnEnviarEmail) {
		this.idnEnviarEmail = idnEnviarEmail;
	}

	/**
	 * Starts at 0 for a new notification, like idnEnviarEmail.
	 */
	public byte getIdnNaoLido() {
		return idnNaoLido;
	}

	public void setIdnNaoLido(byte idnNaoLido) {
		this.idnNaoLido = idnNaoLido;
	}
}
