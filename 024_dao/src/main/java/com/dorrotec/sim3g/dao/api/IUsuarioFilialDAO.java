package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

import java.util.List;
import java.util.Set;

/**
 * Declares the data-access contract linking users to Local records on top of IDAO. It offers
 * lookup by user and optional status, lookup of one link by user and local, lookup of the link
 * returned as default, and a paged search filtered by company fields, ids and flags.
 */
public interface IUsuarioFilialDAO extends IDAO {

    /**
     * Returns a raw List, so callers must cast its elements. The status is a boxed Byte and can be
     * null.
     */
    public List busca(Usuario usuario, Byte situacao) throws DAOException;

    public UsuarioFilial busca(Usuario usuario, Local local) throws DAOException;

    public UsuarioFilial buscaPadrao(Usuario usuario) throws DAOException;

    /**
     * pontoSede and padrao are primitive booleans, so each call always fixes both flags. The ids
     * Set and the Long ids are references.
     */
    public SearchReturn getList(String razaoSocial,
                                String nomeFantasia,
                                String cnpjCpf,
                                Long idEndereco,
                                Long idFilial,
                                Long idUsuario,
                                boolean pontoSede,
                                boolean padrao,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Set<Long> ids,
                                Class classe);
}
