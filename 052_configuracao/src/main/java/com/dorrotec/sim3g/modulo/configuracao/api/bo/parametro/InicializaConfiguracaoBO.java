/*
 * Startup step that loads every parameter row into the Configuracao singleton, then copies
 * selected values into the static decimal-place and rounding-mode fields of DecimalUtils. The
 * values are read through one IGetParam service from ServiceManager. Each getInt receives a
 * field's current value as its second argument, so an absent key is meant to leave that setting as
 * it was. Because the fields are static, the results apply to every later DecimalUtils user in the
 * process, and running the step again re-reads them all.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.util.api.config.Configuracao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

public class InicializaConfiguracaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        //
        // carrega na configuração todos os parâmetros do banco de dados
        //
        IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
        // Fills Configuracao from the DAO's buscaTodos result before any value below is read. This
        // is the only database access in this command.
        Configuracao.getInstance().load(dao.buscaTodos());

        // One IGetParam instance is fetched once and reused for every getInt call below.
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        //
        // configura DecimalUtils
        //
        DecimalUtils.NUM_CASAS_DECIMAIS_GERAL = getParam.getInt("QTD_CASAS_DECIMAIS", DecimalUtils.NUM_CASAS_DECIMAIS_GERAL);
        // Same pattern for each category: key QTD_CASAS_DECIMAIS_ plus the suffix, with the
        // field's current value as fallback. For example, without QTD_CASAS_DECIMAIS_MONETARIO the
        // monetary count keeps what DecimalUtils held before.
        DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO = getParam.getInt("QTD_CASAS_DECIMAIS_MONETARIO", DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
        DecimalUtils.NUM_CASAS_DECIMAIS_PORCENTAGEM = getParam.getInt("QTD_CASAS_DECIMAIS_PORCENTAGEM", DecimalUtils.NUM_CASAS_DECIMAIS_PORCENTAGEM);
        DecimalUtils.NUM_CASAS_DECIMAIS_PESO = getParam.getInt("QTD_CASAS_DECIMAIS_PESO", DecimalUtils.NUM_CASAS_DECIMAIS_PESO);
        DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE = getParam.getInt("QTD_CASAS_DECIMAIS_QUANTIDADE", DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
        DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA = getParam.getInt("QTD_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA", DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA);
        // The volume count's second argument is NUM_CASAS_DECIMAIS_GERAL, which was already
        // updated at the start of this block. So the value passed is the freshly loaded general
        // count, and moving this line above that assignment would change it.
        DecimalUtils.NUM_CASAS_DECIMAIS_VOLUME = getParam.getInt("QTD_CASAS_DECIMAIS_VOLUME", DecimalUtils.NUM_CASAS_DECIMAIS_GERAL);

        DecimalUtils.MODO_ARREDONDAMENTO_GERAL = getParam.getInt("MODO_ARREDONDAMENTO_GERAL", DecimalUtils.MODO_ARREDONDAMENTO_GERAL);
        // Rounding modes are plain ints assigned without any range check, so whatever integer the
        // parameter holds becomes the mode.
        DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO = getParam.getInt("MODO_ARREDONDAMENTO_MONETARIO", DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO);
        DecimalUtils.MODO_ARREDONDAMENTO_PORCENTAGEM = getParam.getInt("MODO_ARREDONDAMENTO_PORCENTAGEM", DecimalUtils.MODO_ARREDONDAMENTO_PORCENTAGEM);
        DecimalUtils.MODO_ARREDONDAMENTO_PESO = getParam.getInt("MODO_ARREDONDAMENTO_PESO", DecimalUtils.MODO_ARREDONDAMENTO_PESO);
        DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE = getParam.getInt("MODO_ARREDONDAMENTO_QUANTIDADE", DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE);
        DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE_FRACIONADA = getParam.getInt("MODO_ARREDONDAMENTO_QUANTIDADE_FRACIONADA", DecimalUtils.MODO_ARREDONDAMENTO_QUANTIDADE_FRACIONADA);


        //Parametrizacao de casas decimais e modo de arredondamento aplicados somente nos
        //relatorios

        DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_GERAL = getParam.getInt("sim3g.relatorio.casasdecimais",DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_GERAL);
        // Report settings are read from their own dotted keys into separate RELATORIO_ fields.
        // They do not depend on the general values assigned above.
        DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_MONETARIO= getParam.getInt("sim3g.relatorio.casasdecimais.monetario",DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_MONETARIO);
        DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_QUANTIDADE=getParam.getInt("sim3g.relatorio.casasdecimais.quantidade",DecimalUtils.RELATORIO_NUM_CASAS_DECIMAIS_QUANTIDADE);

        // Report rounding modes follow the same pattern, each with its current field value as the
        // fallback.
        DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_GERAL = getParam.getInt("sim3g.relatorio.modoarredondamento",DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_GERAL);
        DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_MONETARIO=getParam.getInt("sim3g.relatorio.modoarredondamento.monetario",DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_MONETARIO);
        DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_QUANTIDADE=getParam.getInt("sim3g.relatorio.modoarredondamento.quantidade", DecimalUtils.RELATORIO_MODO_ARREDONDAMENTO_QUANTIDADE);
    }

}
