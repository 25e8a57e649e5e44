/*
 * Repository error raised when trip-number generation would produce a number that already exists.
 * Besides the plain-message form, it builds a diagnostic message from the id counter, the sequence
 * ranges and the clashing trip.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;

import java.util.List;

public class NumeroViagemDuplicadoException extends RepositoryException {

    private static final long serialVersionUID = 1L;

    public NumeroViagemDuplicadoException(String message) {
        super(message);
    }

    /**
     * The message reports the counter's next id, both sequence ranges and the pk of the first trip
     * only. ViagemList must hold at least one element, and none of the three arguments may be
     * null, because each is read while the message is built.
     */
    public NumeroViagemDuplicadoException(WSViagemId ViagemId, WSViagemSequence sequence, List<Viagem> ViagemList) {
        super("Tentou gerar número de Viagem duplicado: " + ViagemId.getNextId() + 
                ".\nWSViagemId.pk=" + ViagemId.getPK() + ", WSViagemId.nextId=" + ViagemId.getNextId() +
                "\nWSViagemSequence.pk=" + sequence.getPK() + "\nWSViagemSequence.nextBegin=" + sequence.getNextBegin() + ", WSViagemSequence.nextEnd=" + sequence.getNextEnd() +
                "\nWSViagemSequence.extraBegin=" + sequence.getExtraBegin() + ", WSViagemSequence.extraEnd=" + sequence.getExtraEnd() +
                "\nViagem.pk=" + ViagemList.get(0).getPK());
    }
}
