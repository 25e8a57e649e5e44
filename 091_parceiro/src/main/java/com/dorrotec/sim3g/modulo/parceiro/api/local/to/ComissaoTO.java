package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;

import java.math.BigDecimal;

/**
 * TO que representa um objeto Comissão do Local. 
 */
public class ComissaoTO {

	/**
	 * Keys here are strings, unlike the Long ids in ComissaoLocalTO.
	 */
	private String chave;
	private String chaveLocal;
	private String chaveComissao;
	private String chaveUsuario;
	private String chaveCliente;
	private String descricaoComissao;
	private String nomeUsuario;
	private BigDecimal percentual;
	private String chaveFilial;
	private String descricaoFilial;

	/**
	 * Construtor vazio
	 * 
	 */
	public ComissaoTO() {

	}

	/**
	 * @param chave
	 * @param chaveLocal
	 * @param chaveComissao
	 * @param chaveUsuario
	 * @param chaveCliente
	 * @param descricaoComissao
	 * @param nomeUsuario
	 * @param percentual
	 * @param chaveFilial
	 * @param descricaoFilial
	 */
	public ComissaoTO(final String chave, final String chaveLocal,
			final String chaveComissao, final String chaveUsuario,
			final String chaveCliente, final String descricaoComissao,
			final String nomeUsuario, final BigDecimal percentual, 
			final String chaveFilial, final String descricaoFilial) {
		super();
		this.chave = chave;
		this.chaveLocal = chaveLocal;
		this.chaveComissao = chaveComissao;
		this.chaveUsuario = chaveUsuario;
		this.chaveCliente = chaveCliente;
		this.descricaoComissao = descricaoComissao;
		this.nomeUsuario = nomeUsuario;
		this.percentual = percentual;
		this.chaveFilial = chaveFilial;
		this.descricaoFilial = descricaoFilial;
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
	public void setChave(final String chave) {
		this.chave = chave;
	}

	/**
	 * @return the chaveLocal
	 */
	public String getChaveLocal() {
		return chaveLocal;
	}

	/**
	 * @param chaveLocal the chaveLocal to set
	 */
	public void setChaveLocal(final String chaveLocal) {
		this.chaveLocal = chaveLocal;
	}

	/**
	 * @return the chaveComissao
	 */
	public String getChaveComissao() {
		return chaveComissao;
	}

	/**
	 * @param chaveComissao the chaveComissao to set
	 */
	public void setChaveComissao(final String chaveComissao) {
		this.chaveComissao = chaveComissao;
	}

	/**
	 * @return the chaveUsuario
	 */
	public String getChaveUsuario() {
		return chaveUsuario;
	}

	/**
	 * @param chaveUsuario the chaveUsuario to set
	 */
	public void setChaveUsuario(final String chaveUsuario) {
		this.chaveUsuario = chaveUsuario;
	}

	/**
	 * @return the chaveCliente
	 */
	public String getChaveCliente() {
		return chaveCliente;
	}

	/**
	 * @param chaveCliente the chaveCliente to set
	 */
	public void setChaveCliente(final String chaveCliente) {
		this.chaveCliente = chaveCliente;
	}

	/**
	 * @return the descricaoComissao
	 */
	public String getDescricaoComissao() {
		return descricaoComissao;
	}

	/**
	 * @param descricaoComissao the descricaoComissao to set
	 */
	public void setDescricaoComissao(final String descricaoComissao) {
		this.descricaoComissao = descricaoComissao;
	}

	/**
	 * @return the percentual
	 */
	public BigDecimal getPercentual() {
		return percentual;
	}

	/**
	 * @param percentual the percentual to set
	 */
	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
	}

	/**
	 * @return the nomeUsuario
	 */
	public String getNomeUsuario() {
		return nomeUsuario;
	}

	/**
	 * @param nomeUsuario the nomeUsuario to set
	 */
	public void setNomeUsuario(final String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	/**
	 * Método responsável por atualizar os dados da comissão com base nos campos
	 * alterados no DadosCadastro.
	 * 
	 * @param dados DadosCadastroTO.
	 */
	public void toDadosCadastro(final DadosCadastroTO dados) {

		// Only four fields go through DadosCadastroTO. chave, chaveLocal, chaveComissao,
		// chaveCliente, nomeUsuario and descricaoFilial are never copied in either direction. The
		// entity and field names must match the ones read back in toComissaoTO.
		String entidade = "comissao";
		dados.alteraValue(entidade, "descricao", descricaoComissao);
		dados.alteraValue(entidade, "usuario", chaveUsuario);
		// percentual is stored under the key "percentualcomissao", not "percentual". chaveUsuario
		// and chaveFilial likewise go under "usuario" and "filial".
		dados.alteraValue(entidade, "percentualcomissao", percentual);
		dados.alteraValue(entidade, "filial", chaveFilial);
	}

	/**
	 * Método responsável por atualizar os dados do ComissaoTO com base nos
	 * campos alterados no DadosCadastroTO.
	 * 
	 * @param dados DadosCadastroTO
	 */
	public void toComissaoTO(final DadosCadastroTO dados) {

		String entidade = "comissao";
		// Each cast assumes the types written by toDadosCadastro: String for descricao, usuario
		// and filial, and BigDecimal for percentualcomissao. A value of any other type throws
		// ClassCastException.
		descricaoComissao = (String) dados.getDado(entidade, "descricao")
						.getValue();
		chaveUsuario = (String) dados.getDado(entidade, "usuario").getValue();
		percentual = (BigDecimal) dados.getDado(entidade, "percentualcomissao")
						.getValue();
		chaveFilial = (String) dados.getDado(entidade, "filial").getValue();
	}

	public void setChaveFilial(String chaveFilial) {
		this.chaveFilial = chaveFilial;
	}

	public String getChaveFilial() {
		return chaveFilial;
	}

	public String getDescricaoFilial() {
		return descricaoFilial;
	}

	public void setDescricaoFilial(String descricaoFilial) {
		this.descricaoFilial = descricaoFilial;
	}
	
	

}
