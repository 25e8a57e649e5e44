/*
 * Access-profile DAO on the PocketDAO base, bound to PerfilAcesso and checked by a new
 * PerfilAcessoValidacao on each getValidador call. getSglPerfilAcesso takes the profile code
 * straight from the user entity's object graph rather than through a manager search. Several
 * lookups raise UnsupportedOperationException, which is unchecked. Callers that catch only the
 * declared DAOException will therefore see it propagate.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PerfilAcessoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class PerfilAcessoDAO extends PocketDAO implements IPerfilAcessoDAO {
	/**
	 * Message for the UnsupportedOperationException thrown by busca, buscaPorRegras,
	 * buscaStartWith and getSearchReturn. getPerfilAcessoAnonimizado throws with its own literal
	 * text instead, so editing this constant does not change that message.
	 */
	private static final String NAO_IMPLEMENTADO = "Nao implementado";

	public PerfilAcesso busca(String sigla) throws DAOException {
		throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
	}

	public Class getAcessedClass() {
		return PerfilAcesso.class;
	}

	public EntityValidator getValidador() {
		return new PerfilAcessoValidacao();
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnAdministrador, Byte[] idnAtivo, int first,
			int rowsPg, Class clazz, boolean pesquisa) {
		return null;
	}

	@Override
	public int getCountPerfilAcesso(String termo, String descricao, Byte[] idnAdministrador, Byte[] idnAtivo) {
		return 0;
	}

	public List getList(String sglPerfilAcesso, String nomPerfilAcesso, Byte[] idnAtivo, int first, int maxResults,
			Class pesquisa) {
		return null;
	}

	@Override
	public SearchReturn getList(String sglPerfilAcesso, String nomPerfilAcesso, Byte[] idnAtivo, Long idCatalogo,
			int first, int maxResults, Set<Long> idsNotIn, Class pesquisa) {
		return null;
	}

	@Override
	public List buscaPerfilAcesso() throws DAOException {
		return null;
	}

	@Override
	public boolean isAdministrador(Usuario usuario) throws DAOException {
		return false;
	}

	@Override
	public List getList(String sglPerfilAcesso, Byte[] idnAtivo, int first, int maxResults, Set<Long> idsNotIn,
			Class pesquisa) {
		return null;
	}

	@Override
	public List getList(String sglPerfilAcesso, String nomPerfilAcesso, Byte[] idnAdministrador, Byte[] idnAtivo,
			int first, int rowsPg, Set<Long> idsNotIn, Class clazz, boolean pesquisa) {
		return null;
	}

	@Override
	public List<PerfilAcesso> buscaPorAtendimentoConfig(Long oid) throws DAOException {
		return null;
	}

	@Override
	public SearchReturn getListCatalogoPerfilAcesso(String sglPerfilAcesso, String nomPerfilAcesso, Byte[] idnAtivo,
			Long idCatalogoPerfilAcesso, int first, int maxResults, Set<Long> idsNotIn, Class pesquisa) {
		return null;
	}

	@Override
	public List buscaPorRegras(Set<Long> idsRegra) {
		throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
	}

	@Override
	public List buscaStartWith(String sgl) throws DAOException {
		throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
	}

	@Override
	public PerfilAcesso getPerfilAcesso(Usuario usuario) throws DAOException {
		return null;
	}

	@Override
	public SearchReturn getPerfilAcessoList(String sgl, String nome, Byte[] ativo, int first, int maxResults,
			Set<Long> idsNotIn, Class pesquisa) {
		return null;
	}

	/**
	 * Navigates from usuario to its PerfilAcesso and returns that profile's sigla. Nothing checks
	 * for null here, so a null usuario, or a user whose getPerfilAcesso returns null, ends in a
	 * NullPointerException rather than a DAOException.
	 */
	@Override
	public String getSglPerfilAcesso(Usuario usuario) {
		return usuario.getPerfilAcesso().getSglPerfilAcesso();
	}

	@Override
	public PerfilAcesso getPerfilAcessoAnonimizado() {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public List buscaValoresParaAnonimizacao(String valor, int rowsPg, Class tipo) {
		return null;
	}

	@Override
	public Object buscaEntidadeAnonima(Long oid, Class clazz) {
		return null;
	}

	@Override
	public SearchReturn getSearchReturn(String sglPerfilAcesso, String nomPerfilAcesso, Byte[] idnAdministrador,
			Byte[] idnAtivo, int first, int maxResults, Set<Long> idsNotIn, Class pesquisa, boolean pesquisaTotal) {
		throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
	}
}
