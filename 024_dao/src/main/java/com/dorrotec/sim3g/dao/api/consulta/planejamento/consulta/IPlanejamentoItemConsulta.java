/*
 * Extends IConsulta with void methods that take an idPlanejamento, a Planejamento, agrupamento ids
 * or bean and campo name strings, and with methods that return a long count, IModeloBean lists or
 * Long id lists for a given bean and campo. Several methods take another IConsulta as an argument,
 * and inEntidade returns one. Only some methods declare DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IModeloBean;
import com.dorrotec.sim3g.entity.api.model.Planejamento;

import java.util.List;

public interface IPlanejamentoItemConsulta extends IConsulta
{

    public void planejamento(long idPlanejamento) throws DAOException;

    public void execNotDeleted(long idPlanejamento);

    public void execNotDeletedFilhos(long idPlanejamento);

    public IConsulta inEntidade(String bean) throws DAOException;

    /**
     * The two overloads differ only by the extra consultaVinculo query argument.
     */
    public void addInConsulta(IConsulta consulta, String bean, String campo) throws DAOException;

    public void addInConsulta(IConsulta consulta, String bean, String campo, IConsulta consultaVinculo) throws DAOException;

    public void planejamento(Planejamento planejamento) throws DAOException;

    /**
     * Here disponivel is a byte and idAgrupamento a boxed Long that may be null, while addVinculos
     * takes disponivel as a boolean.
     */
    public void byAgrupamento(long idPlanejamento, String bean, String campo, Long idAgrupamento, byte disponivel);

    public void notDeleted(String bean, String campo, Long idAgrupamento);

    public void eqModelo(IConsulta consulta, String entidade, long idEntidade) throws DAOException;

    public long countModeloBean(String bean, String campo, String nome) throws DAOException;

    public List<IModeloBean> returnList(String bean, String campo) throws DAOException;

    public List<Long> searchByGroup(Long idAgrupamento, String bean, String campo, String nome);

    public List<Long> returnIdList(String bean) throws DAOException;

    public void createJoinEntidadeDestino(String bean, String campo, long idPlanejamento);

    public void addVinculos(List<Long> ids, String bean, String campo, boolean disponivel);

    public List<IModeloBean> listaModeloBeanVinculado(String bean, String campo, String nome) throws DAOException;

    public List<Long> listaIdModeloBeanVinculado(String bean, String campo) throws DAOException;

    /**
     * comSaldo is passed as a byte flag, and idGrupo as a boxed Long that may be null.
     */
    public void byAgrupamentoComVinculo(long idPlanejamento, String bean, String campo, Long idGrupo, byte comSaldo);

    public void createJoinEntidadeDestinoSemVinculos(String bean, String campo, long idPlanejamento);

    /**
     * Takes the same bean, campo and nome arguments as listaModeloBeanVinculado, and
     * listaIdModeloBean likewise mirrors listaIdModeloBeanVinculado.
     */
    public List<IModeloBean> listaModeloBean(String bean, String campo, String nome) throws DAOException;

    public List<Long> listaIdModeloBean(String bean, String campo) throws DAOException;

}
