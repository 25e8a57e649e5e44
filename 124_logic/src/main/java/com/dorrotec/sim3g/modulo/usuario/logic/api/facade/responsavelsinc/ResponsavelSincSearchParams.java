/*
 * Search filters for the people responsible for synchronization. The four text filters carry
 * SearchType annotations, and the responsavel flag is kept as boxed bytes and reduced to one
 * Boolean by isResponsavel. getClassTO names the row class the results are built as.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.responsavelsinc;

import com.dorrotec.sim3g.dao.api.searchparams.IResponsavelSincSearchParams;
import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.util.api.ByteUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ESearchType;
import com.dorrotec.util.api.to.SearchParams;
import com.dorrotec.util.api.to.SearchType;

/**
 * Filtros da pesquisa dos responsáveis pela sincronização; as linhas voltam como ResponsavelSincTO.
 */
public class ResponsavelSincSearchParams extends SearchParams implements IResponsavelSincSearchParams {

	/**
	 * Matched with ILIKE, the case-insensitive SQL LIKE, against the MAIN alias, as are email,
	 * telefone and observacao below.
	 */
	@SearchType(value = ESearchType.ILIKE, alias = "MAIN")
	private String nome;

	@SearchType(value = ESearchType.ILIKE, alias = "MAIN")
	private String email;

	@SearchType(value = ESearchType.ILIKE, alias = "MAIN")
	private String telefone;

	@SearchType(value = ESearchType.ILIKE, alias = "MAIN")
	private String observacao;

	/**
	 * Has no SearchType annotation. It holds the flag values chosen on screen, and isResponsavel
	 * turns them into a single Boolean through ByteUtil.
	 */
	private Byte[] responsavel;

	@Override
	@SuppressWarnings("unchecked")
	public <T extends ASlickGridKey> Class<T> getClassTO() {
		// Unchecked cast: the caller's T is taken to be ResponsavelSincTO, and a different T fails
		// only later, where the class is used.
		return (Class<T>) ResponsavelSincTO.class;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getNome() {
		return nome;
	}

	@Override
	public String getObservacao() {
		return observacao;
	}

	@Override
	public Byte[] getResponsavel() {
		return responsavel;
	}

	@Override
	public String getTelefone() {
		return telefone;
	}

	/**
	 * Null, meaning no filter, unless exactly one flag was chosen.
	 */
	@Override
	public Boolean isResponsavel() {
		return ByteUtil.converter(responsavel);
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Override
	public void setResponsavel(Byte[] responsavel) {
		this.responsavel = responsavel;
	}

	@Override
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
}
