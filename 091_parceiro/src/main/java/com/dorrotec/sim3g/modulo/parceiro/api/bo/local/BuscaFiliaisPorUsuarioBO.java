/*
 * Builds the list of active branch Locals linked to the user under "USUARIO" and stores it under a
 * configurable key. The optional "FILTRA_UNIDADE_FILIAL_NO_ATENDIMENTO_POR" value is a TipoLocal
 * code. When that code is absent or empty, every active branch is kept. Otherwise a branch is kept
 * only when one of its LocalTipoLocal links points to the TipoLocal that the DAO returns for that
 * code.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaFiliaisPorUsuarioBO implements ICommand{

    /**
     * Context key that receives the result. The no-argument constructor sets it to "FILIALLIST".
     */
    private String chaveRetorno = null;

    public BuscaFiliaisPorUsuarioBO() {
        this( "FILIALLIST" );
    }

	public BuscaFiliaisPorUsuarioBO(String chaveRetorno){
	    this.chaveRetorno = chaveRetorno;
	}

	public void execute(Context contexto) throws Exception {

		String sglTipoLocal = (String)contexto.getUnsafe( "FILTRA_UNIDADE_FILIAL_NO_ATENDIMENTO_POR" );

	    Usuario usuario = (Usuario) contexto.get("USUARIO");
		List<Local> filialList = new ArrayList<Local>(0);

		List usuarioFilialList = usuario.getUsuarioFilialList();
		// A user with a null UsuarioFilial list gets an empty list, not null.
		if(usuarioFilialList!=null){
			Iterator it = usuarioFilialList.iterator();
			while (it.hasNext()) {
				UsuarioFilial uf = (UsuarioFilial) it.next();
				Local local = uf.getLocalFilial();
				// A branch with idnAtivo 0 is skipped before any type filtering.
				if(local.getIdnAtivo() == 0){
					continue;
				}
				if(sglTipoLocal==null || sglTipoLocal.length()==0){
					filialList.add(local);
					continue;
				}
				//Verifica se possui o TIPOLOCAL especificado
				ITipoLocalDAO itlDAO = (ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class);
				// The TipoLocal is fetched again for each active branch when a filter is set,
				// because the lookup sits inside the outer loop.
				TipoLocal tl = itlDAO.busca(sglTipoLocal);
				List localTipoLocalList = local.getLocalTipoLocalList();
				Iterator iterator = localTipoLocalList.iterator();
				while(iterator.hasNext()) {
					LocalTipoLocal localTipoLocal = (LocalTipoLocal) iterator.next();
					TipoLocal tl2 = localTipoLocal.getTipoLocal();
					// Links with a null TipoLocal are ignored. The break stops a branch from being
					// added twice when several of its links match.
					if(tl2!=null && tl2.getPK()==tl.getPK()){
						filialList.add(local);
						break;
					}
				}
			}
		}

		contexto.set(this.chaveRetorno, filialList);
	}

}
