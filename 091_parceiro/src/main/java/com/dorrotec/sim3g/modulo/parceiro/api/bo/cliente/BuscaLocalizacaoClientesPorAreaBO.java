package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaLocalizacaoClientesPorAreaBO implements ICommand
{

    /**
     * O command busca a localização dos clientes de acordo com um intervalo de
     * latitude e longitude
     * @param contexto
     * Nome, tipo, obrigatório, origem
     * DATADE, Date, não, contexto
     * DATAATE, Date, não, contexto
     * MAXLAT, BigDecimal, sim, contexto 
     * MAXLNG, BigDecimal, sim, contexto
     * MINLAT, BigDecimal, sim, contexto
     * MINLNG, BigDecimal, sim, contexto
     *  
     */
    public void execute(Context contexto) throws Exception
    {
        // All four bounds are required, so the area filter is always applied. A missing bound
        // fails in get before any query runs.
        BigDecimal minlat = (BigDecimal) contexto.get("MINLAT");
        BigDecimal minlng = (BigDecimal) contexto.get("MINLNG");
        BigDecimal maxlat = (BigDecimal) contexto.get("MAXLAT");
        BigDecimal maxlng = (BigDecimal) contexto.get("MAXLNG");
        
        IDAO dao = DAOFactory.getDao(Local.class);
        ILocalConsulta consulta = (ILocalConsulta) dao.criaConsulta();
        consulta.area(minlat, minlng, maxlat, maxlng);
        
        // Optional creation period, added only when at least one bound is present; the other bound
        // may be null.
        Date datade = (Date) contexto.getUnsafe("DATADE");
        Date dataate = (Date) contexto.getUnsafe("DATAATE");
        if (dataate != null || datade != null)
        {
            consulta.periodo(datade, dataate);
        }
        // The result goes under PONTOS, not under a list key.
        contexto.set("PONTOS", consulta.getLocalizacao());
        
    }

}
