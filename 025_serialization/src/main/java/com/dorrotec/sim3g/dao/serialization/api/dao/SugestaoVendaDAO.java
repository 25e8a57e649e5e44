/*
 * Gives PocketDAO the SugestaoVenda entity class and validator. Every listing, paging and search
 * query method in this class returns null whatever its arguments, so only the inherited PocketDAO
 * operations yield data for this entity. Callers that may receive this DAO through
 * ISugestaoVendaDAO must treat a null list as a possible result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.validation.api.entity.SugestaoVendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class SugestaoVendaDAO extends PocketDAO implements ISugestaoVendaDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoVendaDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoVenda.class;
	}

	@Override
	public EntityValidator getValidador() {
		// Each call returns a new validator instance.
		return new SugestaoVendaValidacao();
	}

	/**
	 * Returns null, not an empty list, even though the signature allows an Exception; first,
	 * rowsPg and clazz are not read.
	 */
	@Override
	public List getSugestaoVendaTOList(int first, int rowsPg, Class clazz) throws Exception {
		return null;
	}

	/**
	 * Returns null for any idSugestaoVenda, so iterating the result without a null check throws
	 * NullPointerException.
	 */
	@Override
	public List getSugestaoVendaTO(long idSugestaoVenda, Class clazz) {
		return null;
	}

	/**
	 * The id set, text filters and paging values are all ignored; both this and the Nao variant
	 * below return null.
	 */
	@Override
	public List getProdutosVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String codigo,
			String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getProdutosNaoVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String codigo,
			String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	/**
	 * Like the product queries, the Vinc and NaoVinc state queries ignore every filter and return
	 * null.
	 */
	@Override
	public List getUnidadesFederativasVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String descricao, String sigla, String termo, int first,
			int rowsPg) {
		return null;
	}

	@Override
	public List getUnidadesFederativasNaoVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String descricao, String sigla, String termo, int first,
			int rowsPg) {
		return null;
	}

	/**
	 * This Vinc variant takes an extra estado filter that the NaoVinc variant lacks, but neither
	 * reads its arguments; both return null.
	 */
	@Override
	public List getCidadesVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String codigo, String estado, String descricao, String termo,
			int first, int rowsPg) {
		return null;
	}

	@Override
	public List getCidadesNaoVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String codigo, String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	/**
	 * The client queries accept name, trade-name and matricula filters plus paging, and both
	 * return null regardless.
	 */
	@Override
	public List getClientesVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula, String termo, int first,
			int rowsPg) {
		return null;
	}

	@Override
	public List getClientesNaoVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula, String termo, int first,
			int rowsPg) {
		return null;
	}

	/**
	 * The tipologia, classification and group query pairs below follow the same pattern: every
	 * argument is ignored and null is returned.
	 */
	@Override
	public List getTipologiasVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String descricao, String codigo, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getTipologiasNaoVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String descricao, String codigo, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getClassificacoesVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getClassificacoesNaoVincSugVend(long idSugestaoVenda, Class clazz,
			Set<Long> ids, String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getGruposVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	@Override
	public List getGruposNaoVincSugVend(long idSugestaoVenda, Class clazz, Set<Long> ids,
			String descricao, String termo, int first, int rowsPg) {
		return null;
	}

	/**
	 * The period search returns null even when periodoDe and periodoAte are both given, so callers
	 * get no page of results here.
	 */
	@Override
	public List pesquisar(Date periodoDe, Date periodoAte, String termo, int first, int rowsPg,
			Class<?> clazz) {
		return null;
	}

}
