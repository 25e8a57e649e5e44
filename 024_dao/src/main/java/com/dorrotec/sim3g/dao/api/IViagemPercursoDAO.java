/*
 * Extends IDAO with ViagemPercurso queries by Usuario and date range, by Viagem, by a TabelaKm and
 * Viagem pair, and a paged getList. It also adds a per-vehicle km maximum, a save of the percurso
 * for a whole Viagem, and a removal by idViagem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public abstract interface IViagemPercursoDAO
        extends IDAO
{
    /**
     * Returns a raw List, so callers cast each element, and the Byte idnEnviaClient may be null
     * because it is boxed.
     */
    public abstract List busca(Usuario usuario, Date dataSaidaIni, Date dataSaidaFim, Byte idnEnviaClient)
            throws DAOException;

    public abstract List buscaPorPeriodo(Usuario usuario, Date inicio, Date fim)
            throws DAOException;

    /**
     * Returns a single ViagemPercurso, unlike the List-returning lookups around it.
     */
    public abstract ViagemPercurso buscaPorViagemPercurso(TabelaKm tabelakm, Viagem viagem)
            throws DAOException;

    public abstract List buscaPorViagem(Viagem viagem);

    public abstract SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz);

    /**
     * The result is a boxed Long, so callers should check it for null before unboxing it into a
     * long.
     */
    public abstract Long getMaxKmFinalVeiculo(long idVeiculo);

    /**
     * The only method here that declares ValidationException as well as DAOException, so callers
     * must handle both.
     */
    public abstract void gravarPercursoDaViagem(Viagem viagem)
            throws DAOException, ValidationException;

    /**
     * Takes a primitive long, so a null Long passed here fails on unboxing before the call.
     */
    public abstract void removeViagemPercurso(long idViagem);
}
