package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Approval record for a BaseConhecimento, audited by Envers on every field.
 */
@Audited
public class BaseConheciAprovacao implements IPrimaryKey {
	
	/**
	 * An explicit value, unlike the 1L in sibling classes. Keep it unchanged if serialized
	 * instances must stay readable.
	 */
	private static final long serialVersionUID = 3065756718253268970L;
	
	private long idBaseConheciAprovacao;
	
	private BaseConhecimento baseConhecimento;
	
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	
	/**
	 * Null until set. Nothing here checks that the approver, tipoSituacaoAprovacao and
	 * dataAprovacao agree.
	 */
	private Usuario usuarioAprovador;
	
	/**
	 * Date and hour are split: dataAprovacao is a Date while horaAprovacao is a separate String.
	 * Nothing here parses the hour or keeps the two consistent, so either may be null on its own.
	 */
	private Date dataAprovacao;
	
	private String horaAprovacao;
	
	/**
	 * Same split as the approval pair: a Date plus a separate String hour, neither checked against
	 * the other.
	 */
	private Date dataNotificacao;
	
	private String horaNotificacao;
	
	private String observacao;
	
	/**
	 * Free-form String; no uniqueness or format is enforced here.
	 */
	private String chave;
	
	private String sglOrigemAprovacao;
	
	/**
	 * Spelled codigoErp here (getCodigoErp/setCodigoErp) while most sibling entities use
	 * codigoERP. Mappings and reflective access must use this spelling.
	 */
	private String codigoErp;
	
	private long wsVersao;

	/**
	 * 
	 * Construtor default
	 *
	 */
	public BaseConheciAprovacao() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		return getIdBaseConheciAprovacao();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdBaseConheciAprovacao(idValue);
	}

	/**
	 * @return the idBaseConheciAprovacao
	 */
	public long getIdBaseConheciAprovacao() {
		return idBaseConheciAprovacao;
	}

	/**
	 * @param idBaseConheciAprovacao the idBaseConheciAprovacao to set
	 */
	public void setIdBaseConheciAprovacao(long idBaseConheciAprovacao) {
		this.idBaseConheciAprovacao = idBaseConheciAprovacao;
	}

	/**
	 * @return the baseConhecimento
	 */
	public BaseConhecimento getBaseConhecimento() {
		return baseConhecimento;
	}

	/**
	 * @param baseConhecimento the baseConhecimento to set
	 */
	public void setBaseConhecimento(BaseConhecimento baseConhecimento) {
		this.baseConhecimento = baseConhecimento;
	}

	/**
	 * @return the tipoSituacaoAprovacao
	 */
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	/**
	 * @param tipoSituacaoAprovacao the tipoSituacaoAprovacao to set
	 */
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	/**
	 * @return the usuarioAprovador
	 */
	public Usuario getUsuarioAprovador() {
		return usuarioAprovador;
	}

	/**
	 * @param usuarioAprovador the usuarioAprovador to set
	 */
	public void setUsuarioAprovador(Usuario usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}

	/**
	 * @return the chave
	 */
	public String getChave() {
		return chave;
	}

	/**
	 * @param chave the chave to set
	 */
	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * @return the dataAprovacao
	 */
	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	/**
	 * @param dataAprovacao the dataAprovacao to set
	 */
	public void setDataAprovacao(Date dataAprovacao) {
		// Keeps the caller's Date object, not a copy.
		this.dataAprovacao = dataAprovacao;
	}

	/**
	 * @return the horaAprovacao
	 */
	public String getHoraAprovacao() {
		return horaAprovacao;
	}

	/**
	 * @param horaAprovacao the horaAprovacao to set
	 */
	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	/**
	 * @return the dataNotificacao
	 */
	public Date getDataNotificacao() {
		return dataNotificacao;
	}

	/**
	 * @param dataNotificacao the dataNotificacao to set
	 */
	public void setDataNotificacao(Date dataNotificacao) {
		this.dataNotificacao = dataNotificacao;
	}

	/**
	 * @return the horaNotificacao
	 */
	public String getHoraNotificacao() {
		return horaNotificacao;
	}

	/**
	 * @param horaNotificacao the horaNotificacao to set
	 */
	public void setHoraNotificacao(String horaNotificacao) {
		this.horaNotificacao = horaNotificacao;
	}

	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the sglOrigemAprovacao
	 */
	public String getSglOrigemAprovacao() {
		return sglOrigemAprovacao;
	}

	/**
	 * @param sglOrigemAprovacao the sglOrigemAprovacao to set
	 */
	public void setSglOrigemAprovacao(String sglOrigemAprovacao) {
		this.sglOrigemAprovacao = sglOrigemAprovacao;
	}

	/**
	 * @return the codigoErp
	 */
	public String getCodigoErp() {
		return codigoErp;
	}

	/**
	 * @param codigoErp the codigoErp to set
	 */
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
