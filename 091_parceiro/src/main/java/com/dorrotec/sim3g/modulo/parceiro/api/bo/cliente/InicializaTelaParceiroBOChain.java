/*
 * Fills the context with the lists the partner screen needs: federative units, schooling levels,
 * marital statuses and partner classifications, each under the key given to its lookup, plus the
 * sex combo options.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

/**
 * Chain of Commandes that inits the parceiro Screen
 * 
 * 
 */
public class InicializaTelaParceiroBOChain extends ACommandChain
{

    protected void prepare()
    {
        add(new BuscaListPorClasseBO(UnidadeFederativa.class, "UNIDADEFEDERATIVALIST"));
        add(new BuscaListPorClasseBO(Escolaridade.class, "ESCOLARIDADELIST"));
        add(new BuscaListPorClasseBO(EstadoCivil.class, "ESTADOCIVILLIST"));
        // Only this lookup passes the extra true flag, the same one the search form chain uses for
        // classifications.
        add(new BuscaListPorClasseBO(ClassificacaoParceiro.class, "CLASSIFICACAOPARCEIROLIST", true));
        add(new CriaOpcoesComboSglSexoBO());
    }

}
