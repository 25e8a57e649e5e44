/*
 * Represents one product line of an order delivery as an aggregate value: its order, parent load
 * delivery, ordered product, the quantity currently assigned and a PedidoConfigQuantidadeVO
 * holding the quantity to move and its multiple rule. Only the three ids are mutable, through
 * setters; the quantity changes return new instances that copy every other field.
 * alterarQuantidadeMover validates the amount to move against the multiple and the current
 * quantity before rebuilding the quantity object. Instances are then turned into a
 * PedidoConfigEntregaProdutoTO for display or into a PedidoEntrega entity, which carries
 * quantidadeAtual and not the amount to move.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.pedidoproduto.PedidoConfigQuantidadeVO;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.List;

public class PedidoConfigPedidoProdutoEntregaVO implements
	IPedidoConfigPedidoProdutoEntregaVO {

    /**
     * Not final, but no setter changes it; the other two ids after it are reassigned through their
     * setters.
     */
    private long idPedido;
    private long idPedidoEntregaCarga;
    private long idPedidoProdutoEntrega;
    private final Identity<PedidoProduto> idPedidoProduto;
    private final String codigo;
    private final String descricao;
    private final BigDecimal quantidadeAtual;
    /**
     * Holds the quantity to move plus the multiple rule; getQuantidadeMover, isRequerQtdeMultipla
     * and getQuantidadeMultipla all read from it.
     */
    private final PedidoConfigQuantidadeVO quantidadeVO;
    private final long ordem;
    private final boolean isVendaFracionada;

    protected PedidoConfigPedidoProdutoEntregaVO(final long idPedido,
	    final long idPedidoEntregaCarga,
	    final long idPedidoProdutoEntrega,
	    final Identity<PedidoProduto> idPedidoProduto,
	    final String codigo,
	    final String descricao,
	    final BigDecimal quantidadeAtual,
	    final PedidoConfigQuantidadeVO quantidadeVO,
	    final long ordem,
	    final boolean isVendaFracionada) {
	this.idPedido = idPedido;
	this.idPedidoEntregaCarga = idPedidoEntregaCarga;
	this.idPedidoProdutoEntrega = idPedidoProdutoEntrega;
	this.idPedidoProduto = idPedidoProduto;
	this.codigo = codigo;
	this.descricao = descricao;
	this.quantidadeAtual = quantidadeAtual;
	this.quantidadeVO = quantidadeVO;
	this.ordem = ordem;
	this.isVendaFracionada = isVendaFracionada;
    }

    @Override
    public long getIdPedido() {
	return idPedido;
    }

    @Override
    public long getIdPedidoEntregaCarga() {
	return idPedidoEntregaCarga;
    }

    @Override
    public long getIdPedidoProdutoEntrega() {
	return idPedidoProdutoEntrega;
    }

    @Override
    public void setIdPedidoProdutoEntrega(final long idPedidoProdutoEntrega) {
	this.idPedidoProdutoEntrega = idPedidoProdutoEntrega;
    }

    @Override
    public Identity<PedidoProduto> getIdPedidoProduto() {
	return idPedidoProduto;
    }

    @Override
    public String getCodigo() {
	return codigo;
    }

    @Override
    public String getDescricao() {
	return descricao;
    }

    @Override
    public BigDecimal getQuantidadeAtual() {
	return quantidadeAtual;
    }

    @Override
    public BigDecimal getQuantidadeMover() {
	return quantidadeVO.getQuantidade();
    }

    @Override
    public boolean isRequerQtdeMultipla() {
	return quantidadeVO.isRequerQtdeMultipla();
    }

    @Override
    public BigDecimal getQuantidadeMultipla() {
	return quantidadeVO.getQuantidadeMultipla();
    }

    public long getOrdem() {
	return ordem;
    }

    @Override
    public boolean isVendaFracionada() {
	return isVendaFracionada;
    }

    @Override
    public void setIdPedidoEntregaCarga(final long idPedidoEntregaSuperior) {
	this.idPedidoEntregaCarga = idPedidoEntregaSuperior;
    }

    @Override
    public PedidoConfigPedidoProdutoEntregaVO alterarQuantidade(
	    final BigDecimal quantidadeNova) throws QuantidadeMultiplaException,
	    ValidationException {
	// Builds a copy with only quantidadeAtual replaced and the quantity to move kept, without
	// running any validation.
	return new PedidoConfigPedidoProdutoEntregaVO(idPedido,
		idPedidoEntregaCarga,
		idPedidoProdutoEntrega,
		idPedidoProduto,
		codigo,
		descricao,
		quantidadeNova,
		quantidadeVO,
		ordem,
		isVendaFracionada);
    }

    @Override
    public IPedidoConfigPedidoProdutoEntregaVO alterarQuantidadeMover(
	    final BigDecimal quantidadeMover) throws QuantidadeMultiplaException,
	    ValidationException {
	// validar quantidade a mover
	final EntityValidatorTemplate val = new EmptyEntityValidator();
	// Null is rejected before the range step, which only runs for a non-zero amount.
	val.get("quantidadeMover").add(new NotNullValidator()).value(
		quantidadeMover);
	// A zero amount skips the range check, so moving nothing is accepted even when the multiple is
	// above zero.
	if (DecimalUtils.diferenteDeZero(quantidadeMover)) {
	    final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
	    String key = "quantidadeMover"; // valor padrao
	    // On Android the error is keyed by a readable label instead of the field name, so the
	    // message shown there names the field.
	    if (ambiente.isAndroid()) {
		key = "Qtde. mover";
	    }
	    // The allowed range runs from one multiple up to the whole current quantity. With multiple
	    // 6 and current 30, moving 12 passes, while 4 (below 6) and 36 (above 30) fail.
	    val.get(key).add(
		    new RangeDecimalValidator().min(quantidadeVO.getQuantidadeMultipla()).max(
			    quantidadeAtual)).value(quantidadeMover);
	}
	// Raises ValidationException if any rule added above failed, so nothing is rebuilt for a
	// rejected amount.
	val.isValid(null);

	final PedidoConfigQuantidadeVO quantidadeVOAtualizado = quantidadeVO.alterarQuantidade(quantidadeMover);

	return new PedidoConfigPedidoProdutoEntregaVO(idPedido,
		idPedidoEntregaCarga,
		idPedidoProdutoEntrega,
		idPedidoProduto,
		codigo,
		descricao,
		quantidadeAtual, // a quantidade atual eh mantida
		quantidadeVOAtualizado,
		ordem,
		isVendaFracionada);
    }

    @Override
    public PedidoConfigEntregaProdutoTO toPedidoConfigEntregaProdutoTO() {
	final PedidoConfigEntregaProdutoTO to = new PedidoConfigEntregaProdutoTO();
	// The TO's delivery id receives the parent load delivery id, not this line's own
	// idPedidoProdutoEntrega.
	to.setIdPedidoEntrega(idPedidoEntregaCarga);
	to.setIdPedidoProduto(idPedidoProduto.longValue());
	to.setCodigo(codigo);
	to.setDescricao(descricao);
	to.setQuantidadeAtual(quantidadeAtual);
	to.setQuantidadeMover(quantidadeVO.getQuantidade());
	to.setQuantidadeMultipla(getQuantidadeMultipla());
	to.setOrdem(ordem);
	to.setVendaFracionada(isVendaFracionada);
	to.setRequerQtdeMultipla(isRequerQtdeMultipla());

	return to;
    }

    @Override
    public PedidoEntrega toEntity() {
	// The entity's own id is idPedidoProdutoEntrega, and the order, parent delivery and product
	// are stubs that carry only their ids.
	final PedidoEntrega entrega = new PedidoEntrega();
	entrega.setIdPedidoEntrega(idPedidoProdutoEntrega);
	final Pedido pedido = new Pedido();
	pedido.setIdPedido(idPedido);
	entrega.setPedido(pedido);
	final PedidoEntrega pedidoEntregaCarga = new PedidoEntrega();
	pedidoEntregaCarga.setIdPedidoEntrega(idPedidoEntregaCarga);
	entrega.setPedidoEntregaCarga(pedidoEntregaCarga);
	final PedidoProduto pedidoProduto = new PedidoProduto();
	pedidoProduto.setIdPedidoProduto(idPedidoProduto.longValue());
	entrega.setPedidoProduto(pedidoProduto);
	// The persisted quantity is the current one, so a pending quantity to move is not written by
	// this conversion.
	entrega.setQuantidade(quantidadeAtual);
	entrega.setOrdem(ordem);

	return entrega;
    }

    public ToPersist<PedidoEntrega> getItens(final List<PedidoEntrega> anteriores) {
	throw new WSRuntimeException("M\u00e9todo n\u00e3o implementado");
    }

    @Override
    public String toString() {

	// With the sim3g.debug system property set to any value, the object prints as pretty JSON that
	// includes null fields; otherwise the default Object form is used.
	return System.getProperty("sim3g.debug") == null ? super.toString()
		: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);

    }
}
