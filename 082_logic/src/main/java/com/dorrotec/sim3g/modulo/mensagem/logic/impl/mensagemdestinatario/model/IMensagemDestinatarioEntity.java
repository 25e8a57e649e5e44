package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.model;

public interface IMensagemDestinatarioEntity {

}
