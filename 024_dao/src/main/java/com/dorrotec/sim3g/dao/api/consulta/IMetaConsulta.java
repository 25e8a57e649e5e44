package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

/**
 * Define consulta de Meta
 */
public interface IMetaConsulta extends IConsulta
{
    /**
     * Restringe a consulta considerando a data de ínicio e fim da vigencia. Onde buscar todas as metas que estão em
     * vigência para a data informada:<br>
     * -> Data de início nula e data de fim nula, ou<br>
     * -> Data de início nula e data de fim maior ou igual que a data informada, ou<br>
     * -> Data de início menor ou igual que a data informada e data de fim nula, ou<br>
     * -> Data de início menor ou igual que a data informada e data de fim maior ou igual que a data informada<br>
     * 
     * @param dtHoraVigencia A <code>Date</code> usada para a consulta
     */
    public void emVigencia(Date dtHoraVigencia);
}
