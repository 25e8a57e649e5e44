/*
 * Declares access to Conexao records: a config lookup with an optional boolean variant, a paged
 * list with a matching count, combo and full lists, a password getter by id, and a connection
 * test.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;

import java.util.List;

public interface IConexaoDAO extends IDAO {

    Conexao getConfig();

    Conexao getConfig(boolean somenteReplicas);

    public List getList(String nome, String etiqueta, Byte[] situacoes, int inicio, int quantidade, Class returnType);

    /**
     * Takes the same filters as getList minus the paging ints and result Class, so its total can
     * match a page.
     */
    public int getListCount(String nome, String etiqueta, Byte[] situacoes);

    public List getListComboTO();

    public List getList();

    public String getSenha(long id);

    /**
     * This is the only method here with a checked exception, and it declares the broad Exception
     * type.
     */
    public void testarConexao(Conexao config) throws Exception;

}
