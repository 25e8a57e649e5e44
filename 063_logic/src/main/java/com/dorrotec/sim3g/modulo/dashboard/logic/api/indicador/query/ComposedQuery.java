/*
 * Splits a query text at one where tag, so a caller can place conditions between the two parts.
 * The tags are searched for without regard to case. "$WHERE$" marks where a new clause starts and
 * sets " where " as the joining word; "$(WHERE)$" marks conditions added to an existing clause and
 * sets " and ". Without a tag the whole text is kept as the full query and the parts and operator
 * stay null. executableQuery is only stored for the caller.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query;

import com.dorrotec.util.api.exception.WSException;

public class ComposedQuery {

	private static final String APPEND_TO_WHERE_TAG = "$(WHERE)$";
	private static final String NEW_WHERE_TAG = "$WHERE$";

	private String originalQuery;
	private String fullQuery;
	private String executableQuery;
	private String firstQueryPart;
	private String firstWhereOperator;
	private String secondQueryPart;

	public ComposedQuery(String query) throws WSException {
		this.originalQuery = query;
		getParts();
	}

	private void getParts() throws WSException {
		int idxNewWhereTag = originalQuery.toUpperCase().indexOf(
				NEW_WHERE_TAG.toUpperCase());
		int idxAppendToWhereTag = originalQuery.toUpperCase().indexOf(
				APPEND_TO_WHERE_TAG.toUpperCase());
		// Both tags present is rejected with a WSException.
		if (idxAppendToWhereTag >= 0 && idxNewWhereTag >= 0) {
			throw new WSException(
					"Apenas uma tag WHERE deve ser especificada.");
		}
		if (idxNewWhereTag < 0 && idxAppendToWhereTag < 0) {
			fullQuery = new String(originalQuery);
		} else {
			if (idxNewWhereTag >= 0) {
				// Example: "select * from t $WHERE$ order by x" gives "select * from t " and "
				// order by x", with the tag itself dropped.
				firstQueryPart = originalQuery.substring(0, idxNewWhereTag);
				secondQueryPart = originalQuery.substring(idxNewWhereTag
						+ NEW_WHERE_TAG.length(), originalQuery.length());
				firstWhereOperator = " " + "where" + " ";
			} else {
				if (idxAppendToWhereTag >= 0) {
					firstQueryPart = originalQuery.substring(0,
							idxAppendToWhereTag);
					secondQueryPart = originalQuery.substring(idxAppendToWhereTag
							+ APPEND_TO_WHERE_TAG.length(), originalQuery
							.length());
					firstWhereOperator = " " + "and" + " ";
				}
			}
		}
	}

	public String getFirstQueryPart() {
		return firstQueryPart;
	}

	public String getSecondQueryPart() {
		return secondQueryPart;
	}

	public String getFullQuery() {
		// After a split the full query is the two parts joined by a newline, without the tag or
		// any operator.
		return (fullQuery != null) ? fullQuery : firstQueryPart + "\n"
				+ secondQueryPart;
	}

	public String getExecutableQuery() {
		return executableQuery;
	}

	public void setExecutableQuery(String executableQuery) {
		this.executableQuery = executableQuery;
	}

	public String getFirstWhereOperator() {
		return firstWhereOperator;
	}
}
