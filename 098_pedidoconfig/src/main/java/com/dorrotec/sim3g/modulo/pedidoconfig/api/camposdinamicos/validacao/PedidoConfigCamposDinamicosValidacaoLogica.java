/*
 * Builds validation rules for a list of dynamic order-config fields. configure walks the list
 * passed to the constructor and skips expression or inactive entries. It dispatches each remaining
 * entry on its type code to a per-type method, which registers validators on the field identifier
 * through the inherited get(...) builder and attaches the field's value. The object argument of
 * configure is not read; rules come only from that list. Every registration path requires
 * isPossuiVinculo to be true, so a field without a link gets no rules at all.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.validacao;

import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementação da lógica de validação dos campos dinâmicos.
 */

public class PedidoConfigCamposDinamicosValidacaoLogica extends EntityValidatorTemplate {

    /**
     * The empty initial list is always replaced by the constructor argument, so configure iterates
     * exactly the caller's list, which must not be null.
     */
    private List<PedidoConfigCampoDinamicoTO> campos = new ArrayList<PedidoConfigCampoDinamicoTO>(0);

    public PedidoConfigCamposDinamicosValidacaoLogica(List<PedidoConfigCampoDinamicoTO> campos) {
        this.campos = campos;
    }

    @Override
    protected void configure(Object object) {
        List<PedidoConfigCampoDinamicoTO> list = campos;
        for (PedidoConfigCampoDinamicoTO to : list) {
            String sglCampoTipo = to.getSglCampoTipo();
            // Expression fields (idnExpressao 1) are skipped, and so is any field whose idnAtivo
            // is anything but 1, e.g. 0 or 2.
            if ((to.getIdnExpressao() == 1) || (to.getIdnAtivo() != 1)) {
                continue;
            }
            // The type code is the receiver of equals, so a null code throws NullPointerException,
            // while an unknown code matches no branch and registers nothing.
            if (sglCampoTipo.equals(ECamposTipo.TEXTFIELD.getSglCampo())) {
                configureTextField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.TEXTAREA.getSglCampo())) {
                configureTextAreaField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.NUMBERFIELD.getSglCampo())) {
                configureNumberFieldField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.DATEPICKER.getSglCampo())) {
                configureDatePickerField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.TIME.getSglCampo())) {
                configureTimePickerField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.COMBOBOX.getSglCampo()) ||
                    sglCampoTipo.equals(ECamposTipo.PESQUISA.getSglCampo())) {
                configureComboBoxField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.RADIOBUTTON.getSglCampo())) {
                configureRadioButtonField(to);
            } else if (sglCampoTipo.equals(ECamposTipo.SWITCH.getSglCampo())) {
                configureSwitchField(to);
            }
        }
    }

    private void configureSwitchField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
    }

    private void configureRadioButtonField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
    }

    private void configureComboBoxField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
    }

    /**
     * Required means both not-null and not-empty-string validators on the value; when
     * idnObrigatorio is not 1, or the field has no link, nothing is registered and an empty value
     * passes.
     */
    private void validaIdnObrigatorio(PedidoConfigCampoDinamicoTO to) {
        if (to.getIdnObrigatorio() == 1) {
            if (to.isPossuiVinculo()) {
                // Campo obrigatório.
                get(to.getIdentificadorCampo()).add(new NotNullValidator())
                        .add(new NotEmptyStringValidator()).value(to.getValor());
            }
        }
    }

    protected void configureTextField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
        // Length limits apply only to a non-empty value, so an empty optional field passes, while
        // an empty required one is already caught by validaIdnObrigatorio above.
        if ((!StringUtil.isEmpty(to.getValor())) && to.isPossuiVinculo()) {
            //Valida tamanhoMin e Max.
            validarTamanhoMinMax(to, to.getValor());
        }
    }

    protected void configureDatePickerField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
    }

    protected void configureTimePickerField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
    }

    protected void configureTextAreaField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
        // There is no link test here, but validarTamanhoMinMax repeats it, so the outcome matches
        // the text-field case.
        if (!StringUtil.isEmpty(to.getValor())) {
            //Valida tamanhoMin e Max.
            validarTamanhoMinMax(to, to.getValor());
        }
    }

    protected void configureNumberFieldField(PedidoConfigCampoDinamicoTO to) {
        validaIdnObrigatorio(to);
        // Numeric range checks run only when the field has no mask; the value is parsed with
        // DecimalUtils.parseObject before comparison. The maximum uses maxNoFormat, the minimum
        // uses min.
        if (StringUtil.isEmpty(to.getMascara())) {
            if ((!StringUtil.isEmpty(to.getValor())) && (to.getValorMax() != null) && to.isPossuiVinculo()) {
                // Valida Valor Maximo.
                get(to.getIdentificadorCampo()).add(new RangeDecimalValidator().maxNoFormat(to.getValorMax())).value(DecimalUtils.parseObject(to.getValor()));
            }
            if ((!StringUtil.isEmpty(to.getValor())) && (to.getValorMin() != null) && to.isPossuiVinculo()) {
                // Valida Valor Minimo.
                get(to.getIdentificadorCampo()).add(new RangeDecimalValidator().min(to.getValorMin())).value(DecimalUtils.parseObject(to.getValor()));
            }
        }
        if ((!StringUtil.isEmpty(to.getValor())) && to.isPossuiVinculo()) {
            // The pattern matches a whole value made of an optional minus, digits, an optional dot
            // and at least one more digit, e.g. "42" or "-12.5", so such values become empty and
            // skip the length check. Values such as "7" or "1,5" do not match and are
            // length-checked as typed.
            String valor = StringUtil.replaceAll(to.getValor(), "^([\\-]?[0-9]+([\\.]?[0-9]+))$", "");
            if (!StringUtil.isEmpty(valor)) {
                validarTamanhoMinMax(to, valor);
            }
        }
    }

    /**
     * @param to   - {@link PedidoConfigCampoDinamicoTO}
     * @param text - text a validar
     */
    private void validarTamanhoMinMax(PedidoConfigCampoDinamicoTO to, String text) {
        // A limit applies only when it is set and greater than zero, so null or 0 means no limit.
        // The maximum validator gets its message as the second constructor argument, the minimum
        // as the first.
        if (to.getTamanhoMax() != null && to.getTamanhoMax().compareTo(DecimalUtils.zero()) > 0 && to.isPossuiVinculo()) {
            get(to.getIdentificadorCampo()).add(new LengthValidator(null, AppMessages.get("standard.pedidoconfig.validation.geral.tamanhomax.maximo")).max((to.getTamanhoMax().longValue())))
                    .value(text);
        }
        if (to.getTamanhoMin() != null && to.getTamanhoMin().compareTo(DecimalUtils.zero()) > 0 && to.isPossuiVinculo()) {
            get(to.getIdentificadorCampo()).add(new LengthValidator(AppMessages.get("standard.pedidoconfig.validation.geral.tamanhomin.minimo"), null).min((to.getTamanhoMin().longValue())))
                    .value(text);
        }
    }
}
