/*
 * Copies the culture of the project in PROJETOAGRICOLA into CULTURA, the same work
 * BuscaCulturaPorProjetoAgricolaBO does; a null project throws at getCultura before anything is
 * written.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * [BO] Recupera uma cultura de Projeto Agrícola.
 * **
 * **
 * @entrada 
 * 	PROJETOAGRICOLA
 * **
 * **
 * @saida 
 * 	CULTURA
 */
public class RecuperaCulturaDoProjetoAgricolaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	ProjetoAgricola projeto = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");
    	Cultura cultura = projeto.getCultura();
    	contexto.set("CULTURA",cultura);
    }
}
