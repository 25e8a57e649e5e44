package com.dorrotec.util.api.liquibase.columns;

/**
 * Um índice da tabela.
 */
public class WsIndex {
}
