package kr.re.etri.ezid;

/**
 * DIDURL 관련 기능을 제공한다.
 * 
 */
public class DIDURL
{
	private DID did = null;
	private String fragment = null;
	private String queryString = null;
	
    /**
     * {@link DID}에 {@code UrlFragment} 와 {@code queryString}추가되어 만들어진 DID URL 객체 create
     * 
     * <p>Create with DIDURL address (ex: did:ezid:hygi-0x3il6q5z4k862p42z9a93f3zr3/abc#123)</p>
     *
     * @param didurl DIDURL address(ex: did:ezid:hygi-0x3il6q5z4k862p42z9a93f3zr3/abc#123)
     * @return create된 {@code DIDURL} object
     */
	public static DIDURL getInstance(String didurl)
	{
		DID did = null;
		String fragment = null;
		String queryString = null;
		
		// A '?' is searched only before the first '#', so a '?' inside the fragment stays there.
		int idxQuery = didurl.split("#", 2)[0].indexOf('?');
		if(idxQuery > -1)
		{
			String didString = didurl.substring(0, idxQuery);
			did = DID.getInstance(didString);
			
			queryString = didurl.substring(idxQuery + 1);
			
			// A fragment is taken only from after the query, so "?a#b" gives query "a" and
			// fragment "b".
			int idxFragment = queryString.indexOf('#');
			if(idxFragment > -1)
			{
				fragment = queryString.substring(idxFragment + 1);
				queryString = queryString.substring(0, idxFragment);
			}
		}
		else
		{
			int idxFragment = didurl.indexOf('#');
			if(idxFragment > -1)
			{
				String didString = didurl.substring(0, idxFragment);
				did = DID.getInstance(didString);
				
				fragment = didurl.substring(idxFragment + 1);
			}
			else
			{
				// With no '?' or '#', the query and fragment stay null and toString prints the DID
				// alone.
				did = DID.getInstance(didurl);
			}
		}
		
		return new DIDURL(did, queryString, fragment);
	}
	
    /**
     * DIDURL(Decentralized Identifier URL) 객체 create with DID, Query String, Fragment
     *
     * @param did {@code DID} 객체
     * @param queryString query string (없으면 null)
     * @param fragment fragment (없으면 null)
     */
	public DIDURL(DID did, String queryString, String fragment)
	{
		this.did = did;
		this.queryString = queryString;
		this.fragment = fragment;
	}
	
	/**
	 * `query=string`부분 값
	 *
	 * @return the query string
	 */
	public String getQueryString()
	{
		return queryString;
	}
	
	/**
	 * `#dpk-idx` Fragment 부분 값
	 *
	 * @return the fragment
	 */
	public String getFragment()
	{
		return fragment;
	}
	
    /**
     * Complete 한 DID URL 생성
     * DID URL = "{@link DID}" + "?" + "{@link #getQueryString()}" + "#" + "{@link #getFragment()}"
     *
     * @return the DID URL string
     */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(did.toString());
		// Null parts are omitted entirely, while empty strings still print their "?" or "#".
		if(queryString != null)
		{
			sb.append("?");
			sb.append(queryString);
		}
		if(fragment != null)
		{
			sb.append("#");
			sb.append(fragment);
		}
		return sb.toString();
	}
}
