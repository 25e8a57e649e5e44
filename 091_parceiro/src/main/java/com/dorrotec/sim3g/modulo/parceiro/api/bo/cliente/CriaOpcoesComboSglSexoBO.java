/*
 * Puts the two sex options under SGLSEXOLIST, each pairing a message key for its label with the
 * code SM or SF.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

public class CriaOpcoesComboSglSexoBO implements ICommand
{

    public void execute(Context contexto) throws Exception
    {
        // Initial capacity 0 only sizes the backing array; the list grows as the options are
        // added.
        List opcoes = new ArrayList(0);
        opcoes.add(new ValueVO("pessoaFisica.form.label.sglsexo.sm", "SM"));
        opcoes.add(new ValueVO("pessoaFisica.form.label.sglsexo.sf", "SF"));
        contexto.set("SGLSEXOLIST", opcoes);
    }

}
