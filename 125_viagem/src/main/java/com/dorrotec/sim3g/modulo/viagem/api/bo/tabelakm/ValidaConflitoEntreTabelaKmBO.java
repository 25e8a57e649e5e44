package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.TabelaKmValidacaoLogica;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Tem por finalidade validar conflito entre Tabelas KM através do período de vigência e dos KM's rodados. <br>
 * 
 * A comparação é feita com as tabelas KM que possuem o mesmo tipo de viagem e o mesmo tipo de pavimentação. <br>
 * 
 * Entradas: <br>
 * 
 * TABELAKM - Tabela KM a ser salva. (Obrigatório) <br>
 * 
 * Saídas: <br>
 * 
 * Não possui... <br>
 * 
 */
public class ValidaConflitoEntreTabelaKmBO implements ICommand {

    /**
     * Tem por finalidade validar conflito entre Tabelas KM através do período de vigência e dos KM's rodados. <br>
     * 
     * A comparação é feita com as tabelas KM que possuem o mesmo tipo de viagem e o mesmo tipo de pavimentação. <br>
     * 
     * Entradas: <br>
     * 
     * TABELAKM - Tabela KM a ser salva. (Obrigatório) <br>
     * 
     * Saídas: <br>
     * 
     * Não possui... <br>
     * 
     */
    public void execute(Context contexto) throws Exception {

        // Busca a tabela de KM recebida via contexto
        TabelaKm tabelaKm = (TabelaKm) contexto.get("TABELAKM");

        // Valida os campos, garantindo período de vigência e intervalos...
        new TabelaKmValidacaoLogica().isValid(tabelaKm);

        // Only tables with the same tipo de viagem and tipo de pavimentação are compared. Tables
        // that differ in either never conflict.
        ITabelaKmDAO dao = (ITabelaKmDAO) DAOFactory.getDao(TabelaKm.class);

        // Busca por todas as tabelas que possuam o mesmo tipo de viagem e o mesmo tipo de pavimentação...
        List tabelasKmAtivas = dao.busca(tabelaKm.getTipoViagem(), tabelaKm.getTipoPavimentacao());

        // A conflict needs both a KM hit and a date hit: [kmI, kmF] overlaps [tmpKmI, tmpKmF], and
        // [dataI, dataF] overlaps [tmpDataI, tmpDataF]. Bounds are inclusive, so a stored 0-100 and
        // a new 100-200 share km 100 and collide if the periods also touch.
        long kmI = tabelaKm.getFaixaKmInicial();
        long kmF = tabelaKm.getFaixaKmFinal();
        Date dataI = tabelaKm.getDataInicioVigencia();
        Date dataF = tabelaKm.getDataFimVigencia();

        // The first conflicting table stops the save, and its period and KM range become the
        // message arguments. Tables after it in the list are not examined.
        Iterator i = tabelasKmAtivas.iterator();
        while (i.hasNext()) {
            TabelaKm tmp = (TabelaKm) i.next();
            // Skips the stored copy with the same PK, so saving a table again does not conflict
            // with its own earlier version.
            if (tabelaKm.getPK() != tmp.getPK()) {
                long tmpKmI = tmp.getFaixaKmInicial();
                long tmpKmF = tmp.getFaixaKmFinal();
                Date tmpDataI = tmp.getDataInicioVigencia();
                Date tmpDataF = tmp.getDataFimVigencia();

                // Se houve sucesso na faixa de KM
                if (kmI <= tmpKmF && kmF >= tmpKmI) {
                    // Se houve sucesso nas datas
                    if (DateUtil.compareTo(dataI, tmpDataF) != 1 && DateUtil.compareTo(dataF, tmpDataI) != -1) {
                        // Houve erro!!!
                        throw new BusinessObjectException("viagem.tabelakm.validation.conflito", new Object[] {
                                DateUtil.dateToString(tmpDataI), DateUtil.dateToString(tmpDataF), new Long(tmpKmI),
                                new Long(tmpKmF) });
                    }
                }
            }
        }
    }
}
