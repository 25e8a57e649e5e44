/*
 * Combines IDAO with IEntidadeVinculoAnonimizavelDAO and adds Cidade reads: three overloaded busca
 * methods keyed by UnidadeFederativa, Regiao or Local, lookups by descricao and by a byte
 * situacao, a bounded raw-list search and a count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.List;

public interface ICidadeDAO
    extends IDAO, IEntidadeVinculoAnonimizavelDAO
{

    public Cidade getCidadeAnonimizado();

    public int getCount(String status, String codigoIbge, String descricao, String ddd, Byte[] dado, Long[] idLocal);

    /**
     * The three busca overloads differ only by parameter type, so busca(null) does not compile
     * without a cast to one of them.
     */
    public List busca(UnidadeFederativa unidadeFederativa) throws DAOException;

    public List busca(Regiao mesoRegiao) throws DAOException;

    public List busca(Local local) throws DAOException;

    public List findByDescricao(String descricao, boolean somenteAtivos) throws DAOException;

    public List findByAtivo(byte situacao) throws DAOException;

    public List getList(String ddd, String codigoPais, String descricao, String tipo, Byte[] dado, Long[] idLocal, int limInf, int limSup, Class classe);
}
