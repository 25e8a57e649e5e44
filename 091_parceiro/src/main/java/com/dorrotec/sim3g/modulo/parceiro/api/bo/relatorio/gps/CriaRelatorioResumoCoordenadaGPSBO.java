package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioResumoCoordenadaGPSBO implements ICommand {
		
	public void execute(Context contexto) throws Exception {	
		ResumoLocalCoordenadaGPSVO resumoLocalCoordenadaGPSVO = null;
		List retorno = new ArrayList();
		ILocalFilialDAO dao = (ILocalFilialDAO)DAOFactory.getDao( LocalFilial.class );
		// Rows must arrive ordered by linha[0], because a new summary starts only when that value
		// changes; unordered rows split one unit into several entries.
		List enderecos = dao.buscaLocalRelatorioCoordenadaGPS();
		
		// With a starting value of 0, the first row with a nonzero id opens a summary.
		Long unidadeEmpresa = new Long(0);
		
		for (Iterator it = enderecos.iterator(); it.hasNext();) {
		
			Object[] linha = (Object[])it.next();
			
			if(!unidadeEmpresa.equals(Long.valueOf(String.valueOf(linha[0])))){
				resumoLocalCoordenadaGPSVO = new ResumoLocalCoordenadaGPSVO(Long.valueOf(String.valueOf(linha[0])), String.valueOf(linha[1]));				
				retorno.add(resumoLocalCoordenadaGPSVO);
			}	
					
			// A null linha[11] counts as 0, which means a location without a GPS point.
			resumoLocalCoordenadaGPSVO.addLocal(Long.valueOf(String.valueOf(linha[2])), (linha[11]!=null)?Long.valueOf(String.valueOf(linha[11])):new Long(0));	
			
			unidadeEmpresa = Long.valueOf(String.valueOf(linha[0]));
		}
		
		contexto.set("LOCALRESUMOCOORDENADAGPSVOLIST", retorno);
	}	

}
