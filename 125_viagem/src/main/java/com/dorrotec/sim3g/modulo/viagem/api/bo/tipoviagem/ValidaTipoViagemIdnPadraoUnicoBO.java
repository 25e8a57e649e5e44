/*
 * Reads the list under TIPOVIAGEMATIVOLIST and counts the entries whose isAtivo is true. It stores
 * TIPOVIAGEMPADRAOATIVO as true when at least one is found, and as false otherwise.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

import java.util.List;

public class ValidaTipoViagemIdnPadraoUnicoBO implements ICommand{

	public void execute(Context context) throws Exception {
		
		
		List lstTipoViagem = (List)context.get("TIPOVIAGEMATIVOLIST");
		
		boolean temPadraoAtivo = false;
		if(lstTipoViagem.size() == 0){
			//não há nenhum item ativo		
		}
		else{
			int qtdeAtivos = 0;
			for(int i = 0; i < lstTipoViagem.size(); i++){
				TipoViagem tv = (TipoViagem)lstTipoViagem.get(i);
				if(tv.isAtivo()){
					qtdeAtivos++;
				}							
			}
			// Example: three types with one active give a count of 1 and a true flag. Counts above
			// one give the same result.
			if(qtdeAtivos >= 1 ){
				temPadraoAtivo = true;
			}			
			
		}
		context.set("TIPOVIAGEMPADRAOATIVO", new Boolean(temPadraoAtivo));
	}
	
	

}
