/*
 * Declares a narrower set of the approval operations in ICdaAprovacaoFacade, using the same names
 * and parameters. It covers filter data and option lists, the filtered list of approval requests,
 * one request and its history, the existence checks, the PDF download and the four-string status
 * change. It has no filter-preload method, no pending count, no listing by user and professional
 * ids and no status change taking a CdaAprovacaoOnlineDadosTO. Its getAprovacaoOnlineFiltroTO
 * declares only Exception.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao;

import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;

public interface ICdaAprovacaoOnlineAndFacade {
    public File downloadPDF(String nomeServico, String codPedidoOuCota);
    public CdaAprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws Exception;
    public CdaAprovacaoOnlineTO getPedidoAprovacao(long codPedido) throws Exception;
    public List<CdaObservacaoAprovacaoTO> buscarAprovacaoHistoricoList(long codPedido) throws Exception;
    public boolean verificaPedidoExiste(String numeroPedido) throws WSException;
    public boolean verificaCotacaoExiste(String numeroCotacao) throws WSException;
    public List<ComboTO> buscarTipoAprovacaoList() throws WSException;
    public List<ComboTO> buscarProfissional() throws WSException;
    public List<ComboTO> buscarClienteList() throws WSException;
    public boolean isRequerObservacaoAprovacao();
    public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(CdaAprovacaoOnlineFiltroTO cdaAprovacaoOnlineFiltroTO) throws Exception;
    public List<ComboTO> buscarSituacaoList() throws WSException;
    /**
     * Same four-string signature as the matching method in ICdaAprovacaoFacade, so one
     * implementation can serve both interfaces.
     */
    public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(String chaveSegurancaNivelEstoque, String descricao, String descApv, String codApv) throws Exception;
}
