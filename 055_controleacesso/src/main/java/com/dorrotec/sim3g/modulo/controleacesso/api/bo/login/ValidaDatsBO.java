package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.util.api.StringUtil;

/**
 * Valida se a base de dados local (dats) existe e pode ser carregada; caso contrario e preciso
 * sincronizar antes de logar.
 */
public class ValidaDatsBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        // os dats so existem fora do hibernate
        if (!StringUtil.contains(DAOFactory.getFactory().getClass().getName(), "Hibernate"))
        {
            int estado = DAOFactory.getPersistenceFrameworkAccess().validateDats(false);
            if (estado != IPersistenceFrameworkAccess.DATS_STATE_OK)
            {
                throw new InvalidDatsBaseException();
            }
        }
    }
}
