/*
 * Combines IDAO with IBuscaCodigoDAO and adds GrupoProduto queries by TipoPedido, Linha, Usuario,
 * structure-level id and Local, each throwing DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

public interface IGrupoProdutoDAO extends IDAO, IBuscaCodigoDAO {
	public List busca(TipoPedido tipoPedido, boolean ativo) throws DAOException;
	
	public List busca(Linha linha, Boolean consignadoEstoque) throws DAOException;

	public List busca(Usuario usuario) throws DAOException;
	
	public List buscaPorNivel(long idEstruturaNivel) throws DAOException;
	
	public List busca(Local localEstoque) throws DAOException;
	
	/**
	 * Returns a Set of ids rather than entities, so any repeated id appears only once.
	 */
	public Set<Long> buscaPorGrupo(GrupoProduto grupo) throws DAOException;
	
	/**
	 * getCount and getList take the same eight filters, and getList adds inicio, tamanho and
	 * clazz; keep the two in step when a filter changes.
	 */
	public int getCount(String codigo, String referencia, String nome, Long tabela, String produto, Byte[] situacao, Long[] conjuntos, Long[] categorias);
	
	public List getList(String codigo, String referencia, String nome, Long tabela, String produto, Byte[] situacao, Long[] conjuntos, Long[] categorias, int inicio, int tamanho,Class clazz);
}
