/*
 * Contract for the cota distribution listing logic. It loads initial filter data, lists rows with
 * or without paging, generates and removes quotas, changes the segmento, grupo and subgrupo
 * selections, clears filters, and exposes a delegator for IDistribuicaoCotaListagemListener
 * callbacks. Most methods declare WSException, and the listing and save methods declare plain
 * Exception.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.listener.IDistribuicaoCotaListagemListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface IDistribuicaoCotaListagemFacade {

    public void save(Long[] arrayId) throws Exception;

    public void alterarSegmento(Long segmentoId) throws WSException;

    /**
     * Takes the same list type as gerarCota and returns a String; both also declare
     * ValidationException.
     */
    public String validarGerarCota(List<DistribuicaoCotaListagemTO> listaLocais) throws WSException, ValidationException;

    /**
     * status is a boxed Boolean, so callers may pass null as well as true or false.
     */
    public void gerarCota(List<DistribuicaoCotaListagemTO> listaLocais, Boolean status) throws WSException, ValidationException;

    public void removerCota(Long id) throws WSException;

    public void addCota(DistribuicaoCotaListagemTO distribuicaoCota) throws WSException;

    /**
     * Each grupo and subgrupo change takes the parent id alongside the new selection.
     */
    public void alterarGrupoProduto(Long idSegmento, Long idGrupoProduto) throws WSException;

    public void alterarSubGrupoProduto(Long idGrupoProduto, Long idSubGrupoProduto) throws WSException;

    public List<DistribuicaoCotaListagemTO> getList() throws Exception;

    public List<DistribuicaoCotaListagemTO> getListProdutos() throws Exception;

    public DistribuicaoCotaFiltrosDadosIniciaisTO getDadosIniciaisTO() throws WSException;

    public DistribuicaoCotaFiltrosDadosIniciaisTO getDadosIniciaisDialogProdutos() throws WSException;

    /**
     * Paged overload: primeiroRegistro and quantidadeRegistros choose the window, and since every
     * id is a primitive long, none of them can be null.
     */
    public List<DistribuicaoCotaListagemTO> getList(long idSegmento, long idGrupoProduto, long idSubGrupoProduto,
                                                    long idProduto, String descricao, String pesquisa, Date dataInicial, Date dataFinal,
                                                    int primeiroRegistro, int quantidadeRegistros
    ) throws Exception;

    /**
     * Unlike the paged getList, this takes idFilial but no dates, search text or paging values.
     */
    public List<DistribuicaoCotaListagemTO> getListProdutos(
            long idSegmento,
            long idFilial,
            long idGrupoProduto,
            long idSubGrupoProduto,
            long idProduto,
            String descricao) throws Exception;

    void limparFiltros() throws WSException;

    /**
     * Returns the delegator that carries events to IDistribuicaoCotaListagemListener instances.
     */
    EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaListagemListener> getEventDelegator();
}
