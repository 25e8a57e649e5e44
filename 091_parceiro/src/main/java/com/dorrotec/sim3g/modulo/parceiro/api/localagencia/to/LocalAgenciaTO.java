/*
 * Holds the fields of one agency row as the grid edits it, with the row id and persisted flag
 * inherited from ASlickGridKey. Both toEntity overloads return null, so no conversion happens in
 * this class.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

/**
 * One agency local of the agency grid. LocalAgenciaParser copies it to and from
 * LocalAgenciaEntity by matching getter and setter names and types, so every property mirrors the
 * entity's.
 */
public class LocalAgenciaTO extends ASlickGridKey {

	private String descricao;
	private String numeroMatricula;
	private String logradouro;
	private String numeroLocal;
	private String bairro;
	/**
	 * City, state and bank travel as ComboTO pairs of id and description, not as entities.
	 */
	private ComboTO cidade;
	private ComboTO uf;
	/**
	 * A byte flag rather than a boolean, matching the getter and setter types that the
	 * name-and-type copy expects.
	 */
	private byte idnAtivo;
	/**
	 * The getters return the stored Date object itself, so a caller that mutates it changes this
	 * row too.
	 */
	private Date dataCadastro;
	private Date dataUltimaAtualizacao;
	private ComboTO banco;
	private String email;
	/**
	 * email and telefone are single strings here, without the ids of the stored phone and e-mail
	 * rows that AgenciaTO keeps.
	 */
	private String telefone;

	/**
	 * The grid converts through LocalAgenciaParser, not through the TO.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Returns null like the no-argument form and leaves the passed entity unchanged, so
		// callers cannot use the result.
		return null;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumeroLocal() {
		return numeroLocal;
	}

	public void setNumeroLocal(String numeroLocal) {
		this.numeroLocal = numeroLocal;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public ComboTO getUf() {
		return uf;
	}

	public void setUf(ComboTO uf) {
		this.uf = uf;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public ComboTO getBanco() {
		return banco;
	}

	public void setBanco(ComboTO banco) {
		this.banco = banco;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
}
