/*
 * Handles ViagemPercurso records on the PocketDAO base with a ViagemPercursoValidacao validator.
 * Its queries run without the manager: percursos and adiantamentos are read straight from a
 * Viagem's own lists, and buscaPorPeriodo takes the usuario's viagens, keeps those selected by
 * their dataSaida against the period, and joins their percurso lists into one new list.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemData;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemDataSaida;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.validation.api.entity.ViagemPercursoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one calls the PocketDAO no-argument
 * constructor.
 */
public class ViagemPercursoDAO extends PocketDAO implements IViagemPercursoDAO {


    @Override
    public Class getAcessedClass() {
        return ViagemPercurso.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ViagemPercursoValidacao();
    }

    @Override
    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        // Passes the element to the base persist unchanged and without a cast, so any IPrimaryKey
        // is accepted here.
        return super.persist(element);
    }

    public List buscaAdiantamentosPorViagem(Viagem viagem) {
        // Returns the viagem's adiantamentos, not its percursos, exactly as
        // getViagemAdiantamentoList gives them.
        return viagem.getViagemAdiantamentoList();
    }

    @Override
    public ViagemPercurso buscaPorViagemPercurso(TabelaKm tabelakm, Viagem viagem) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPorViagem(Viagem viagem) {
        // Exactly what getViagemPercursoList returns; no search runs.
        return viagem.getViagemPercursoList();
    }

    @Override
    public List buscaPorPeriodo(Usuario usuario, Date inicio, Date fim) throws DAOException {
        // The viagens come from the usuario object's own list; a null usuario throws
        // NullPointerException.
        List viagemList = usuario.getViagemList();
        // filtraPorCampo reads each viagem's value through ReturnViagemDataSaida and tests it with
        // ComparaIntervaloContemData against inicio and fim; its result replaces viagemList.
        viagemList = BuscaDate.filtraPorCampo(viagemList, inicio, fim, new ComparaIntervaloContemData(new ReturnViagemDataSaida()));

        List percursos = new ArrayList();
        Iterator it = viagemList.iterator();
        while (it.hasNext()) {
            Viagem viagem = (Viagem) it.next();
            // Percursos are appended in the order of the filtered viagens; ArrayList.addAll throws
            // NullPointerException if a viagem's percurso list is null.
            percursos.addAll(viagem.getViagemPercursoList());
        }
        return percursos;
    }

    @Override
    public void gravarPercursoDaViagem(Viagem viagem) throws DAOException, ValidationException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Date dataSaidaIni, Date dataSaidaFim, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void removeViagemPercurso(long idViagem) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Long getMaxKmFinalVeiculo(long idVeiculo) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
