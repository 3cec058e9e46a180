/*
 * Models one service entry as a JSON object with three members: an id, a type list and a
 * serviceEndpoint string, each held by its own member object. The constructor turns off
 * errorIfNull on all three, so a missing value does not make serialization throw. deserialize
 * walks the members returned by gatherSerializableMembers and looks each one up in the parsed map
 * by its key. It then hands the value it finds, or null, to that member's own deserialize.
 */
package kr.re.etri.ezid.didprops.service;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.Types;
import kr.re.etri.ezid.json.JsonMemberBase;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class ServicePrimitive extends JsonObject {
	
	private Identifier id = new Identifier();
	private Types type = new Types();
	private JsonString serviceEndpoint = new JsonString("serviceEndpoint"); 
	
	/**
	 * Null values are tolerated on each member; whether they are dropped from the output still
	 * depends on each member's deleteIfNull.
	 */
	public ServicePrimitive()
	{
		id.errorIfNull(false);
		type.errorIfNull(false);
		serviceEndpoint.errorIfNull(false);
	}

	public String getId() {
		return id.value();
	}

	public void setId(String id) {
		this.id.value(id);
	}

	/**
	 * Returns only the first entry of the type list.
	 */
	public String getType() {
		return type.get(0);
	}

	/**
	 * Clearing first means the type is replaced rather than added to the earlier types.
	 */
	public void setType(String type) {
		this.type.clear();
		this.type.add(type);
	}

	public String getServiceEndpoint() {
		return serviceEndpoint.value();
	}

	public void setServiceEndpoint(String serviceEndpoint) {
		this.serviceEndpoint.value(serviceEndpoint);
	}
	
	@Override
	public void deserialize(Object obj)
			throws JsonParseException, IOException, 
			InstantiationException, 
			IllegalAccessException {
		
		@SuppressWarnings("unchecked")
		Map<String, Object> mapObj = (Map<String, Object>)obj;
		
		ArrayList<JsonSerializable> memberList =
				gatherSerializableMembers();
		
		for(int i=0;i<memberList.size();i++) {
			
			JsonMemberBase member = (JsonMemberBase) memberList.get(i);
			String key = member.key();
			Object value = mapObj.get(key);
			
			// Example: for the member key serviceEndpoint with no exact match, a map key such as
			// serviceEndpoints is used; the map's key iteration order decides which prefix match
			// wins.
			if(value == null)
			{
				// Fall back to the first key that starts with the member key
				for(String tmpKey : mapObj.keySet())
				{
					if(tmpKey.startsWith(key))
					{
						key = tmpKey;
						value = mapObj.get(key);
						break;
					}
				}
			}
								
			// A member with no exact or prefix match still receives null here.
			memberList.get(i).deserialize(value);			
		}
	}
}
