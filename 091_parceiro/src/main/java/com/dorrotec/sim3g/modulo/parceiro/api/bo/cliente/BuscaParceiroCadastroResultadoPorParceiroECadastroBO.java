package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroCadastroResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCadastroResultado;

/**
 * Finds the result linking a Parceiro to a Cadastro, and creates one on first use so callers
 * always receive a link.
 */
public class BuscaParceiroCadastroResultadoPorParceiroECadastroBO implements ICommand
{

    /**
     * Command que busca um Parceiro e Cadastro no parceirocadastroresultado
     * 
     * Dados de Entrada no Contexto: Nome Tipo Obrigatório PARCEIRO Parceiro Sim
     * CADASTRO Cadastro Sim
     * 
     * Dados de Saida do Contexto: Nome Tipo PARCEIROCADASTRORESULTADO
     * ParceiroCadastroResultado CADASTRORESULTADO CadastroResultado
     */
    public void execute(Context contexto) throws Exception
    {
        Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");
        Cadastro cadastro = (Cadastro) contexto.get("CADASTRO");
        IParceiroCadastroResultadoDAO dao = (IParceiroCadastroResultadoDAO) DAOFactory.getDao(ParceiroCadastroResultado.class);
        // The lookup is by the pair (parceiro, cadastro); a null result triggers creation.
        ParceiroCadastroResultado pcr = dao.busca(cliente, cadastro);
        if (pcr == null)
        {
            CadastroResultado r = new CadastroResultado();
            r.setCadastro(cadastro);
            // The CadastroResultado is persisted first, so the new ParceiroCadastroResultado is
            // saved pointing at a stored result.
            DAOFactory.getDao(CadastroResultado.class).persist(r);
            pcr = new ParceiroCadastroResultado();
            pcr.setParceiro(cliente);
            pcr.setCadastroResultado(r);
            DAOFactory.getDao(ParceiroCadastroResultado.class).persist(pcr);
        }
        // Both keys are always set, whether the link was found or created.
        contexto.set("PARCEIROCADASTRORESULTADO", pcr);
        contexto.set("CADASTRORESULTADO", pcr.getCadastroResultado());
    }

}
