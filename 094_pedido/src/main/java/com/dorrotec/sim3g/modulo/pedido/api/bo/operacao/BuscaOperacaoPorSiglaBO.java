package com.dorrotec.sim3g.modulo.pedido.api.bo.operacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;

/**
 * Busca a operação pela sigla recebida no contexto.
 * @parameter String SIGLA - Tipo: String. Sigla operação usada na busca.
 * @parameter Boolean IGNORAR - Tipo: Boolean. Opcional; quando ausente, usa false.
 * @return Operacao OPERACAO - Tipo: 'operacao'. Entidade Operacao referente a sigla recebida.
 */
public class BuscaOperacaoPorSiglaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
    	// IGNORAR is optional. A null value falls back to false before the lookup.
    	Boolean ignore = (Boolean) contexto.getUnsafe("IGNORAR");
		if (ignore == null) { ignore = new Boolean(false); }
    	String sigla = (String) contexto.get("SIGLA");
        IOperacaoDAO dao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
        // The ignore flag goes to the DAO together with the sigla, and the result is stored under
        // OPERACAO as returned.
        contexto.set("OPERACAO", dao.busca(sigla, ignore.booleanValue()));
    }
}
