/*
 * Starts the Spring Boot application; component scanning from this package finds beans such as
 * ServiceGenerator.
 */
package com.syromex.hmacgenerator;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class HmacGeneratorApplication {

	public static void main(String[] args) {
		SpringApplication.run(HmacGeneratorApplication.class, args);
	}
}
