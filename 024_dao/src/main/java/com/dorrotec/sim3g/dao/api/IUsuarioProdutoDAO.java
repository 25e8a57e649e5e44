package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;

import java.util.List;

/**
 * Cast a bare null argument to Produto or Usuario so the intended single-argument busca overload
 * is chosen.
 */
public interface IUsuarioProdutoDAO extends IDAO {

    /**
     * Método para retornar a lista de usuarios associados ao produto
     *
     * @param prod
     * @return
     * @throws DAOException
     */
    public List busca(Produto prod) throws DAOException;

    /**
     * Método para retornar a lista de tipo Usuario Produtos associados ao Usuario
     *
     * @param usuario
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario) throws DAOException;

    /**
     * Método para retornar um Usuario Produto de acordo com o usuario e o produto passados
     *
     * @param usuario
     * @param produto
     * @return
     * @throws DAOException
     */
    public UsuarioProduto busca(Usuario usuario, Produto produto) throws DAOException;


    /**
     * Takes the user and product entities rather than ids, and lists DAOException like the busca
     * overloads do.
     */
    public void remove(Usuario usuario, Produto p) throws DAOException;
}
