/*
 * Declares the entry point for feeding order-configuration choices in and reading configuration
 * out. Each atualizar method takes the complete ComboTO list for one category. Two getters return
 * the separate entrega and parcela facades. Five getters return the PedidoConfigCampoDinamicoTO
 * list for one section each. Every method except the two facade getters declares WSException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IPedidoConfigFacade {

    /**
     * The atualizar methods share one shape: a List of ComboTO in, nothing out, WSException on
     * failure. Whether a null or empty list clears, keeps or rejects the category is decided by
     * the implementing class.
     */
    public void atualizarFilialVenda(List<ComboTO> filiaisVenda) throws WSException;

    public void atualizarOperacao(List<ComboTO> operacoes) throws WSException;

    public void atualizarSegmento(List<ComboTO> segmentos) throws WSException;

    public void atualizarTipoPedido(List<ComboTO> tiposPedido) throws WSException;

    public void atualizarLocal(List<ComboTO> locais) throws WSException;

    public void atualizarLocalCobranca(List<ComboTO> locaisCobranca) throws WSException;

    public void atualizarTipologia(List<ComboTO> tipologias) throws WSException;

    public void atualizarGrupoParceiro(List<ComboTO> gruposParceiro) throws WSException;

    public void atualizarUsuarioProfissional(List<ComboTO> usuariosProfissionais) throws WSException;

    public void atualizarGrupoProduto(List<ComboTO> gruposProduto) throws WSException;

    public void atualizarTipoProduto(List<ComboTO> tiposProduto) throws WSException;

    /**
     * This is the only atualizar method that also declares ValidationException, so callers must
     * handle a validation failure here on top of WSException.
     */
    public void atualizarCondicaoPagamento(List<ComboTO> condicoesPagamento) throws WSException, ValidationException;

    public void atualizarMoeda(List<ComboTO> moedas) throws WSException;

    public void atualizarTabelaPreco(List<ComboTO> tabelasPreco) throws WSException;

    public void atualizarTipoEstoque(List<ComboTO> tipoEstoque) throws WSException;

    public void atualizarTipoCobranca(List<ComboTO> tiposCobranca) throws WSException;

    public void atualizarContaFlex(List<ComboTO> contasFlex) throws WSException;

    /**
     * Neither facade getter declares a checked exception, unlike every other method in this
     * interface.
     */
    public IPedidoConfigEntregaFacade getFacadeEntregaV2();

    public IPedidoConfigParcelaFacade getFacadePedidoParcela();

    /**
     * The five CampoList getters differ only in section (cabecalho, entrega, pedido produto,
     * resumo, complemento). Each returns its own list and may throw WSException.
     */
    public List<PedidoConfigCampoDinamicoTO> getCabecalhoCampoList() throws WSException;

    public List<PedidoConfigCampoDinamicoTO> getEntregaCampoList() throws WSException;

    public List<PedidoConfigCampoDinamicoTO> getPedidoProdutoCampoList() throws WSException;

    public List<PedidoConfigCampoDinamicoTO> getResumoCampoList() throws WSException;

    public List<PedidoConfigCampoDinamicoTO> getComplementoCampoList() throws WSException;

}
