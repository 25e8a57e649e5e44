package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * usuario and vigencia may throw DAOException, while produtoIsNull does not. vigencia takes a
 * single base date rather than a range.
 */
public interface IOperacaoProdutoConsulta extends IConsulta
{
	/**
	 * Adiciona uma condição para verificar se o operação produto têm filial ou não
	 * @param produtoIsNull
	 */
	void produtoIsNull(boolean produtoIsNull);

	/**
	 * Método utilizado para consultar os produtos de acordo com o usuário logado na aplicação.
	 * Retorna a seleção dos produtos com a operação fiscal de acordo com o cadastro de operações associado a filial no usuário
	 * @param usuario
	 * @throws DAOException
	 */
	void usuario(Usuario usuario) throws DAOException;
	
	/**
	 * Adiciona uma condição para verificar a vigencia da tabela de preço
	 */
	void vigencia(Date dataBase) throws DAOException;
}
