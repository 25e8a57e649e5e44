/*
 * Declares TipoCobranca access: the active records, lookups by CondicaoPagamento, by its id or by
 * Local, the padrao record, and a paged, filtered list with its count. It also extends
 * IEntidadeVinculoAnonimizavelDAO, so implementations must meet that contract too.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.math.BigDecimal;
import java.util.List;

public interface ITipoCobrancaDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	List buscaAtivos() throws DAOException;
	
	/**
	 * This overload and the next both search by CondicaoPagamento, one with the entity and one
	 * with its primitive id.
	 */
	public List busca(CondicaoPagamento condicaoPagamento) throws DAOException;
	
	public List busca(long idCondPagamento) throws DAOException;
	
	public List busca(Local local) throws DAOException;

	public TipoCobranca buscaPadrao() throws DAOException;

	/**
	 * getList and getCountTipoCobranca take the same ten filters in the same order: two strings, a
	 * BigDecimal maximum, then seven Byte[] flag sets. getList then adds first, pas and class1 for
	 * paging and the result type.
	 */
	public List getList(String string, String string2, BigDecimal valorMaximo, Byte[] situacoesFiltro, Byte[] financeiroFilter, Byte[] possuiDescontoFilter,
			Byte[] controleFluxoCaixaFilter, Byte[] assinaturaClienteFilter, Byte[] notificarParceiroFilter, Byte[] notificarOcorrenciaFilter, int first, int pas, Class class1);

	public int getCountTipoCobranca(String string, String string2, BigDecimal valorMaximo, Byte[] situacoesFiltro, Byte[] financeiroFilter, Byte[] possuiDescontoFilter,
			Byte[] controleFluxoCaixaFilter, Byte[] assinaturaClienteFilter, Byte[] notificarParceiroFilter, Byte[] notificarOcorrenciaFilter);

}
