/*
 * Adds two checks to the inherited contact checks: the birth date may not be later than the
 * current date, and a local is required unless that check is switched off.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.validation.api.entity.ContatoPessoaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class ContatoPessoaValidacaoLogica extends ContatoPessoaValidacao {

    /**
     * Defaults to true. Set it to false before validation to skip the required-local check.
     */
    private boolean validaLocal = true;

    public void setValidaLocal(boolean validaLocal) {
        this.validaLocal = validaLocal;
    }

    @Override
    protected void configure(Object entity) {
        super.configure(entity);
        // The birth date uses the Date(year - 1900, month, day) constructor, which reads the month
        // as zero-based. For example, year 1990, month 5 and day 10 give 10 June 1990.
        ContatoPessoa c = (ContatoPessoa) entity;

        // valida a data de nascimento pra não ser superior a data atual
        Date dtNascimento = new Date((int) (c.getAnoNascimento()) - 1900, c.getMesNascimento(), c.getDiaNascimento());
        get("dataNascimento").add(new RangeDateValidator().max(DateUtil.newDate())).value(dtNascimento);

        if (this.validaLocal) {
            // é obrigatório estar atrelado a um local
            this.get("local").add(new NotNullValidator()).value(c.getLocal());
        }
    }
}
