package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Interface DAO para objetos <code>RegistroPonto</code>.
 * 
 */
public interface IRegistroPontoDAO extends IDAO {

	/**
	 * Busca todos os objetos <code>RegistroPonto</code> ordenados por data de forma descendente.
	 * 
	 * @param usuario Cliente (usuário) associado a registro do ponto.
	 * @param data A data em que o ponto foi registrado pelo aplicativo móvel; indica dia, mês e ano.
	 * @param tipo tipo do ponto
	 * @return ArrayList cujos elementos são do tipo Registro Ponto.
	 * @throws DAOException em caso de erro
	 */
	List buscaPor(Usuario usuario, Date data, byte tipo) throws DAOException;
	
	
	/**
	 * Filters by tipo, a date range and an array of user IDs. userName and idProfile are passed
	 * along with the filters, and every item is built as resultClass.
	 */
	SearchReturn getListByUser(String userName, long idProfile, byte tipo, Date dataInicial,
	        Date dataFinal, Long[] idsUsuario, Class resultClass) throws DAOException;
}
