/*
 * Empty interface with no supertype and no members, usable only as a type.
 */
package com.dorrotec.sim3g.android.api.service;

public interface IConsultaNotaFiscalService {

}
