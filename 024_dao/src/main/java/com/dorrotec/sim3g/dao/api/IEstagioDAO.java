package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * getList and getCount share the same filters, including ids and idEmpresa, so both can be called
 * with one filter set; getList adds paging and type.
 */
public interface IEstagioDAO extends IDAO {

    /**
     * Looks up by a Cultura plus a sigla and returns a single Estagio rather than a list.
     */
    public Estagio buscaPorCulturaESigla(Cultura cultura, String sigla) throws DAOException;

    /**
     * Busca os Estagios por Cultura.
     * 
     * @return Lista de estagios
     * @throws DAOException
     */
    public List busca(Cultura cultura) throws DAOException;


    /**
     * Busca os Estagios por Cultura e pela Descrição ou Nome do estagio.
     * 
     * @return Lista de estagios
     * @throws DAOException
     */
    public List buscar(Cultura cultura, String descricao) throws DAOException;

    /**
     * Busca os Estagios ativos
     * 
     * @return Lista do tipo ComboTO
     * @throws DAOException
     */
    public List findAtivos() throws DAOException;

    /**
     * Busca os Estagios ativos passando uma cultura
     * 
     * @return Lista de estagios
     * @throws DAOException
     */
    public List findAtivosPorCultura(Cultura cultura) throws DAOException;

    /**
     * Retorna lista de Estagios
     * 
     * @param nome
     * @param descricao
     * @param idCultura
     * @param status
     * @param firstResult
     * @param maxResult
     * @param type
     * @return
     */
    public List getList(String nome, String descricao, Long idCultura, Long[] ids, Byte[] status, int firstResult, int maxResult, Class type,
            Long idEmpresa);

    /**
     * Retorna a contagem dos registros da lista de Estagios
     * 
     * @param nome
     * @param descricao
     * @param idCultura
     * @param status
     * @return
     */
    public int getCount(String nome, String descricao, Long idCultura, Long[] ids, Byte[] status, Long idEmpresa);

    /**
     * The paged overload returns SearchReturn; the overload below returns the whole ComboTO list
     * for the same filters.
     */
    public SearchReturn getListComboTO(String sigla, Long idCultura, int firstResult, int maxResult);

    /**
     * Takes the same sigla and cultura filters as the paged overload, without firstResult or
     * maxResult.
     */
    public List<ComboTO> getListComboTO(String sigla, Long idCultura);

}
