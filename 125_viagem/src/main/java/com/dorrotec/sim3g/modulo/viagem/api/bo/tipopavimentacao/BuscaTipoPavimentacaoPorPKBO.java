package com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

/**
 * Tem por finalidade buscar um tipo de pavimentação através de seu PK.
 * <p>
 * 
 * Entradas: <br>
 * 
 * IDTIPOPAVIMENTACAO - Identificador do tipo de pavimentação. (Obrigatório) <br>
 * 
 * Saídas: <br>
 * 
 * TIPOPAVIMENTACAO - Tipo de pavimentação. <br>
 * <p>
 */
public class BuscaTipoPavimentacaoPorPKBO implements ICommand {

	/**
	 * Tem por finalidade buscar um tipo de pavimentação através de seu PK.
	 * <p>
	 * 
	 * Entradas: <br>
	 * 
	 * IDTIPOPAVIMENTACAO - Identificador do tipo de pavimentação. (Obrigatório) <br>
	 * 
	 * Saídas: <br>
	 * 
	 * TIPOPAVIMENTACAO - Tipo de pavimentação. <br>
	 * <p>
	 */
    public void execute(Context contexto) throws Exception {

        // IDTIPOPAVIMENTACAO must hold a Long, and a null value fails at id.longValue() before the
        // lookup. Whatever findByPk returns for an unknown PK is stored under TIPOPAVIMENTACAO
        // without a check.
        Long id = (Long) contexto.get("IDTIPOPAVIMENTACAO");

        IDAOFactoryService fcty = DAOFactory.getFactory();

        ITipoPavimentacaoDAO dao = (ITipoPavimentacaoDAO) fcty.getDaoByEntity(TipoPavimentacao.class);

        // Busca a entidade através da PK
        contexto.set("TIPOPAVIMENTACAO", dao.findByPk(id.longValue()));
    }
}
