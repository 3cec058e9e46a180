/*
 * Signature segment of a compact JWS; it adds nothing to JWSCompactValue.
 */
package kr.re.etri.ezid.jws;

public class JWSSignature extends JWSCompactValue {
}
