package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.util.List;

/**
 * Only list and limpaCache declare DAOException; the buscaPor and getListPor methods declare no
 * checked exception.
 */
public interface IEmailDAO extends IDAO {

    /**
     * Retorna todos os <code>Email</code>s da base de dados.
     * 
     * @return <code>List</code>
     * @throws DAOException
     */
    public List list() throws DAOException;

    /**
     * Busca configurações de email por um determinado pedido.
     * 
     * @param pedido
     * @return
     */
    public List buscaPorPedido(Pedido pedido);

    /**
     * Retorna a lista de configurações de envio de e-mail que possuem um determinado parâmetro.
     * 
     * @param conf
     * @return
     */
    public List buscaPorConfiguracaoEnvio(ConfiguracaoEnvio conf);

    /**
     * Retorna a lista de configurações de envio de e-mail que possuem um determinado parâmetro.
     * 
     * @param pesquisa
     * @return
     */
    public List buscaPorPesquisa(Pesquisa pesquisa);

    /**
     * Limpa da cache os dados do <code>Email</code> informado.
     * 
     * @param email
     * @throws DAOException
     */
    public void limpaCache(Email email) throws DAOException;

    /**
     * The getListPor methods take no arguments, and each returns a raw List whose element type the
     * signature does not fix.
     */
    public List getListPorConfiguracaoOportunidade();

    public List getListPorConfiguracaoPedido();

    public List getListPorConfiguracaoPedidoAprovacao();

    public List getListPorPedido();

    public List getListPorDescontoAprovacao();

    public List getListPorConfiguracaoFormulario();

    public List getListPorConfiguracaoRelatorio();
}
