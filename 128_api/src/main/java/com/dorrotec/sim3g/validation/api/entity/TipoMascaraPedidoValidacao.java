/*
 * Binds validators to a TipoMascaraPedido record through the inherited template. The id and both
 * Byte flags are wrapped before checking, tipoMascara is passed through unwrapped to a not-null
 * rule, and only idnAtivo uses IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoMascaraPedidoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        TipoMascaraPedido vo = (TipoMascaraPedido) obj;
        get("idTipoMascaraPedido").add(new NotNullValidator()).value(new Long(vo.getIdTipoMascaraPedido()));
        get("tipoMascara").add(new NotNullValidator()).value(vo.getTipoMascara());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(vo.getIdnPadrao()));
    }
}
