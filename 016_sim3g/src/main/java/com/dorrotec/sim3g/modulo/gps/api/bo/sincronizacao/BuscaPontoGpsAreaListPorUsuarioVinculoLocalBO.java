package com.dorrotec.sim3g.modulo.gps.api.bo.sincronizacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.List;

public class BuscaPontoGpsAreaListPorUsuarioVinculoLocalBO implements ICommand {

	/**
	 * Esse método retorna uma lista de áreas da associação de pontos gps para locais.
	 * 
	 * Contexto de entrada:
	 * "USUARIO" Usuario usuario
	 * "IDNENVIACLIENT" Byte Sinaliza se o registro já foi enviado ao cliente, o padrão é não enviado (-1)
	 * 
	 * Contexto de saída:
	 * "PONTOGPSAREAVINCULOLOCALLIST" List
	 * 
	 * @param ctx Context
	 * @return void
	 * @throws Exception
	 */
	public void execute(Context ctx) throws Exception {
        
		Usuario usuario = (Usuario) ctx.get("USUARIO");

        Byte idnEnviaClient;
        try {
        	idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");
        } catch (Exception e) {
        	idnEnviaClient = new Byte((byte)-1);
        }
        
        IDAOFactoryService df = DAOFactory.getFactory();
        IPontoGpsAreaDao dao = (IPontoGpsAreaDao) df.getDaoByEntity(PontoGpsArea.class);
        List lst = dao.buscaPorVinculoLocal(usuario, idnEnviaClient);
               
        ctx.set("PONTOGPSAREAVINCULOLOCALLIST", lst);
	}
}
