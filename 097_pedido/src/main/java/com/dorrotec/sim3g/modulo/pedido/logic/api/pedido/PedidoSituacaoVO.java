/*
 * Holds an order's state flags, state type, finalisation date and time, and origin as a value
 * object. The alter and revert methods return new instances instead of changing fields. New orders
 * get an instance from createNew or cloneFrom, and existing ones from createFrom, which reads a
 * Pedido. toPedido writes part of the state back into the entity and resolves the type sigla
 * through the DAO. isEditavel weighs the type, the origin, the transmission and transit flags, and
 * the current environment's origin sigla from ServiceManager.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * Situação do Pedido - STATE
 * Imutável.
 */
public class PedidoSituacaoVO {
    private boolean pedidoLido;
    private boolean exportadoParaERP;
    private Date dataSituacao;
    private String sglTipoSituacao;
    private Date dataFinalizado;
    private String horaFinalizado;
    /**
     * Only the nine-argument constructor sets this flag. The seven-argument one starts it as
     * false, and emTransito too.
     */
    private boolean pedidoTransmitido;
    private boolean emTransito;
    private String sglOrigemPedido;

    public PedidoSituacaoVO(boolean pedidoLido, boolean exportadoParaERP, Date dataSituacao, String sglTipoSituacao, Date dataFinalizado, String horaFinalizado,
            String sglOrigemPedido) {
        super();
        this.pedidoLido = pedidoLido;
        this.exportadoParaERP = exportadoParaERP;
        this.dataSituacao = dataSituacao;
        this.sglTipoSituacao = sglTipoSituacao;
        this.dataFinalizado = dataFinalizado;
        this.horaFinalizado = horaFinalizado;
        this.pedidoTransmitido = false;
        this.emTransito = false;
        this.sglOrigemPedido = sglOrigemPedido;
    }

    public PedidoSituacaoVO(boolean pedidoLido, boolean exportadoParaERP, boolean isPedidoTransmitido, Date dataSituacao, String sglTipoSituacao, Date dataFinalizado, String horaFinalizado,
            String sglOrigemPedido, boolean emTransito) {
        super();
        this.pedidoLido = pedidoLido;
        this.exportadoParaERP = exportadoParaERP;
        this.dataSituacao = dataSituacao;
        this.sglTipoSituacao = sglTipoSituacao;
        this.dataFinalizado = dataFinalizado;
        this.horaFinalizado = horaFinalizado;
        this.pedidoTransmitido = isPedidoTransmitido;
        this.emTransito = emTransito;
        this.sglOrigemPedido = sglOrigemPedido;
    }

    public boolean isPedidoLido() {
        return pedidoLido;
    }

    public boolean isExportadoParaERP() {
        return exportadoParaERP;
    }

    public boolean isPedidoTransmitido() {
        return pedidoTransmitido;
    }

    public boolean emTransito() {
        return emTransito;
    }

    // DEFINE SE O PEDIDO PODE SER EDITADO
    public boolean isEditavel() {
        // Editable when either the type is "NF" or the origin is the ANDROID environment's origin
        // and the order was not transmitted. In both cases the origin must also equal the current
        // environment's origin and the order must not be in transit. Example: type "NF", origin
        // equal to the current one and not in transit gives true; the same order with emTransito
        // true gives false.
        final IAmbienteService service = ServiceManager.get(IAmbienteService.class);

        return (sglTipoSituacao != null && sglTipoSituacao.equals("NF") || sglOrigemPedido != null
                && sglOrigemPedido.equals(new AmbienteService(IAmbienteService.SglAmbiente.ANDROID).getSglAmbienteOrigem()) && !isPedidoTransmitido())
                && sglOrigemPedido != null && sglOrigemPedido.equals(service.getSglAmbienteOrigem()) && !this.emTransito();
    }

    public Date getDataSituacao() {
        // Returns a new Date, so a caller that changes it does not alter this instance; null stays
        // null.
        return dataSituacao == null ? null : new Date(dataSituacao.getTime());
    }

    public String getSglTipoSituacao() {
        return sglTipoSituacao;
    }

    public Date getDataFinalizado() {
        return dataFinalizado;
    }

    public String getHoraFinalizado() {
        return horaFinalizado;
    }

    public String getSglOrigemPedido() {
        return sglOrigemPedido;
    }

    /**
     * @deprecated Agora a situação não tem OBS...
     */
    @Deprecated
    public PedidoSituacaoVO alteraTipoSituacao(String sglTipoSituacao, String obs) {
        return alteraTipoSituacao(sglTipoSituacao);
    }

    public PedidoSituacaoVO alteraTipoSituacao(String sglTipoSituacao) {
        // Changing the type stamps dataSituacao with the current date; pedidoTransmitido and
        // emTransito are kept.
        Date dataSituacao = DateUtil.newDate();
        return new PedidoSituacaoVO(pedidoLido, exportadoParaERP, pedidoTransmitido, dataSituacao, sglTipoSituacao, dataFinalizado, horaFinalizado, sglOrigemPedido,
                emTransito);
    }

    // FIXME: DEVERIA SER UMA PROPRIEDADE IMUTÁVEL, EVITANDO ESSE MÉTODO
    public PedidoSituacaoVO alteraSglOrigemPedido(String sglOrigemPedido) {
        // Uses the seven-argument constructor, so the copy gets a fresh dataSituacao and has
        // pedidoTransmitido and emTransito reset to false.
        Date dataSituacao = DateUtil.newDate();
        return new PedidoSituacaoVO(pedidoLido, exportadoParaERP, dataSituacao, sglTipoSituacao, dataFinalizado, horaFinalizado, sglOrigemPedido);
    }

    public PedidoSituacaoVO alteraDataEHoraFinalizado() {
        // Stamps the finalisation with the current date and a time string that includes seconds;
        // every other field, including dataSituacao, is carried over.
        Date data = DateUtil.newDate();
        String hora = TimeUtils.newTimeComSegundos();
        return new PedidoSituacaoVO(pedidoLido, exportadoParaERP, pedidoTransmitido, dataSituacao, sglTipoSituacao, data, hora, sglOrigemPedido, emTransito);
    }

    public PedidoSituacaoVO reverteDataEHoraFinalizado() {
        // Clears both finalisation fields to null and keeps the rest.
        return new PedidoSituacaoVO(pedidoLido, exportadoParaERP, pedidoTransmitido, dataSituacao, sglTipoSituacao, null, null, sglOrigemPedido, emTransito);
    }

    /**
     * Cria uma instância nova que pode ser convertida para preencher um Pedido
     * vazio.
     */
    public static PedidoSituacaoVO createNew() {
        final IAmbienteService service = ServiceManager.get(IAmbienteService.class);

        // A new order starts with type "NF", both flags false and no finalisation; its origin
        // comes from the environment service.
        return new PedidoSituacaoVO(false, false, DateUtil.newDate(), "NF", null, null, service.getSglAmbienteOrigem());
    }

    public static PedidoSituacaoVO cloneFrom(Pedido pedido) {
        // Unlike createNew, this takes only the origin from the given order; flags, type and
        // finalisation start as in a new order.
        return new PedidoSituacaoVO(false, false, DateUtil.newDate(), "NF", null, null, pedido.getSglOrigemPedido());
    }

    /**
     * Cria uma instância a partir de um Pedido existente.
     */
    public static PedidoSituacaoVO createFrom(Pedido pedido) {
        boolean pedidoLido;
        // The stored indicator maps to true only when it equals 1; any other value, such as 0,
        // gives false.
        if (pedido.getIdnPedidoLido() == 1) {
            pedidoLido = true;
        } else {
            pedidoLido = false;
        }
        boolean exportadoParaERP;
        if (pedido.getIdnExportadoErp() == 1) {
            exportadoParaERP = true;
        } else {
            exportadoParaERP = false;
        }
        // A non-null transmission time marks the order as transmitted. emTransito is always false
        // for instances read from an entity.
        boolean pedidoTransmitido = pedido.getHoraTransmissao() != null;

        String sglTipoSituacao = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido();

        return new PedidoSituacaoVO(pedidoLido, exportadoParaERP, pedidoTransmitido, pedido.getDataSituacao(), sglTipoSituacao, pedido.getDataFinalizado(), pedido.getHoraFinalizado(),
                pedido.getSglOrigemPedido(), false);
    }

    public void toPedido(Pedido pedido, ITipoSituacaoPedidoDAO tspDAO) throws DAOException, LogicException {
        // Writes only the read and ERP flags (as 1 or 0), the state date, the state type and the
        // finalisation; origin, transmission and transit are not written to the entity.
        pedido.setIdnPedidoLido((byte) (this.pedidoLido ? 1 : 0));
        pedido.setIdnExportadoErp((byte) (this.exportadoParaERP == false ? 0 : 1));
        pedido.setDataSituacao(this.dataSituacao);
        // The type is resolved from its sigla through the DAO, and a DAOException from the lookup
        // propagates to the caller.
        TipoSituacaoPedido tipoSituacaoPedido = tspDAO.buscaPorSigla(this.sglTipoSituacao);
        pedido.setTipoSituacaoPedido(tipoSituacaoPedido);
        pedido.setDataFinalizado(this.dataFinalizado);
        pedido.setHoraFinalizado(this.horaFinalizado);
    }
}
