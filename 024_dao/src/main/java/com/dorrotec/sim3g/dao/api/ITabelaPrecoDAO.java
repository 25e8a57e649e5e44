/*
 * Declares the data-access contract for TabelaPreco records: lookups by Local, Usuario,
 * CondicaoPagamento, Produto, ClassificacaoParceiro and dates, plus a count and page pair for
 * filtered listings. It extends IDAO and IEntidadeVinculoAnonimizavelDAO, so implementations must
 * also meet those inherited contracts.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ITabelaPrecoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	List buscaVigentes(ClassificacaoParceiro classPar, List tabelasPreco) throws DAOException;

	List busca(Local local, boolean habilitada) throws DAOException;

	List busca(long id) throws DAOException;

	List buscaAtivasVigentes() throws DAOException;

	List buscaAtivos() throws DAOException;

	List busca(Usuario usuario, Boolean habilitada) throws DAOException;

	public List busca(CondicaoPagamento cdp) throws DAOException;

	public List busca(Produto produto, CondicaoPagamento cdp, Usuario usuario) throws DAOException;

	List busca(Usuario usuario, String atividadePrincipal, Boolean habilitada) throws DAOException;

	List busca(Local local, Usuario usuario, Produto produto, Date data) throws DAOException;

	 /**
	  * Returns a Set<Long> instead of a List, so repeated values collapse; unlike the overload
	  * above it takes no Produto.
	  */
	 Set<Long> busca(Local local, Usuario usuario, Date data) throws DAOException;

	/**
	 * Declares no checked exception, while getList below throws Exception; pass the same six
	 * filters to both so the count matches the paged list.
	 */
	int getCountTabelaPreco(String descricao, String codigo, Date dataVigenciaInicial, Date dataVigenciaFinal, Date dataReferencia, Byte[] situacoes);
	
	List getList(String descricao, String codigo, Date dataVigenciaInicial, Date dataVigenciaFinal, Date dataReferencia, Byte[] situacoes, int inicio,
			int quantidade, Class classe) throws Exception;

	List buscaPorUsuarioDaLocalTabelaPreco(Usuario usuario,Boolean ativo) throws DAOException;

	List buscaPorLocal(Usuario usuario, boolean produtor) throws DAOException;
}
