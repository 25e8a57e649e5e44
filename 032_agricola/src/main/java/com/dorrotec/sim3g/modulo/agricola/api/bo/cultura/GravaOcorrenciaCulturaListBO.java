/*
 * Brings the OcorrenciaCultura links of one Cultura in line with a desired list of
 * OcorrenciaDegenerativa. It reads CULTURA, the previous list OCORRENCIALISTANTIGA and the desired
 * list OCORRENCIALISTATUAL, which GravaOcorrenciaCulturaBOChain fills beforehand. It splits them
 * into occurrences to unlink and occurrences to link, then deletes old links before creating new
 * ones.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Bo responsÃ¡vel por criar as associaÃ§Ãµes de ocorrencias com uma cultura.
 */
public class GravaOcorrenciaCulturaListBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            context.
     * @throws Exception
     *             erro
     */
    public void execute(final Context contexto) throws Exception {

        Cultura cultura = (Cultura) contexto.get("CULTURA");
        List ocorrenciasAntigas = (List) contexto.get("OCORRENCIALISTANTIGA");
        // Argument order matters: swapping the lists in the two disjuncao calls below would swap
        // which occurrences get removed and which get linked.
        List ocorrenciasAtuais = (List) contexto.get("OCORRENCIALISTATUAL");

        // recuperamos os objetos para a remoÃ§Ã£o
        List objetosDevemSerRemovidos = EntityListUtils.disjuncao(ocorrenciasAntigas, ocorrenciasAtuais);

        // recuperamos os objetos para gravaÃ§Ã£o
        List objetosDevemSerGravados = EntityListUtils.disjuncao(ocorrenciasAtuais, ocorrenciasAntigas);

        IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO) DAOFactory.getDao(OcorrenciaCultura.class);

        // Realizando a remoÃ§Ã£o dos objetos
        for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();) {

            OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) i.next();
            // The link is found by occurrence and culture together. When none exists, the
            // occurrence is skipped instead of raising an error.
            OcorrenciaCultura ocorrenciaCultura = dao.busca(ocorrencia, cultura);

            if (ocorrenciaCultura != null) {
                dao.remove(ocorrenciaCultura);
            }
        }

        // Realizando a gravaÃ§Ã£o dos objetos
        for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();) {

            OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) i.next();
            // A new link object is built for each occurrence, so each persist call receives its
            // own OcorrenciaCultura instance.
            OcorrenciaCultura ocorrenciaCultura = new OcorrenciaCultura();
            ocorrenciaCultura.setCultura(cultura);
            ocorrenciaCultura.setOcorrenciaDegenerativa(ocorrencia);

            dao.persist(ocorrenciaCultura);
        }
    }
}
