/*
 * Empty marker interface that declares no methods.
 */
package kr.re.etri.ezid.json;

public interface JsonContainable 
{ 	
}
