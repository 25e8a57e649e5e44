package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.util.ERelatorioBISistemaPosicao;

/**
 * The Classe BuscaIdRelatorioBISincronizacaoBO.
 * <p>
 * Obtém o Id de um relatório já cadastrado para fazer a configuração dos usuários no processo de sincronização.
 * <p>
 * Baseado na chave do enum ERelatorioBISistemaPosicao.RELATORIO_CONFIGURACAO_SINCRONIZACAO.
 */
public class BuscaIdRelatorioBISincronizacaoBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
    	IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO)DAOFactory.getDao(RelatorioBISistema.class);
    	
    	// The report is found by the enum's key, not by a fixed id, so ids may differ between
    	// bases.
    	Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_CONFIGURACAO_SINCRONIZACAO.getKey());
    	
    	// Stored as returned, without a check, so readers of IDRELATORIO must cope with whatever
    	// the DAO gives.
    	contexto.set("IDRELATORIO", idRelatorio);
    }

}
