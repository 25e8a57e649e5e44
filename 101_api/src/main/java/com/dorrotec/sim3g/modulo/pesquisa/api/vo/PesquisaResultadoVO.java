package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

import java.util.Date;
import java.util.List;

/**
 * Holds one interview result. Dates and times are kept separately, with the hour fields as plain
 * strings. Both lists stay null until their setters are called, and the setters keep the caller's
 * list instead of a copy. idPesquisaResultado is a primitive, so it is 0 when never set.
 */
public class PesquisaResultadoVO {

	private Date dataInicioEntrevista;
	private Date dataFimEntrevista;
	private String usuario;
	private String horaInicioEntrevista;
	private String horaFimEntrevista;
	private List respostasCabecalhoList;
	private List respostasPerguntaList;
	private long idPesquisaResultado;

	/**
	 * @return the dataInicioEntrevista
	 */
	public Date getDataInicioEntrevista() {
		return dataInicioEntrevista;
	}
	/**
	 * @param dataInicioEntrevista the dataInicioEntrevista to set
	 */
	public void setDataInicioEntrevista(Date dataInicioEntrevista) {
		this.dataInicioEntrevista = dataInicioEntrevista;
	}
	/**
	 * @return the dataFimEntrevista
	 */
	public Date getDataFimEntrevista() {
		return dataFimEntrevista;
	}
	/**
	 * @param dataFimEntrevista the dataFimEntrevista to set
	 */
	public void setDataFimEntrevista(Date dataFimEntrevista) {
		this.dataFimEntrevista = dataFimEntrevista;
	}
	/**
	 * @return the usuario
	 */
	public String getUsuario() {
		return usuario;
	}
	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	/**
	 * @return the horaInicioEntrevista
	 */
	public String getHoraInicioEntrevista() {
		return horaInicioEntrevista;
	}
	/**
	 * @param horaInicioEntrevista the horaInicioEntrevista to set
	 */
	public void setHoraInicioEntrevista(String horaInicioEntrevista) {
		this.horaInicioEntrevista = horaInicioEntrevista;
	}
	/**
	 * @return the horaFimEntrevista
	 */
	public String getHoraFimEntrevista() {
		return horaFimEntrevista;
	}
	/**
	 * @param horaFimEntrevista the horaFimEntrevista to set
	 */
	public void setHoraFimEntrevista(String horaFimEntrevista) {
		this.horaFimEntrevista = horaFimEntrevista;
	}
	public void setRespostasPerguntaList(List respostas) {
		respostasPerguntaList = respostas;
	}
	public void setRespostasCabecalhoList(List respostasCabecalho) {
		respostasCabecalhoList = respostasCabecalho;
	}

	/**
	 * @return the respostasCabecalhoList
	 */
	public List getRespostasCabecalhoList() {
		return respostasCabecalhoList;
	}
	/**
	 * @return the respostasPerguntaList
	 */
	public List getRespostasPerguntaList() {
		return respostasPerguntaList;
	}
	/**
	 * @return the idPesquisaResultado
	 */
	public long getIdPesquisaResultado() {
		return idPesquisaResultado;
	}
	/**
	 * @param idPesquisaResultado the idPesquisaResultado to set
	 */
	public void setIdPesquisaResultado(long idPesquisaResultado) {
		this.idPesquisaResultado = idPesquisaResultado;
	}


}
