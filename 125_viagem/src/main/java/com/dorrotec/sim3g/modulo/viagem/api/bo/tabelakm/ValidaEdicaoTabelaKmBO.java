package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

/**
 * Tem por finalidade validar se uma tabela KM pode ser editada. <br>
 * 
 * Caso a tabela KM já exista e o início de sua vigência não seja posterior a hoje, isso incorrerá em erro. <br>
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
public class ValidaEdicaoTabelaKmBO implements ICommand {

    /**
     * Tem por finalidade validar se uma tabela KM pode ser editada. <br>
     * 
     * Caso a tabela KM já exista e o início de sua vigência não seja posterior a hoje, isso incorrerá em erro. <br>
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

        // Se for edição
        if (tabelaKm.getPK() != 0) {

            // Pega a data de hoje!!!
            Date hoje = DateUtil.newDate();

            // Verifica se a data inicial de vigência é maior deste hoje
            if (DateUtil.compareTo(tabelaKm.getDataInicioVigencia(), hoje) != 1) {
                // A PK of 0 marks a new table, which skips this check. An existing table may be
                // saved only while its validity starts strictly after today. A start equal to
                // today, as DateUtil.compareTo sees it, is rejected as well.
                throw new ValidationException("viagem.tabelakm.validation.edicao.vigencia",
                        new ValidationError[] {});
            }
        }
    }
}
