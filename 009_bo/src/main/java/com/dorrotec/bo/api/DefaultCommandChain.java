package com.dorrotec.bo.api;

/**
 * Implementação default de ACommandChain
 * 
 *
 */
public class DefaultCommandChain extends ACommandChain {

	protected void prepare() {

	}

}
