/*
 * Sets the validation rules for a LimiteCotaTO in the EntityValidatorTemplate configure hook. Each
 * field is fetched by name with get, given its validators with messages from AppMessages, and then
 * bound to the TO's current value with value. The end date has the start date as its lower bound,
 * the start date has DateUtil.newDate() as its lower bound, and saldoDisponivel must be neither
 * null nor zero.
 */
package com.dorrotec.sim3g.modulo.pedido.api.limitecota.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.to.LimiteCotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class LimiteCotaValidacaoLogica extends EntityValidatorTemplate {
  
  /* (non-Javadoc)
   * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
   */
  @Override
  protected void configure(Object obj) {
    // The cast means configure accepts only a LimiteCotaTO, and any other object throws
    // ClassCastException before a rule is set. The start date used as the end date's lower bound
    // is read once, here, when the rules are built.
    LimiteCotaTO to = (LimiteCotaTO) obj;
    
    get("dataFimVigencia").
    add(new NotEmptyStringValidator(AppMessages.get("standard.pedido.limite.cota.validation.datafim.obrigatorio"))).
    add(new RangeDateValidator(AppMessages.get("standard.pedido.limite.cota.validation.datafim.menor.datainicio"), "").
        min(to.getDataInicioVigencia())).
    value(to.getDataFimVigencia());
    
    get("dataInicioVigencia").
    add(new NotEmptyStringValidator(AppMessages.get("standard.pedido.limite.cota.validation.datainicio.obrigatorio"))).
    add(new RangeDateValidator(AppMessages.get("standard.pedido.limite.cota.validation.datainicio.maior.atual"), "").
        min(DateUtil.newDate())).
    value(to.getDataInicioVigencia());
    
    get("saldoDisponivel").
    add(new NotNullValidator(AppMessages.get("standard.pedido.limite.cota.novo.dialog.msg.saldo.requerido"))).
    add(new NotZeroValidator(AppMessages.get("standard.pedido.limite.cota.novo.dialog.msg.saldo.invalido"))).
    value(to.getSaldoDisponivel());
  }
}
