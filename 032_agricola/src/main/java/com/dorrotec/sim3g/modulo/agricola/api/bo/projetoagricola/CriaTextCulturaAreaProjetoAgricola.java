/*
 * Builds a one-line summary of a project's crop area and stores it under TXTCULTURAAREA. The
 * summary holds a localized count of the project's areas, the crop description, the formatted
 * total taken from AREATOTAL and, when the crop has one, its area unit abbreviation.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CriaTextCulturaAreaProjetoAgricola implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        BigDecimal valor = (BigDecimal) contexto.get("AREATOTAL");
        ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

        int size;

        // The area list is read with getUnsafe, so it may be absent; a null list counts as zero
        // areas in the message.
        List l = (List) contexto.getUnsafe("PROJETOAGRICOLAAREALIST");
        if (l != null)
            size = l.size();
        else
            size = 0;

        Cultura cultura = prj.getCultura();
        // The area count is passed as the argument to the projetoagricolaarea.group message.
        String sAreas = AppMessages.get("projetoagricolaarea.group", new Integer(size));

        StringBuffer sb = new StringBuffer();

        sb.append(sAreas+" - ");

        sb.append(cultura.getDescricao());
        sb.append(": ");
        sb.append(DecimalUtils.formatar(valor));
        // Without a unit nothing is appended, so the text ends at the formatted total.
        sb.append(cultura.getUnidadeMedidaArea() == null ? "" : " "+cultura.getUnidadeMedidaArea().getSglUnidadeMedida());

        contexto.set("TXTCULTURAAREA",sb.toString());
    }

}
