/*
 * Validates a PedidoEntregaVO's loading date. configure computes a flag from the VO and sets it as
 * the value of the "datacarregamento" field. That field's validator rejects the value with
 * "validation.data.diaatual" when the flag is true.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.validacao;

import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class PedidoEntregaPorPedidoValidacaoLogica extends EntityValidatorTemplate {

	boolean validaDataCarregamento = false;
	
	@Override
	protected void configure(Object object) {
		
		this.get("datacarregamento").add(new FieldValidator() {
			
			@Override
			public void isValid(Object value) throws FieldValidationException {
				if((Boolean)value){
					throw new FieldValidationException("validation.data.diaatual", value);
				}
			}
		});
		
		PedidoEntregaVO pedidoEntregaPorPedidoVO = (PedidoEntregaVO)object;

		Date dataCarregamento = pedidoEntregaPorPedidoVO.getDataCarregamento();
		
		// The flag becomes true when the date is missing, or when DateUtil.compareTo places it
		// before DateUtil.newDate(), so either case raises the error.
		if(dataCarregamento == null){
			this.validaDataCarregamento = true;
		}
		else{
			if(dataCarregamento != null){
				if(DateUtil.compareTo(dataCarregamento, DateUtil.newDate()) < 0){
					this.validaDataCarregamento = true; 
				}
			}
		}
		
		this.get("datacarregamento").value(this.validaDataCarregamento);
	}
}
