package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.List;

/**
 * Looks up partners of type EMP and exposes one only when exactly one exists.
 */
public class BuscaParceiroEmpresaBO implements ICommand {
    private String chaveRetorno = null;

    public BuscaParceiroEmpresaBO() {
        this.chaveRetorno = "PARCEIRO";
    }

    public BuscaParceiroEmpresaBO(String chaveRetorno) {
        this.chaveRetorno = chaveRetorno;
    }

    public void execute(Context contexto) throws Exception {
        // monta a chave SGLTIPOPARCEIRO com o valor EMP... e executa a BO BuscaParceirosPorTipoParceiroBO
        contexto.set("SGLTIPOPARCEIRO", "EMP");
        BuscaParceirosPorTipoParceiroBO bo=new BuscaParceirosPorTipoParceiroBO();
        bo.execute(contexto);

        // testa o retorno, se a lista de parceiros possui apenas um registro, coloca-a no contexto
        // com a chave parceiro.. senão monta um contexto com o tamanho da lista
        List parceiroList=(List) contexto.get("PARCEIROLIST");

        if(parceiroList.size()==1){
            contexto.set(chaveRetorno, parceiroList.get(0));
        }else{
            // Removing the key keeps a partner from an earlier run from being read as the result.
            // SIZE is set only in this branch, for zero or several matches.
            contexto.removeUnsafe(chaveRetorno);
            contexto.set("SIZE",new Long(parceiroList.size()));
        }

    }
}
