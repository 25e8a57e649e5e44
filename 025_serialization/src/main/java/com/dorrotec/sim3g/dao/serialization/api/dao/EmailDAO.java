/*
 * Binds the Email entity and EmailValidacao rules to the inherited PocketDAO behaviour. The
 * IEmailDAO lookups here (by sending configuration, order, survey and the configuration lists)
 * give back null rather than a list, and limpaCache has no effect, so callers must be ready for a
 * null result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.validation.api.entity.EmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EmailDAO extends PocketDAO implements IEmailDAO {

    @Override
    public EntityValidator getValidador() {
        return new EmailValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Email.class;
    }

    public List buscaPorConfiguracaoEnvio(ConfiguracaoEnvio configuracaoEnvio) {
        return null;
    }

    public List getListPorConfiguracaoFormulario() {
        return null;
    }

    public List getListPorConfiguracaoOportunidade() {

        return null;
    }

    public List getListPorConfiguracaoPedido() {
        return null;
    }

    public List getListPorConfiguracaoRelatorio() {
        return null;
    }

    public List getListPorDescontoAprovacao() {
        return null;
    }

    public List getListPorConfiguracaoPedidoAprovacao() {
        return null;
    }

    public List getListPorPedido() {
        return null;
    }

    public List list() throws DAOException {
        return null;
    }

    public List buscaPorPedido(Pedido pedido) {
        return null;
    }

    public List buscaPorPesquisa(Pesquisa pesquisa) {
        return null;
    }

    public void limpaCache(Email email) throws DAOException {
    }
}
