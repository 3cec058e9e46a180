/*
 * Revokes one credential id on a status list twice and checks that only the first call takes
 * effect: the list signature, the entry's reason and the single listing of the id stay as they
 * were. The list and its entry must verify with the issuer's public key both in memory and after a
 * serialize and deserialize. The list must fail to verify once its status value is edited in the
 * JSON.
 */
package kr.re.etri.ezid.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.github.jsonldjava.utils.JsonUtils;

import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;

/**
 * A revoked credential is listed once, and the list and its entry verify, also after a JSON
 * round trip.
 */
class CredentialStatusList2017Test {
	private static final String VC_ID = "urn:vc:revoked1";

	@Test
	void revokedEntryIsFoundListedOnceAndVerifies() throws Exception {
		AsymmKeySet issuerKeys = KeySetGeneratorEdDSA.generateEdDSA();
		CredentialStatusList2017 list = new CredentialStatusList2017();
		list.setId("https://issuer.example/status/1");
		list.setDescription("Revocation list of issuer1");

		list.setVcStatusToRevoke(VC_ID, "key compromised", "did:ezid:issuer1", "Ed25519VerificationKey2018", "did:ezid:issuer1#keys-1", issuerKeys.getPrivateKeyEncoded());
		String signature = list.getProof().getSignature();
		list.setVcStatusToRevoke(VC_ID, "again", "did:ezid:issuer1", "Ed25519VerificationKey2018", "did:ezid:issuer1#keys-1", issuerKeys.getPrivateKeyEncoded());

		String json = list.serialize();
		assertEquals(signature, list.getProof().getSignature());
		// Split with limit -1 keeps trailing empty parts, so two parts mean exactly one
		// occurrence, even if the id ends the text.
		assertEquals(2, json.split(VC_ID, -1).length);
		assertEquals("Revocation list of issuer1", ((Map<String, Object>)JsonUtils.fromString(json)).get("description"));
		CredentialStatusList2017 read = new CredentialStatusList2017();
		read.deserialize(json);
		for (CredentialStatusList2017 statusList : new CredentialStatusList2017[] { list, read }) {
			VcStatusInfo entry = statusList.getVcStatus(VC_ID);
			assertEquals(ClaimStatus.CURRENT_STATUS_REVOKED, entry.getClaimStatus());
			assertEquals("key compromised", entry.getClaimStatusReason());
			assertTrue(entry.verify(issuerKeys.getPublicKeyEncoded()));
			assertTrue(statusList.verify(issuerKeys.getPublicKeyEncoded()));
		}
		CredentialStatusList2017 reinstated = new CredentialStatusList2017();
		// The quotes make the replacement hit only the status value "revoked" and not the id
		// urn:vc:revoked1, where no quote follows "revoked".
		reinstated.deserialize(json.replace("\"revoked\"", "\"valid\""));
		assertFalse(reinstated.verify(issuerKeys.getPublicKeyEncoded()));
	}
}
