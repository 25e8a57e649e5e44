/*
 * Declares the validation rules for a Pedido. configure casts the incoming object and then works
 * field by field: get looks up a named entry, add attaches one or more validators, and value
 * supplies the field's current value. The id, the idn flags, dataPedido, tipoSituacaoPedido and
 * the references local, parceiro, usuario and usuarioProfissional get NotNullValidator. The text
 * fields carry length caps of 8, 10, 80 or 4000, and assinatura has a cap of 5242880, which is 5 ×
 * 1024 × 1024. Of the text fields, only numeroPedido and sglOrigemPedido also get
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Subclass of EntityValidatorTemplate whose only member is the configure override, so every rule
 * specific to Pedido lives in that one list.
 */
public class PedidoValidacao extends EntityValidatorTemplate{
	/**
	 * Every getter is read during this call, so the registered values reflect the Pedido as it
	 * stands at that moment. A null argument fails at the first getter with a
	 * NullPointerException.
	 */
	@Override
	protected void configure(Object value) {
		// The cast throws ClassCastException for any object that is not a Pedido. The field names
		// given to get are plain strings, so renaming a property does not update them. idPedido,
		// idnRelatorioSync and idnExportadoErp are wrapped with new Long or new Byte, and a
		// constructor never returns null.
		Pedido pedido = (Pedido) value;
		
		get("idPedido").add(new NotNullValidator()).value(new Long(pedido.getIdPedido()));
		get("idnRelatorioSync").add(new NotNullValidator()).value(new Byte(pedido.getIdnRelatorioSync()));
		get("observacaoIntegracao").add(new LengthValidator().max(4000)).value(pedido.getObservacaoIntegracao());
		get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(pedido.getIdnExportadoErp()));
		get("numeroPedido").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(pedido.getNumeroPedido());
		get("numeroPedidoCliente").add(new LengthValidator().max(80)).value(pedido.getNumeroPedidoCliente());
		get("numeroPedidoUsuario").add(new LengthValidator().max(80)).value(pedido.getNumeroPedidoUsuario());
		get("numeroPedidoERP").add(new LengthValidator().max(80)).value(pedido.getNumeroPedidoERP());
		get("sglOrigemPedido").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(pedido.getSglOrigemPedido());
		get("horaPedido").add(new LengthValidator().max(8)).value(pedido.getHoraPedido());
		get("horaTransmissao").add(new LengthValidator().max(8)).value(pedido.getHoraTransmissao());
		get("horaFinalizado").add(new LengthValidator().max(8)).value(pedido.getHoraFinalizado());
		get("observacaoPedido").add(new LengthValidator().max(4000)).value(pedido.getObservacaoPedido());
		get("observacaoNotaFiscal").add(new LengthValidator().max(4000)).value(pedido.getObservacaoNotaFiscal());
		get("observacaoCondicao").add(new LengthValidator().max(4000)).value(pedido.getObservacaoCondicao());
		get("observacaoSituacao").add(new LengthValidator().max(4000)).value(pedido.getObservacaoSituacao());
		get("observacaoExpedicao").add(new LengthValidator().max(4000)).value(pedido.getObservacaoExpedicao());
		get("observacaoEntrega").add(new LengthValidator().max(4000)).value(pedido.getObservacaoEntrega());
		get("sglOpcaoCobranca").add(new LengthValidator().max(10)).value(pedido.getSglOpcaoCobranca());
		get("dataPedido").add(new NotNullValidator()).value(pedido.getDataPedido());
		get("tipoSituacaoPedido").add(new NotNullValidator()).value(pedido.getTipoSituacaoPedido());
		get("local").add(new NotNullValidator()).value(pedido.getLocal());
		get("parceiro").add(new NotNullValidator()).value(pedido.getParceiro());
		get("usuario").add(new NotNullValidator()).value(pedido.getUsuario());
		get("usuarioProfissional").add(new NotNullValidator()).value(pedido.getUsuarioProfissional());
		get("faixaDesempVenda").add(new LengthValidator().max(80)).value(pedido.getFaixaDesempVenda());
		get("assinatura").add(new LengthValidator().max(5242880)).value(pedido.getAssinatura());
		get("numeroNotaFiscalOrigem").add(new LengthValidator().max(80)).value(pedido.getNumeroNotaFiscalOrigem());
		get("numeroPedidoOrigem").add(new LengthValidator().max(80)).value(pedido.getNumeroPedidoOrigem());
		get("horaAdicional").add(new LengthValidator().max(8)).value(pedido.getHoraAdicional());
	}
}
