/*
 * Payload segment of a compact JWS; all behaviour is inherited from JWSCompactValue.
 */
package kr.re.etri.ezid.jws;

public class JWSPayload extends JWSCompactValue {
}
