/*
 * Loads the partners of type CLI for the required USUARIO and stores them under PARCEIROLIST. It
 * then scans that list with BuscaByte for the entry whose ReturnIdnPadrao field equals 1 and
 * stores that entry under PARCEIRO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnPadrao;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaTodosClientesBO implements ICommand
{
	/**
     * Retorna todos os clientes dado um usuário
     * USUARIO, Usuário, sim, contexto
     * 
     * dados no contexto 
     * Nome, tipo
     * PARCEIROLIST, List
     * PARCEIRO, Parceiro
     */
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        // Only an explicit 1 is passed on to the DAO. Null, 0 or any other value becomes -1, so a
        // caller sending 0 gets no idnenviaclient filter.
        Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
        //Não informou, Não Filtra idnenviaclient.
        if (idnEnviaClient == null || idnEnviaClient.byteValue() != 1)
        	idnEnviaClient = new Byte((byte) -1);
        IParceiroDAO dao = (IParceiroDAO) DAOFactory.getFactory().getDaoByEntity(Parceiro.class);
        List<Parceiro> parceiros = dao.findParceiroByTipoParceiro(usuario, idnEnviaClient, "CLI");
        contexto.set("PARCEIROLIST", parceiros);
        //Buscar o padrão
        Parceiro padrao = (Parceiro)BuscaByte.buscaPorCampo(parceiros.iterator(),
        		(byte)1, new ByteComparator(new ReturnIdnPadrao()));
        // The key comes from the class name, giving PARCEIRO, and is set even when the scan finds
        // no default entry.
        contexto.set(Parceiro.class.getSimpleName().toUpperCase(), padrao);
    }

}
