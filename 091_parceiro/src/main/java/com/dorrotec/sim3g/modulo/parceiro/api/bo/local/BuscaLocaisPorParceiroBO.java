/*
 * Stores the own Local list of the optional "PARCEIRO" under "LOCALLIST", read directly from the
 * entity without a DAO query. It stores an empty list when no partner is present.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;

public class BuscaLocaisPorParceiroBO implements ICommand {

    public BuscaLocaisPorParceiroBO(){
    }

	public void execute(Context contexto) throws Exception {
		Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
		if(parceiro!=null){
			contexto.set("LOCALLIST", parceiro.getLocalList());
		} else {
			contexto.set("LOCALLIST", new ArrayList());
		}
	}
}
