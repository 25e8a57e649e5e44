package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The banco-de-horas and hora-extra flags are bytes, not booleans. horarioLaboral takes a raw
 * native id, while usuario takes the entity.
 */
public interface IHorarioLaboralConsulta extends IConsulta
{
        
    /**
     * Define o idnBancoDeHoras como criterio de consulta
     */
    public void bancoDeHoras( byte idnBancoDeHoras ) throws DAOException;

    /**
     * Define o horarioLaboral como criterio de consulta
     */
    public void horarioLaboral( Long nativeIdHorarioLaboral ) throws DAOException;

    /**
     * Define o idnHoraExtra como criterio de consulta
     */
    public void horaExtra( byte idnHoraExtra ) throws DAOException;

    /**
     * Define o usuario como criterio de consulta
     */
    public void usuario( Usuario usuario ) throws DAOException;    

}
