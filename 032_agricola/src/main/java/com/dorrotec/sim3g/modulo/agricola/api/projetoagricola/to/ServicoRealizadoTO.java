/*
 * Carries one service record on an area between layers: who did it, when, the stage and service
 * type, a value, an area size, notes, and the GPS points and images attached to it. The
 * constructor fills the date, time, value and area size, so those start non-null. The other scalar
 * fields start null, and both lists start empty. Instances sort by area description and then by
 * newest date through compareTo, and getHashCode folds eight of the fields into one number.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Responsável pela transferência de dados do serviço realizado
 */
public class ServicoRealizadoTO implements Comparable<ServicoRealizadoTO>, Serializable {

	private Date data;
	private String tipo;
	private String tempo;
	private String chave;
	private String idArea;
	private String idEstagio;
	private String idServico;
	private String idUsuario;
	private String idTipoServico;
	private String idAtendimento;
	private String descricaoArea;
	private String corAreaMapeada;
	private String observacao;
	private String servico;
	private String tamanhoTotalArea;
	private String estagio;
	private BigDecimal valor;
	private BigDecimal tamanhoArea;
	/**
	 * The getters return these same list objects, and the setters store the caller's list as it
	 * is. Changes made through either side are therefore shared with this instance.
	 */
	private List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
	private List<ImagemServicoTO> imagens = new ArrayList<ImagemServicoTO>(0);

	/**
	 * Sets data from DateUtil.newDate(), tempo to the text "00:00", and valor and tamanhoArea from
	 * DecimalUtils.zero(), so compareTo finds a non-null data even on a bare instance.
	 */
	public ServicoRealizadoTO() {
		this.data = DateUtil.newDate();
		this.tempo = "00:00";
		this.valor = DecimalUtils.zero();
		this.tamanhoArea = DecimalUtils.zero();
	}

	public Date getData() {
		return data;
	}

	public String getTipo() {
		return tipo;
	}

	public String getTempo() {
		return tempo;
	}

	public String getChave() {
		return chave;
	}

	public String getIdArea() {
		return idArea;
	}

	public String getServico() {
		return servico;
	}

	public String getDescricaoArea() {
		return descricaoArea;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getIdTipoServico() {
		return idTipoServico;
	}

	public String getIdServico() {
		return idServico;
	}

	public String getIdEstagio() {
		return idEstagio;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public String getIdAtendimento() {
		return idAtendimento;
	}

	public List<ImagemServicoTO> getImagens() {
		return imagens;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public List<PontoGpsTO> getPontos() {
		return pontos;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setIdTipoServico(String idTipoServico) {
		this.idTipoServico = idTipoServico;
	}

	public void setIdServico(String idServico) {
		this.idServico = idServico;
	}

	public void setIdEstagio(String idEstagio) {
		this.idEstagio = idEstagio;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setPontos(List<PontoGpsTO> pontos) {
		this.pontos = pontos;
	}

	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}

	public void setImagens(List<ImagemServicoTO> imagens) {
		this.imagens = imagens;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public String getEstagio() {
		return estagio;
	}

	public void setEstagio(String estagio) {
		this.estagio = estagio;
	}

	public String getTamanhoTotalArea() {
		return tamanhoTotalArea;
	}

	public void setTamanhoTotalArea(String tamanhoTotalArea) {
		this.tamanhoTotalArea = tamanhoTotalArea;
	}

	/**
	 * Orders by descricaoArea ascending and uses data only when the descriptions are equal. In
	 * that case the dates are compared the other way round, so later dates come first. For
	 * example, areas "A" and "B" put A first whatever their dates, while two "A" entries dated the
	 * 1st and the 5th put the 5th first. Both objects need a non-null descricaoArea, and a
	 * non-null data when the descriptions tie, or NullPointerException is thrown.
	 */
	@Override
	public int compareTo(ServicoRealizadoTO outra) {
		return this.getDescricaoArea().compareTo(outra.getDescricaoArea()) == 0
				? outra.getData().compareTo(this.getData())
				: this.getDescricaoArea().compareTo(outra.getDescricaoArea());
	}

	/**
	 * Folds eight fields in a fixed order with multiplier 31, with null counting as 0; the int
	 * arithmetic wraps silently on overflow. tipo, chave, the area, user and atendimento ids, the
	 * lists and the display strings are left out, so records that differ only there hash alike.
	 */
	public int getHashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((idEstagio == null) ? 0 : idEstagio.hashCode());
		result = prime * result + ((idServico == null) ? 0 : idServico.hashCode());
		result = prime * result + ((idTipoServico == null) ? 0 : idTipoServico.hashCode());
		result = prime * result + ((observacao == null) ? 0 : observacao.hashCode());
		result = prime * result + ((tempo == null) ? 0 : tempo.hashCode());
		result = prime * result + ((valor == null) ? 0 : valor.hashCode());
		result = prime * result + ((tamanhoArea == null) ? 0 : tamanhoArea.hashCode());
		return result;
	}
}
