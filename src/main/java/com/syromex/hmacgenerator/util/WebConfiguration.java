/*
 * Exposes Tomcat's RemoteIpFilter as a bean, so request remote addresses can come from proxy
 * forwarding headers.
 */
package com.syromex.hmacgenerator.util;

import org.apache.catalina.filters.RemoteIpFilter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebConfiguration {


	@Bean
	public RemoteIpFilter remoteIpFilter() {
	   return new RemoteIpFilter();
	}
}
