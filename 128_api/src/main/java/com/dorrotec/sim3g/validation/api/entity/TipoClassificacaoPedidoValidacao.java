/*
 * Configures checks on a TipoClassificacaoPedido. configure casts the argument and runs a
 * get-add-value chain for five fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoClassificacaoPedidoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // idnAtivo is checked by IdnValidator, but idnObrigatorio, also wrapped in new Byte, only
        // by NotNullValidator. descricao pairs max 80 with NotEmptyStringValidator; codigo has a
        // LengthValidator with max 20 alone.
        TipoClassificacaoPedido tipoClassificacaoPedido = (TipoClassificacaoPedido) objeto;
        get("idTipoClassificacaoPedido").add(new NotNullValidator()).value(new Long(tipoClassificacaoPedido.getIdTipoClassificacaoPedido()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoClassificacaoPedido.getDescricao());
        get("codigo").add(new LengthValidator().max(20l)).value(tipoClassificacaoPedido.getCodigo());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoClassificacaoPedido.getIdnAtivo()));
        get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(tipoClassificacaoPedido.getIdnObrigatorio()));
    }
}
