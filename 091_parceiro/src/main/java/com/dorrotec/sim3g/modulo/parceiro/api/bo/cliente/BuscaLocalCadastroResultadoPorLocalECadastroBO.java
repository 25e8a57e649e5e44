package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalCadastroResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCadastroResultado;

/**
 * Finds the result linking a Local to a Cadastro, and creates one on first use so callers always
 * receive a link.
 */
public class BuscaLocalCadastroResultadoPorLocalECadastroBO implements ICommand
{

    /**
     * Command que busca um Local e Cadastro no localcadastroresultado
     * 
     * Dados de Entrada no Contexto: Nome Tipo Obrigatório LOCAL Local Sim
     * CADASTRO Cadastro Sim
     * 
     * Dados de Saida do Contexto: Nome Tipo LOCALCADASTRORESULTADO
     * LocalCadastroResultado CADASTRORESULTADO CadastroResultado
     */
    public void execute(Context contexto) throws Exception
    {
        Local local = (Local) contexto.get("LOCAL");
        Cadastro cadastro = (Cadastro) contexto.get("CADASTRO");
        ILocalCadastroResultadoDAO dao = (ILocalCadastroResultadoDAO) DAOFactory.getDao(LocalCadastroResultado.class);
        LocalCadastroResultado pcr = dao.busca(local, cadastro);
        // When none exists, the CadastroResultado is persisted before the LocalCadastroResultado
        // that points at it, so the link is saved referring to a stored result.
        if (pcr == null)
        {
            CadastroResultado r = new CadastroResultado();
            r.setCadastro(cadastro);
            DAOFactory.getDao(CadastroResultado.class).persist(r);
            pcr = new LocalCadastroResultado();
            pcr.setLocal(local);
            pcr.setCadastroResultado(r);
            DAOFactory.getDao(LocalCadastroResultado.class).persist(pcr);
        }
        // Both keys are always set. CADASTRORESULTADO comes from the found or newly created link.
        contexto.set("LOCALCADASTRORESULTADO", pcr);
        contexto.set("CADASTRORESULTADO", pcr.getCadastroResultado());
    }

}
