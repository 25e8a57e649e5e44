/*
 * Audited persistent record for a CadastroPergunta of one Cadastro. It holds a description, a
 * required flag, a data-type code, a component code, an ordem, optional source table and column
 * names, and two child lists. A new instance starts with idnObrigatorio 1 and sglTipoDado set to
 * the ALFANUMERICO code, while sglComponente starts null. The nested SglTipoDado and SglComponente
 * classes list the codes meant for those two fields, but the setters accept any string.
 * getPK/setPK go through the id accessors, and both list getters are left out of Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CadastroPergunta implements IPrimaryKey, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;

	private String descricao;

	/**
	 * This starts at 1 rather than the byte default of 0. A freshly built instance therefore
	 * already has the flag set until setIdnObrigatorio changes it.
	 */
	private byte idnObrigatorio = 1;

	/**
	 * Initialised to the ALFANUMERICO code "AF", so a row saved without calling setSglTipoDado
	 * stores that value.
	 */
	private String sglTipoDado = SglTipoDado.ALFANUMERICO;

	/**
	 * This has no default and stays null until set. SglComponente lists the expected codes, but
	 * nothing here enforces them.
	 */
	private String sglComponente;

	private long ordem;

	/**
	 * nomeTabelaOrigem and nomeColunaOrigem are free-form strings. This class never checks that
	 * they name a real table or column, and both stay null unless set.
	 */
	private String nomeTabelaOrigem;

	private String nomeColunaOrigem;

	private Cadastro cadastro;

	private List cadastroPergRespostaList;

	private List cadastroPergResultadoList;
	
	private String codigoERP;
	
	private long wsVersao;

	/**
	 * Non-static inner classes that hold only compile-time constants, each a two-letter code. Code
	 * reads them as CadastroPergunta.SglTipoDado.DATA with no instance needed.
	 */
	public class SglTipoDado {
		public static final String ALFANUMERICO = "AF";
		public static final String DATA = "DT";
		public static final String NUMERO_INTEIRO = "NI";
		public static final String NUMERO_FRACIONARIO = "NF";
	}

	public class SglComponente {
		public static final String GRID = "GD";
		public static final String TEXTBOX = "TX";
		public static final String PESQUISA_MULTIPLA = "PM";
		public static final String PESQUISA_SIMPLES = "PS";
		public static final String CHECKBOX = "CH";
		public static final String COMBOBOX = "CB";
		public static final String RADIOBUTTON = "RB";
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	public String getSglComponente() {
		return sglComponente;
	}

	public void setSglComponente(String sglComponente) {
		this.sglComponente = sglComponente;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getNomeTabelaOrigem() {
		return nomeTabelaOrigem;
	}

	public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public String getNomeColunaOrigem() {
		return nomeColunaOrigem;
	}

	public void setNomeColunaOrigem(String nomeColunaOrigem) {
		this.nomeColunaOrigem = nomeColunaOrigem;
	}

	public long getIdCadastroPergunta() {
		return idCadastroPergunta;
	}

	public void setIdCadastroPergunta(long idCadastroPergunta) {
		this.idCadastroPergunta = idCadastroPergunta;
	}

	private long idCadastroPergunta;

	public Cadastro getCadastro() {
		return cadastro;
	}

	public void setCadastro(Cadastro cadastro) {
		this.cadastro = cadastro;
	}

	@NotAudited
	public List getCadastroPergRespostaList() {
		return cadastroPergRespostaList;
	}

	public void setCadastroPergRespostaList(List cadastroPergRespostaList) {
		this.cadastroPergRespostaList = cadastroPergRespostaList;
	}

	@NotAudited
	public List getCadastroPergResultadoList() {
		return cadastroPergResultadoList;
	}

	public void setCadastroPergResultadoList(List cadastroPergResultadoList) {
		this.cadastroPergResultadoList = cadastroPergResultadoList;
	}

	public long getPK() {
		return this.getIdCadastroPergunta();
	}

	public void setPK(long pkValue) {
		this.setIdCadastroPergunta(pkValue);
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
