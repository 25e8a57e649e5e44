/*
 * Contract for reading PerfilAcesso records: single lookups by Usuario or by a sigla string,
 * counts, and paged searches. The searches filter by name, description, Byte[] flag sets and a
 * Set<Long> restricaoAcesso. It also inherits IEntidadeVinculoAnonimizavelDAO, and
 * getPerfilAcessoAnonimizado returns one PerfilAcesso without arguments. Paged methods take inicio
 * and quantidade as the window plus a Class argument. Some return SearchReturn instead of a bare
 * List, so callers pick the overload by the result shape they need.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

public interface IPerfilAcessoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
	
	public abstract PerfilAcesso getPerfilAcesso(Usuario usuario) throws DAOException;
	public abstract boolean isAdministrador(Usuario usuario) throws DAOException;
	/**
	 * Unlike the lookups around it, this count and most search methods declare no checked
	 * exception, so they can only fail with unchecked exceptions.
	 */
	public abstract int getCountPerfilAcesso(String nome, String descricao, Byte[] ativo, Byte[] sistema);
	public abstract String getSglPerfilAcesso(Usuario usuario);
	public abstract PerfilAcesso busca(String sglPerfilAcesso) throws DAOException;
	public abstract List<PerfilAcesso> buscaPorAtendimentoConfig(Long idAtendimentoConfig) throws DAOException;
	public abstract List buscaPerfilAcesso() throws DAOException;
	public abstract List buscaStartWith(String inicio) throws DAOException;
	public abstract SearchReturn getPerfilAcessoList(String nome, String descricao, Byte[] statusPerfilSistema, int inicio, int quantidade,
			Set<Long> restricaoAcesso, Class classe);
	/**
	 * Unlike getPerfilAcessoList, this takes separate ativo and sistema arrays and a trailing
	 * admin flag.
	 */
	public abstract SearchReturn getSearchReturn( String nome, String descricao, Byte[] ativo, Byte[] sistema, int inicio, int quantidade,
			Set<Long> restricaoAcesso, Class classe, boolean admin );
	/**
	 * These two getList overloads differ only in the Set<Long> restricaoAcesso argument, and both
	 * end with the boolean fetch.
	 */
	public abstract List getList( String nome, String descricao, Byte[] ativo, Byte[] sistema, int inicio, int quantidade, Set<Long> restricaoAcesso,
			Class classe, boolean fetch );
	public abstract List getList( String nome, String descricao, Byte[] ativo, Byte[] sistema, int inicio, int quantidade, Class classe,
			boolean fetch );
	public abstract List buscaPorRegras(Set<Long> idsRegras);
	public abstract List getList(String nome, Byte[] ativo, int inicio, int quantidade, Set<Long> restricaoAcesso, Class classe);
	/**
	 * This overload returns SearchReturn rather than List and replaces the sistema filter with a
	 * boxed Long idVinculo. Its parameters match getListCatalogoPerfilAcesso exactly.
	 */
	public abstract SearchReturn getList(String nome, String descricao, Byte[] ativo, Long idVinculo, int inicio, int quantidade, Set<Long> restricaoAcesso, Class classe);
	public abstract SearchReturn getListCatalogoPerfilAcesso(String nome, String descricao, Byte[] ativo, Long idVinculo, int inicio, int quantidade, Set<Long> restricaoAcesso, Class classe);
	public abstract PerfilAcesso getPerfilAcessoAnonimizado();
}
