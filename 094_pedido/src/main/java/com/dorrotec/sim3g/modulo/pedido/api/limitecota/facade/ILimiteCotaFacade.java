/*
 * Declares the operations behind the quota limit screen: loading initial data, listing and paging
 * limits by filter, adding, removing, generating and saving limits, and updating dependent segment
 * and product group selections. Every operation returns void, and getEventDelegator is the only
 * listener hook the interface exposes, so outcomes come back through side effects such as
 * ILimiteCotaListener rather than return values.
 */
package com.dorrotec.sim3g.modulo.pedido.api.limitecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.listener.ILimiteCotaListener;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.to.LimiteCotaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface ILimiteCotaFacade {

    public void getInitData() throws WSException;

    public void getList() throws Exception;

    public void getProdutosLimiteCota(final long idUnidadeFilial, final long idCliente, final long idLocal, final long idUsuario, final String sequenciaLimiteCota) throws Exception;

    /**
     * Filtered, paged overload of getList. Its ids are primitive long, so a caller cannot pass
     * null and must pick its own value for an absent filter, unlike the Long parameters elsewhere.
     */
    public void getList(final long idUnidadeFilial, final long idCliente, final long idLocal, final long idUsuario, final String nome,
            final String descricao, final Date dataCompetenciaInicial, final Date dataCompetenciaFinal,
            final int tipoAprovacaoId, final int pagina) throws Exception;

    public void save(final Long[] idList) throws Exception;

    public void addLimiteCota(final LimiteCotaTO limiteCota) throws WSException;

    public void removerLimiteCota(final Long idLimiteCota) throws WSException;

    public void gerarLimiteCota(final List<LimiteCotaTO> limiteCotaList) throws WSException, ValidationException, Exception;

    public void alterarSegmento(final Long id) throws WSException;

    public void alterarGrupoProduto(final Long idSubGrupoProduto, final Long idProduto) throws WSException;

    public void alterarSubGrupoProduto(final Long idProduto) throws WSException;

    public void limparFiltros() throws WSException;

    public EventDelegatorFactory.IEventDelegator<ILimiteCotaListener> getEventDelegator();
}
