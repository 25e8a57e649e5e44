package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.Arrays;
import java.util.List;

/**
 * A ""BuscaOcorrenciaDegenerativaListPorIdsBO"" É RESPONSÁVEL POR BUSCAR
 * UMA LISTA DE OCORRENCIA DEGENERATIVA DE ACORDO COM OS IDS INFORMADOS.
 * <p/>
 * ENTRADAS ESPERADAS NO CONTEXT:
 * <ul>
 * <li>
 * <i>IDOCORRENCIADEGENERATIVAARRAY:</i>
 * Array de PK(Long) de OcorrenciaDegenerativa
 * </li>
 * </ul>
 * </p>
 * <p/>
 * <p/>
 * SAÍDAS DISPONIBILIZADAS NO CONTEXT:
 * <ul>
 * <li>
 * <i>OCORRENCIADEGENERATIVALIST</i>
 * Lista de entidades OcorrenciaDegenerativa
 * </li>
 * </ul>
 * </p>
 */
public class BuscaOcorrenciaDegenerativaListPorIdsBO implements ICommand {

    /**
     * Reads the IDOCORRENCIADEGENERATIVAARRAY key and writes OCORRENCIADEGENERATIVALIST. The value
     * must be a Long[]; any other array type fails the cast.
     */
    public void execute(final Context contexto) throws Exception {

        final Long[] arrayIds = (Long[]) contexto.get("IDOCORRENCIADEGENERATIVAARRAY");
        final IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
        // If the array is null, Arrays.asList throws NullPointerException. The DAO receives a
        // fixed-size list backed by the array.
        final List ocorrencias = dao.busca(Arrays.asList(arrayIds));
        contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
    }
}
