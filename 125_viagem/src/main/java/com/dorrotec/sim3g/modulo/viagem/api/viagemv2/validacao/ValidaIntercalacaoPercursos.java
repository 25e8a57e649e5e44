/*
 * Checks that a route's km range does not overlap another route of the same vehicle. setPercurso
 * must be called first to store the route under test. isValid then stores the field value and runs
 * the check, which reloads the vehicle through the DAO and compares the route against each other
 * route in the vehicle's list. The stored value is only passed into the raised exception. Both are
 * instance fields, so the route set last is the one checked.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

/**
 * Valida se o percurso intercala, em km, com outro percurso do mesmo veiculo.
 */
public class ValidaIntercalacaoPercursos implements FieldValidator {
    /**
     * Null until setPercurso runs; while null, isValid accepts any value without checking.
     */
    private ViagemPercurso percursoAtual;
    private Long value;

    /**
     * Metodo...:isValid
     * 
     * @param value
     * @throws FieldValidationException
     */
    public void isValid(Object value) throws FieldValidationException {
        // A non-null value of any type other than Long throws ClassCastException here.
        this.value = (Long) value;
        validaIntercalacaoPercursos();
    }

    /**
     * Atribui o valor do atributo percursoAtual
     * 
     * @param percursoAtual
     *            the percursoAtual to set
     */
    public ValidaIntercalacaoPercursos setPercurso(ViagemPercurso percursoAtual) {
        this.percursoAtual = percursoAtual;
        return this;
    }

    /**
     * Metodo...: validaIntercalacaoPercursos
     * 
     * @throws FieldValidationException
     */
    private void validaIntercalacaoPercursos() throws FieldValidationException {
        /*
         * obtem o veiculo do percurso alterado/inserido.
         */
        if (percursoAtual != null) {
            Veiculo veiculo = percursoAtual.getVeiculo();
            // A route with no vehicle is rejected at once, with no message key.
            if (veiculo == null)
                throw new FieldValidationException(null, veiculo);
            try {
                // The vehicle is looked up again by its key so its route list comes from the DAO
                // rather than from the object held by the route.
                veiculo = (Veiculo) DAOFactory.getDao(Veiculo.class).findByPk(veiculo.getPK()); // atualiza
                                                                                                 // o
                                                                                                 // veiculo
            }
            catch (DAOException e) {
                e.printStackTrace();
            }

            List percursos = veiculo.getViagemPercursoList();
            if (percursos != null) {
                Iterator it = percursos.iterator();
                // Routes with the same id are skipped, so editing a route does not clash with its
                // stored copy. Two routes overlap when both tests hold: first, the current start
                // is at or past the other start, or a nonzero current end lies beyond the other
                // start; second, the current start is below the other end, or a nonzero current
                // end is at or below it. Example: current 100-200 against 150-300 gives 200 > 150
                // and 100 < 300, so it fails and reports 150 and 300. Current 300-400 against
                // 100-200 passes, since 300 < 200 and 400 <= 200 are both false.
                while (it.hasNext()) { // itera na lista de percurso que
                                       // pertence ao veiculo
                    ViagemPercurso outroPercurso = (ViagemPercurso) it.next(); // faz
                                                                                // elemento
                                                                                // corrente
                    // verifica a intercalacao de percursos
                    if (percursoAtual.getIdViagemPercurso() != outroPercurso.getIdViagemPercurso() // valida
                                                                                                    // alteracao
                                                                                                    // de
                                                                                                    // percurso
                            // verifica intercalacao entre os percursos
                            && (percursoAtual.getKmInicial() >= outroPercurso.getKmInicial() || (percursoAtual.getKmFinal() != 0 && percursoAtual
                                    .getKmFinal() > outroPercurso.getKmInicial()))
                            && (percursoAtual.getKmInicial() < outroPercurso.getKmFinal() || (percursoAtual.getKmFinal() != 0 && percursoAtual
                                    .getKmFinal() <= outroPercurso.getKmFinal()))) {
                        /*
                         * Erro de intercalacao entre percursos.
                         */
                        throw new FieldValidationException("validation.viagem.percurso.intercalacao",
                                new Object[] { String.valueOf(outroPercurso.getKmInicial()),
                                        String.valueOf(outroPercurso.getKmFinal()) }, value);
                    }
                }
            }
        }
    }
}
