package com.dorrotec.sim3g.dao.serialization.api.dao;

/**
 * DAO referente ao grupo de Tamanho do portador.
 */
public class GrupoTamanhoDAO {
}
