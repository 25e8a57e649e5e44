package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

/**
 * Classe de validacao logica dos dados obrigatorios para criacao de um objeto
 * {@link PedidoComplementoTO}.
 * 
 */
public class DadosObrigatoriosPedidoComplementoTOValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Defaults to false and is changed only through validarCampoDataVencimento. It picks the field
     * name under which the due-date range is checked.
     */
    private boolean isValidarCampoDataVencimento;
    
    private Date dataInicioVigencia;
    
    private Date dataFimVigencia;
    
    private long qtdeMaxObservacaoPedido;
    
    private long qtdeMaxObservacaoNotaFiscal;
    
    private long qtdeMaxObservacaoExpedicao;
    
    private long qtdeMaxNumeroPedidoCliente;
    
    /**
     * Metodo construtor de DadosObrigatoriosPedidoComplementoTOValidacaoLogica.
     * 
     * @param dataInicioVigencia A data inicial de vigencia.
     * @param dataFimVigencia A data final de vigencia.
     * @param qtdeMaxObservacaoPedido A quantidade maxima de caracteres do campo: Observacao do Pedido
     * @param qtdeMaxObservacaoNotaFiscal A quantidade maxima de caracteres do campo: Observacao da Nota Fiscal
     * @param qtdeMaxObservacaoExpedicao A quantidade maxima de caracteres do campo: Observacao de Expedicao
     * @param qtdeMaxNumeroPedidoCliente A quantidade maxima de caracteres do campo: Numero do Pedido do Cliente
     */
    public DadosObrigatoriosPedidoComplementoTOValidacaoLogica(
        Date dataInicioVigencia, Date dataFimVigencia, 
        long qtdeMaxObservacaoPedido,
        long qtdeMaxObservacaoNotaFiscal,
        long qtdeMaxObservacaoExpedicao,
        long qtdeMaxNumeroPedidoCliente) {
        
        // The two dates become the minimum and maximum of the due-date range, and the four limits
        // become the maximum lengths for their text fields.
        this.dataInicioVigencia = dataInicioVigencia;
        this.dataFimVigencia = dataFimVigencia;
        this.qtdeMaxObservacaoPedido = qtdeMaxObservacaoPedido;
        this.qtdeMaxObservacaoNotaFiscal = qtdeMaxObservacaoNotaFiscal;
        this.qtdeMaxObservacaoExpedicao = qtdeMaxObservacaoExpedicao;
        this.qtdeMaxNumeroPedidoCliente = qtdeMaxNumeroPedidoCliente;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
     */
    protected void configure(Object obj) {
        
        // The object must be a PedidoComplementoTO, or the cast throws ClassCastException. A null
        // object passes the cast but fails on the first getter call.
        PedidoComplementoTO to = (PedidoComplementoTO)obj;
        
        String campo;
        
        // Only the field key changes between the two branches; the range itself stays the same.
        // With the default flag, the date is reported under "pedidocomplemento_datavencimento".
        if (isValidarCampoDataVencimento) {
            campo = "dataVencimentoPedido";
        } else {
            campo = "pedidocomplemento_datavencimento";
        }
        
        get(campo)
            .add(new RangeDateValidator()
                .min(dataInicioVigencia)
                .max(dataFimVigencia))
              .value(to.getDataVencimentoPedido());
        
        get("observacaoPedido")
            .add(new LengthValidator().max(qtdeMaxObservacaoPedido))
              .value(to.getObservacaoPedido());
        
        get("observacaoNotaFiscal")
            .add(new LengthValidator().max(qtdeMaxObservacaoNotaFiscal))
              .value(to.getObservacaoNotaFiscal());
        
        get("observacaoExpedicao")
            .add(new LengthValidator().max(qtdeMaxObservacaoExpedicao))
              .value(to.getObservacaoExpedicao());
        
        get("numeroPedidoCliente")
            .add(new LengthValidator().max(qtdeMaxNumeroPedidoCliente))
              .value(to.getNumeroPedidoCliente());
    }
    
    /**
     * The flag is read each time configure runs, so it must be set before validation to take
     * effect.
     */
    public void validarCampoDataVencimento(boolean isValidar) {
        isValidarCampoDataVencimento = isValidar;
    }
}
