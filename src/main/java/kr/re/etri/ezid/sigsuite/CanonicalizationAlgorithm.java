/*
 * String names of canonicalization algorithms, which signature suite classes inherit as constants.
 */
package kr.re.etri.ezid.sigsuite;

public interface CanonicalizationAlgorithm
{
	public final static String URDNA2015 = "URDNA2015"; // URDNA2015 – RDF Dataset Normalization 1.0
	public final static String GCA2015 = "GCA2015";
}
