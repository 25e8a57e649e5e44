/*
 * Holds one dynamic field's definition together with its current value as a plain transfer object.
 * Ordering comes from ordem through compareTo, form keys are built from idCampo, and the option
 * list is sorted on every set and get. The stored valor string is read two ways: getValorComboTO
 * matches it against option ids, and getValorBoolean reads it as a flag. The copy constructor
 * duplicates scalar fields but shares the option and vinculo lists with its source.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class PedidoConfigCampoDinamicoTO implements Comparable<PedidoConfigCampoDinamicoTO> {
	
	/**
	 * Prefix and suffix for the form keys built from idCampo. Changing either one changes every
	 * key that getIdentificadorCampo and getIdentificadorCampoList produce.
	 */
	public static final String CD_ID = "CD_ID_";
	public static final String LIST = "List";
	
	private long idCampo;
	private String sglCampoTipo;
	private List<ComboTO> listOpcoes;
	private String descricao;
	private String mascara;
	private BigDecimal valorMin;
	private BigDecimal valorMax;
	private BigDecimal tamanhoMin;
	private BigDecimal tamanhoMax;
	/**
	 * Byte flags. isObrigatorio and the three isPermite helpers treat only the value 1 as true, so
	 * 0, 2 or -1 all read as false. The idnExibe flags, idnExpressao and idnAtivo have no boolean
	 * helper and are exposed only as raw bytes.
	 */
	private byte idnObrigatorio;
	private byte idnPermiteVisualizar;
	private byte idnPermiteCadastrar;
	private byte idnPermiteEditar;
	private byte idnExibeAndCard;
	private byte idnExibeAndNegociacao;
	private byte idnExibeAndCarrinho;
	private byte idnExibeWebGrid;
	private String valorPadrao;
	private String sglTabela;
	private String sglEntidade;
	private Long idValor;
	private String valor;
	private long ordem;
	private byte idnExpressao;
	private String expressao;
	private String idenficador;
	private byte idnAtivo;
	
	//Caso possua vinculo.
	private List<WsConfigCampoVinculoTO> vinculos;
	/**
	 * Stored separately from vinculos and never derived from it, so a null or empty vinculos list
	 * can still report true.
	 */
	private boolean isPossuiVinculo;
	
	public PedidoConfigCampoDinamicoTO() {
	}
	
	/**
	 * Shallow copy: listOpcoes and vinculos are assigned by reference. Adding to either list, or
	 * the in-place sort done by getListOpcoes, is therefore seen by both the copy and its source.
	 * A null argument throws NullPointerException on the first field read.
	 */
	public PedidoConfigCampoDinamicoTO(PedidoConfigCampoDinamicoTO to) {
		super();
		this.idCampo = to.idCampo;
		this.sglCampoTipo = to.sglCampoTipo;
		this.listOpcoes = to.listOpcoes;
		this.descricao = to.descricao;
		this.mascara = to.mascara;
		this.valorMin = to.valorMin;
		this.valorMax = to.valorMax;
		this.tamanhoMin = to.tamanhoMin;
		this.tamanhoMax = to.tamanhoMax;
		this.idnObrigatorio = to.idnObrigatorio;
		this.idnPermiteVisualizar = to.idnPermiteVisualizar;
		this.idnPermiteCadastrar = to.idnPermiteCadastrar;
		this.idnPermiteEditar = to.idnPermiteEditar;
		this.idnExibeAndCard = to.idnExibeAndCard;
		this.idnExibeAndNegociacao = to.idnExibeAndNegociacao;
		this.idnExibeAndCarrinho = to.idnExibeAndCarrinho;
		this.idnExibeWebGrid = to.idnExibeWebGrid;
		this.valorPadrao = to.valorPadrao;
		this.sglTabela = to.sglTabela;
		this.sglEntidade = to.sglEntidade;
		this.idValor = to.idValor;
		this.valor = to.valor;
		this.ordem = to.ordem;		
		this.idnExpressao = to.idnExpressao;
		this.expressao = to.expressao;
		this.idenficador = to.idenficador;
		this.idnAtivo = to.idnAtivo;
		this.vinculos = to.vinculos;
		this.isPossuiVinculo = to.isPossuiVinculo;
	}
	

	//Métodos para tratar dos valores do form
		public String getIdentificadorCampo(){
			// For idCampo 42 this yields "CD_ID_42". The long is appended in decimal, so a
			// negative id gives a key such as "CD_ID_-1".
			return (CD_ID + idCampo);
		}

		public String getIdentificadorCampoList() {
			// Same key with LIST appended, for example "CD_ID_42List", so a field's list input
			// stays distinct from its single-value key.
			return (CD_ID + idCampo + LIST);
		}

	public long getIdCampo() {
		return idCampo;
	}
	
	public void setIdCampo(long idCampo) {
		this.idCampo = idCampo;
	}
	
	public String getSglCampoTipo() {
		return sglCampoTipo;
	}
	
	public void setSglCampoTipo(String sglCampoTipo) {
		this.sglCampoTipo = sglCampoTipo;
	}
	
	public List<ComboTO> getListOpcoes() {
		// Sorts the stored list in place by ComboTO's natural order on each call, so the caller
		// receives the very list held here, already ordered. A list that ModelUtil.listNotEmpty
		// rejects is returned untouched.
		if(ModelUtil.listNotEmpty(listOpcoes)) {
			Collections.sort(listOpcoes);
		}
		return listOpcoes;
	}
	
	public void setListOpcoes(List<ComboTO> listOpcoes) {
		// Sorting happens before the list is stored and also reorders the caller's list, since
		// only the reference is kept.
		if(ModelUtil.listNotEmpty(listOpcoes)) {
			Collections.sort(listOpcoes);
		}
		this.listOpcoes = listOpcoes;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getMascara() {
		return mascara;
	}
	
	public void setMascara(String mascara) {
		this.mascara = mascara;
	}
	
	public BigDecimal getValorMin() {
		return valorMin;
	}
	
	public void setValorMin(BigDecimal valorMin) {
		this.valorMin = valorMin;
	}
	
	public BigDecimal getValorMax() {
		return valorMax;
	}
	
	public void setValorMax(BigDecimal valorMax) {
		this.valorMax = valorMax;
	}
	
	public BigDecimal getTamanhoMin() {
		return tamanhoMin;
	}
	
	public void setTamanhoMin(BigDecimal tamanhoMin) {
		this.tamanhoMin = tamanhoMin;
	}
	
	public BigDecimal getTamanhoMax() {
		return tamanhoMax;
	}
	
	public void setTamanhoMax(BigDecimal tamanhoMax) {
		this.tamanhoMax = tamanhoMax;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	
	public boolean isObrigatorio() {
		return idnObrigatorio == 1;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}
	
	public boolean isPermiteVisualizar() {
		return idnPermiteVisualizar == 1;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	public boolean isPermiteCadastrar() {
		return idnPermiteCadastrar == 1;
	}
	
	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	public boolean isPermiteEditar() {
		return idnPermiteEditar == 1;
	}
	
	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}
	
	public String getValorPadrao() {
		return valorPadrao;
	}

	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public String getSglTabela() {
		return sglTabela;
	}

	public void setSglTabela(String sglTabela) {
		this.sglTabela = sglTabela;
	}

	public String getSglEntidade() {
		return sglEntidade;
	}

	public void setSglEntidade(String sglEntidade) {
		this.sglEntidade = sglEntidade;
	}
	
	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public long getOrdem() {
		return ordem;
	}
	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	public byte getIdnExpressao() {
		return idnExpressao;
	}

	public void setIdnExpressao(byte idnExpressao) {
		this.idnExpressao = idnExpressao;
	}

	public String getExpressao() {
		return expressao;
	}

	public void setExpressao(String expressao) {
		this.expressao = expressao;
	}
	
	
	public String getIdenficador() {
		return idenficador;
	}

	public void setIdenficador(String idenficador) {
		this.idenficador = idenficador;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	//Especiais
	@Override
	public int compareTo(PedidoConfigCampoDinamicoTO o) {
		// Ascending by ordem, for example ordem 5 before 10. Long.compare avoids the overflow that
		// subtracting and casting to int could cause. Fields with equal ordem compare as 0 even
		// when idCampo differs.
		return Long.compare(this.getOrdem(), o.getOrdem());
	}
	
	public List<WsConfigCampoVinculoTO> getVinculos() {
		return vinculos;
	}
	
	public void setVinculos(List<WsConfigCampoVinculoTO> vinculos) {
		this.vinculos = vinculos;
	}
	
	public boolean isPossuiVinculo() {
		return isPossuiVinculo;
	}
	
	public void setPossuiVinculo(boolean isPossuiVinculo) {
		this.isPossuiVinculo = isPossuiVinculo;
	}

	public byte getIdnExibeAndCard() {
		return idnExibeAndCard;
	}

	public void setIdnExibeAndCard(byte idnExibeAndCard) {
		this.idnExibeAndCard = idnExibeAndCard;
	}

	public byte getIdnExibeAndNegociacao() {
		return idnExibeAndNegociacao;
	}

	public void setIdnExibeAndNegociacao(byte idnExibeAndNegociacao) {
		this.idnExibeAndNegociacao = idnExibeAndNegociacao;
	}

	public byte getIdnExibeAndCarrinho() {
		return idnExibeAndCarrinho;
	}

	public void setIdnExibeAndCarrinho(byte idnExibeAndCarrinho) {
		this.idnExibeAndCarrinho = idnExibeAndCarrinho;
	}

	public byte getIdnExibeWebGrid() {
		return idnExibeWebGrid;
	}

	public void setIdnExibeWebGrid(byte idnExibeWebGrid) {
		this.idnExibeWebGrid = idnExibeWebGrid;
	}

	public ComboTO getValorComboTO() {
		// Starts from the default ComboTO given by ModelUtil.configureComboTo and keeps it when
		// the option list is null or when no option matches.
		ComboTO cmbto = ModelUtil.configureComboTo();
		if (listOpcoes == null) {
			return cmbto;
		}
		// Iterating through getListOpcoes sorts the stored list as a side effect. The first option
		// whose id equals valor wins, and a null valor or a null option id never matches.
		for (ComboTO combo : this.getListOpcoes()) {
			if (getValor() != null && combo.getId() != null && combo.getId().equals(this.getValor())) {
				cmbto = combo ;
				break;
			}
		}
		return cmbto;
	}
	
	public boolean getValorBoolean() {
		String val = this.getValor();
		
		// Trims the value and ignores case, so " TRUE " and "1" give true, while "0", "yes" or
		// "false" give false. Values that StringUtil.isNotEmpty rejects return false before trim
		// runs.
		return StringUtil.isNotEmpty(val) 
				&& ( val.trim().equalsIgnoreCase("1") || val.trim().equalsIgnoreCase("true") ) ;
	}

}
