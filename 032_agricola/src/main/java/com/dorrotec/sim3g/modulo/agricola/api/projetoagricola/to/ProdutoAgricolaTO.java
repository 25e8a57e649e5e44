/*
 * Holds one agricultural product application or recommendation on an area, stored as a
 * serializable record. It has application and record dates, quantities such as total, flow, dosage
 * and pump dose, their unit strings, a product summary, GPS points, two image lists and two lists
 * of related ids. The constructor gives every date, number and image/point list a non-null start.
 * clonar derives a copy detached from its key and area, with its own point and image lists.
 * compareTo sorts by area description, then date, then product description, and getHashCode
 * combines the application quantities and dates.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class ProdutoAgricolaTO implements Cloneable, Comparable<ProdutoAgricolaTO>, Serializable {
	
	private static final long serialVersionUID = 1852479634L;
	
	private String chave;
	private Date data;
	private String idArea;
	private String idProduto;
	private String idProdutoCompendio;
	private Date dataAplicacao;
	private BigDecimal total;
	private BigDecimal vazao;
	private BigDecimal dosagem;
	private BigDecimal doseBomba;
	
	private String idUsuario;
	private String unidadeTotal;
	/**
	 * Read through getModoAplicacao and written through setModoApliccao, so mappings must use both
	 * spellings.
	 */
	private String modoApliccao;
	private BigDecimal tamanhoArea;
	private String descricaoArea;
	private String corAreaMapeada;
	
	private BigDecimal percentualAcerto;
	private String tamanhoTotalArea;
	
	private String idAtendimento;
	private String unidadeDosagem;
	private String ocorrenciaOrigem;
	private String resultadoAplicacao;
	private BigDecimal capacidadePulverizador; 
	
	private ProdutoResumoTO produtoResumo;
	/**
	 * pontos and both image lists start empty and get new lists in clonar. produtoRecomendadoList
	 * and ocorrenciaIdentificadaList start null and are shared by clonar.
	 */
	private ArrayList<PontoGpsTO> pontos;
	private ArrayList<ImagemProdutoAplicacaoTO> imagensProdutoAplicacao;
	private ArrayList<ImagemProdutoRecomendadoTO> imagensProdutoRecomendado;
	private ArrayList<String> produtoRecomendadoList;
	private ArrayList<String> ocorrenciaIdentificadaList;
	private String idUnidadeMedida;
	
	/**
	 * Dates come from DateUtil.newDate() and the BigDecimals from DecimalUtils.zero().
	 * produtoResumo, the two String lists and all strings stay null. compareTo therefore throws
	 * NullPointerException until descricaoArea and produtoResumo are set.
	 */
	public ProdutoAgricolaTO() {
		this.data = DateUtil.newDate();
		this.dataAplicacao = DateUtil.newDate();
		this.total = DecimalUtils.zero();
		this.vazao = DecimalUtils.zero();
		this.dosagem = DecimalUtils.zero();
		this.doseBomba = DecimalUtils.zero();
		this.pontos =  new ArrayList<PontoGpsTO>(0);
		this.imagensProdutoAplicacao = new ArrayList<ImagemProdutoAplicacaoTO>(0);
		this.imagensProdutoRecomendado = new ArrayList<ImagemProdutoRecomendadoTO>(0);
		this.tamanhoArea = DecimalUtils.zero();
		this.percentualAcerto = DecimalUtils.zero();
		this.capacidadePulverizador = DecimalUtils.zero();
	}

	public Date getData() {
		return data;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public String getChave() {
		return chave;
	}

	public String getIdArea() {
		return idArea;
	}

	public String getIdProduto() {
		return idProduto;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public String getUnidadeTotal() {
		return unidadeTotal;
	}

	public String getModoAplicacao() {
		return modoApliccao;
	}

	public String getDescricaoArea() {
		return descricaoArea;
	}

	public String getIdAtendimento() {
		return idAtendimento;
	}

	public String getUnidadeDosagem() {
		return unidadeDosagem;
	}

	public String getOcorrenciaOrigem() {
		return ocorrenciaOrigem;
	}

	public String getResultadoAplicacao() {
		return resultadoAplicacao;
	}

	public String getIdProdutoCompendio() {
		return idProdutoCompendio;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public BigDecimal getPercentualAcerto() {
		return percentualAcerto;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public ProdutoResumoTO getProdutoResumo() {
		return produtoResumo;
	}

	public ArrayList<PontoGpsTO> getPontos() {
		return pontos;
	}

	public ArrayList<ImagemProdutoAplicacaoTO> getImagensProdutoAplicacao() {
		return imagensProdutoAplicacao;
	}

	public ArrayList<String> getProdutoRecomendadoList() {
		return produtoRecomendadoList;
	}

	public void setProdutoRecomendadoList(ArrayList<String> produtoRecomendadoList) {
		this.produtoRecomendadoList = produtoRecomendadoList;
	}

	public ArrayList<ImagemProdutoRecomendadoTO> getImagensProdutoRecomendado() {
		return imagensProdutoRecomendado;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setDataAplicacao(Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUnidadeTotal(String unidadeTotal) {
		this.unidadeTotal = unidadeTotal;
	}

	public void setModoApliccao(String modoApliccao) {
		this.modoApliccao = modoApliccao;
	}

	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}

	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public void setUnidadeDosagem(String unidadeDosagem) {
		this.unidadeDosagem = unidadeDosagem;
	}

	public void setOcorrenciaOrigem(String ocorrenciaOrigem) {
		this.ocorrenciaOrigem = ocorrenciaOrigem;
	}

	public void setResultadoAplicacao(String resultadoAplicacao) {
		this.resultadoAplicacao = resultadoAplicacao;
	}

	public void setIdProdutoCompendio(String idProdutoCompendio) {
		this.idProdutoCompendio = idProdutoCompendio;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public void setVazao(BigDecimal vazao) {
		this.vazao = vazao;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public void setDoseBomba(BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public void setPercentualAcerto(BigDecimal percentualAcerto) {
		this.percentualAcerto = percentualAcerto;
	}

	public void setCapacidadePulverizador(BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public void setProdutoResumo(ProdutoResumoTO produtoResumo) {
		this.produtoResumo = produtoResumo;
	}

	public void setPontos(ArrayList<PontoGpsTO> pontos) {
		this.pontos = pontos;
	}

	public void setImagensProdutoAplicacao(ArrayList<ImagemProdutoAplicacaoTO> imagensProdutoAplicacao) {
		this.imagensProdutoAplicacao = imagensProdutoAplicacao;
	}

	public void setImagensProdutoRecomendado(ArrayList<ImagemProdutoRecomendadoTO> imagensProdutoRecomendado) {
		this.imagensProdutoRecomendado = imagensProdutoRecomendado;
	}

	public String getTamanhoTotalArea() {
		return tamanhoTotalArea;
	}

	public void setTamanhoTotalArea(String tamanhoTotalArea) {
		this.tamanhoTotalArea = tamanhoTotalArea;
	}

	/**
	 * Returns a copy meant to stand on its own: same data, no key or area, and fresh point and
	 * image lists filled with each element's own clonar() result.
	 */
	public ProdutoAgricolaTO clonar() {
		try {

			// Shallow copy, allowed because the class is Cloneable. Strings, BigDecimals,
			// produtoResumo, both Date objects and both String lists are the same objects as in
			// the source.
			ProdutoAgricolaTO produto = ((ProdutoAgricolaTO)super.clone());
			
			// The copy keeps no key and no area from the source. Every other field is kept.
			produto.setChave(null);
			produto.setIdArea(null);
			
			// Adding or removing entries on the copy's lists leaves the source's lists unchanged.
			// A null list in the source throws NullPointerException in the for-each.
			ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
			for (PontoGpsTO pontoGpsTO : getPontos()) {
				pontos.add(pontoGpsTO.clonar());
			}
			produto.setPontos(pontos);
			
			ArrayList<ImagemProdutoAplicacaoTO> imagesProdutoAplicacao = new ArrayList<ImagemProdutoAplicacaoTO>(0);
			for (ImagemProdutoAplicacaoTO img : getImagensProdutoAplicacao()) {
				imagesProdutoAplicacao.add(img.clonar());
			}
			produto.setImagensProdutoAplicacao(imagesProdutoAplicacao);
			
			ArrayList<ImagemProdutoRecomendadoTO> imagesProdutoRecomendado = new ArrayList<ImagemProdutoRecomendadoTO>(0);
			for (ImagemProdutoRecomendadoTO imgRecomendado : getImagensProdutoRecomendado()) {
				imagesProdutoRecomendado.add(imgRecomendado.clonar());
			}
			produto.setImagensProdutoRecomendado(imagesProdutoRecomendado);
			
			return produto;
			
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	
	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}

	/**
	 * Three keys in order: area description, date, product description. Descriptions are trimmed
	 * and compared ignoring case. Example: " Area 1" against "AREA 1 " compares 0 on the first key
	 * and moves on to the dates, where the earlier date sorts first.
	 */
	@Override
	public int compareTo(ProdutoAgricolaTO o) {
		
		int response = getDescricaoArea().trim().compareToIgnoreCase(o.getDescricaoArea().trim());
		
		// If either date is null the date step is skipped, and a tie goes straight to the product
		// description.
		if (response == 0 && getData() != null && o.getData() != null) {
			response = getData().compareTo(o.getData());
		}
		
		if (response == 0) {
			// Reached only on a tie. A null produtoResumo or descricao on either side throws
			// NullPointerException here.
			response = getProdutoResumo().getDescricao().trim().compareToIgnoreCase(o.getProdutoResumo().getDescricao().trim());
		}

		return response;
	}
	
	
	/**
	 * A plain method, not a hashCode override, so collections still use the identity hash. It
	 * mixes eleven fields as result = 31 * result + fieldHash, using 0 for null. Key, area,
	 * product, ids and lists are left out, so two applications with equal quantities and dates get
	 * the same value.
	 */
	public int getHashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((this.capacidadePulverizador == null) ? 0 : this.capacidadePulverizador.hashCode());
		result = prime * result + ((this.data == null) ? 0 : this.data.hashCode());
		result = prime * result + ((this.dataAplicacao == null) ? 0 : this.dataAplicacao.hashCode());
		result = prime * result + ((this.dosagem == null) ? 0 : this.dosagem.hashCode());
		result = prime * result + ((this.doseBomba == null) ? 0 : this.doseBomba.hashCode());
		result = prime * result + ((this.modoApliccao == null) ? 0 : this.modoApliccao.hashCode());
		result = prime * result + ((this.percentualAcerto == null) ? 0 : this.percentualAcerto.hashCode());
		result = prime * result + ((this.resultadoAplicacao == null) ? 0 : this.resultadoAplicacao.hashCode());
		result = prime * result + ((this.tamanhoArea == null) ? 0 : this.tamanhoArea.hashCode());
		result = prime * result + ((this.total == null) ? 0 : this.total.hashCode());
		result = prime * result + ((this.vazao != null) ? this.vazao.hashCode() : 0);

		return result;
	}

	public ArrayList<String> getOcorrenciaIdentificadaList() {
		return ocorrenciaIdentificadaList;
	}

	public void setOcorrenciaIdentificadaList(ArrayList<String> ocorrenciaIdentificadaList) {
		this.ocorrenciaIdentificadaList = ocorrenciaIdentificadaList;
	}

	public String getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(String idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
	
}
