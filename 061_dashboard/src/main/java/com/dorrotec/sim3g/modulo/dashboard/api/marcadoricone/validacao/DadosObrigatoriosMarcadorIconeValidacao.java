/*
 * Validation for MarcadorIcone that keeps the inherited rules and adds length and not-null checks
 * on the image bytes under the "image" entry.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.validacao;

import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.validation.api.entity.MarcadorIconeValidacao;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DadosObrigatoriosMarcadorIconeValidacao extends MarcadorIconeValidacao {

    @Override
    protected void configure(Object input) {
        super.configure(input);

        // The input must be a MarcadorIcone; anything else throws ClassCastException.
        MarcadorIcone mc = (MarcadorIcone) input;

        // imagem obrigatória, limitada a 5 MB
        this.get("image").add(new LengthValidator().max(5242880L)).add(new NotNullValidator())
            .value(mc.getImagem());
    }
}
