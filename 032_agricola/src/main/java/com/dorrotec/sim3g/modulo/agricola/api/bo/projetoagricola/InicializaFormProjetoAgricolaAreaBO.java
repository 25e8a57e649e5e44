/*
 * Builds a new, unsaved project area for the form and stores it under PROJETOAGRICOLAAREA: stage
 * start and record dates set to now, size zero, the user and Atendimento from the context, and a
 * default description from the message bundle.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class InicializaFormProjetoAgricolaAreaBO implements ICommand {

    public void execute(Context contexto) throws Exception {		 
        Variedade v = (Variedade) contexto.getUnsafe("VARIEDADE");
        ProjetoAgricolaArea area = new ProjetoAgricolaArea();
        area.setDataInicioEstagio(DateUtil.newDate());
        area.setTamanhoArea(BigDecimal.valueOf(0));
        area.setData(DateUtil.newDate());
        area.setUsuario((Usuario)contexto.get("USUARIO"));
        area.setAtendimento((Atendimento)contexto.getUnsafe("ATENDIMENTO"));
        // A missing VARIEDADE leaves the area's variety unset instead of storing null.
        if (v!=null)
            area.setVariedade(v);
        area.setDescricao(AppMessages.getString("projetoagricola.area.nomedefault"));

        contexto.set("PROJETOAGRICOLAAREA",area);
    }
}
