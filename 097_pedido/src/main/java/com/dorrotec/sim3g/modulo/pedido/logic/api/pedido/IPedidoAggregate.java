/*
 * Declares the common order aggregate. It gives read access to the identification, payment
 * condition, complemento, situação, items, value summary, approval records and a signature held as
 * raw bytes, plus operations that change them. It extends IBloqueioEntity, so every order is also
 * a blockable entity. The methods that change the complemento, the situação or the approval
 * records carry the AlteraInformacoes marker, while aprovar, reprovar, enviarPedido and
 * alterarAssinatura do not. Approval changes take an approved flag, an sl string and a JSON
 * result. Their overloads add a single nivel or a list of niveis, a list of users and a credit
 * limit for the level.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoresumovalores.IPedidoResumoValoresVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.math.BigDecimal;
import java.util.List;

/**
 * Agregado de pedido comum.
 */
public interface IPedidoAggregate extends IBloqueioEntity {
    
    public Identity<? extends IPedidoAggregate> getId();

    public PedidoIdentificacaoVO getIdentificacao();

    public PedidoCondicaoPagamentoVO getCondicaoPagamento();

    public PedidoComplementoVO getComplemento();

    public PedidoSituacaoVO getSituacao();

    public List<? extends IPedidoProdutoVO> getItens();

    public IPedidoResumoValoresVO<? extends IPedidoProdutoVO<?>> getValores();

    public List<PedidoAprovacaoVO> getPedidoAprovacaoList();

    /**
     * Looks up one approval record by a string key, alongside the full list from
     * getPedidoAprovacaoList.
     */
    public PedidoAprovacaoVO getPedidoAprovacao(String pedidoAprovacao);
    
    public byte[] getAssinatura();

    @AlteraInformacoes
    public void setComplementoAlterado();

    @AlteraInformacoes
    public void alteraComplemento(PedidoComplementoVO vo) throws Exception;

    @AlteraInformacoes
    public void alteraSituacaoPedido(PedidoSituacaoVO pedidoSituacao) throws LogicException;

    /**
     * Shortest approval overload, with no level, no user list and no credit limit.
     */
    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson) throws LogicException;

    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, String nivel) throws LogicException;

    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, String nivel, List<Identity<UsuarioEntity>> lista,
        BigDecimal limiteCreditoNivel) throws LogicException;

    /**
     * Takes several levels at once, where the overloads above take a single nivel.
     */
    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, List<String> niveis) throws LogicException;

    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, List<String> niveis, List<Identity<UsuarioEntity>> lista)
        throws LogicException;

    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, List<String> niveis, List<Identity<UsuarioEntity>> lista,
        BigDecimal limiteCreditoNivel) throws LogicException;

    @AlteraInformacoes
    public void alterarPedidoAprovacao(boolean aprovado, String sl,
        String resultadoJson, String nivel, List<Identity<UsuarioEntity>> lista)
        throws LogicException;

    /**
     * Cancels the approval for sl; the next overload also passes a JSON result.
     */
    @AlteraInformacoes
    public void cancelarPedidoAprovacao(String sl) throws LogicException;

    @AlteraInformacoes
    public void cancelarPedidoAprovacao(String sl, String resultadoJson)
        throws LogicException;

    /**
     * aprovar and reprovar take the same parameters: sl, the pedido key, a version number, an
     * observation and the order's user.
     */
    public void aprovar(String sl, String pedido, long versao, String observacao,
        String usuarioPedido) throws LogicException;

    public void reprovar(String sl, String pedido, long versao, String observacao,
        String usuarioPedido) throws LogicException;

    /**
     * Declares WSException rather than the LogicException used by the approval methods.
     */
    public void enviarPedido() throws WSException;

    public void alterarAssinatura(byte[] assinatura);
    
}
