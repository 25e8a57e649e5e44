/*
 * Serves the Mix entity: it names Mix as the accessed class, supplies a new MixValidacao for
 * checks, and builds MixConsulta queries over the inherited manager. The vigency lookup needs no
 * storage access. It filters the mixes already attached to the given user in memory, so the result
 * reflects whatever that user object holds at call time.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMixDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.MixConsulta;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.MixValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MixDAO extends PocketDAO implements IMixDAO {

    @Override
    public Class getAcessedClass() {
        return Mix.class;

    }

    @Override

    public EntityValidator getValidador() {
        // A new validator is built on every call, so callers never share validator state.
        return new MixValidacao();
    }

    /**
     * Retorna os mixes do usuario cuja vigencia contem a data atual.
     */
    @Override

    public List<Mix> buscaPorUsuarioDentroVigencia(Usuario usuario) throws DAOException {
        // The user and its mix list must be non-null, or iterator() fails; the list is only read,
        // and matches are copied into a separate result.
        List<Mix> lista =  usuario.getMixList();
        // Capacity 0 suits the common case of few matches; a user with no mix in force gets an
        // empty list, never null.
        List<Mix> retorno = new ArrayList<Mix>(0);

        // Today is read once before the loop, so every mix is judged against the same date.
        // Example: a mix from the 1st to the 10th is kept on the 10th and dropped on the 11th.
        Date hoje = DateUtil.newDate();

        Iterator<Mix> iterator = lista.iterator();
        while (iterator.hasNext()) {
            Mix mix = iterator.next();
            // compareTo compares days only, and both bounds are inclusive, so a mix starting or
            // ending today is kept.
            if ((DateUtil.compareTo(mix.getDataInicioVigencia(), hoje) <= 0) && DateUtil.compareTo(hoje, mix.getDataFimVigencia()) <= 0) {
                retorno.add(mix);
            }
        }

        return retorno;

    }


    @Override
    public IConsulta criaConsulta() throws DAOException {
        // Each call wraps the inherited manager in a new consulta object.
        return new MixConsulta(manager);
    }

	@Override
	public List getList(String termo, String descricao,
			Date dataInicioVigencia, Date dataFimVigencia, int first,
			int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCountMix(String termo, String descricao,
			Date dataInicioVigencia, Date dataFimVigencia) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

}
