/*
 * Computes an HMAC-SHA256 signature over five request values using a secret injected from
 * configuration, and returns it as hex. Each call wraps the values in a GeneratorRequest, reads
 * them back in a fixed order into one string and signs its UTF-8 bytes. Only the secret is kept
 * between calls.
 */
package com.syromex.hmacgenerator.service;

import com.syromex.hmacgenerator.request.GeneratorRequest;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ServiceGenerator {

	private static final String ALGORITHM = "HmacSHA256";

	/**
	 * No default is given, so the Spring context fails to start when hmac.secret is unset.
	 */
	@Value("${hmac.secret}")
	private String secret;

	/**
	 * Signs apikey, requestmethod, relativeurl, requestbody and timestamp, concatenated in that
	 * order, with HmacSHA256 and the configured secret; answers the MAC as lower-case hex.
	 */
	public String generator(String apikey, String method, String relativepath, String reqBody, String ts)
			throws NoSuchAlgorithmException, InvalidKeyException {
		GeneratorRequest req = new GeneratorRequest(apikey, method, relativepath, reqBody, ts);
		// No separator is inserted, so key123, POST, /api/orders, {"id":1} and 1700000000 join
		// into one run of text; a null part becomes the text null.
		String data = req.getApikey() + req.getRequestmethod() + req.getRelativeurl() + req.getRequestbody() + req.getTimestamp();
		
		// A fresh Mac is created on each call, so concurrent calls never share MAC state.
		Mac mac = Mac.getInstance(ALGORITHM);
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
		// The 32 MAC bytes become 64 lower-case hex characters.
		return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}
}
