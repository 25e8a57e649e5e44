package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * 
 * Executa consulta paginada de projetos agrícolas de acordo com filtros informados e que estão no objeto CONTEXTO.

 * <p>
 * Entradas:
 * 1) USUARIO ->  Usuario (opcional) usuario proprietário do ProjetoAgricola.
 * 2) SAFRA -> Safra (opcional) safra do ProjetoAgricola
 * 3) CULTURA -> Cultura (opcional) cultura do ProjetoAgricola
 * 4) LOCAL -> Local (opcional) local do ProjetoAgricola
 * 5) PARCEIRO -> Parceiro (opcional) parceiro ProjetoAgricola
 * <p>
 * 
 * Saídas:
 * 1) PROJETOAGRICOLALIST -> List<ProjetoAgricola>  com os resultados da busca
 *
 */
public class ConsultaPaginadaProjetoAgricolaBO extends APaginacaoBO {

    /**
     * Passes stateKey and PROJETOAGRICOLALIST, the key the results are written under, to
     * APaginacaoBO.
     */
    public ConsultaPaginadaProjetoAgricolaBO(final String stateKey) throws BusinessObjectException {
        super(stateKey, "PROJETOAGRICOLALIST");
    }

    /**
     * Every filter is optional and read with getUnsafe. An absent key adds no restriction, so with
     * none set the query has no filter.
     */
    protected IConsulta configuraConsulta(final Context contexto) throws Exception {
		final IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
		final IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta)dao.criaConsulta();
		final Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		if (usuario != null) {
			consulta.usuario(usuario,true);
		}
		final Safra safra = (Safra) contexto.getUnsafe("SAFRA");
		if (safra != null) {
			consulta.safra(safra);
		}
		final Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");
		if (cultura != null) {
			consulta.cultura(cultura);
		}
		
		final Local local = (Local) contexto.getUnsafe("LOCAL");
		if(local != null){
			consulta.local(local);
		}
		final Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
		if(parceiro != null){
			consulta.parceiro(parceiro);
		}
        return consulta;
    }

}
