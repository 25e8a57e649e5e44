package com.dorrotec.sim3g.modulo.gps.api.bo.sincronizacao.pontogps;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.List;

public class BuscaPontoGpsListPorUsuarioVinculoServicoRealizadoBO implements ICommand {

	/**
	 * Esse método retorna uma lista de pontos gps de um histórico de um serviço realizado (este não é o histórico da ordem de serviço).
	 * 
	 * Contexto de entrada:
	 * "USUARIO" Usuario usuario
	 * "IDNENVIACLIENT" Byte Sinaliza se o registro já foi enviado ao cliente, o padrão é não enviado (-1)
	 *   
	 * Contexto de saída:
	 * "PONTOGPSVINCULOSERVICOLIST" List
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
        IPontoGpsDao dao = (IPontoGpsDao) df.getDaoByEntity(PontoGps.class);
        List lst = dao.buscaPorVinculoServico(usuario, idnEnviaClient);
               
        ctx.set("PONTOGPSVINCULOSERVICOLIST", lst);
	}
}
