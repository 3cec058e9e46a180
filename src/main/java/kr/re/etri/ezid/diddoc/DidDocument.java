/*
 * A DID document model made of JSON member objects: a context preset to the DID context URI, an
 * id, public keys, the key ids listed for authentication, created and updated dates, and an
 * optional proof. Keys are added as objects and found again by id. A key that came back from JSON
 * as a plain entry is rebuilt as the key class that matches its type string. sign and verify both
 * pass getToBeSignedJson() from SignableObject to a ProofSigner. sign stores the proof it returns,
 * and verify needs that proof to be present already.
 */
package kr.re.etri.ezid.diddoc;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKeyPrimitive;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyContainer;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEcdsaSecp256k1VerificationKey2019;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519VerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyJsonWebKey2020;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaSignature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaVerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeySecp256k1VerificationKey2019;
import kr.re.etri.ezid.didprops.ContextPrimitive;
import kr.re.etri.ezid.didprops.Created;
import kr.re.etri.ezid.didprops.DidProps;
import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.TypeDefinition;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainer;
import kr.re.etri.ezid.didprops.proof.ProofType;
import kr.re.etri.ezid.json.member.JsonArrayList;
import kr.re.etri.ezid.json.member.JsonDate;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.signature.SignableObject;

/**
 * A DID document: its keys, the key ids used for authentication, dates and a proof, signed and
 * verified the same way as a credential.
 */
public class DidDocument extends SignableObject {
	/**
	 * Added as the single context entry by the no-argument constructor, so every document starts
	 * with it.
	 */
	private static String didContextUri = "https://w3id.org/did/v1";

	private ContextPrimitive context = new ContextPrimitive();
	private Identifier id = new Identifier();
	private PublicKeyContainer publicKey = new PublicKeyContainer();
	/**
	 * Holds key id strings, not key objects. Nothing here checks that an id names a key of this
	 * document.
	 */
	private JsonArrayList<String> authentication = new JsonArrayList<String>(String.class, DidProps.NAME_AUTHENTICATION);
	private Created created = new Created();
	private JsonDate updated = new JsonDate(DidProps.NAME_UPDATED);
	/**
	 * Filled only by sign. getProof returns what the container holds, so an unsigned document
	 * gives whatever get() yields for an empty container.
	 */
	private ProofContainer proof = new ProofContainer();

	/**
	 * The proof is left out of the JSON until the document is signed.
	 */
	public DidDocument() {
		// The one-argument constructor calls this constructor first, so a document with an id gets
		// the same context and proof settings.
		context.add(didContextUri);
		proof.deleteIfNull(true); proof.errorIfNull(false);
	}

	public DidDocument(String did) {
		this();
		id.value(did);
	}

	public String getDid() {
		return id.value();
	}

	/**
	 * Gives did#prefixN with N the first number from 1 that no key of this document uses yet.
	 */
	public String getPublicKeyIdCandidate(String prefix) {
		// Worked example: with did#keys-1 and did#keys-2 present, n tries 1 and 2 and stops at 3.
		// With only did#keys-2 present, the gap gives did#keys-1. A candidate is unique only if
		// its key is added before the next call.
		int n = 1;
		while (findPublicKey(getDid() + "#" + prefix + n) != null)
			n++;
		return getDid() + "#" + prefix + n;
	}

	public void addPublicKey(DidPublicKeyPrimitive pubKey) {
		publicKey.add(pubKey);
	}

	/**
	 * Returns a new list, so changing it does not change the document.
	 */
	public ArrayList<DidPublicKeyPrimitive> getPublicKeySet() {
		// Copies element by element from the container. Keys read from JSON are returned as
		// stored, not passed through toTypedKey.
		ArrayList<DidPublicKeyPrimitive> keys = new ArrayList<>();
		for (int i = 0; i < publicKey.size(); i++)
			keys.add(publicKey.get(i));
		return keys;
	}

	/**
	 * Returns the key with that id as the key class of its type, or null when there is none.
	 */
	public DidPublicKeyPrimitive findPublicKey(String keyId) {
		for (int i = 0; i < publicKey.size(); i++) {
			DidPublicKeyPrimitive key = publicKey.get(i);
			// Entries without an id are skipped. With duplicate ids, the first one in the
			// container wins.
			if (key.getId() != null && key.getId().equals(keyId))
				return toTypedKey(key);
		}
		return null;
	}

	/**
	 * A key read from JSON comes back as a plain entry; this gives the class of its type.
	 */
	private static DidPublicKeyPrimitive toTypedKey(DidPublicKeyPrimitive key) {
		// A key that already has a typed class is returned unchanged, so keys added in code come
		// back as the same object.
		if (key instanceof DidPublicKey)
			return key;
		String type = key.getType();
		DidPublicKey textKey;
		// The first four types are rebuilt through a copy constructor from the plain entry. The
		// next three are created empty and filled below. Any other type is returned as the plain
		// entry, which is not a DidPublicKey.
		if (type.equals(TypeDefinition.TYPE_JsonWebKey2020))
			return new PublicKeyJsonWebKey2020(key);
		else if (type.equals(TypeDefinition.TYPE_EcdsaSecp256k1VerificationKey2019))
			return new PublicKeyEcdsaSecp256k1VerificationKey2019(key);
		else if (type.equals(TypeDefinition.TYPE_RsaVerificationKey2018))
			return new PublicKeyRsaVerificationKey2018(key);
		else if (type.equals(TypeDefinition.TYPE_Ed25519VerificationKey2018))
			return new PublicKeyEd25519VerificationKey2018(key);
		else if (type.equals(ProofType.TYPE_Ed25519Signature2018))
			textKey = new PublicKeyEd25519Signature2018();
		else if (type.equals(TypeDefinition.TYPE_Secp256k1VerificationKey2019))
			textKey = new PublicKeySecp256k1VerificationKey2019();
		else if (type.equals(ProofType.TYPE_RsaSignature2018))
			textKey = new PublicKeyRsaSignature2018();
		else
			return key;
		// Only id, controller and the key's string form are carried over for these three classes.
		textKey.setId(key.getId());
		textKey.setController(key.getController());
		textKey.setPublicKeyString(key.getPublicKeyString());
		return textKey;
	}

	public void addAuthentication(String keyId) {
		authentication.add(keyId);
	}

	public String getCreated() {
		return created.value();
	}

	public void setCreated(Date created) {
		this.created.value(created);
	}

	public void setUpdated(Date updated) {
		this.updated.value(updated);
	}

	public Proof getProof() {
		return proof.get();
	}

	/**
	 * Signs getToBeSignedJson() and stores the returned proof, replacing any earlier one.
	 */
	@Override
	public void sign(Proof proof, byte[] priKey) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		// Both checks run before any signing work, so a null argument leaves the existing proof
		// untouched.
		if (proof == null) throw new NullPointerException("proof is null.");
		if (priKey == null) throw new NullPointerException("private key is null.");

		ProofSigner ps = new ProofSigner();
		// The proof argument is passed to the signer as a template, and the document keeps the
		// proof the signer returns.
		Proof newProof = ps.sign(getToBeSignedJson(), proof, priKey);

		this.proof.set(newProof);
	}

	@Override
	public boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException {
		// An unsigned document throws instead of returning false.
		if (this.proof.get() == null) throw new NullPointerException("proof is null.");
		if (pubKey == null) throw new NullPointerException("public key is null.");

		ProofSigner ps = new ProofSigner();
		// The to-be-signed JSON is rebuilt from the current member values, so a change made after
		// signing, such as a new updated date, makes this return false.
		return ps.verify(getToBeSignedJson(), this.proof.get(), pubKey);
	}
}
