/*
 * Lists entries for a product id, either whole or paged by dominio; getCountList gives the total
 * for the paged form's filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IHomologacaoProdutoDAO extends IDAO{

	public List getList(Long idProduto) throws DAOException;
	
	public List getList(Long idProduto, String dominio, int inicio, int tamanho, Class clazz)throws DAOException;
	
	public int getCountList(Long idProduto, String dominio);
	
}
