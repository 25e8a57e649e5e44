package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConsultaClienteBO implements ICommand
{

    /**
     * Command que consulta os clientes de um determinado usuário, ou todos os
     * cliente. Se o nome do cliente for passado, o command executará um like no
     * nome ou nome fantasia do cliente.
     * 
     * parâmetros do Contexto
     * Nome Tipo Obrigatório Descrição
     * USUARIO Usuário Não
     * FILTRAR_HIERARQUIA Boolean Não
     * NOMEPARCEIRO String Não
     * 
     * Dados de Saida do Contexto
     * Nome, Tipo
     * PARCEIROLIST, List
     * 
     * @param contexto
     *  contexto
     */
    public void execute(Context contexto) throws Exception
    {
        // The query is always restricted to the CLI partner type, whether or not other filters
        // apply.
        String sglTipoCliente = "CLI";
        IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        ITipoParceiroDAO tipoParceiroDao = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
        IParceiroConsulta consulta = (IParceiroConsulta) dao.criaConsulta();
        
        consulta.tipoParceiro(tipoParceiroDao.findBySigla(sglTipoCliente));

        // Without USUARIO no user filter is added, so clients of all users are listed.
        Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
        if (usuario != null)
        {
        	 // FILTRAR_HIERARQUIA is read only when USUARIO is present; null counts as false.
        	 Boolean hierarquia = (Boolean) contexto.getUnsafe("FILTRAR_HIERARQUIA");
        	consulta.usuario(usuario, (hierarquia == null) ? false : hierarquia.booleanValue());
        }
        String nomeParceiro = (String) contexto.getUnsafe("NOMEPARCEIRO");

        // A name made only of spaces adds no filter. The untrimmed value is what gets passed to
        // the query.
        if (nomeParceiro != null && nomeParceiro.trim().length() > 0)
            consulta.nomeOuNomeFantasia(nomeParceiro, false);

        contexto.set("PARCEIROLIST", consulta.list());
    }
}
