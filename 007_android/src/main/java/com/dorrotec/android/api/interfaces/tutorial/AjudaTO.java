/*
 * Serializable transfer object for one tutorial help entry, filled through setters and read
 * through getters, with no validation or behavior of its own. Unset boxed Long fields and texts
 * stay null, while the primitive byte flag starts at 0.
 */
package com.dorrotec.android.api.interfaces.tutorial;

import java.io.Serializable;
import java.util.Date;

/**
 * Item de ajuda do tutorial, sem referencias a entidades: o modulo, a funcionalidade, a tela e o
 * controle a que se refere vem so pelo codigo (null quando nao se aplica). Os textos 1, 2 e 3 sao
 * portugues, espanhol e ingles.
 */
public class AjudaTO implements Serializable {

	/**
	 * Java serialization compares this value between writer and reader; a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it stays null until set, unlike the primitive idnAtivo below, which reads as 0
	 * when never set.
	 */
	private Long idAjuda;
	/**
	 * getOrdem can return null, so callers that unbox or sort by it must check for null first.
	 */
	private Long ordem;
	private byte idnAtivo;
	private String titulo1;
	private String titulo2;
	private String titulo3;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	/**
	 * Both date setters store the caller's Date reference as is, so changing that Date object
	 * afterwards also changes what this object holds.
	 */
	private Date dataCadastro;
	private Date dataUltimaAlteracao;
	/**
	 * The four codes are independent strings; any of them may be null, and nothing here checks
	 * that a code exists.
	 */
	private String codigoModuloAmbiente;
	private String codigoFuncionalidade;
	private String codigoTela;
	private String codigoControle;

	public void setIdAjuda(Long idAjuda) {
		this.idAjuda = idAjuda;
	}

	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getTitulo1() {
		return titulo1;
	}

	public void setTitulo1(String titulo1) {
		this.titulo1 = titulo1;
	}

	public String getTitulo2() {
		return titulo2;
	}

	public void setTitulo2(String titulo2) {
		this.titulo2 = titulo2;
	}

	public String getTitulo3() {
		return titulo3;
	}

	public void setTitulo3(String titulo3) {
		this.titulo3 = titulo3;
	}

	public String getDescricao1() {
		return descricao1;
	}

	public void setDescricao1(String descricao1) {
		this.descricao1 = descricao1;
	}

	public String getDescricao2() {
		return descricao2;
	}

	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}

	public String getDescricao3() {
		return descricao3;
	}

	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public void setDataUltimaAlteracao(Date dataUltimaAlteracao) {
		this.dataUltimaAlteracao = dataUltimaAlteracao;
	}

	public String getCodigoModuloAmbiente() {
		return codigoModuloAmbiente;
	}

	public void setCodigoModuloAmbiente(String codigoModuloAmbiente) {
		this.codigoModuloAmbiente = codigoModuloAmbiente;
	}

	public String getCodigoFuncionalidade() {
		return codigoFuncionalidade;
	}

	public void setCodigoFuncionalidade(String codigoFuncionalidade) {
		this.codigoFuncionalidade = codigoFuncionalidade;
	}

	public String getCodigoTela() {
		return codigoTela;
	}

	public void setCodigoTela(String codigoTela) {
		this.codigoTela = codigoTela;
	}

	public String getCodigoControle() {
		return codigoControle;
	}

	public void setCodigoControle(String codigoControle) {
		this.codigoControle = codigoControle;
	}
}
