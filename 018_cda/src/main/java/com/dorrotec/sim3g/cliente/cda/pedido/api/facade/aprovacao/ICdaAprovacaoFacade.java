/*
 * Declares what an approval screen can do with orders and quotations awaiting approval: load
 * filter data and option lists, list approval requests, read one request and its history, check
 * that an order or quotation number exists, count pending approvals, fetch a PDF and change an
 * approval's status by key. Instances come from ICdaAprovacaoFacadeFactory.createNew, which takes
 * the user, the client and the approval flag up front. Only the pending count and one listing
 * overload take a user id directly.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao;

import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;

public interface ICdaAprovacaoFacade {
    /**
     * Returns nothing, so any data it loads must end up either in the passed filter or in the
     * facade itself.
     */
    public void carregarDadosIniciaisFiltroAvancado(CdaAprovacaoOnlineFiltroTO cdaAprovacaoOnlineFiltroTO);

    CdaAprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws WSException, Exception;

    /**
     * Two overloads list approval requests. This one takes only the filter; the one further down
     * also takes explicit user and professional ids.
     */
    public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(CdaAprovacaoOnlineFiltroTO cdaAprovacaoOnlineFiltroTO) throws Exception;

    public List<ComboTO> buscarTipoAprovacaoList() throws WSException;

    public List<ComboTO> buscarSituacaoList() throws WSException;

    public boolean isRequerObservacaoAprovacao();

    public boolean verificaPedidoExiste(String numeroPedido) throws WSException;

    public boolean verificaCotacaoExiste(String numeroCotacao) throws WSException;

    /**
     * Returns a java.io.File and declares no checked exception, unlike most methods here.
     */
    public File downloadPDF(String nomeServico, String codPedidoOuCota);

    public int buscarQuantidadeAprovacoesPendentes(Long idUsuario) throws WSException;

    public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuario, Long idProfissional, CdaAprovacaoOnlineFiltroTO cdaAprovacaoOnlineFiltroTO) throws Exception;

    public List<ComboTO> buscarProfissional() throws WSException;

    public List<ComboTO> buscarClienteList() throws WSException;

    public CdaAprovacaoOnlineTO getPedidoAprovacao(long codPedido) throws Exception;

    public List<CdaObservacaoAprovacaoTO> buscarAprovacaoHistoricoList(long codPedido) throws Exception;

    /**
     * Two overloads change a status by key. This one takes the key, the descriptions and the code
     * as separate strings. The other takes a single CdaAprovacaoOnlineDadosTO, the type
     * ICdaAprovacaoOnlineService sends as the body of its call with the same name.
     */
    public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(String chaveSegurancaNivelEstoque, String descricao, String descApv, String codApv) throws Exception;

    public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(CdaAprovacaoOnlineDadosTO dados) throws Exception;
}
