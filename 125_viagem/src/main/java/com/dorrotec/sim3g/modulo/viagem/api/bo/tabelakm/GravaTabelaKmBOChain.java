package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Tem por finalidade salvar uma tabela KM, validando se ela pode ser editada, a obrigatoriedade dos campos e também se
 * não existe conflito entre o período de vigência e a faixa de KM rodado. <br>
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
public class GravaTabelaKmBOChain extends ACommandChain {

    /**
     * Constrói a cadeia de command que salva uma tabela KM, validando os campos obrigatórios e se não existe nenhum
     * conflito entre o período de vigência e a faixa de KM rodado entre as tabelas KM.
     * 
     */
    protected void prepare() {
        // The order matters. The edit check and the conflict check both throw on failure, so the
        // save below runs only after both have passed.
        add(new ValidaEdicaoTabelaKmBO());
        add(new ValidaConflitoEntreTabelaKmBO());
        add(new GravaTabelaKmBO());
    }

}
