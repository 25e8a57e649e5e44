/*
 * Builds two option lists for a birthday day and month choice: days 1 to 31 under DIALIST and the
 * twelve month names under MESLIST, each entry being a ValueVO pair of label and value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

public class CriaOpcoesComboAniversarioBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        List dias = new ArrayList();

        // The day list is always 1 to 31 and is not tied to any month.
        for (int i = 1; i <= 31; i++) {
            // Each label is the number as text and its value is the same number as a Long, so day
            // 7 becomes label "7" with value 7.
            dias.add(new ValueVO(String.valueOf(i), new Long(i)));
        }

        List meses = new ArrayList(0);

        // Month values run from 1 for JANEIRO to 12 for DEZEMBRO, in calendar order.
        meses.add(new ValueVO("JANEIRO", new Long(1)));
        meses.add(new ValueVO("FEVEREIRO", new Long(2)));
        meses.add(new ValueVO("MARCO", new Long(3)));
        meses.add(new ValueVO("ABRIL", new Long(4)));
        meses.add(new ValueVO("MAIO", new Long(5)));
        meses.add(new ValueVO("JUNHO", new Long(6)));
        meses.add(new ValueVO("JULHO", new Long(7)));
        meses.add(new ValueVO("AGOSTO", new Long(8)));
        meses.add(new ValueVO("SETEMBRO", new Long(9)));
        meses.add(new ValueVO("OUTUBRO", new Long(10)));
        meses.add(new ValueVO("NOVEMBRO", new Long(11)));
        meses.add(new ValueVO("DEZEMBRO", new Long(12)));

        contexto.set("DIALIST", dias);
        contexto.set("MESLIST", meses);

    }

}
