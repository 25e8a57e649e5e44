package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.List;

/**
 * Both id lists feed one filter. Per its javadoc, the combined results come without duplicates.
 */
public interface IProdutoImagemConsulta extends IConsulta
{
	/**
	 * Retorna ImagemProduto e IamgemProdutoCatalogo sem duplicidade dos produtos informados
	 * @param idsProdutos
	 * @param idsProdutosCatalogo
	 */
	void inProdutoOrProdutoCatalogo(List<Long> idsProdutos, List<Long> idsProdutosCatalogo) throws DAOException;
}
