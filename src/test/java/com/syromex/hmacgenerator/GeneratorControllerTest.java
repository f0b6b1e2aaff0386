/*
 * Exercises the /api/generate endpoint over real HTTP with the secret fixed to change-me, and
 * checks both the status and the exact body. Every request carries the same API key, path,
 * timestamp and JSON body, so each case varies only the Content-Type or requestmethod header.
 */
package com.syromex.hmacgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Runs against the embedded Tomcat: a mock request would rewrite Content-Type with a charset.
 * Expected signatures worked out with openssl dgst -sha256 -hmac change-me over the five values concatenated.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "hmac.secret=change-me")
class GeneratorControllerTest {

	/**
	 * Bound to the server's random port, so relative URLs such as /api/generate reach the running
	 * application.
	 */
	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * Builds the headers the endpoint reads; only Content-Type and requestmethod are left to the
	 * caller, and the body is always {"id":1}.
	 */
	private ResponseEntity<String> generate(String contentType, String method) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", contentType);
		headers.set("API-Key", "key123");
		headers.set("requestmethod", method);
		headers.set("relativepath", "/api/orders");
		headers.set("timestamp", "1700000000");
		return restTemplate.postForEntity("/api/generate", new HttpEntity<>("{\"id\":1}", headers), String.class);
	}

	/**
	 * The status is compared first, so a wrong status is reported before any body mismatch.
	 */
	private void assertAnswer(HttpStatus status, String body, ResponseEntity<String> response) {
		assertEquals(status, response.getStatusCode());
		assertEquals(body, response.getBody());
	}

	@Test
	void signsThePostedValues() {
		assertAnswer(HttpStatus.OK, "97576102980fda797420ade5e73d4f93a29c00667b17364d6ef729ffda2ff9a3",
				generate("application/json", "POST"));
	}

	@Test
	void getSignsAnEmptyBodyWhateverIsSent() {
		// This request matches the POST case apart from requestmethod, yet a different signature
		// is expected, so the method is part of the signed data.
		assertAnswer(HttpStatus.OK, "96e25da539c8c6b15a9aba2b45cb770a954ff59ffd3889e0fd27ba0f93ba52e9",
				generate("application/json", "GET"));
	}

	@Test
	void rejectsBadContentTypeAndEmptyHeaders() {
		// Adding a charset parameter to the Content-Type is expected to be refused with 400 and a
		// plain-text message.
		assertAnswer(HttpStatus.BAD_REQUEST, "Content-type is false", generate("application/json; charset=UTF-8", "POST"));
		// An empty requestmethod header is expected to be refused even when the Content-Type is
		// valid.
		assertAnswer(HttpStatus.BAD_REQUEST, "Headers can't be empty", generate("application/json", ""));
	}
}
