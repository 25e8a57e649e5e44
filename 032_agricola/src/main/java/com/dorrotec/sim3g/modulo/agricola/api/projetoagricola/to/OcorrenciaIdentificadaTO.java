/*
 * Holds one identified occurrence on an area as a serializable record: type, area, stage,
 * commitment level and degenerative occurrence ids, a loss percentage, GPS points, images and
 * display strings. A new instance starts with a date from DateUtil.newDate(), zero area and loss,
 * and empty point and image lists. clone() builds the copy by hand and passes zerarChave on to the
 * copied points. compareTo orders records by area description, then newest date first, while
 * getHashCode folds a subset of fields into an int.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class OcorrenciaIdentificadaTO implements Comparable<OcorrenciaIdentificadaTO>, Serializable {

	private BigDecimal tamanhoArea;
	private Date data;
	private String idTipo;
	private String tipo;
	private String chave;
	private String idArea;
	private String idEstagio;
	private String idUsuario;
	private String observacao;
	private String ocorrencia;
	private String descricaoArea;
	private String idAtendimento;
	private String idNivelComprometimento;
	private String idOcorrenciaDegenerativa;
	private BigDecimal percentualPerda;
	/**
	 * Starts empty. setPontos may replace it with null, and clone() then throws
	 * NullPointerException when it reads size().
	 */
	private ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
	private ArrayList<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
	private String corAreaMapeada;
	private String tamanhoTotalArea;
	private String nivelComprometimento;
	private String estagio;
	
	/**
	 * Defaults to true. clone() writes it into each source point before cloning that point, and
	 * copies it to the new record.
	 */
	private boolean zerarChave = true;
	
	public OcorrenciaIdentificadaTO() {
		this.data = DateUtil.newDate();
		this.percentualPerda = DecimalUtils.zero();
		this.tamanhoArea = DecimalUtils.zero();
	}
	
	/**
	 * The class is not Cloneable, so this skips Object.clone, creates a fresh instance and copies
	 * each field by hand. The body shown never throws CloneNotSupportedException, but callers must
	 * still handle it because it is declared.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		OcorrenciaIdentificadaTO aux = new OcorrenciaIdentificadaTO();
		
		// Date is mutable, so the copy gets its own Date. A null data throws NullPointerException
		// here.
		aux.data = (Date) this.data.clone();
		// BigDecimal and String are immutable, so sharing these references is enough.
		aux.tamanhoArea = this.tamanhoArea;
		aux.idTipo = this.idTipo;
		aux.tipo = this.tipo;
		aux.chave = this.chave;
		aux.idArea = this.idArea;
		aux.idEstagio = this.idEstagio;
		aux.idUsuario = this.idUsuario;
		aux.observacao = this.observacao;
		aux.ocorrencia = this.ocorrencia;
		aux.descricaoArea = this.descricaoArea;
		aux.idAtendimento = this.idAtendimento;
		aux.idNivelComprometimento = this.idNivelComprometimento;
		aux.idOcorrenciaDegenerativa = this.idOcorrenciaDegenerativa;
		aux.percentualPerda = this.percentualPerda;
		// A new list, so adding or removing points on the copy leaves the original's list alone.
		aux.pontos = new ArrayList<PontoGpsTO>();
		for (int i = 0; i < this.pontos.size(); i++) {
			// This changes the flag on the original's point, not the copy's, so the source points
			// keep the new value after clone() returns.
			this.pontos.get(i).setZerarChave(zerarChave);
			aux.pontos.add(this.pontos.get(i).clonar());
		}
		
		aux.imagens = new ArrayList<ImagemTO>();
		for (int i = 0; i < this.imagens.size(); i++) {
			aux.imagens.add(this.imagens.get(i).clone());
		}
		
		aux.corAreaMapeada = corAreaMapeada;
		aux.tamanhoTotalArea = tamanhoTotalArea;
		aux.nivelComprometimento = nivelComprometimento;
		aux.estagio = estagio;
		aux.zerarChave = zerarChave;
		
		return aux;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public Date getData() {
		return data;
	}

	public String getIdTipo() {
		return idTipo;
	}

	public String getTipo() {
		return tipo;
	}

	public String getChave() {
		return chave;
	}

	public String getIdArea() {
		return idArea;
	}

	public String getIdEstagio() {
		return idEstagio;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getOcorrencia() {
		return ocorrencia;
	}

	public String getDescricaoArea() {
		return descricaoArea;
	}

	public String getIdAtendimento() {
		return idAtendimento;
	}

	public String getIdNivelComprometimento() {
		return idNivelComprometimento;
	}

	public String getIdOcorrenciaDegenerativa() {
		return idOcorrenciaDegenerativa;
	}

	public BigDecimal getPercentualPerda() {
		return percentualPerda;
	}

	public ArrayList<PontoGpsTO> getPontos() {
		return pontos;
	}

	public ArrayList<ImagemTO> getImagens() {
		return imagens;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setIdTipo(String idTipo) {
		this.idTipo = idTipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}

	public void setIdEstagio(String idEstagio) {
		this.idEstagio = idEstagio;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}

	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public void setIdNivelComprometimento(String idNivelComprometimento) {
		this.idNivelComprometimento = idNivelComprometimento;
	}

	public void setIdOcorrenciaDegenerativa(String idOcorrenciaDegenerativa) {
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
	}

	public void setPercentualPerda(BigDecimal percentualPerda) {
		this.percentualPerda = percentualPerda;
	}

	public void setPontos(ArrayList<PontoGpsTO> pontos) {
		this.pontos = pontos;
	}

	public void setImagens(ArrayList<ImagemTO> imagens) {
		this.imagens = imagens;
	}

	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public String getTamanhoTotalArea() {
		return tamanhoTotalArea;
	}

	public void setTamanhoTotalArea(String tamanhoTotalArea) {
		this.tamanhoTotalArea = tamanhoTotalArea;
	}

	public String getNivelComprometimento() {
		return nivelComprometimento;
	}

	public void setNivelComprometimento(String nivelComprometimento) {
		this.nivelComprometimento = nivelComprometimento;
	}

	public String getEstagio() {
		return estagio;
	}

	public void setEstagio(String estagio) {
		this.estagio = estagio;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}

	/**
	 * This is a plain method, not a hashCode override, so hash-based collections still use the
	 * identity hash. It mixes eight fields as result = 31 * result + fieldHash, using 0 for a null
	 * field. chave, idArea, idUsuario, descricaoArea, the points and the images are left out, so
	 * records that differ only there get equal values.
	 */
	public int getHashCode() {
		final int prime = 31;
		int result = 1;
		
		result = prime * result + ((this.tamanhoArea == null) ? 0 : this.tamanhoArea.hashCode());
		result = prime * result + ((this.data == null) ? 0 : this.data.hashCode());
		result = prime * result + ((this.idEstagio == null) ? 0 : this.idEstagio.hashCode());
		result = prime * result + ((this.idNivelComprometimento == null) ? 0 : this.idNivelComprometimento.hashCode());
		result = prime * result + ((this.idOcorrenciaDegenerativa == null) ? 0 : this.idOcorrenciaDegenerativa.hashCode());
		result = prime * result + ((this.idTipo == null) ? 0 : this.idTipo.hashCode());
		result = prime * result + ((this.observacao == null) ? 0 : this.observacao.hashCode());
		result = prime * result + ((this.percentualPerda != null) ? this.percentualPerda.hashCode():0);
		
		return result;
	}

	
	@Override
	public int compareTo(OcorrenciaIdentificadaTO o) {
	
		// A null date on this record returns -1, even when the other's date is also null.
		// Otherwise a null date only on the other record returns 1. Example: areas "A" and "B"
		// compare negative, so "A" sorts first. Within area "A" the later date compares smaller,
		// so it comes first. A null descricaoArea throws NullPointerException once both dates are
		// present.
		return (getData() == null) ? -1 : ((o.getData() == null) ? 1 : getDescricaoArea().compareTo(o.getDescricaoArea()) != 0 ? getDescricaoArea().compareTo(o.getDescricaoArea()) : o.getData().compareTo(getData()) );
	
	}

	public boolean isZerarChave() {
		return zerarChave;
	}

	public void setZerarChave(boolean zerarChave) {
		this.zerarChave = zerarChave;
	}
	
}
