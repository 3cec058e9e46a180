package kr.re.etri.ezid;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import kr.re.etri.ezid.utils.Base64Url;

/**
 * {@link DID} 생성기 이다.
 *
 */
public class DIDGenerator
{
	/**
	 * Protected so callers go through the static generate method.
	 */
	protected DIDGenerator()
	{}
	
    /**
     * methodSpecificId를 생성하여 {@link DID}를 생성한다.
     *
     * @param method DID Method 명
     * @param length methodSpecificId 길이
     * @return 생성한 {@link DID}객체
     * @throws UnsupportedEncodingException
     */
	public static DID generate(String method, int length) throws UnsupportedEncodingException
	{
		return new DID(method, generateMethodSpecificId(length));
	}
    /**
     *
     * 랜덤한 바이트 문자열으로 methodSpecificId를 생성한다.
     *
     * @param length
     * @return 생성한 methodSpecificId 문자열
     * @throws UnsupportedEncodingException
     */
	private static String generateMethodSpecificId(int length) throws UnsupportedEncodingException
	{
		SecureRandom sr = new SecureRandom();
		
		// Each 3 bytes encode to 4 Base64 characters, so this always yields more than length
		// characters. For example, length 10 gives (10/4+1)*3 = 9 bytes, which encode to 12
		// characters, and these are cut to 10.
		byte[] base = new byte[(length / 4 + 1) * 3];
		sr.nextBytes(base);
		
		String idBase = Base64Url.encode(base);
		// A negative length throws from substring.
		return idBase.substring(0, length);
	}
}
