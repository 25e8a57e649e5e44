/*
 * Publishes under CULTURACLASSIFICACAOLIST a fixed list of three ValueVO combo options, each
 * pairing a message key with a two-letter classification code: CR, CF and ND. It reads nothing
 * from the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

/**
 ** Cria opções de classificação de cultura.
 **
 ** @entrada
    NENHUMA
 ** 
 **
 ** @saida 
    CULTURACLASSIFICACAOLIST   (List de ValueVO)
 */
public class CriaOpcoesComboCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        List cls = new ArrayList(0);
        cls.add(new ValueVO("cultura.classificacao.combo.cereais", "CR"));
        cls.add(new ValueVO("cultura.classificacao.combo.cafe", "CF"));
        cls.add(new ValueVO("cultura.classificacao.combo.indefinido", "ND"));
        contexto.set("CULTURACLASSIFICACAOLIST",cls);
    }
}
