/*
 * Holds one performed service as a serializable record of strings, decimals and lists of GPS
 * points and images. parseTO fills this instance from a ServicoRealizado entity. It replaces
 * missing optional values with empty strings or zero, sets fixed unit labels, and returns the same
 * instance so it can be chained after construction. compareTo orders records by area description
 * and then by newest date first. getHashCode mixes eight of the fields into an int.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao;

import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * compareTo looks only at descricaoArea and data, so two records that match in both compare as 0
 * even when their other fields differ.
 */
public class ServicoRealizadoTO implements Comparable<ServicoRealizadoTO>, Serializable {
	
	/**
	 * data starts from DateUtil.newDate() and tempo from "00:00", but parseTO overwrites both with
	 * the entity's values.
	 */
	private Date data = DateUtil.newDate();
	private String tipo;
	private String tempo = "00:00";
	private String chave;
	private String idArea;
	private String servico;
	private String descricaoArea;
	private String observacao;
	private String idTipoServico;
	private String idServico;
	private String idEstagio;
	private String idUsuario;
	private String idAtendimento;
	/**
	 * valor and tamanhoArea start at DecimalUtils.zero(), but the setters accept null, and parseTO
	 * copies tamanhoArea unchecked, so the zero can be replaced by null.
	 */
	private BigDecimal valor = DecimalUtils.zero();
	private String corAreaMapeada;
	private BigDecimal tamanhoArea = DecimalUtils.zero();
	private String estagio;
	/**
	 * Holds the size of the whole area record as text, while tamanhoArea is a BigDecimal copied
	 * from the service itself.
	 */
	private String tamanhoTotalArea;
	private String unidadeMedidaArea;
	private String unidadeMedidaHora;

	/**
	 * Both lists start empty. The getters return the held list itself and the setters replace the
	 * reference, so callers share the list. parseTO leaves both lists as they are.
	 */
	private List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
	private List<ImagemServicoTO> imagens = new ArrayList<ImagemServicoTO>(0);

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

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public String getUnidadeMedidaHora() {
		return unidadeMedidaHora;
	}

	public void setUnidadeMedidaHora(String unidadeMedidaHora) {
		this.unidadeMedidaHora = unidadeMedidaHora;
	}

	/**
	 * getServico() and getProjetoAgricolaArea() must be non-null, because both are dereferenced
	 * without a check. The other optional links fall back to "", and a missing total value falls
	 * back to BigDecimal.ZERO.
	 */
	public ServicoRealizadoTO parseTO(ServicoRealizado servicoRealizado) {
		setData(servicoRealizado.getData());
		setTipo(servicoRealizado.getServico().getTipoServico() != null ? servicoRealizado.getServico().getTipoServico().getDescricao() : "");
		// A null time becomes "" rather than the field's "00:00" default.
		setTempo(servicoRealizado.getTempo() != null ? servicoRealizado.getTempo() : "");
		setChave(String.valueOf(servicoRealizado.getPK()));
		setIdArea(String.valueOf(servicoRealizado.getProjetoAgricolaArea().getPK()));
		setServico(servicoRealizado.getServico().getDescricao() != null ? servicoRealizado.getServico().getDescricao() : "");
		setDescricaoArea(servicoRealizado.getProjetoAgricolaArea().getDescricao());
		setObservacao(servicoRealizado.getObservacao() != null ? servicoRealizado.getObservacao() : "");
		setIdTipoServico(servicoRealizado.getServico().getTipoServico() != null ? String.valueOf(servicoRealizado.getServico().getTipoServico().getPK()) : "");
		setIdServico(String.valueOf(servicoRealizado.getIdServicoRealizado()));
		// idEstagio and estagio both read the same optional stage, so either both are filled or
		// both are "".
		setIdEstagio(servicoRealizado.getEstagio() != null ? String.valueOf(servicoRealizado.getEstagio().getPK()) : "");
		setEstagio(servicoRealizado.getEstagio() != null ? servicoRealizado.getEstagio().getDescricao() : "");
		setIdUsuario(servicoRealizado.getUsuario() != null ? String.valueOf(servicoRealizado.getUsuario().getPK()) : "");
		setIdAtendimento(servicoRealizado.getAtendimento() != null ? String.valueOf(servicoRealizado.getAtendimento().getPK()) : "");
		setTamanhoArea(servicoRealizado.getTamanhoArea());
		setValor(servicoRealizado.getValorTotalServico() != null ? servicoRealizado.getValorTotalServico() : BigDecimal.ZERO);
		setTamanhoTotalArea(servicoRealizado.getProjetoAgricolaArea().getTamanhoArea() != null ? String.valueOf(servicoRealizado.getProjetoAgricolaArea().getTamanhoArea()) : "");
		// The unit labels are fixed, whatever the entity holds.
		setUnidadeMedidaArea("HA");
		setUnidadeMedidaHora("H");
		return this;
	}

	@Override
	public int compareTo(ServicoRealizadoTO o) {
		// Sorts by area description ascending, then by date descending. For example, area "A"
		// sorts before "B", and within "A" a service dated the 10th sorts before one dated the
		// 5th. Both records need non-null descriptions and dates, since their compareTo is called
		// directly.
		return getDescricaoArea().compareTo(o.getDescricaoArea()) == 0 ? o.getData().compareTo(getData()) : getDescricaoArea().compareTo(o.getDescricaoArea());
	}

	/**
	 * Chains data, idEstagio, idServico, idTipoServico, observacao, tempo, valor and tamanhoArea
	 * with a multiplier of 31, and each null field adds 0. With all eight null the result is 31^8
	 * wrapped to int, which is -1807454463. Because of its name, this method does not override
	 * Object.hashCode.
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
		result = prime * result + (tamanhoArea != null ? tamanhoArea.hashCode() : 0);
		return result;
	}

}
