/*
 * Implements the cotação repository by forwarding each call to a remote service proxy. Each method
 * asks ICotacaoOnlineService for the matching call, passing its arguments unchanged, and returns
 * whatever the shared RetrofitRequest yields from executing it. The proxy only exists after
 * setUsuarioLogado has built a RetrofitUtil from the user's login and password, so that method
 * must run first. Until then service is null and any lookup throws NullPointerException. The save
 * and finish operations convert the CotacaoAggregate to a CotacaoTO before sending, while lookups
 * pass plain ids, filters or id lists.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoOnlineService;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.retrofit.RetrofitRequest;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Keeps no results of its own, so every method goes through request.execute on each call, even
 * when the same id is asked for again.
 */
public class CotacaoRequest implements ICotacaoRepository {

    /**
     * Proxy built in setUsuarioLogado; null until that first call and replaced on every later
     * call.
     */
    private ICotacaoOnlineService service;
    /**
     * Created once with the instance and shared by all methods; unlike service and retrofitUtil it
     * is not rebuilt when the logged user changes.
     */
    private final RetrofitRequest request = new RetrofitRequest();
    /**
     * Used only to produce service; it carries the credentials from the most recent
     * setUsuarioLogado call.
     */
    private RetrofitUtil retrofitUtil;

    /**
     * Reads login and password from usuario, so a null usuario throws NullPointerException here.
     * It then builds a new RetrofitUtil and obtains the proxy from it. Calling it again with
     * another user swaps both fields, and later calls use the new credentials.
     */
    @Override
    public void setUsuarioLogado(Usuario usuario) {
        String login = usuario.getLogin();
        String senha = usuario.getSenha();
        retrofitUtil = new RetrofitUtil(login, senha);
        service = retrofitUtil.getService(ICotacaoOnlineService.class);
    }

    @Override
    public List<ComboTO> buscarUsuarioList(Long idUsuarioLogado) throws Exception {
        return request.execute(service.buscarUsuarioList(idUsuarioLogado));
    }

    @Override
    public List<ComboTO> buscarSegmentoList() throws Exception {
        return request.execute(service.buscarSegmentoList());
    }

    @Override
    public List<ComboTO> buscarFilialList(Long idProfissional, Long idSegmento) throws Exception {
        return request.execute(service.buscarFilialList(idProfissional, idSegmento));
    }

    /**
     * The four ids are passed in the same order they arrive; nothing here checks them for null, so
     * whether a missing id is accepted is up to the service.
     */
    @Override
    public List<ComboTO> buscarTabelaPrecoList(Long idProfissional, Long idFilial, Long idCliente, Long idLocal) throws Exception {
        return request.execute(service.buscarTabelaPrecoList(idProfissional, idFilial, idCliente, idLocal));
    }

    @Override
    public List<ComboTO> buscarClienteList(Long idProfissional) throws Exception {
        return request.execute(service.buscarClienteList(idProfissional));
    }

    @Override
    public List<ComboTO> buscarLocalList(Long idCliente) throws Exception {
        return request.execute(service.buscarLocalList(idCliente));
    }

    @Override
    public List<ComboTO> buscarGrupoProdutoList() throws Exception {
        return request.execute(service.buscarGrupoProdutoList());
    }

    @Override
    public List<ComboTO> buscarSubGrupoProdutoList(Long grupoSuperior) throws Exception {
        return request.execute(service.buscarSubGrupoProdutoList(grupoSuperior));
    }

    @Override
    public List<ProdutoTO> pesquisarProdutos(CotacaoFiltrosTO filtros) throws Exception {
        return request.execute(service.pesquisarProdutos(filtros));
    }

    @Override
    public List<TabelaPrecoProdutoTO> buscarTabelaPrecoProdutoList(Long idTabelaPreco, List<Long> idsProduto) throws Exception {
        return request.execute(service.buscarTabelaPrecoProdutoList(idTabelaPreco, idsProduto));
    }

    /**
     * Takes a list of product ids and returns a list of Long, unlike buscarImagensProduto, which
     * returns the ProdutoImagemTO records of a single product.
     */
    @Override
    public List<Long> buscarImagemProdutos(List<Long> idProdutos) throws Exception {
        return request.execute(service.buscarImagemProdutos(idProdutos));
    }

    @Override
    public List<ProdutoImagemTO> buscarImagensProduto(Long idProduto) throws Exception {
        return request.execute(service.buscarImagensProduto(idProduto));
    }

    @Override
    public CotaTO buscarCota(Long idCota) throws Exception {
        return request.execute(service.buscarCota(idCota));
    }

    @Override
    public ControleCotaTO buscarLimiteCotaProduto(Long idProduto) throws Exception {
        return request.execute(service.buscarLimiteCotaProduto(idProduto));
    }

    @Override
    public ControleCotaTO buscarLimiteCota(Long idProduto, Long idCota) throws Exception {
        return request.execute(service.buscarLimiteCota(idProduto, idCota));
    }

    @Override
    public ControleCotaTO buscarControleCota(Long idControleCota) throws Exception {
        return request.execute(service.buscarControleCota(idControleCota));
    }

    @Override
    public List<CotacaoMovimentoTO> buscarMovimentoList(Long idControleCota) throws Exception {
        return request.execute(service.buscarMovimentoList(idControleCota));
    }

    @Override
    public ProdutoTO buscarProduto(Long idProduto) throws Exception {
        return request.execute(service.buscarProduto(idProduto));
    }

    @Override
    public List<CotacaoAprovacaoTO> buscarAprovacoes(Long idCota) throws Exception {
        return request.execute(service.buscarAprovacoes(idCota));
    }

    @Override
    public ComboTO buscarUsuarioTO(Long id) throws Exception {
        return request.execute(service.buscarUsuarioTO(id));
    }

    @Override
    public ComboTO buscarFilialTO(Long id) throws Exception {
        return request.execute(service.buscarFilialTO(id));
    }

    @Override
    public ComboTO buscarSegmentoTO(Long id) throws Exception {
        return request.execute(service.buscarSegmentoTO(id));
    }

    @Override
    public ComboTO buscarTabelaPrecoTO(Long id) throws Exception {
        return request.execute(service.buscarTabelaPrecoTO(id));
    }

    @Override
    public ComboTO buscarClienteTO(Long id) throws Exception {
        return request.execute(service.buscarClienteTO(id));
    }

    @Override
    public ComboTO buscarLocalTO(Long id) throws Exception {
        return request.execute(service.buscarLocalTO(id));
    }

    @Override
    public String gerarNumeroCotacao(Long usuarioLogado) throws Exception {
        return request.execute(service.gerarNumeroCotacao(usuarioLogado));
    }

    /**
     * The return type here and in gerarIdControleCota is primitive long, so the value from
     * request.execute is unboxed. A null result would throw NullPointerException here instead of
     * reaching the caller.
     */
    @Override
    public long gerarIdCota() throws Exception {
        return request.execute(service.gerarIdCota());
    }

    @Override
    public long gerarIdControleCota() throws Exception {
        return request.execute(service.gerarIdControleCota());
    }

    /**
     * The only method without throws Exception, which compiles only because request.execute
     * declares no checked exception; any failure therefore reaches callers unchecked.
     */
    @Override
    public String getHorarioLimite() {
        return request.execute(service.getHorarioLimite());
    }

    /**
     * The service receives the CotacaoTO built by toCotacaoTO, not the aggregate itself. A null
     * aggregate throws NullPointerException before any request is made.
     */
    @Override
    public CotacaoTO gravarCotacao(CotacaoAggregate aggregate) throws Exception {
        return request.execute(service.gravarCotacao(aggregate.toCotacaoTO()));
    }

    /**
     * Sends the same conversion as gravarCotacao; the two differ only in which service method
     * builds the call.
     */
    @Override
    public CotacaoTO finalizarCotacao(CotacaoAggregate aggregate) throws Exception {
        return request.execute(service.finalizarCotacao(aggregate.toCotacaoTO()));
    }
}
