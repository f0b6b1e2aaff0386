/*
 * Handles POST /api/generate. It reads the key, method, path and timestamp from request headers
 * and checks them, then returns the string that ServiceGenerator.generator builds from them and
 * the body. A wrong Content-Type is rejected first, then empty headers; both give 400 without
 * calling the service.
 */
package com.syromex.hmacgenerator.controller;

import com.syromex.hmacgenerator.service.ServiceGenerator;

import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class GeneratorController {
	
	@Autowired
	private ServiceGenerator serviceGenerator;

	
	@PostMapping("/api/generate")
	public ResponseEntity<String> generatorController(
			@RequestHeader("Content-Type") String content,
			@RequestHeader("API-Key") String apikey,
			@RequestHeader("requestmethod") String method,
			@RequestHeader("relativepath") String relativepath,
			@RequestHeader("timestamp") String ts,
			HttpEntity<String> request,
			HttpServletRequest httpRequest) 
					throws NoSuchAlgorithmException, SignatureException, InvalidKeyException, UnknownHostException {
		
		String reqBody = "";
		
		String remoteAddr = httpRequest.getRemoteAddr();
		// The match is exact and case-sensitive, so a value such as application/json;charset=UTF-8
		// also gets a 400.
		if(!content.equals("application/json")) return new ResponseEntity<>("Content-type is false", HttpStatus.BAD_REQUEST);
		
		if(apikey.equals("") || method.equals("") || relativepath.equals("") || ts.equals(""))
			return new ResponseEntity<>("Headers can't be empty", HttpStatus.BAD_REQUEST);
		
		// Only the exact string GET keeps the empty body; any other value, including lowercase
		// get, passes the request body to the service.
		if(!method.equals("GET")) 
			reqBody = request.getBody(); //get the request body as string
		
		String response = serviceGenerator.generator(apikey, method, relativepath, reqBody, ts);
		
		return new ResponseEntity<>(response, HttpStatus.OK);
	}
	
}
