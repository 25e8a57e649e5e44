package org.hibernate.envers;

/**
 * Tipo de Acao para o auditoria de uma entidade. Entidade e revisada quando ela foi persistida ({@linkplain #ADD created}),
 * alguma propiedade e modificada ({@linkplain #MOD modified}) ou foi removida ({@linkplain #DEL deleted}).
 * A entrada de auditoria e gravada nas tabelas _AUD, pelo valor representado pelo tipo.
 *
 */
public enum RevisionType {
    /**
     * These byte codes are stored in the _AUD tables and fromRepresentation maps 0, 1 and 2 back,
     * so renumbering breaks reading existing rows.
     */
    ADD    ( (byte) 0 ), MOD    ( (byte) 1 ), DEL    ( (byte) 2 );

    private Byte representation;

    RevisionType(byte representation) {
        this.representation = representation;
    }

    public Byte getRepresentation() {
        return representation;
    }

    /**
     * Converte a representacao em tipo de revisao.
     *
     * @param representation Representacao em byte
     *
     * @return RevisionType
     */
    public static RevisionType fromRepresentation(Object representation) {
		// Null or a non-Byte value, such as Integer 1, returns null instead of throwing.
		if ( representation == null || !(representation instanceof Byte) ) {
			return null;
		}

		switch ( ( (Byte) representation ).byteValue() ) {
			case 0:
				return ADD;
			case 1:
				return MOD;
			case 2:
				return DEL;
			default:
				// Any other byte value, such as 3, throws.
				throw new IllegalArgumentException( "Unknown representation: " + representation );
		}
    }
}
