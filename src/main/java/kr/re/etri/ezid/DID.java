package kr.re.etri.ezid;

/**
 * DID(Decentralized Identifier)
 * 
 * {@code DID} 기본 문법을 제공하여 {@code DID}를 생성하거나 분석, 검증할 수 있는 기능을 제공한다.
 *
 */
public class DID
{
	/**
	 * Holds the parts between the first and second colon, and everything after the second colon;
	 * the "did:" prefix is not stored.
	 */
	private String method;
	private String methodSpecificId;
	
    /**
     * DID(Decentralized Identifier) 객체 create
     * 
     * <p>Create with DID address (ex: did:ezid:hygi-0x3il6q5z4k862p42z9a93f3zr3)</p>
     *
     * @param id {@code DID} Address(ex: did:ezid:hygi-0x3il6q5z4k862p42z9a93f3zr3)
     * @return create된 {@code DID} object
     */
	public static DID getInstance(String id)
	{
		// Assumes a four-character prefix such as "did:" without checking it. A string with no
		// colon after index 4 makes indexOf return -1, and substring then throws.
		int idxMethodSpecificId = id.indexOf(":", 4);
		String method = id.substring(4, idxMethodSpecificId);
		// Only the first colon after the method splits, so later colons stay inside
		// methodSpecificId.
		String methodSpecificId = id.substring(idxMethodSpecificId + 1);
		
		return new DID(method, methodSpecificId);
	}
	
    /**
     * DID(Decentralized Identifier) 객체 create with method and methodSpecificId
     * 
     * @param method
     * @param methodSpecificId
     */
	protected DID(String method, String methodSpecificId)
	{
		this.method = method;
		this.methodSpecificId = methodSpecificId;
	}
	
    /**
     * Method name
     *
     * @return the method name
     */
	public String getMethod()
	{
		return method;
	}
	
    /**
     * Method specific id (ex: x1029394857 in did:ezid:x1029394857)
     *
     * @return the method specific id
     */
	public String getMethodSpecificId()
	{
		return methodSpecificId;
	}
	
    /**
     * DID string
     *
     * @return the DID string
     */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("did:");
		sb.append(method);
		sb.append(":");
		sb.append(methodSpecificId);
		return sb.toString();
	}
}
