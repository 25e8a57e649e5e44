/*
 * Lists partners matching an optional type acronym, an optional user and an optional active-only
 * flag, and stores the result under PARCEIROLIST. All filters go into a single query built from
 * the partner DAO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaParceiroListAtivosPorTipoParceiroBO implements ICommand {

	/**
	 * Context key the user is read from, fixed at construction. The no-argument constructor uses
	 * USUARIO.
	 */
	String chaveUsuario;

    public BuscaParceiroListAtivosPorTipoParceiroBO() {
    	this("USUARIO");
    }

    public BuscaParceiroListAtivosPorTipoParceiroBO(String chaveUsuario) {
    	this.chaveUsuario = chaveUsuario;
	}

	public void execute(Context contexto) throws Exception {

        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        IParceiroConsulta consulta = (IParceiroConsulta) parceiroDAO.criaConsulta();

        // SGLTIPOPARCEIRO is read with get, while the other entries use getUnsafe. A null acronym
        // skips the type filter.
        String sglTipoParceiro = (String) contexto.get("SGLTIPOPARCEIRO");
        Usuario usuario = (Usuario) contexto.getUnsafe(chaveUsuario);
        Boolean ativo = (Boolean) contexto.getUnsafe("ATIVOS");
        // A missing ATIVOS is treated as false, so somenteAtivos is not applied by default.
        if(ativo == null){
            ativo = new Boolean(false);
        }

        if (sglTipoParceiro != null) {
            ITipoParceiroDAO daoTipoParceiro = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
            // The acronym is resolved to a TipoParceiro, which is handed to the query as returned.
            TipoParceiro tipoCliente = daoTipoParceiro.findBySigla(sglTipoParceiro);

            consulta.tipoParceiro(tipoCliente);
        }

        if (usuario != null) {
            consulta.usuario(usuario, true);
        }

        // Auto-unboxing is safe here because the default above keeps ativo non-null.
        if (ativo) {
            consulta.somenteAtivos();
        }

        List parceiros = consulta.list(true);

        contexto.set("PARCEIROLIST", parceiros);
    }
}
