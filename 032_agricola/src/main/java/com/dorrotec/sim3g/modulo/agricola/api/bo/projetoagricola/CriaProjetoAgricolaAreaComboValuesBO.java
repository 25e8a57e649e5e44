/*
 * Turns the areas of an agricultural project into labelled combo entries. It reads the area list
 * and the project from the context and builds one label per area from its formatted size, the
 * crop's area unit abbreviation and an optional description. Each label is paired with the area's
 * key, and the list is stored under PROJETOAGRICOLAAREACOMBOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaProjetoAgricolaAreaComboValuesBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        List comboValues = new ArrayList();
        List areaList = (List) contexto.get("PROJETOAGRICOLAAREALIST");

        // With no area list an empty list is still stored, so readers of the combo key always get
        // a list.
        if (areaList != null) {
            ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
            UnidadeMedida undMedida = projeto.getCultura().getUnidadeMedidaArea();
            // When the crop has no area unit the abbreviation is empty, so the label keeps only
            // the trailing space after the size.
            String s = undMedida == null ? "" :  undMedida.getSglUnidadeMedida();

            Iterator it = areaList.iterator();
            while (it.hasNext()) {
                ProjetoAgricolaArea area = (ProjetoAgricolaArea) it.next();

                String descricao = DecimalUtils.formatar(area.getTamanhoArea());
                descricao += " "+s;

                // A null or empty description adds nothing. For example, if formatar gives 10, the
                // unit is ha and the description is Norte, the label is "10 ha - Norte".
                if (area.getDescricao() != null && ! area.getDescricao().equals("")) {
                    descricao += " - " + area.getDescricao();
                }

                comboValues.add(new ValueVO(descricao, new Long(area.getPK())));
            }
        }

        contexto.set("PROJETOAGRICOLAAREACOMBOLIST", comboValues);
    }

}
