/*
 * Constant JOSE header parameter names for the algorithm, b64 and critical-parameter entries.
 */
package kr.re.etri.ezid.jws;

public interface JWSProps {
	public static final String HEADER_ALG = "alg";
	public static final String HEADER_B64 = "b64";
	public static final String HEADER_CRIT = "crit";
}
