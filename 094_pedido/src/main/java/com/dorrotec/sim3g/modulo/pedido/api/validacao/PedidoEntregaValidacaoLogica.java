package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.validation.api.entity.PedidoEntregaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

/**
 * 
 * Faz validações lógicas de PedidoEntrega
 * 
 */
public class PedidoEntregaValidacaoLogica extends PedidoEntregaValidacao {

    /**
     * Objeto que receberá o objeto a ser validado
     */
    private PedidoEntrega pe;

    /**
     * 
     * Validando os campos da entidade PedidoEntrega
     * 
     */
    @Override
    protected void configure(Object object) {
        // The parent's rules are registered before the dataEntrega rule.
        super.configure(object);
        // Overwritten on every configure call. dataEntrega is required and may not be earlier than
        // DateUtil.newDate() taken at this moment.
        pe = (PedidoEntrega) object;
        
        get("dataEntrega").add( new NotNullValidator())
        .add( new RangeDateValidator().min( DateUtil.newDate() ) )
        .value( pe.getDataEntrega() );
    }
}
