package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.validacao;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe que armazena todas as validacoes utilizadas na camada de vo
 * para dados da parte complemento de um pedido.
 * 
 */
public class ValidacoesPedidoComplemento {

    /**
     * These constants serve both as the map keys and as the field names used by the default
     * validators. Renaming one changes both.
     */
    public static final String FILIAL_RETIRADA = "filialRetirada";
    
    public static final String FILIAL_FATURAMENTO = "filialFaturamento";
    
    public static final String NUMERO_PEDIDO_CLIENTE = "numeroPedidoCliente";
    
    public static final String DATA_VENCIMENTO = "dataVencimento";
    
    public static final String OBSERVACAO_PEDIDO = "observacaoPedido";
    
    public static final String OBSERVACAO_NOTA_FISCAL = "observacaoNotaFiscal";
    
    public static final String OBSERVACAO_EXPEDICAO = "observacaoExpedicao";
    
    /**
     * Holds one validator per field and is filled only in the constructor. The two filial entries
     * may hold null.
     */
    private Map<String, EntityValidatorTemplate> mapValidator;

    /**
     * Metodo construtor de ValidacoesPedidoComplemento.
     * 
     * @param qtdeMaxObservacaoPedido A quantidade maxima permitida de caracteres no campo: Observacao do Pedido
     * @param qtdeMaxObservacaoNotaFiscal A quantidade maxima permitida de caracteres no campo: Observacao da Nota Fiscal
     * @param qtdeMaxObservacaoExpedicao A quantidade maxima permitida de caracteres no campo: Observacao da Expedicao
     * @param diasMaxVencimentoPedido A quantidade maxima de dias para a data de vencimento do pedido
     * @param qtdeMaxNumeroPedidoCliente A quantidade maxima de caracteres que podera ser digitada no campo: Numero Pedido do Cliente
     * @param validacaoFilialRetirada A validacao para o campo Filial de Retirada
     * @param validacaoFilialFaturamento A validacao para o campo: Filial de Faturamento
     * @param validacaoNumeroPedidoCliente A validacao para o campo: Numero do Pedido do Cliente
     * @param validacaoDataVencimento A validacao para o campo: Data de Vencimento
     * @param validacaoObservacaoPedido A validacao para o campo: Observacoes do Pedido
     * @param validacaoObservacaoNotaFiscal A validacao para o campo: Observacao da Nota Fiscal
     * @param validacaoObservacaoExpedicao A validacao para o campo: Observacao da Expedicao
     */
    public ValidacoesPedidoComplemento(
            long qtdeMaxObservacaoPedido, 
            long qtdeMaxObservacaoNotaFiscal, 
            long qtdeMaxObservacaoExpedicao,
            int diasMaxVencimentoPedido,
            long qtdeMaxNumeroPedidoCliente,
            final EntityValidatorTemplate validacaoFilialRetirada, 
            final EntityValidatorTemplate validacaoFilialFaturamento,
            EntityValidatorTemplate validacaoNumeroPedidoCliente,
            EntityValidatorTemplate validacaoDataVencimento,
            EntityValidatorTemplate validacaoObservacaoPedido,
            EntityValidatorTemplate validacaoObservacaoNotaFiscal,
            EntityValidatorTemplate validacaoObservacaoExpedicao) {
        
        // These are declared final so the anonymous due-date validator can capture them.
        final Date dataHoje;
        final Date dataMaxima;
        
        mapValidator = new HashMap<String, EntityValidatorTemplate>();
        
        // A default due-date validator is built only when the caller passes none. Its window is
        // fixed once, here, at construction time, not on each validation. For example, with
        // diasMaxVencimentoPedido = 30, the window runs from construction time to
        // DateUtil.add(that time, 30).
        if (validacaoDataVencimento == null) {
            dataHoje = DateUtil.newDate();
            dataMaxima = DateUtil.add(dataHoje, diasMaxVencimentoPedido);

            // The same range is registered under both "dataVencimento" and "dataVencimentoPedido".
            // The validated object must be a Date or null, or the cast throws ClassCastException.
            validacaoDataVencimento = new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                    
                    get(ValidacoesPedidoComplemento.DATA_VENCIMENTO)
                        .add(new RangeDateValidator()
                            .min(dataHoje)
                            .max(dataMaxima))
                        .value((Date)obj);
                    
                    get("dataVencimentoPedido")
                        .add(new RangeDateValidator()
                            .min(dataHoje)
                            .max(dataMaxima))
                        .value((Date)obj);

                }
            };
        }
        
        
        // The anonymous validators capture the qtdeMax parameters, so those parameters must never
        // be reassigned in this constructor. The validated object must be a String or null.
        if (validacaoObservacaoPedido == null) {
            validacaoObservacaoPedido = new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                    get(ValidacoesPedidoComplemento.OBSERVACAO_PEDIDO)
                        .add(new LengthValidator().max(qtdeMaxObservacaoPedido))
                        .value((String)obj);
                }
            };
        }
        
        
        if (validacaoObservacaoNotaFiscal == null) {
            validacaoObservacaoNotaFiscal = new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                    get(ValidacoesPedidoComplemento.OBSERVACAO_NOTA_FISCAL)
                        .add(new LengthValidator().max(qtdeMaxObservacaoNotaFiscal))
                        .value((String)obj);
                }
            };
        }
        
        
        // A default is built only when none is supplied, and its limit is
        // qtdeMaxObservacaoExpedicao.
        if (validacaoObservacaoExpedicao == null) {
            validacaoObservacaoExpedicao = new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                    get(ValidacoesPedidoComplemento.OBSERVACAO_EXPEDICAO)
                        .add(new LengthValidator().max(qtdeMaxObservacaoExpedicao))
                        .value((String)obj);
                }
            };
        }
        
        
        // A default is built only when none is supplied, and its limit is
        // qtdeMaxNumeroPedidoCliente.
        if (validacaoNumeroPedidoCliente == null) {
            validacaoNumeroPedidoCliente = new EntityValidatorTemplate() {
                protected void configure(Object obj) {
                    get(ValidacoesPedidoComplemento.NUMERO_PEDIDO_CLIENTE)
                        .add(new LengthValidator().max(qtdeMaxNumeroPedidoCliente))
                        .value((String)obj);
                }
            };
        }
        

        // The two filial validators have no default. A null argument is stored as null, and the
        // matching getter then returns null.
        mapValidator.put(ValidacoesPedidoComplemento.FILIAL_RETIRADA, validacaoFilialRetirada);
        mapValidator.put(ValidacoesPedidoComplemento.FILIAL_FATURAMENTO, validacaoFilialFaturamento);
        mapValidator.put(ValidacoesPedidoComplemento.NUMERO_PEDIDO_CLIENTE, validacaoNumeroPedidoCliente);
        mapValidator.put(ValidacoesPedidoComplemento.DATA_VENCIMENTO, validacaoDataVencimento);
        mapValidator.put(ValidacoesPedidoComplemento.OBSERVACAO_PEDIDO, validacaoObservacaoPedido);
        mapValidator.put(ValidacoesPedidoComplemento.OBSERVACAO_NOTA_FISCAL, validacaoObservacaoNotaFiscal);
        mapValidator.put(ValidacoesPedidoComplemento.OBSERVACAO_EXPEDICAO, validacaoObservacaoExpedicao);
    }
    
    /**
     * Returns null when no validacaoFilialRetirada was given.
     */
    public EntityValidatorTemplate getValidacaoFilialRetirada() {
        return mapValidator.get(ValidacoesPedidoComplemento.FILIAL_RETIRADA);
    }


    /**
     * Returns null when no validacaoFilialFaturamento was given.
     */
    public EntityValidatorTemplate getValidacaoFilialFaturamento() {
        return mapValidator.get(ValidacoesPedidoComplemento.FILIAL_FATURAMENTO);
    }


    public EntityValidatorTemplate getValidacaoNumeroPedidoCliente() {
        return mapValidator.get(ValidacoesPedidoComplemento.NUMERO_PEDIDO_CLIENTE);
    }


    public EntityValidatorTemplate getValidacaoDataVencimento() {
        return mapValidator.get(ValidacoesPedidoComplemento.DATA_VENCIMENTO);
    }


    public EntityValidatorTemplate getValidacaoObservacaoPedido() {
        return mapValidator.get(ValidacoesPedidoComplemento.OBSERVACAO_PEDIDO);
    }


    public EntityValidatorTemplate getValidacaoObservacaoNotaFiscal() {
        return mapValidator.get(ValidacoesPedidoComplemento.OBSERVACAO_NOTA_FISCAL);
    }


    public EntityValidatorTemplate getValidacaoObservacaoExpedicao() {
        return mapValidator.get(ValidacoesPedidoComplemento.OBSERVACAO_EXPEDICAO);
    }

}
