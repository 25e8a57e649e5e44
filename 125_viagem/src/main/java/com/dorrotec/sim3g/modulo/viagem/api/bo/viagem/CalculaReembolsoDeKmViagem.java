package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Calcula o total de reembolso de km referente a viagem do parametro. 
 * Podera ter filtro de acordo com IDNREEMBOLSO. 
 * */
public class CalculaReembolsoDeKmViagem implements ICommand {
    
    /**
     * Sums the valor of every ViagemPercurso of the trip. A null idnReembolso sums them all;
     * otherwise only records whose idnReembolso equals it are summed. Returns zero when the DAO
     * gives null or nothing matches.
     */
    public BigDecimal calculaReembolsoKmViagem(Viagem viagem, Byte idnReembolso) throws DAOException {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        IViagemPercursoDAO dao = (IViagemPercursoDAO) fcty.getDaoByEntity(ViagemPercurso.class);
        
        // Consulta Tabela de KM 
        List tabelaKmList = dao.buscaPorViagem(viagem);
        BigDecimal soma = BigDecimal.valueOf(0);
        
        // Aqui vai somar o valor de acordo com o filtro do parametro IDNREEMBOLSO
        if(tabelaKmList != null) {
	        for(Iterator it1 = tabelaKmList.iterator(); it1.hasNext();){
	            ViagemPercurso tabelaKm = (ViagemPercurso)it1.next();
	            // Records with a null valor are skipped rather than breaking the add. The Byte is
	            // unboxed, so the comparison is by value.
	            if(tabelaKm.getValor() != null && (idnReembolso == null || tabelaKm.getIdnReembolso() == idnReembolso.byteValue())) {
	                BigDecimal valorTabelaKm = tabelaKm.getValor();
	                soma = soma.add(valorTabelaKm);
	            }
	        }
        }
        
        return soma;
    }

    /**
     * SOMAREEMBOLSOKM stays a BigDecimal because CalculaSaldoViagem reads it back as one.
     */
    public void execute(Context contexto) throws Exception {
        // Recupera Viagem e idnReembolso
        Viagem viagem = (Viagem)contexto.get("VIAGEM");
        // A null IDNREEMBOLSO means no filter.
        Byte idnReembolso = (Byte)contexto.getUnsafe("IDNREEMBOLSO");
        
        // Calcula o valor da soma para o IDNREEMBOLSO passado
        BigDecimal soma = calculaReembolsoKmViagem(viagem, idnReembolso);
        BigDecimal somaTotal = soma;
        
        // Calcula o valor da soma total, desconsiderando o IDNREEMBOLSO
        if (idnReembolso != null) {
            // Without a filter the first sum is already the total, so the second query runs only
            // when a filter was given.
            somaTotal = calculaReembolsoKmViagem(viagem, null);
        }
        
        // Inclui o valor na response
        contexto.set("SOMAREEMBOLSOKM", soma);
        
        // Inclui o valor total na response
        contexto.set("SOMAREEMBOLSOKMTOTAL", DecimalUtils.formatar(somaTotal));
        
        // Inclui o valor formatado na response
        contexto.set("SOMAREEMBOLSOKMFORMATADO", DecimalUtils.formatar(soma));
    }
}
