/*
 * Declares LocalFilial access: a lookup by two Local records, a raw combo list for an empresa, a
 * paged search, a report query and a factory method for IConsulta objects.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;

import java.util.List;
import java.util.Set;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalFilial
 */
public interface ILocalFilialDAO extends IDAO {

    public LocalFilial busca(Local local, Local filial) throws DAOException;

    public List getListComboTO(long idEmpresa);

    public SearchReturn getList(String nome,String codigo, final Byte[] situacoes, long idEmpresa, int primeiroElemento, int quantidade, Set<Long> ids, Class retorno);

    public List buscaLocalRelatorioCoordenadaGPS() throws DAOException;

    /**
     * The only method here that returns an IConsulta rather than entities or lists.
     */
    public IConsulta criaConsulta();

}
