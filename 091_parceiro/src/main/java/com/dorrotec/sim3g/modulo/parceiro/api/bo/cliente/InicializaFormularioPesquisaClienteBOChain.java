/*
 * Prepares the client search form by loading the active federative units, the users by hierarchy,
 * the partner classifications and the registration situations into the context. It then sorts
 * those lists for display.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioNome;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.localizacao.api.bo.unidadefederativa.BuscaUnidadeFederativaListAtivaBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

/**
 * Chain of commands that init the Form of Cliente
 *
 */
public class InicializaFormularioPesquisaClienteBOChain extends ACommandChain
{

    protected void prepare()
    {
        add(new BuscaUnidadeFederativaListAtivaBO());
        add(new BuscaUsuariosPorHierarquiaBO());
        add(new BuscaListPorClasseBO(ClassificacaoParceiro.class, true));
        add(new BuscaListPorClasseBO(TipoSituacaoCadastro.class, true));
        // The sort steps are added after the lookups so that each one sorts a list already placed
        // in the context. The three entity lists sort by description; USUARIOLIST sorts by user
        // name.
        add(new OrdenaListaBO("UFLIST", new ComparaDescricao(new ReturnDescricao())));
        add(new OrdenaListaBO("CLASSIFICACAOPARCEIROLIST", new ComparaDescricao(new ReturnDescricao())));
        add(new OrdenaListaBO("TIPOSITUACAOCADASTROLIST", new ComparaDescricao(new ReturnDescricao())));
        add(new OrdenaListaBO("USUARIOLIST", new ComparaDescricao(new ReturnUsuarioNome())));
    }

}
