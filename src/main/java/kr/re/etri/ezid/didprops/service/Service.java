/*
 * Abstract service type that adds nothing beyond ServicePrimitive's members.
 */
package kr.re.etri.ezid.didprops.service;

public abstract class Service extends ServicePrimitive {

}
