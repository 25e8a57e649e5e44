/*
 * Declares the data operations for a cotação. These are combo lookups for users, segments,
 * filiais, price tables, clients, locals and product groups, product and image queries, cota and
 * controle-cota reads, id and number generation, and saving or finishing a cotação from its
 * aggregate. CotacaoRequest implements it by delegating each method to a remote service, and there
 * setUsuarioLogado must be called before any other method.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICotacaoRepository extends IService {

    /**
     * CotacaoRequest builds its remote proxy here, and any of its other methods throws
     * NullPointerException if this has not run.
     */
    void setUsuarioLogado(Usuario usuario);

    List<ComboTO> buscarUsuarioList(Long idUsuarioLogado) throws Exception;

    List<ComboTO> buscarSegmentoList() throws Exception;

    List<ComboTO> buscarFilialList(Long idProfissional, Long idSegmento) throws Exception;

    /**
     * Takes idProfissional, idFilial, idCliente and idLocal in that order; CotacaoRequest forwards
     * them unchanged.
     */
    List<ComboTO> buscarTabelaPrecoList(Long idProfissional, Long idFilial, Long idCliente, Long idLocal) throws Exception;

    List<ComboTO> buscarClienteList(Long idProfissional) throws Exception;

    List<ComboTO> buscarLocalList(Long idCliente) throws Exception;

    List<ComboTO> buscarGrupoProdutoList() throws Exception;

    List<ComboTO> buscarSubGrupoProdutoList(Long grupoSuperior) throws Exception;

    List<ProdutoTO> pesquisarProdutos(CotacaoFiltrosTO filtros) throws Exception;

    List<TabelaPrecoProdutoTO> buscarTabelaPrecoProdutoList(Long idTabelaPreco, List<Long> idsProduto) throws Exception;

    List<Long> buscarImagemProdutos(List<Long> idProdutos) throws Exception;

    List<ProdutoImagemTO> buscarImagensProduto(Long idProduto) throws Exception;

    CotaTO buscarCota(Long idCota) throws Exception;

    ControleCotaTO buscarLimiteCotaProduto(Long idProduto) throws Exception;

    ControleCotaTO buscarLimiteCota(Long idProduto, Long idCota) throws Exception;

    ControleCotaTO buscarControleCota(Long idControleCota) throws Exception;

    List<CotacaoMovimentoTO> buscarMovimentoList(Long idControleCota) throws Exception;

    ProdutoTO buscarProduto(Long idProduto) throws Exception;

    List<CotacaoAprovacaoTO> buscarAprovacoes(Long idCota) throws Exception;

    ComboTO buscarUsuarioTO(Long id) throws Exception;

    ComboTO buscarFilialTO(Long id) throws Exception;

    ComboTO buscarSegmentoTO(Long id) throws Exception;

    ComboTO buscarTabelaPrecoTO(Long id) throws Exception;

    ComboTO buscarClienteTO(Long id) throws Exception;

    ComboTO buscarLocalTO(Long id) throws Exception;

    String gerarNumeroCotacao(Long usuarioLogado) throws Exception;

    /**
     * Returns primitive long, so an implementation cannot report a missing id as null;
     * CotacaoRequest unboxes the service result at this point.
     */
    long gerarIdCota() throws Exception;

    long gerarIdControleCota() throws Exception;

    /**
     * The only method with no checked exception in its signature, so implementations must wrap or
     * avoid checked failures.
     */
    String getHorarioLimite();

    /**
     * Both save methods take the aggregate rather than a CotacaoTO. Converting it is left to the
     * implementation, which CotacaoRequest does with toCotacaoTO.
     */
    CotacaoTO gravarCotacao(CotacaoAggregate aggregate) throws Exception;

    CotacaoTO finalizarCotacao(CotacaoAggregate aggregate) throws Exception;
}
