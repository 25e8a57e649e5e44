package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers as a whole. It does not override equals or hashCode, so two instances are
 * equal only when they are the same object, even if they share an idChamadoAcorNiServico.
 */
@Audited
public class ChamadoAcorNiServico implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idChamadoAcorNiServico;
    /**
     * Setting this reference does not add the object to the Chamado's chamadoAcorNiServicoList.
     * Each side has to be set separately.
     */
    private Chamado chamado;
    /**
     * The time values are kept as Strings. This class neither parses nor validates them, so their
     * format is whatever the caller supplies.
     */
    private String tempoCategorizacao;
    private String tempoANS;
    private String tempoANSGasto;
    private String tempoPrimeiraResposta;
    private Date   dataBaseControle;
    private String horaBaseControle;
    /**
     * Both flags start at 0 and accept any byte. Nothing here limits them to 0 or 1.
     */
    private byte   idnCalculaTempo = 0;
	private byte   idnANSDefinido  = 0;
	private String codigoERP;
	private long wsVersao;
	
	public ChamadoAcorNiServico() {
		super();
	}
	
    public long getPK() {
        // The primary key is idChamadoAcorNiServico, and getPK and setPK read and write that same
        // field.
        return getIdChamadoAcorNiServico();
    }
    
    public void setPK(long pkValue) {
        setIdChamadoAcorNiServico(pkValue);
    }
    /**
	 * @return Returns the idChamadoAcorNiServico.
	 */
	public long getIdChamadoAcorNiServico() {
		return idChamadoAcorNiServico;
	}
	/**
	 * @param idChamadoAcorNiServico The idChamadoAcorNiServico to set.
	 */
	public void setIdChamadoAcorNiServico(long idChamadoAcorNiServico) {
		this.idChamadoAcorNiServico = idChamadoAcorNiServico;
	}
	/**
	 * @return Returns the chamado.
	 */
	public Chamado getChamado() {
		return chamado;
	}
	/**
	 * @param chamado The chamado to set.
	 */
	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}
	/**
	 * @return Returns the tempoCategorizacao.
	 */
	public String getTempoCategorizacao() {
		return tempoCategorizacao;
	}
	/**
	 * @param tempoCategorizacao The tempoCategorizacao to set.
	 */
	public void setTempoCategorizacao(String tempoCategorizacao) {
		this.tempoCategorizacao = tempoCategorizacao;
	}
	/**
	 * @return Returns the tempoANS.
	 */
	public String getTempoANS() {
		return tempoANS;
	}
	/**
	 * @param tempoANS The tempoANS to set.
	 */
	public void setTempoANS(String tempoANS) {
		this.tempoANS = tempoANS;
	}
	/**
	 * @return Returns the tempoANSGasto.
	 */
	public String getTempoANSGasto() {
		return tempoANSGasto;
	}
	/**
	 * @param tempoANSGasto The tempoANSGasto to set.
	 */
	public void setTempoANSGasto(String tempoANSGasto) {
		this.tempoANSGasto = tempoANSGasto;
	}
	/**
	 * @return Returns the tempoPrimeiraResposta.
	 */
	public String getTempoPrimeiraResposta() {
		return tempoPrimeiraResposta;
	}
	/**
	 * @param tempoPrimeiraResposta The tempoPrimeiraResposta to set.
	 */
	public void setTempoPrimeiraResposta(String tempoPrimeiraResposta) {
		this.tempoPrimeiraResposta = tempoPrimeiraResposta;
	}
	/**
	 * @return Returns the dataBaseControle.
	 */
	public Date getDataBaseControle() {
		return dataBaseControle;
	}
	/**
	 * @param dataBaseControle The dataBaseControle to set.
	 */
	public void setDataBaseControle(Date dataBaseControle) {
		this.dataBaseControle = dataBaseControle;
	}
	/**
	 * @return Returns the horaBaseControle.
	 */
	public String getHoraBaseControle() {
		return horaBaseControle;
	}
	/**
	 * @param horaBaseControle The horaBaseControle to set.
	 */
	public void setHoraBaseControle(String horaBaseControle) {
		this.horaBaseControle = horaBaseControle;
	}
	/**
	 * @return Returns the calculaTempo.
	 */
	public byte getIdnCalculaTempo() {
		return idnCalculaTempo;
	}
	/**
	 * @param calculaTempo The calculaTempo to set.
	 */
	public void setIdnCalculaTempo(byte calculaTempo) {
		this.idnCalculaTempo = calculaTempo;
	}
	/**
	 * @return Returns the ansDefinido.
	 */
	public byte getIdnANSDefinido() {
		return idnANSDefinido;
	}
	/**
	 * @param ansDefinido The ansDefinido to set.
	 */
	public void setIdnANSDefinido(byte ansDefinido) {
		this.idnANSDefinido = ansDefinido;
	}
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}


	public long getWsVersao() {
		return wsVersao;
	}


	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
