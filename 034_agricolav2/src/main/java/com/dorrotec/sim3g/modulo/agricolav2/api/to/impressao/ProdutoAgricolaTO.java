/*
 * Holds one product entry of an agricultural area, either a recommendation or an application, as a
 * serializable bean, and builds such entries from the matching entity. Each of the two conversion
 * methods creates a fresh instance and copies values with null fallbacks. When resolving id, unit
 * and description they choose between the product and the compendium product, and they join the
 * descriptions of linked occurrences into one string. The application path also queries the
 * database for occurrences tied to its linked recommendations. clonar makes a copy detached from
 * its key and area, compareTo sorts by area, date and product description, and getHashCode
 * combines the numeric and application fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao;

import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProdutoAgricolaTO implements Cloneable, Comparable<ProdutoAgricolaTO>, Serializable{
	
	private static final long serialVersionUID = 1852479634L;
	/**
	 * The three lists start empty rather than null, and clonar iterates them directly, so setting
	 * one of them to null through its setter makes clonar throw a NullPointerException.
	 */
	private ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
	private ArrayList<ImagemProdutoAplicacaoTO> imagensProdutoAplicacao = new ArrayList<ImagemProdutoAplicacaoTO>(0);
	private ArrayList<ImagemProdutoRecomendadoTO> imagensProdutoRecomendado = new ArrayList<ImagemProdutoRecomendadoTO>(0);
	/**
	 * Both dates start with whatever DateUtil.newDate returns;
	 * produtoRecomendadoToProdutoAgricolaTO overwrites data but leaves dataAplicacao at this
	 * default.
	 */
	private Date data = DateUtil.newDate();	
	private Date dataAplicacao = DateUtil.newDate();	
	/**
	 * Numbers start at DecimalUtils.zero(). The conversion methods turn most nulls from the
	 * entities into BigDecimal.ZERO, but tamanhoArea, total and, in the application path, dosagem
	 * are copied as given and can end up null.
	 */
	private BigDecimal total = DecimalUtils.zero();
	private BigDecimal vazao = DecimalUtils.zero();
	private BigDecimal dosagem = DecimalUtils.zero();
	private BigDecimal doseBomba = DecimalUtils.zero();
	private BigDecimal tamanhoArea = DecimalUtils.zero();
	private BigDecimal capacidadePulverizador = DecimalUtils.zero();
	private ProdutoResumoTO produtoResumo;
	private String chave;
	private String idArea;
	private String idProduto;
	private String idUsuario;
	private String unidadeTotal;
	private String unidadeDosagem;
	private String descricaoArea;
	private String idAtendimento;
	private String ocorrenciaOrigem;
	private String idProdutoCompendio;
	private String resultadoAplicacao;
	/**
	 * Holds the application hit percentage already formatted as text by DecimalUtils.formatar, not
	 * as a number.
	 */
	private String percentualAcerto;
	private String modoApliccao;
	private String corAreaMapeada;
	/**
	 * Text form of the project area's size made with String.valueOf, or an empty string when the
	 * area has no size.
	 */
	private String tamanhoTotalArea;
	private String idUnidadeMedida;
	private String unidadeMedidaArea;
	private Date dataSugestaoAplicacao;
	/**
	 * Unlike the lists above, these three start as null; neither conversion method sets them, and
	 * clonar leaves them shared with the original.
	 */
	private ArrayList<String> produtoRecomendadoList;
	private ArrayList<String> ocorrenciaIdentificadaList;
	private ArrayList<String> produtoAplicadoList;
	/**
	 * Occurrence descriptions linked to this entry, joined with no separator by the conversion
	 * methods.
	 */
	private String ocorrenciaIdentificadaString;
        private String descricaoProduto;

	public Date getData() {
		return data;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public Date getDataSugestaoAplicacao() {
		return dataSugestaoAplicacao;
	}
	
	public void setDataSugestaoAplicacao(Date dataSugestaoAplicacao) {
		this.dataSugestaoAplicacao = dataSugestaoAplicacao;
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

	/**
	 * Reads the field written by setModoApliccao; the getter and setter are spelled differently.
	 */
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

	public String getPercentualAcerto() {
		return percentualAcerto;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public ProdutoResumoTO getProdutoResumo() {
		return produtoResumo;
	}

	/**
	 * Returns the live list, so a caller that adds to it changes this object.
	 */
	public ArrayList<PontoGpsTO> getPontos() {
		return pontos;
	}

	public ArrayList<ImagemProdutoAplicacaoTO> getImagensProdutoAplicacao() {
		return imagensProdutoAplicacao;
	}

	public ArrayList<String> getProdutoRecomendadoList() {
		return produtoRecomendadoList;
	}
	
	public void setProdutoRecomendadoList(	ArrayList<String> produtoRecomendadoList) {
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

	public void setPercentualAcerto(String percentualAcerto) {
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

	public void setImagensProdutoRecomendado(	ArrayList<ImagemProdutoRecomendadoTO> imagensProdutoRecomendado) {
		this.imagensProdutoRecomendado = imagensProdutoRecomendado;
	}

	public String getTamanhoTotalArea() {
		return tamanhoTotalArea;
	}

	public void setTamanhoTotalArea(String tamanhoTotalArea) {
		this.tamanhoTotalArea = tamanhoTotalArea;
	}
	
	
	public ProdutoAgricolaTO clonar() {
        try {
            // Object.clone copies every field shallowly; this works because the class implements
            // Cloneable.
            ProdutoAgricolaTO produto = (ProdutoAgricolaTO) super.clone();
            // The copy drops chave and idArea so it is not tied to the source entry's key or area.
            produto.setChave(null);
            produto.setIdArea(null);
            // The points and both image lists are rebuilt from each element's clonar, while
            // produtoResumo, the Date objects and the three String lists stay shared with the
            // original.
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
            // Cannot happen while the class implements Cloneable; wrapping it keeps clonar free of
            // checked exceptions.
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
	 * Orders by area description, trimmed and ignoring case, then by data when both objects have
	 * one, then by the product summary's description. Both objects need a non-null descricaoArea
	 * and a produtoResumo with a description. For example, " Area A" and "area a" tie on area, so
	 * their dates decide; if either date is null that step is skipped and the product descriptions
	 * decide.
	 */
	@Override
	public int compareTo(ProdutoAgricolaTO other) {
		int response = this.getDescricaoArea().trim().compareToIgnoreCase(other.getDescricaoArea().trim());
		
		if (response==0 && this.getData() != null && other.getData() != null) {
			response = this.getData().compareTo(other.getData());
		}
		
		if (response==0) {
			response = this.getProdutoResumo().getDescricao().trim().compareToIgnoreCase(other.getProdutoResumo().getDescricao().trim());
		}
		
		return response;
	}
	
	/**
	 * Starts at 1 and, for each of the eleven fields in order, multiplies by 31 and adds that
	 * field's hash, using 0 for null and wrapping on int overflow; two fields a and b would give
	 * 31*(31+a)+b = 961+31a+b. Keys, ids, descriptions and lists are left out, and BigDecimal
	 * hashes depend on scale, so 1.0 and 1.00 differ. This is a plain method, so hash-based
	 * collections do not call it.
	 */
	public int getHashCode(){
		int hashcode = 1;
		hashcode = 31*hashcode + (this.capacidadePulverizador == null?0:this.capacidadePulverizador.hashCode());
		hashcode = 31*hashcode + (this.data == null?0:this.data.hashCode());
		hashcode = 31*hashcode + (this.dataAplicacao == null?0:this.dataAplicacao.hashCode());
		hashcode = 31*hashcode + (this.dosagem == null?0:this.dosagem.hashCode());
		hashcode = 31*hashcode + (this.doseBomba == null?0:this.doseBomba.hashCode());
		hashcode = 31*hashcode + (this.modoApliccao == null?0:this.modoApliccao.hashCode());
		hashcode = 31*hashcode + (this.percentualAcerto == null?0:this.percentualAcerto.hashCode());
		hashcode = 31*hashcode + (this.resultadoAplicacao == null?0:this.resultadoAplicacao.hashCode());
		hashcode = 31*hashcode + (this.tamanhoArea == null?0:this.tamanhoArea.hashCode());
		hashcode = 31*hashcode + (this.total == null?0:this.total.hashCode());
		hashcode = 31*hashcode + (this.vazao == null?0:this.vazao.hashCode());
		return hashcode;
	}

	public ArrayList<String> getOcorrenciaIdentificadaList() {
		return ocorrenciaIdentificadaList;
	}

	public void setOcorrenciaIdentificadaList(	ArrayList<String> ocorrenciaIdentificadaList) {
		this.ocorrenciaIdentificadaList = ocorrenciaIdentificadaList;
	}

	public String getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(String idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public String getOcorrenciaIdentificadaString() {
		return ocorrenciaIdentificadaString;
	}

	public void setOcorrenciaIdentificadaString(	String ocorrenciaIdentificadaString) {
		this.ocorrenciaIdentificadaString = ocorrenciaIdentificadaString;
	}
	
	/**
	 * Uses nothing from this instance: it builds and returns a new TO from the recommendation and
	 * the given total. When getProduto is null, the id, default unit abbreviation and description
	 * all come from getProdutoCompendio, so one of the two must be present. The project area and
	 * the occurrence list must be non-null.
	 */
	public ProdutoAgricolaTO produtoRecomendadoToProdutoAgricolaTO(ProdutoRecomendado produtoRecomendado, BigDecimal total) throws DAOException{		
	
		ProdutoAgricolaTO produtoAgricolaTO = new ProdutoAgricolaTO();
		// chave is the primary key turned into text by string concatenation, and idArea is the
		// entity's getKey() as text.
		produtoAgricolaTO.setChave(produtoRecomendado != null ? ""+produtoRecomendado.getPK():null);
		produtoAgricolaTO.setData(produtoRecomendado.getData());
		produtoAgricolaTO.setDataSugestaoAplicacao(produtoRecomendado.getDataSugestaoAplicacao());
		produtoAgricolaTO.setIdArea(produtoRecomendado.getKey().toString());
		produtoAgricolaTO.setIdProduto(String.valueOf(produtoRecomendado.getProduto() != null ? produtoRecomendado.getProduto().getIdProduto():produtoRecomendado.getProdutoCompendio().getIdProdutoCompendio()));


		// Stores the recommendation's unit id as text. The later setUnidadeTotal call replaces it
		// with the default unit abbreviation of the product or compendium product, so only that
		// abbreviation remains.
		produtoAgricolaTO.setUnidadeTotal(produtoRecomendado.getUnidadeMedida() != null ? String.valueOf(produtoRecomendado.getUnidadeMedida().getIdUnidadeMedida()):"");
		produtoAgricolaTO.setModoApliccao(produtoRecomendado.getModoAplicacao() != null ? String.valueOf(produtoRecomendado.getModoAplicacao()):"");
		produtoAgricolaTO.setDescricaoArea(String.valueOf(produtoRecomendado.getProjetoAgricolaArea().getDescricao()));
		produtoAgricolaTO.setTamanhoArea(produtoRecomendado.getTamanhoArea());
		// A missing dosage, flow rate, sprayer capacity or pump dose becomes BigDecimal.ZERO,
		// while tamanhoArea is copied even when null.
		produtoAgricolaTO.setDosagem(produtoRecomendado.getDosagem()!=null?produtoRecomendado.getDosagem():BigDecimal.ZERO);
		produtoAgricolaTO.setTotal(total);
		produtoAgricolaTO.setUnidadeTotal(produtoRecomendado.getProduto() != null ? produtoRecomendado.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida(): produtoRecomendado.getProdutoCompendio().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		produtoAgricolaTO.setVazao(produtoRecomendado.getVazao()!=null?produtoRecomendado.getVazao():BigDecimal.ZERO);
		// unidadeDosagem takes the recommendation's own unit abbreviation, which can differ from
		// the product default held in unidadeTotal.
		produtoAgricolaTO.setUnidadeDosagem(produtoRecomendado.getUnidadeMedida() != null ? produtoRecomendado.getUnidadeMedida().getSglUnidadeMedida() : "");
		produtoAgricolaTO.setCapacidadePulverizador(produtoRecomendado.getCapacidadePulverizador()!=null?produtoRecomendado.getCapacidadePulverizador():BigDecimal.ZERO);
		produtoAgricolaTO.setDoseBomba(produtoRecomendado.getDoseBomba()!=null?produtoRecomendado.getDoseBomba():BigDecimal.ZERO);
		produtoAgricolaTO.setModoApliccao(produtoRecomendado.getModoAplicacao() != null?produtoRecomendado.getModoAplicacao():"");
		produtoAgricolaTO.setTamanhoTotalArea((produtoRecomendado.getProjetoAgricolaArea().getTamanhoArea()!=null?String.valueOf(produtoRecomendado.getProjetoAgricolaArea().getTamanhoArea()):""));
		// The area unit is set to the literal "HA" here, whatever the project area holds.
		produtoAgricolaTO.setUnidadeMedidaArea("HA");
		
		// Joins the occurrence descriptions in list order, with no separator and no removal of
		// repeats, so "X", "Y", "X" gives "XYX"; an empty list gives an empty string.
		StringBuilder descricaoOcorrencias = new StringBuilder();
		List<ProdutoReOIdentificada> ocorrencias = produtoRecomendado.getProdutoReOIdentificadaList();
		for (ProdutoReOIdentificada item : ocorrencias) {
			descricaoOcorrencias.append(item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao());			
		}
		produtoAgricolaTO.setOcorrenciaIdentificadaString(descricaoOcorrencias.toString());
		
		// The summary carries only the product description and a unit that holds a description.
		ProdutoResumoTO produtoResumo = new ProdutoResumoTO ();
		produtoResumo.setDescricao(produtoRecomendado.getProduto() != null ? produtoRecomendado.getProduto().getDescricao():produtoRecomendado.getProdutoCompendio().getDescricao());
		UnidadeMedidaTO unidadeMedidaTo = new UnidadeMedidaTO();
		// Like the unit fields above, a missing unit of measure gives an empty description.
		unidadeMedidaTo.setDescricao(produtoRecomendado.getUnidadeMedida() != null ? produtoRecomendado.getUnidadeMedida().getDescricao() : "");
		produtoResumo.setUnidadeMedida(unidadeMedidaTo);
		produtoAgricolaTO.setProdutoResumo(produtoResumo);
		
		return produtoAgricolaTO;
	}
	
	/**
	 * Like the recommendation conversion, it ignores this instance, returns a new TO and falls
	 * back to the compendium product when getProduto is null. Unlike it, dosagem is copied even
	 * when null, idUsuario is filled, chave stays null and dataAplicacao comes from the entity.
	 * Each linked recommendation triggers one database query, and query failures surface as
	 * DAOException.
	 */
	public ProdutoAgricolaTO produtoAplicacaoToProdutoAgricolaTO(ProdutoAplicacao produtoAplicacao, BigDecimal total) throws DAOException{		
		
		ProdutoAgricolaTO produtoAgricolaTO = new ProdutoAgricolaTO();
		
		
		produtoAgricolaTO.setData(produtoAplicacao.getData());
		produtoAgricolaTO.setDataAplicacao(produtoAplicacao.getDataAplicacao());
		produtoAgricolaTO.setIdArea(produtoAplicacao.getKey().toString());		
		produtoAgricolaTO.setIdProduto(String.valueOf(produtoAplicacao.getProduto() != null ? produtoAplicacao.getProduto().getIdProduto():produtoAplicacao.getProdutoCompendio().getIdProdutoCompendio()));
		produtoAgricolaTO.setIdUsuario(produtoAplicacao.getUsuario() != null ? String.valueOf(produtoAplicacao.getUsuario().getIdUsuario()):"");
		// As in the recommendation path, the later setUnidadeTotal call replaces this id text with
		// the default unit abbreviation.
		produtoAgricolaTO.setUnidadeTotal(produtoAplicacao.getUnidadeMedida() != null ? String.valueOf(produtoAplicacao.getUnidadeMedida().getIdUnidadeMedida()):"");
		// An area without a description is labelled "AREA", which also keeps compareTo from
		// meeting a null area description.
		produtoAgricolaTO.setDescricaoArea(produtoAplicacao.getProjetoAgricolaArea().getDescricao()!=null?produtoAplicacao.getProjetoAgricolaArea().getDescricao():"AREA");
		produtoAgricolaTO.setTamanhoArea(produtoAplicacao.getTamanhoArea());
		produtoAgricolaTO.setDosagem(produtoAplicacao.getDosagem());
		produtoAgricolaTO.setTotal(total);
		produtoAgricolaTO.setUnidadeTotal(produtoAplicacao.getProduto() != null ? produtoAplicacao.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida(): produtoAplicacao.getProdutoCompendio().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		produtoAgricolaTO.setVazao(produtoAplicacao.getVazao()!=null?produtoAplicacao.getVazao():BigDecimal.ZERO);
		// Only a strictly positive percentage is formatted as given; null, zero and negative
		// values all become the formatted zero, so -5 and null read the same.
		produtoAgricolaTO.setPercentualAcerto(produtoAplicacao.getPercentualAcertoAplicacao() != null && produtoAplicacao.getPercentualAcertoAplicacao().signum() > 0 ? DecimalUtils.formatar(produtoAplicacao.getPercentualAcertoAplicacao()) : DecimalUtils.formatar(BigDecimal.ZERO));
		produtoAgricolaTO.setUnidadeDosagem(produtoAplicacao.getUnidadeMedida() != null ? produtoAplicacao.getUnidadeMedida().getSglUnidadeMedida() : "");
		produtoAgricolaTO.setCapacidadePulverizador(produtoAplicacao.getCapacidadePulverizador()!=null?produtoAplicacao.getCapacidadePulverizador():BigDecimal.ZERO);
		produtoAgricolaTO.setDoseBomba(produtoAplicacao.getDoseBomba()!=null?produtoAplicacao.getDoseBomba():BigDecimal.ZERO);
		produtoAgricolaTO.setModoApliccao(produtoAplicacao.getModoAplicacao() != null?produtoAplicacao.getModoAplicacao():"");		
		produtoAgricolaTO.setResultadoAplicacao(produtoAplicacao.getResultadoAplicacao() != null?produtoAplicacao.getResultadoAplicacao():"");
		produtoAgricolaTO.setTamanhoTotalArea((produtoAplicacao.getProjetoAgricolaArea().getTamanhoArea()!=null?String.valueOf(produtoAplicacao.getProjetoAgricolaArea().getTamanhoArea()):""));
		produtoAgricolaTO.setUnidadeMedidaArea("HA");
		
		List<ProdutoRecProAplicacao> producaoRecomendadoProducaoAplicadaList = produtoAplicacao.getProdutoRecProAplicacaoList();
		List<String> descOcorrencia = new ArrayList<String>(0);
		List<ProdutoRecProAplicacao> proRecProApl = produtoAplicacao.getProdutoRecProAplicacaoList();
		// For each recommendation linked to this application, loads every ProdutoReOIdentificada
		// whose produtoRecomendado.idProdutoRecomendado equals that recommendation's PK, and adds
		// each occurrence description unless an equal string is already in the list.
		for (ProdutoRecProAplicacao item : proRecProApl) {
			IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
			IQueryBuilder query = new QueryBuilder(ProdutoReOIdentificada.class);
			query.field("produtoRecomendado.idProdutoRecomendado", item.getProdutoRecomendado().getPK());
			List<ProdutoReOIdentificada> vinculoList = query.getLista();
			for (ProdutoReOIdentificada vinculo : vinculoList) {
				if (!descOcorrencia.contains(vinculo.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao())) {
					descOcorrencia.add(vinculo.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao());
				}
			}
		}
		// Occurrences linked directly to the application are added after those from
		// recommendations, with the same duplicate check, so the order is first-seen:
		// recommendations giving X, Y and direct links giving Y, Z yield X, Y, Z.
		List<OcorrenciaIPrAplicacao> ocoIdeProApl = produtoAplicacao.getOcorrenciaIPrAplicacaoList();
		for (OcorrenciaIPrAplicacao item : ocoIdeProApl) {
			if (!descOcorrencia.contains(item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao())) {
				descOcorrencia.add(item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao());
			}
		}
				
		// The de-duplicated descriptions are joined with no separator, so the example above
		// becomes "XYZ".
		StringBuilder descricaoOcorrencias = new StringBuilder();
		for (String descricao : descOcorrencia) {
			descricaoOcorrencias.append(descricao);
		}				
		
		produtoAgricolaTO.setOcorrenciaIdentificadaString(descricaoOcorrencias.toString());
		
		ProdutoResumoTO produtoResumo = new ProdutoResumoTO ();
		produtoResumo.setDescricao(produtoAplicacao.getProduto() != null ? produtoAplicacao.getProduto().getDescricao():produtoAplicacao.getProdutoCompendio().getDescricao());
		UnidadeMedidaTO unidadeMedidaTo = new UnidadeMedidaTO();
		// In this path the unit TO carries the abbreviation, while the recommendation path uses
		// the unit's description. A missing unit of measure gives an empty description.
		unidadeMedidaTo.setDescricao(produtoAplicacao.getUnidadeMedida() != null ? produtoAplicacao.getUnidadeMedida().getSglUnidadeMedida() : "");
		produtoResumo.setUnidadeMedida(unidadeMedidaTo);
		produtoAgricolaTO.setProdutoResumo(produtoResumo);
		
		return produtoAgricolaTO;
	}
	/**
	 * Neither conversion method fills this value; it holds whatever a caller sets.
	 */
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	
	
}
